/*
 * Supplies banners to an auto-cycling image slider, which asks getCount for the number of pages
 * and binds each page like a list row. Each page loads the banner image, shows its title if
 * showTitle is set, and puts an ActionClickListener on the card view. That listener holds the
 * banner, the page's PaymentOption and type 15.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import payment.PaymentOption;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * Slider banners of an auto-cycling slider. A tap opens what the banner's type flag names
 * (ActionClickListener 15). showTitle puts the banner's title under its image.
 */
public final class SliderAdapter extends SliderViewAdapter<SliderAdapter.SlideHolder> {
    public final Activity activity;
    public final List<SliderModel> slides;
    public final boolean showTitle;

    public SliderAdapter(Activity activity, List<SliderModel> slides, boolean showTitle) {
        this.activity = activity;
        this.slides = slides;
        this.showTitle = showTitle;
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        SliderModel slide = slides.get(position);
        // Images load through the activity given to the constructor, not the page's own context.
        AppUtils.loadImage(activity, holder.image, slide.getUrl());
        holder.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.title.setText(slide.getTitle());
        // Only the card view takes taps, not the whole page.
        holder.binding.cardView.setOnClickListener(new ActionClickListener(slide, holder.binding, 15));
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    public static final class SlideHolder extends SliderViewAdapter.ViewHolder {
        public final PaymentOption binding;
        public final ImageView image;
        public final TextView title;

        public SlideHolder(View itemView) {
            super(itemView);
            // Built once per holder: it wraps the page view and its card_view, and every click
            // listener set on that holder receives it.
            binding = new PaymentOption(itemView, itemView.findViewById(R.id.card_view));
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
