/*
 * Callbacks for free classes: the free class list, study classes with their own empty callback,
 * and exam class lists. Each callback accepts lists of its model type or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

public interface FreeClassView extends BaseView
{
    void onFreeClassesLoaded(List<? extends FreeClassModel> list);

    void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> list);

    void onStudyEmpty();

    void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> list);
}
