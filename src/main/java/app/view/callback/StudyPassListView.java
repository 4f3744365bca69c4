/*
 * Callbacks that deliver the list of study passes and, through a separate callback, the courses
 * for a pass as CourseModel or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

public interface StudyPassListView extends BaseView
{
    void onStudyPassesLoaded(List<StudyPassDataModel> list);

    void onPassCoursesLoaded(List<? extends CourseModel> list);
}
