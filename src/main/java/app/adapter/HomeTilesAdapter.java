/*
 * Binds a caller-owned list of grid entries to inflated tile views and routes each tap to one of
 * two callback interfaces. The constructor chosen fixes the callback: each constructor stores its
 * own listener and sets the other to null. Rows are read from the list on every bind and count, so
 * the owner must call a notify method after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.GridModel;

import java.util.List;

/**
 * The home screen's tiles: icon on the tile's background, title and, when above 0, a count. A tap
 * hands the tile's type to the screen.
 */
public final class HomeTilesAdapter extends RecyclerView.Adapter<HomeTilesAdapter.TileHolder> {
    public final Context context;
    public final List<GridModel> tiles;
    public final TileListener tileListener;
    public final HomeTileListener homeTileListener;

    /**
     * With this constructor homeTileListener stays null, so taps go to onTileClicked.
     */
    public HomeTilesAdapter(Context context, List<GridModel> tiles, TileListener tileListener) {
        this.context = context;
        this.tiles = tiles;
        this.tileListener = tileListener;
        this.homeTileListener = null;
    }

    /**
     * With this constructor tileListener stays null, so taps go to openSectionById.
     */
    public HomeTilesAdapter(Context context, List<GridModel> tiles, HomeTileListener homeTileListener) {
        this.context = context;
        this.tiles = tiles;
        this.tileListener = null;
        this.homeTileListener = homeTileListener;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        GridModel tile = tiles.get(position);
        holder.title.setText(tile.getTitle());
        // A 0 icon means there is no resource to set, and the image view is left as it is.
        if (tile.getIcon() != 0) {
            holder.icon.setImageResource(tile.getIcon());
        }
        if (tile.getBackground() != 0) {
            holder.itemView.setBackgroundResource(tile.getBackground());
        }
        // A count of 0 or below hides the badge. For example, 3 shows "3", while 0 is GONE even
        // though its text is still set to "0".
        holder.count.setVisibility(tile.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.count.setText(String.valueOf(tile.getCount()));
        // The lambda captures this bind's tile, so a tap reports the type of the tile last bound
        // to this holder. tileListener is used when set; otherwise homeTileListener is called.
        holder.itemView.setOnClickListener(v -> {
            if (tileListener != null) {
                tileListener.onTileClicked(tile.getType());
            } else {
                homeTileListener.openSectionById(tile.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    public interface TileListener {
        void onTileClicked(int type);
    }

    public interface HomeTileListener {
        void openSectionById(int id);
    }

    /**
     * Looks up the three child views once per inflated tile, so binds do not repeat findViewById.
     */
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView count;

        public TileHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            count = itemView.findViewById(R.id.count);
        }
    }
}
