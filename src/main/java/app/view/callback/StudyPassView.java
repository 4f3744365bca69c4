/*
 * Callbacks that deliver study passes and course category items. The passes must come as an
 * ArrayList rather than any List, while the categories accept any list of CourseCategoryItem
 * subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

public interface StudyPassView extends BaseView
{
    void onStudyPassLoaded(ArrayList<StudyPassDataModel> list);

    void onCourseCategoriesLoaded(List<? extends CourseCategoryItem> list);
}
