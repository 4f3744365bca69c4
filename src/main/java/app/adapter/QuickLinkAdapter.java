/*
 * Shows quick links as cards with a title and an image in a RecyclerView. onCreateViewHolder
 * inflates the row, confirms that its four required children exist and packs them into a
 * BookItemBinding. onBindViewHolder fills the title and image from the QuickLinkDataModel at that
 * position and attaches two click handlers, one on the card and one on the button. items starts
 * empty and is a raw list, so each element must be a QuickLinkDataModel or the cast in
 * onBindViewHolder fails.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookItemBinding;
import app.util.AppUtils;
import views.ViewFinder;
import inflater.ViewInflater;

import com.tornevo.core.model.QuickLinkDataModel;
import com.jee.one.R;

import java.util.ArrayList;

public final class QuickLinkAdapter extends RecyclerView.Adapter {
    public QuickLinkListener listener;
    /**
     * Raw ArrayList filled by callers. getItemCount reports 0 whenever AppUtils.isListEmpty says
     * it is empty.
     */
    public ArrayList items;

    public static final class QuickLinkHolder extends RecyclerView.ViewHolder {
        public BookItemBinding binding;

        public QuickLinkHolder(BookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface QuickLinkListener {
    }

    public QuickLinkAdapter(QuickLinkListener quickLinkListener) {
        this.listener = quickLinkListener;
        this.items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.quick_link_item, parent, false);
        // id of the first child view that could not be found
        int missingId = R.id.home_layout;
        // Lookups run in the order home_layout, image, title, view, with missingId set to the id
        // about to be checked, so the exception below names the first missing view.
        RelativeLayout homeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
        if (homeLayout != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
            if (image != null) {
                CardView cardView = (CardView) view;
                missingId = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                if (title != null) {
                    missingId = R.id.view;
                    Button viewButton = (Button) ViewFinder.findChildViewById(view, R.id.view);
                    if (viewButton != null) {
                        // The root CardView is passed for two of the constructor's arguments.
                        BookItemBinding binding = new BookItemBinding(cardView, homeLayout, image, cardView, title, viewButton, 16);
                        return new QuickLinkHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickLinkHolder viewHolder = (QuickLinkHolder) holder;
        QuickLinkDataModel item = (QuickLinkDataModel) this.items.get(position);
        ((TextView) viewHolder.binding.titleView).setText(item.getTitle());

        ImageView imageView = (ImageView) viewHolder.binding.imageView;
        // The image is loaded through AppUtils.loadImage using the row's own context and the
        // model's image value.
        AppUtils.loadImage(viewHolder.binding.getRoot().getContext(), imageView, item.getImage());

        ((CardView) viewHolder.binding.cardView).setOnClickListener(new ItemAdapter(this, item, 20));
        ((Button) viewHolder.binding.button).setOnClickListener(new ClickHandler(this, item, 0));
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }
}
