/*
 * Lists the up-sell items for one course, either as upsell rows or as cart rows, each with a check
 * box whose state reflects selectedItems. The row style is chosen by CommonUtils.isUpSellMode on
 * the selectedItems map, which onBindViewHolder consults again to pick the matching holder cast.
 * Because of this, the map's mode must not change between creating a holder and binding it. Items
 * come from an AsyncListDiffer that matches rows by id and compares contents with equals.
 * Check-box changes go to listener objects built from this adapter and the row's item.
 */
package app.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import app.util.AppUtils;
import app.binding.BookItemBinding;
import app.binding.TestBinding;
import inflater.ViewInflater;
import app.listeners.OptionCheckedListener;
import app.common.CommonUtils;
import views.ViewFinder;

import java.util.Map;

public final class CourseCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnUpSellCheckedListener listener;
    public final CourseModel courseModel;
    /**
     * Keys are item ids, and a row is checked exactly when its id is a key here. The field holds
     * the caller's map by reference, so the caller's later edits change what later binds show and
     * which layout later holders get.
     */
    public final Map<String, String> selectedItems;
    public final AsyncListDiffer<CourseUpSellModel> differ;

    public interface OnUpSellCheckedListener {
        void onUpSellChecked(CourseUpSellModel upSell, boolean isChecked, CourseModel course);
    }

    public CourseCartAdapter(OnUpSellCheckedListener onUpSellCheckedListener, CourseModel courseModel, Map<String, String> map) {
        this.listener = onUpSellCheckedListener;
        this.courseModel = courseModel;
        this.selectedItems = map;
        new ArrayMap<>();
        // The differ starts empty, so nothing shows until a list is submitted to it.
        UpSellDiffCallback upSellDiffCallback = new UpSellDiffCallback();
        this.differ = new AsyncListDiffer<>(this, upSellDiffCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType is not overridden, so every holder shares one view type and may be
        // reused for any position. The layout picked here stays fixed for the life of the holder.
        if (CommonUtils.isUpSellMode(this.selectedItems)) {
            View viewInflate = ViewInflater.inflate(viewGroup, R.layout.upsell_item_layout, viewGroup, false, "inflate(...)");
            return new UpSellViewHolder(viewInflate);
        }
        View viewInflate2 = ViewInflater.inflate(viewGroup, R.layout.cart_item_layout, viewGroup, false, "inflate(...)");
        return new CartViewHolder(viewInflate2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.differ.getCurrentList().get(i);
        // This check must give the same answer it gave in onCreateViewHolder; otherwise the cast
        // below throws ClassCastException on a holder of the other kind.
        if (CommonUtils.isUpSellMode(this.selectedItems)) {
            UpSellViewHolder upSellViewHolder = (UpSellViewHolder) viewHolder;
            CourseUpSellModel courseUpSellModel = (CourseUpSellModel) obj;
            BookItemBinding bookItemBinding = upSellViewHolder.binding;
            ((TextView) bookItemBinding.bookName).setText(courseUpSellModel.getTitle());
            // The image load is tied to the row's context.
            Glide.with(bookItemBinding.getRoot().getContext()).load(courseUpSellModel.getImage()).into((ImageView) bookItemBinding.booImage);
            ((TextView) bookItemBinding.currentPrice).setText("₹ " + courseUpSellModel.getDiscountPrice());
            ((TextView) bookItemBinding.originalPrice).setText("₹ " + courseUpSellModel.getPrice());
            TextView textView = (TextView) bookItemBinding.originalPrice;
            // OR-ing in 16 (Paint.STRIKE_THRU_TEXT_FLAG) strikes through the original price while
            // keeping the TextView's other paint flags.
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            ((CheckBox) bookItemBinding.root).setChecked(this.selectedItems.containsKey(courseUpSellModel.getId()));
            ((CheckBox) bookItemBinding.root).setOnCheckedChangeListener(new UpSellCheckListener(this, courseUpSellModel));
            // The early return keeps the cart-row code below from running on an upsell holder.
            return;
        }
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        CourseUpSellModel courseUpSellModel2 = (CourseUpSellModel) obj;
        TestBinding testBinding = cartViewHolder.binding;
        ((TextView) testBinding.view).setText(courseUpSellModel2.getTitle());
        Glide.with(testBinding.asCardView().getContext()).load(courseUpSellModel2.getImage()).into((ImageView) testBinding.controlsView);
        ((TextView) testBinding.answerView).setText("₹ " + courseUpSellModel2.getDiscountPrice());
        ((TextView) testBinding.textView).setText("₹ " + courseUpSellModel2.getPrice());
        TextView textView2 = (TextView) testBinding.textView;
        // Strikes through the full price as in the upsell branch. The check box is then checked
        // when the item's id is a key in selectedItems, and it gets an OptionCheckedListener built
        // with selector 1.
        textView2.setPaintFlags(textView2.getPaintFlags() | 16);
        ((CheckBox) testBinding.mainView).setChecked(this.selectedItems.containsKey(courseUpSellModel2.getId()));
        ((CheckBox) testBinding.mainView).setOnCheckedChangeListener(new OptionCheckedListener(this, courseUpSellModel2, 1));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final class UpSellViewHolder extends RecyclerView.ViewHolder {
        public final BookItemBinding binding;

        public UpSellViewHolder(View view) {
            super(view);
            // Looks up five required views in a fixed order, with i recording the current ID so
            // that a missing view is named in the exception. The layout's root must be a
            // RelativeLayout for the binding cast.
            int i = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewFinder.findView(view, R.id.check_box);
            if (checkBox != null) {
                i = R.id.discount_price;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.discount_price);
                if (textView != null) {
                    i = R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.image);
                    if (imageView != null) {
                        i = R.id.price;
                        TextView textView2 = (TextView) ViewFinder.findView(view, R.id.price);
                        if (textView2 != null) {
                            i = R.id.title;
                            TextView textView3 = (TextView) ViewFinder.findView(view, R.id.title);
                            if (textView3 != null) {
                                // the last argument selects the layout variant of the shared binding
                                binding = new BookItemBinding((ViewGroup) (RelativeLayout) view, (View) checkBox, textView, (View) imageView, textView2, textView3, 18);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final TestBinding binding;

        public CartViewHolder(View view) {
            super(view);
            // Uses the same five IDs in the same order as UpSellViewHolder, but this layout's root
            // must be a CardView, and the TestBinding is built with selector 3.
            int i = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewFinder.findView(view, R.id.check_box);
            if (checkBox != null) {
                i = R.id.discount_price;
                TextView textView = (TextView) ViewFinder.findView(view, R.id.discount_price);
                if (textView != null) {
                    i = R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.image);
                    if (imageView != null) {
                        i = R.id.price;
                        TextView textView2 = (TextView) ViewFinder.findView(view, R.id.price);
                        if (textView2 != null) {
                            i = R.id.title;
                            TextView textView3 = (TextView) ViewFinder.findView(view, R.id.title);
                            if (textView3 != null) {
                                binding = new TestBinding((CardView) view, checkBox, textView, imageView, textView2, textView3, 3);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Two items count as the same row when their ids match under AppUtils.areEqual. An existing
     * row is rebound when equals reports a change; for example, a new price with the same id
     * causes a rebind rather than a removal and insertion.
     */
    public final class UpSellDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((CourseUpSellModel) obj).equals((CourseUpSellModel) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            CourseUpSellModel courseUpSellModel = (CourseUpSellModel) obj;
            CourseUpSellModel courseUpSellModel2 = (CourseUpSellModel) obj2;
            return AppUtils.areEqual(courseUpSellModel.getId(), courseUpSellModel2.getId());
        }
    }
}
