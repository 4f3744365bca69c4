/*
 * Declares callbacks for showing one custom order model and for hiding orders.
 */
package app.view.callback;

import com.tornevo.core.model.CustomOrderModel;

public interface CustomOrderView extends BaseView {
    void showCustomOrder(CustomOrderModel model);

    void hideOrders();
}
