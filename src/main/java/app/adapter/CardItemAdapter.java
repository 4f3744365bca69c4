/*
 * Shows exam categories as cards, each with a title and a logo. A tap on the card view starts
 * CategorizedCourseActivity with the category's name as the "category" extra. The row itself gets
 * a separate listener keyed to the holder and kind 19. Both listeners are replaced on every bind,
 * so they follow the category the row currently shows.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher5;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Exam category cards. A tap anywhere on the row is forwarded to the card (ClickDispatcher5 19),
 * which opens the courses of that category.
 */
public final class CardItemAdapter extends RecyclerView.Adapter<CardItemAdapter.CardViewHolder> {
    public final Context context;
    public final List<CourseCategoryItem> categories;

    public CardItemAdapter(Context context, List<CourseCategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CourseCategoryItem category = categories.get(position);
        holder.binding.title.setText(category.getExamCategory());
        // The logo is loaded with the adapter's context, not the row's.
        AppUtils.loadImage(context, holder.binding.image, category.getLogo());
        // The lambda captures the category of this bind, so a recycled card opens the category it
        // now shows.
        holder.binding.cardView.setOnClickListener(v -> {
            // context is expected to be an Activity; starting an activity from other contexts
            // needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
            Intent intent = new Intent(context, CategorizedCourseActivity.class);
            // The extra carries the display name, the same string shown as the title, not an id.
            intent.putExtra("category", category.getExamCategory());
            context.startActivity(intent);
        });
        // The card and the row are different views, so this listener does not replace the card's;
        // the row's listener carries only the holder.
        holder.itemView.setOnClickListener(new ClickDispatcher5(holder, 19));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class Binding {
        public final CardView cardView;
        public final ImageView image;
        public final TextView title;

        /**
         * Unlike CardAdapter.Binding, this one keeps no root; the holder's itemView fills that
         * role.
         */
        public Binding(View root) {
            cardView = root.findViewById(R.id.card_view);
            image = root.findViewById(R.id.image);
            title = root.findViewById(R.id.title);
        }
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public CardViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }
}
