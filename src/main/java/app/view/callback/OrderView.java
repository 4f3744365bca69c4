/*
 * Callback that delivers a loaded order as an OrderModel response.
 */
package app.view.callback;

import com.tornevo.core.model.OrderModel;

public interface OrderView extends BaseView {
    void onOrderLoaded(OrderModel response);
}
