package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.UserSession;
import app.view.callback.TestTitleListView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Tests and quizzes reached from a course's folder contents (a video's quiz, a test in a folder):
 * the purchase check on a test, whether attempts are left, and the test or quiz by its id.
 */
public class VideoQuizViewModel extends AndroidViewModel {

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    private Map<String, TestPaperModel> attempts() {
        return StudyStore.map(getApplication(), StudyStore.TEST_ATTEMPTS, TestPaperModel.class);
    }

    /** Whether an attempt of the test is kept on this device. */
    public boolean isTestPaperPresent(String testTitleId) {
        return attempts().containsKey(testTitleId);
    }

    /** The attempt of the test kept on this device, or null. */
    public TestPaperModel getTestPaperPresent(String testTitleId) {
        return attempts().get(testTitleId);
    }

    /** The quiz by its id; the screen opens it. */
    public void fetchQuizByTitleId(TestTitleListView view, String quizTitleId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getQuizTitleById(quizTitleId, userId()).enqueue(new ViewCall<QuizTitleByIdResponse>(getApplication(), view) {
            @Override
            void onData(QuizTitleByIdResponse body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    onNothing();
                } else {
                    view.onQuizTitleLoaded(body.getData().get(0));
                }
            }
        });
    }

    /**
     * The test by its id. The screen checks it (purchase, attempts left: setTestTitleClick) before
     * opening it; with the user's attempts known to be used up (isMax) it offers the test as
     * practice instead.
     */
    public void fetchTestByTitleId(TestTitleListView view, String testTitleId, boolean isMax) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestTitleById(testTitleId, userId()).enqueue(new ViewCall<TestTitleByIdResponseModel>(getApplication(), view) {
            @Override
            void onData(TestTitleByIdResponseModel body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    onNothing();
                } else if (isMax) {
                    view.onTestTitleSaved(body.getData().get(0), true);
                } else {
                    view.onTestTitleUpdated(body.getData().get(0), false);
                }
            }
        });
    }

    /**
     * A tap on a test in the folder list: a locked test, or a paid test of a course not bought, is
     * refused; otherwise the server says whether attempts are left: yes opens the test, no (403)
     * offers it as practice.
     */
    public void setTestTitleClick(TestTitleListView view, TestTitleModel testTitle, String isPaid, boolean isLocked) {
        if (isLocked || "0".equals(testTitle.getFreeFlag()) && !"1".equals(isPaid)) {
            view.showMessage("You have to purchase the course to attempt this test");
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        api().checkTestAttempts(TestSeriesViewModel.toInt(testTitle.getId()), userId()).enqueue(new ViewCall<AttemptTestModel>(getApplication(), view) {
            @Override
            void onData(AttemptTestModel body) {
                view.onTestTitleLoaded(testTitle);
            }

            @Override
            public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                if (response.code() == 403) {
                    view.showLoading();
                    view.onTestTitleSaved(testTitle, true);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }
}
