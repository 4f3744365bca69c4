/*
 * Callbacks that deliver a study list or signal that it is empty.
 */
package app.view.callback;

import com.tornevo.core.model.StudyModel;

import java.util.List;

public interface StudyListView extends BaseView {
    void onStudyEmpty();

    void onStudyListLoaded(List<StudyModel> list);
}
