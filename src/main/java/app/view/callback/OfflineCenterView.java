/*
 * Callbacks for offline centres: the list of centres, the courses offered as
 * OfflineCenterCourseModel items, and the single course selected from them.
 */
package app.view.callback;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

public interface OfflineCenterView extends BaseView
{
    void onCentersLoaded(List<OfflineCenterModel> centers);

    void onCoursesLoaded(List<OfflineCenterCourseModel> courses);

    void onCourseSelected(OfflineCenterCourseModel model);
}
