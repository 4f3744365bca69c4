/*
 * Binds study items to rows with title, image, price and an action button. The button text, the
 * price and the click handler all follow one open test made on each bind. Open items get a
 * ClickHandler built with the adapter. Other items, and the share icon, get a
 * StudyItemClickListener built with the holder, which exposes the adapter through its adapter
 * field. The linkHandler is kept as a public field on the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.view.callback.DynamicLinkListener;

import com.jee.one.R;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Study material with its price. A free or bought item opens its PDF (ClickHandler 2), any other
 * goes to the paid flow (StudyItemClickListener 1); the share icon makes a link to the item
 * (StudyItemClickListener 0).
 */
public final class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.StudyMaterialViewHolder> {
    public final Context context;
    public final List<StudyModel> studies;
    public final DynamicLinkListener linkHandler;

    public StudyMaterialAdapter(Context context, List<StudyModel> studies, DynamicLinkListener linkHandler) {
        this.context = context;
        this.studies = studies;
        this.linkHandler = linkHandler;
    }

    @Override
    public StudyMaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyMaterialViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_material, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyMaterialViewHolder holder, int position) {
        StudyModel study = studies.get(position);
        // open is true when either status is the string "1". A null status counts as not open.
        boolean open = "1".equals(study.getFreeStatus()) || "1".equals(study.getPurchasedStatus());
        holder.title.setText(study.getTitle());
        // An open item shows an empty price. Otherwise the price follows a currency sign and a
        // space; for example, price 199 shows the sign, a space, then 199.
        holder.price.setText(open ? "" : "\u20B9 " + study.getPrice());
        AppUtils.loadImage(context, holder.image, study.getImage());
        // The label and the listener are both reset on each bind, so a recycled row never keeps
        // the action of the other state.
        holder.actionButton.setText(open ? R.string.view : R.string.buy_now);
        holder.actionButton.setOnClickListener(open ? new ClickHandler(this, study, 2) : new StudyItemClickListener(holder, study, 1));
        holder.share.setOnClickListener(new StudyItemClickListener(holder, study, 0));
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    public final class StudyMaterialViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listeners that are given only the holder reach this adapter.
         */
        public final StudyMaterialAdapter adapter = StudyMaterialAdapter.this;
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final Button actionButton;
        public final ImageView share;

        public StudyMaterialViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            actionButton = itemView.findViewById(R.id.action_button);
            share = itemView.findViewById(R.id.share);
        }
    }
}
