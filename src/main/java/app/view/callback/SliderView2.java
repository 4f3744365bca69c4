/*
 * Callback that delivers slider items as a list of SliderModel or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.SliderModel;

import java.util.List;

public interface SliderView2 extends BaseView {
    void onSlidersLoaded(List<? extends SliderModel> sliders);
}
