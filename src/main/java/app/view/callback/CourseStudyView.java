/*
 * Declares the callbacks for a course study screen: it toggles a loading state and receives lists
 * of concepts, records, topics and study models.
 */
package app.view.callback;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

public interface CourseStudyView extends BaseView {
    void setLoading(boolean isLoading);
    void showConcepts(List<AllConceptModel> dataList);

    /**
     * This method and showRecordList take the same element type, so an implementer must keep the
     * two targets apart.
     */
    void showRecords(List<AllRecordModel> overAllRecorded);

    void showStudyTopics(List<AllTopicModel> allTopicList);

    void showRecordList(List<AllRecordModel> recordList);

    void showStudyModels(List<MyCourseStudyModel> studyModels);
}
