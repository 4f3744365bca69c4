/*
 * Callback that delivers purchased courses as a list of CourseModel or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface PurchasedCourseView extends BaseView {
    void onPurchasedCoursesLoaded(List<? extends CourseModel> purchasedCourseModels);
}
