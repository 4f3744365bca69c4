/*
 * Declares the callbacks for a live-doubt screen: it receives subject and topic lists, the doubt
 * data model and a Firebase doubt model, and it is told when to show or hide the refreshing state.
 */
package app.view.callback;

import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.CourseLiveDoubtSubject;
import com.tornevo.core.model.CourseLiveDoubtTopic;
import com.tornevo.core.model.FirebaseLiveDoubtModel;

import java.util.List;

public interface CourseLiveDoubtView extends BaseView {
    void showSubjects(List<CourseLiveDoubtSubject> subjects);
    void showDoubtData(CourseLiveDoubtDataModel doubtData);
    void showFirebaseDoubt(FirebaseLiveDoubtModel firebaseDoubt);
    /**
     * Passing true starts the refreshing indicator and false stops it.
     */
    void setRefreshing(boolean refreshing);
    void showTopics(List<CourseLiveDoubtTopic> topics);
}
