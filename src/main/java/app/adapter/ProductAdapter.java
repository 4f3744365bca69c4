/*
 * Shows store products in a grid, plus one loading row while more load. A null entry in items
 * marks the loading row. getItemViewType maps null to type 1 and any product to 0, and
 * onCreateViewHolder picks item_loading or item_product from that. onBindViewHolder leaves loading
 * rows untouched. items is public and replaceable, so whoever changes it must notify the adapter.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Store products in a grid: image, title, price and the struck-through MRP. A null entry is the
 * loading row shown while the next page loads; the store screen adds and removes it.
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Starts empty, and a null element in it stands for the loading row.
     */
    public List<ProductDataItem> items = new ArrayList<>();

    public ProductAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the loading row and 0 a product, and onCreateViewHolder must test the same
        // numbers.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            return new LoadingHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
        return new ProductHolder(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A loading row has nothing to bind and its entry is null, so binding stops before the
        // null would be dereferenced.
        if (!(viewHolder instanceof ProductHolder)) {
            return;
        }
        ProductHolder holder = (ProductHolder) viewHolder;
        ProductDataItem product = items.get(position);
        holder.title.setText(product.getTitle());
        holder.price.setText("\u20B9 " + product.getPrice());
        // A missing or empty MRP leaves the text blank instead of a lone rupee sign; the
        // strike-through is still set but strikes nothing.
        holder.mrp.setText(AppUtils.isNullOrEmpty(product.getMrp()) ? "" : "\u20B9 " + product.getMrp());
        // OR keeps the view's other paint flags while adding strike-through.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        AppUtils.loadImage(activity, holder.image, product.getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final TextView mrp;

        public ProductHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            mrp = itemView.findViewById(R.id.mrp);
        }
    }

    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
