/*
 * Callbacks that deliver the loaded testimonials or signal that there are none.
 */
package app.view.callback;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

public interface TestimonialView extends BaseView
{
    void onTestimonialsLoaded(List<TestimonialsDataModel> list);

    void onTestimonialsEmpty();
}
