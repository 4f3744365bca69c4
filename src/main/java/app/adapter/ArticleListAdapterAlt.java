/*
 * Shows a list of CaModel articles in a RecyclerView, binding only each row's title from a list
 * that is held by reference. Each holder sets its click listeners once, when it is created, by
 * passing itself and a kind number to shared dispatchers. Those listeners therefore carry no item
 * of their own; whatever they act on has to come through the holder and its public adapter field.
 * mode, activity and listener are public so that code outside the adapter can read them.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.CaModel;

import java.util.List;

import app.listeners.ClickDispatcher5;
import app.listeners.ClickHandler2;

/**
 * The current-affairs articles of one kind (mode: "Daily" or monthly), one row each with its
 * title. A tap on the row opens the article through the listener (ClickDispatcher5 kind 6); the
 * share button shares its link (ClickHandler2 kind 12).
 */
public final class ArticleListAdapterAlt extends RecyclerView.Adapter<ArticleListAdapterAlt.ArticleAltViewHolder> {
    public final Context context;
    public final List<CaModel> items;
    public final String mode;
    public final Activity activity;
    /**
     * Not final and not set by the constructor, so it stays null until a screen assigns it.
     */
    public ItemClickListener listener;

    public ArticleListAdapterAlt(Context context, List<CaModel> items, String mode, Activity activity) {
        this.context = context;
        // The list is kept by reference, not copied, so a caller that changes it must call a
        // notify method for the rows to match.
        this.items = items;
        this.mode = mode;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ArticleAltViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row the parent's layout params.
        return new ArticleAltViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_list_alt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleAltViewHolder holder, int position) {
        // Only the title is bound here; because the listeners were fixed at holder creation,
        // rebinding a recycled row to another position leaves them untouched.
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen that opens a tapped article. */
    public interface ItemClickListener {
        void openCaModel(CaModel caModel);
    }

    public final class ArticleAltViewHolder extends RecyclerView.ViewHolder {
        public final ArticleListAdapterAlt adapter;
        public final TextView titleView;
        public final LinearLayout articleLayout;
        public final LinearLayout shareLayout;

        public ArticleAltViewHolder(View itemView) {
            super(itemView);
            // Kept in a public field so the dispatchers, which receive only the holder, can reach
            // the items, mode and listener.
            adapter = ArticleListAdapterAlt.this;
            titleView = itemView.findViewById(R.id.article_title);
            articleLayout = itemView.findViewById(R.id.article_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            articleLayout.setOnClickListener(new ClickDispatcher5(this, 6));
            shareLayout.setOnClickListener(new ClickHandler2(this, 12));
        }
    }
}
