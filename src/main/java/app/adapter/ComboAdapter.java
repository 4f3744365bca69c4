/*
 * Shows a list of ComboModel items as cards in a RecyclerView. The adapter keeps the caller's list
 * and activity; onCreateViewHolder inflates element_combo into a ComboHolder that caches its views
 * once, and onBindViewHolder fills those views from the model at each position and attaches the
 * card and buy-button click listeners. The item count follows the list size, so the list must not
 * be null, and changes to it show only after a notify call.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ComboModel;
import com.jee.one.R;

import app.listeners.ClickDispatcher5;
import app.util.AppUtils;
import inflater.ViewInflater;

import java.util.List;

public final class ComboAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<ComboModel> combos;

    /**
     * Stores the list as given without copying it, so later edits by the caller change what the
     * adapter shows.
     */
    public ComboAdapter(Activity activity, List list) {
        this.combos = list;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComboHolder comboHolder = (ComboHolder) viewHolder;
        ComboModel comboModel = this.combos.get(position);
        comboHolder.name.setText(comboModel.getTitle());
        comboHolder.feature1.setText(comboModel.getFeature1());
        comboHolder.feature2.setText(comboModel.getFeature2());
        comboHolder.feature3.setText(comboModel.getFeature3());
        comboHolder.description.setText(comboModel.getDescription());
        Activity activity2 = this.activity;
        AppUtils.loadImage(activity2, comboHolder.thumbnail, comboModel.getImageLink());
        // The card listener receives this adapter and the bound model, so a click acts on the item
        // bound here rather than on a position looked up later.
        comboHolder.comboCard.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, comboModel, 16));
        // Only the exact string "-3" hides the buy button; "-3.0" or " -3" does not match, and a
        // null price throws here.
        if (comboModel.getPrice().equals("-3")) {
            comboHolder.buyButton.setVisibility(View.GONE);
        }
        // The buy listener receives the holder itself, not the model.
        comboHolder.buyButton.setOnClickListener(new ClickDispatcher5(comboHolder, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = ViewInflater.inflate(viewGroup, R.layout.element_combo, viewGroup, false);
        return new ComboHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.combos.size();
    }

    /**
     * Caches the card, image, text and button views of one element_combo row so that binding does
     * no lookups.
     */
    public final class ComboHolder extends RecyclerView.ViewHolder {
        public CardView comboCard;
        public ImageView thumbnail;
        public TextView name, feature1, feature2, feature3, description;
        public Button buyButton;

        public ComboHolder(View view) {
            super(view);
            this.comboCard = (CardView) view.findViewById(R.id.combo_cardview);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.name = (TextView) view.findViewById(R.id.name);
            TextView textView = (TextView) view.findViewById(R.id.view_details);
            this.feature1 = (TextView) view.findViewById(R.id.feature_1);
            this.feature2 = (TextView) view.findViewById(R.id.feature_2);
            this.feature3 = (TextView) view.findViewById(R.id.feature_3);
            this.description = (TextView) view.findViewById(R.id.description);
            this.buyButton = (Button) view.findViewById(R.id.combo_button);
        }
    }
}
