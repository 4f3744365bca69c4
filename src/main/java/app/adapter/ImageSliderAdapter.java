/*
 * Loads each banner's image from its URL into an inflated slider card. On each bind it attaches a
 * new click listener, handing it the banner, the row's view pair and a fixed kind code. The list
 * is held by reference, not copied.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import payment.PaymentOption;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * Slider banners as cards of a card slider or a list. A tap opens what the banner's type flag
 * names (ActionClickListener 15).
 */
public final class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.SlideHolder> {
    /**
     * The wildcard lets a list of any SliderModel subtype be passed; it is only read here.
     */
    public final List<? extends SliderModel> slides;

    public ImageSliderAdapter(List<? extends SliderModel> slides) {
        this.slides = slides;
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        SliderModel slide = slides.get(position);
        AppUtils.loadImage(holder.itemView.getContext(), holder.image, slide.getUrl());
        // The listener goes on the card view found by id, not on the whole item view.
        holder.binding.cardView.setOnClickListener(new ActionClickListener(slide, holder.binding, 15));
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public static final class SlideHolder extends RecyclerView.ViewHolder {
        public final PaymentOption binding;
        public final ImageView image;

        public SlideHolder(View itemView) {
            super(itemView);
            // Pairs the item root with its card_view child, so the click listener is given both.
            binding = new PaymentOption(itemView, itemView.findViewById(R.id.card_view));
            image = itemView.findViewById(R.id.image);
        }
    }
}
