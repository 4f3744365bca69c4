/*
 * Callbacks that deliver a filtered product list or signal that no products remain.
 */
package app.view.callback;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

public interface ProductListView extends BaseView {
    void onProductsFiltered(List<? extends ProductDataItem> products);

    void onProductsEmpty();
}
