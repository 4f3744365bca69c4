/*
 * Feeds a RecyclerView with commodity rows and with loading rows wherever the shared list holds
 * null. Each commodity row shows a name, a last price and a signed change colored by its sign.
 * getItemViewType maps each list entry to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only commodity rows. The list is a public field that callers
 * fill directly, and nothing here issues a notify call, so callers must notify the adapter after
 * changing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseListItemBinding;
import app.binding.ExtraItemBinding;
import app.compat.ContextCompatHelper;
import inflater.ViewInflater;
import app.views.ViewLookup;
import com.tornevo.core.model.CommoditiesModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are either data rows or null placeholders for the loading row. An entry's nullness
     * alone decides its row type, so a null entry is always given a loading holder and never
     * reaches the commodity branch of onBindViewHolder.
     */
    public List<CommoditiesModel> commodities;
    /**
     * Used only as the context for resolving the green, red and white change colors.
     */
    public Activity activity;

    public CommodityAdapter(Activity activity) {
        this.activity = activity;
        this.commodities = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Type 0 gets the commodity layout. Type 1 and any unknown type fall through to the
        // loading layout, so an unexpected value still produces an inflated row.
        switch (viewType) {
            case 0: {
                v = ViewInflater.inflate(parent, R.layout.item_commodities, parent, false, "inflate(...)");
            }
            return new CommodityViewHolder(v);
            case 1:
            default: {
                v = ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)");
            }
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row. For a list of [gold, silver, null] the types are 0, 0,
        // 1, so the last row shows the loading layout.
        return commodities.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommodityViewHolder) {
            final CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
            CommoditiesModel module = commodities.get(position);
            commodityViewHolder.binding.moreButton.setText(module.getName());
            commodityViewHolder.binding.countView.setText(module.getLast_price().toString());
            // The change string is parsed as a double, so it must be numeric: a non-numeric value
            // throws NumberFormatException and null throws NullPointerException. Every branch sets
            // both indicator views and the text color because holders are recycled; otherwise a
            // row last bound as a gain would keep its badge and green text. For example, "2.5"
            // shows badgeView and "+2.5" in green, "-1.2" shows iconView and "-1.2" in red, and
            // "0" or "0.00" hides both and shows white text.
            if (Double.parseDouble(module.getChange()) > 0) {
                commodityViewHolder.binding.badgeView.setVisibility(View.VISIBLE);
                commodityViewHolder.binding.iconView.setVisibility(View.GONE);
                ((TextView) commodityViewHolder.binding.listView).setText('+' + module.getChange());
                ((TextView) commodityViewHolder.binding.listView).setTextColor(ContextCompatHelper.getColor(activity, R.color.green));
            } else if (Double.parseDouble(module.getChange()) < 0) {
                commodityViewHolder.binding.iconView.setVisibility(View.VISIBLE);
                commodityViewHolder.binding.badgeView.setVisibility(View.GONE);
                ((TextView) commodityViewHolder.binding.listView).setText(module.getChange());
                ((TextView) commodityViewHolder.binding.listView).setTextColor(ContextCompatHelper.getColor(activity, R.color.red));
            } else {
                commodityViewHolder.binding.badgeView.setVisibility(View.GONE);
                commodityViewHolder.binding.iconView.setVisibility(View.GONE);
                ((TextView) commodityViewHolder.binding.listView).setText(module.getChange());
                ((TextView) commodityViewHolder.binding.listView).setTextColor(ContextCompatHelper.getColor(activity, R.color.white));
            }
        } else if (holder instanceof LoadingViewHolder) {
            // loading rows have nothing to bind
        }

    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }


    /**
     * Holder for the loading row. It binds ExtraItemBinding to the view but keeps no reference to
     * the result, since loading rows are never filled.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            ExtraItemBinding.bind(itemView);
        }
    }

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {

        public final CourseListItemBinding binding;

        CommodityViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Look up each child view; the id of the first missing one is reported.
            int id = R.id.bseOrNse;
            TextView bseOrNse = (TextView) ViewLookup.findChildById(itemView, R.id.bseOrNse);
            if (bseOrNse != null) {
                // The root view must itself be a CardView or this cast throws ClassCastException.
                // It is passed to the binding in two argument positions.
                CardView card = (CardView) itemView;
                id = R.id.discount_range;
                TextView discountRange = (TextView) ViewLookup.findChildById(itemView, R.id.discount_range);
                if (discountRange != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewLookup.findChildById(itemView, R.id.image);
                    if (image != null) {
                        id = R.id.imgDown;
                        ImageView imgDown = (ImageView) ViewLookup.findChildById(itemView, R.id.imgDown);
                        if (imgDown != null) {
                            id = R.id.imgUp;
                            ImageView imgUp = (ImageView) ViewLookup.findChildById(itemView, R.id.imgUp);
                            if (imgUp != null) {
                                id = R.id.mrp;
                                TextView mrp = (TextView) ViewLookup.findChildById(itemView, R.id.mrp);
                                if (mrp != null) {
                                    id = R.id.price;
                                    // The price view must exist, but it is not kept, since the
                                    // binding takes no argument for it.
                                    if (ViewLookup.findChildById(itemView, R.id.price) != null) {
                                        id = R.id.price_cvr;
                                        LinearLayout priceCover = (LinearLayout) ViewLookup.findChildById(itemView, R.id.price_cvr);
                                        if (priceCover != null) {
                                            id = R.id.price_layout;
                                            LinearLayout priceLayout = (LinearLayout) ViewLookup.findChildById(itemView, R.id.price_layout);
                                            if (priceLayout != null) {
                                                id = R.id.stock_price;
                                                TextView stockPrice = (TextView) ViewLookup.findChildById(itemView, R.id.stock_price);
                                                if (stockPrice != null) {
                                                    id = R.id.title;
                                                    TextView title = (TextView) ViewLookup.findChildById(itemView, R.id.title);
                                                    if (title != null) {
                                                        id = R.id.up_or_down_title;
                                                        TextView upOrDownTitle = (TextView) ViewLookup.findChildById(itemView,
                                                                R.id.up_or_down_title);
                                                        if (upOrDownTitle != null) {
                                                            // Reached only when all twelve lookups succeed. The
                                                            // early return skips the exception below and is the
                                                            // only path that assigns the final binding field.
                                                            binding = new CourseListItemBinding(card, bseOrNse, card, discountRange, image,
                                                                    imgDown, imgUp, mrp, priceCover, priceLayout, stockPrice, title,
                                                                    upOrDownTitle);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the last id tried, which is the first one found missing. For example,
            // if the image view is absent the lookups stop there and the message carries the
            // resource name of R.id.image.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
