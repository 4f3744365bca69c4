/*
 * Callbacks that deliver featured discounts as a list and report the single discount that was
 * selected.
 */
package app.view.callback;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

public interface DiscountView extends BaseView {
    void onDiscountSelected(FeaturedDiscountDataModel model);

    void onDiscountsLoaded(List<FeaturedDiscountDataModel> list);
}
