/*
 * Shows social links in a RecyclerView, one icon per row. The rows come from an AsyncListDiffer
 * whose callback, a SocialLinksDiffCallback, is taken from a lazy holder built with
 * SocialLinksAdapter$DiffCallbackFactory. Item count and binding both read the differ's current
 * list. Each bind loads the icon with Glide, from the model's icon URL when present or from a
 * bundled drawable otherwise. It then attaches a ButtonClickListener that carries the model and
 * the row binding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SocialLinksModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jee.one.R;

import java.util.Locale;

import app.common.Checks;
import databinding.PriceInfo;
import kotlin.Lazy;
import support.Lazies;
import inflater.ViewInflater;
import app.util.AppUtils;
import views.ViewFinder;

public final class SocialLinksAdapter extends RecyclerView.Adapter {
    public final Lazy configLazy;
    public final AsyncListDiffer<SocialLinksModel> differ;
    /**
     * When false, each bound row's root gets wrap-content width and height (-2 is
     * LayoutParams.WRAP_CONTENT); when true, the inflated layout's params are left as they are.
     */
    public boolean useAutoLayout;

    public SocialLinksAdapter(boolean useAutoLayout) {
        this.useAutoLayout = useAutoLayout;
        configLazy = (Lazy) Lazies.create(SocialLinksAdapter$DiffCallbackFactory.INSTANCE);
        // getValue is called here, so the callback is created together with the adapter rather
        // than on first use.
        differ = new AsyncListDiffer<>(this, (SocialLinksDiffCallback) configLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialLinkViewHolder viewHolder = (SocialLinkViewHolder) holder;
        SocialLinksModel socialLinksModel =
                this.differ.getCurrentList().get(position);
        PriceInfo priceInfo = viewHolder.binding;
        if (!this.useAutoLayout) {
            ((RelativeLayout) priceInfo.root).setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            ((RelativeLayout) priceInfo.root).requestLayout();
        }
        if (AppUtils.isNullOrEmpty(socialLinksModel.getIcon())) {
            // No icon URL: use the bundled "ic_<type>" drawable.
            RequestManager requestManager = Glide.with(((RelativeLayout) priceInfo.root));
            Context context = ((RelativeLayout) priceInfo.root).getContext();
            StringBuilder nameBuilder = new StringBuilder("ic_");
            // Locale.ROOT keeps the lowercase mapping independent of the device locale, so type
            // "YouTube" always yields "ic_youtube".
            String lowerCase = socialLinksModel.getType().toLowerCase(Locale.ROOT);
            Checks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            requestManager.load(AppUtils.getDrawableId(context, nameBuilder.append(lowerCase).toString())).into((ImageView) priceInfo.image);
        } else {
            Glide.with(((RelativeLayout) priceInfo.root)).load(socialLinksModel.getIcon()).into((ImageView) priceInfo.image);
        }
        ((RelativeLayout) priceInfo.root).setOnClickListener(new ButtonClickListener(socialLinksModel, priceInfo, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        return new SocialLinkViewHolder(ViewInflater.inflate(parent, R.layout.social_links_item_layout, parent, false, "inflate(...)"));
    }

    public final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
        public final PriceInfo binding;

        public SocialLinkViewHolder(View view) {
            super(view);
            // The icon view must exist in social_links_item_layout; if it is missing, construction
            // throws NullPointerException naming the resource.
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.icon_view);
            if (imageView == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_view));
            }
            binding = new PriceInfo((RelativeLayout) view, imageView, 5, null);
        }
    }
}
