/*
 * Broad callback contract for a content list screen that can show several kinds of content.
 * YouTube classes, courses, paid courses, PDF notes, test series, study items, products, quizzes
 * and records each arrive through their own loaded callback. Separate callbacks cover empty
 * results, completed loading, messages, and opening a test series or selecting a quiz.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface ContentListView extends BaseView
{
    void onYoutubeClassesLoaded(List<AllRecordYoutubeClassModel> list);

    void onCoursesLoaded(List<CourseModel> courses);

    void onEmptyState();

    void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> list);

    void onTestSeriesListLoaded(List<TestSeriesModel> list);

    void onPaidCoursesLoaded(List<CourseModel> list);

    void onStudyLoaded(List<StudyModel> list);

    /**
     * Toggles a refresh indicator with a boolean, separately from BaseView's showLoading and
     * hideLoading pair.
     */
    void setRefreshing(boolean isRefreshing);

    void onTestSeriesOpened(TestSeriesModel model);

    void onProductsLoaded(List<ProductDataItem> products);

    void onLoadComplete();

    void onListEmpty();

    void onQuizzesLoaded(List<QuizTestSeriesDataModel> list);

    void onQuizSelected(QuizTestSeriesDataModel model);

    void onMessage(String msg);

    void onAllRecordsLoaded(List<AllRecordModel> list);
}
