/*
 * Binds one card per FreeClassModel: its title, its date, a thumbnail loaded from the class's file
 * link, and a PDF button shown only when the class has a PDF link. All listeners are set anew on
 * each bind. The root gets one keyed to the holder alone, while the inner card layout and the PDF
 * button get ones keyed to the adapter and the class. host is kept as a plain Object, so nothing
 * here checks its type.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.util.AppUtils;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.FreeClassModel;

import java.util.List;

/**
 * Free class cards. The card forwards its tap to the inner layout (ClickHandler2 16), which plays
 * the class (ClickHandler 18); the PDF button opens the class notes (ActionClickListener 27).
 * host is the screen that resolves Vimeo links (a HomeVideoHost).
 */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    public final Activity activity;
    /**
     * Typed Object, so any screen can be passed; code that needs its methods has to cast it.
     */
    public final Object host;
    public final List<FreeClassModel> classes;

    public CardAdapter(Activity activity, Object host, List<FreeClassModel> classes) {
        this.activity = activity;
        this.host = host;
        this.classes = classes;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        FreeClassModel freeClass = classes.get(position);
        Binding binding = holder.binding;
        binding.title.setText(freeClass.getTitle());
        binding.date.setText(freeClass.getDate_and_time());
        // The thumbnail is taken from the file link itself, not from a separate image field.
        AppUtils.loadThumbnail(activity, binding.thumbnail, freeClass.getFile_link());
        // The root listener gets only the holder, so anything it does has to go through the
        // holder's binding, such as the inner card layout.
        binding.root.setOnClickListener(new ClickHandler2(holder, 16));
        binding.cardLayout.setOnClickListener(new ClickHandler(this, freeClass, 18));
        // Both branches set the visibility because a recycled card may arrive with the button
        // hidden or shown from its previous class.
        if (AppUtils.isNullOrEmpty(freeClass.getPdf_link())) {
            binding.pdfButton.setVisibility(View.GONE);
        } else {
            binding.pdfButton.setVisibility(View.VISIBLE);
            // Set only when the button is visible; a GONE view receives no clicks, so a stale
            // listener on a hidden button cannot fire.
            binding.pdfButton.setOnClickListener(new ActionClickListener(this, freeClass, 27));
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Looks up every child view once per holder, so binding makes no findViewById calls.
     */
    public static final class Binding {
        public final View root;
        public final LinearLayout cardLayout;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView date;
        public final Button pdfButton;

        /**
         * Every id must exist in item_card; a missing one leaves its field null, and the first
         * bind then fails with NullPointerException.
         */
        public Binding(View root) {
            this.root = root;
            this.cardLayout = root.findViewById(R.id.card_layout);
            this.thumbnail = root.findViewById(R.id.thumbnail);
            this.title = root.findViewById(R.id.title);
            this.date = root.findViewById(R.id.date);
            this.pdfButton = root.findViewById(R.id.pdf_button);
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
