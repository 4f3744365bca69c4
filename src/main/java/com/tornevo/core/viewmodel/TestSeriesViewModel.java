package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jee.one.R;
import com.tornevo.core.activity.TestActivity;

import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.UserSession;
import app.view.callback.QuizTitleView;
import app.view.callback.TestPaperView;
import app.view.callback.TestSeriesSubjectView;
import app.view.callback.TestSeriesView;
import app.view.callback.TestTitleView;

/**
 * Test series: the lists (all, free), a series' subjects and PDF tests, and the tests the user has
 * started. The selected series, test and PDF test, the open mode (1 start, 2 resume, 3 result) and
 * the locally kept attempts are shared with the test screens through {@link StudyStore}.
 */
public class TestSeriesViewModel extends AndroidViewModel {

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    /** An id as the int the API takes; an id that is not a number goes as -1, which no item has. */
    static int toInt(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- the lists ----

    /** All test series; the list is kept for {@link #getAllTestSeries()}. */
    public void fetchAllTestSeries(TestSeriesView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestSeries(0).enqueue(new SeriesCall(view, true));
    }

    public void fetchFreeTestSeries(TestSeriesView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFreeTestSeries(0).enqueue(new SeriesCall(view, false));
    }

    /** The series the user bought. */
    public void fetchMyTestSeries(TestSeriesView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getPurchasedTestSeries(toInt(userId())).enqueue(new SeriesCall(view, false));
    }

    /** The quiz series; they go to onQuizListLoaded, an empty list when there are none. */
    public void fetchQuizTestSeries(TestSeriesView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getQuizTestSeriesList(0).enqueue(new ViewCall<QuizTestSeriesResponseModel>(getApplication(), view) {
            @Override
            void onData(QuizTestSeriesResponseModel body) {
                view.onQuizListLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onQuizListLoaded(new ArrayList<>());
            }
        });
    }

    /**
     * The tests of a series, of one subject when subjectId is set, every page of them (the screen
     * shows them a page at a time); they go to onTestContentLoaded with no notes and no subjective
     * tests.
     */
    public void fetchTestTitles(TestPaperView view, String testSeriesId, String subjectId) {
        fetchTestTitles(view, testSeriesId, subjectId, new ArrayList<>());
    }

    private void fetchTestTitles(TestPaperView view, String testSeriesId, String subjectId, List<TestTitleModel> loaded) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestTitlesV2(loaded.size(), toInt(testSeriesId), toInt(userId()), subjectId.isEmpty() ? 0 : toInt(subjectId))
                .enqueue(new ViewCall<TestTitleResponseModel>(getApplication(), view) {
            @Override
            void onData(TestTitleResponseModel body) {
                List<TestTitleModel> page = CourseStore.orEmpty(body.getData());
                loaded.addAll(page);
                if (!page.isEmpty() && loaded.size() < toInt(body.getTotal())) {
                    fetchTestTitles(view, testSeriesId, subjectId, loaded);
                } else {
                    view.onTestContentLoaded(loaded, new ArrayList<>(), new ArrayList<>());
                }
            }

            @Override
            void onNothing() {
                view.onTestContentLoaded(loaded, new ArrayList<>(), new ArrayList<>());
            }
        });
    }

    /** The series from the last fetch of all of them (an empty list before any). */
    public List<TestSeriesModel> getAllTestSeries() {
        return StudyStore.list(getApplication(), StudyStore.ALL_TEST_SERIES, TestSeriesModel.class);
    }

    private final class SeriesCall extends ViewCall<TestSeriesResponseModel> {
        private final TestSeriesView seriesView;
        private final boolean keep;

        SeriesCall(TestSeriesView view, boolean keep) {
            super(getApplication(), view);
            this.seriesView = view;
            this.keep = keep;
        }

        @Override
        void onData(TestSeriesResponseModel body) {
            List<TestSeriesModel> series = body.getData() == null ? new ArrayList<>() : body.getData();
            if (keep) StudyStore.put(getApplication(), StudyStore.ALL_TEST_SERIES, series);
            if (series.isEmpty()) {
                seriesView.onTestSeriesEmpty();
            } else {
                seriesView.onTestSeriesLoaded(series);
            }
        }

        @Override
        void onNothing() {
            seriesView.onTestSeriesEmpty();
        }
    }

    public void fetchTestSeriesSubject(TestSeriesSubjectView view, String testSeriesId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestSeriesSubjects(testSeriesId).enqueue(new ViewCall<TestSeriesSubjectResponseModel>(getApplication(), view) {
            @Override
            void onData(TestSeriesSubjectResponseModel body) {
                view.onSubjectsLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onSubjectsLoaded(new ArrayList<>());
            }
        });
    }

    /** The quizzes of a quiz series ("uniqueexam"); parentId is the folder the screen came from. */
    public void fetchQuizTestTitles(QuizTitleView view, String quizSeriesId, String parentId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getQuizTitles(0, userId(), quizSeriesId).enqueue(new ViewCall<QuizTitlesResponseModel>(getApplication(), view) {
            @Override
            void onData(QuizTitlesResponseModel body) {
                view.showQuizTitles(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showQuizTitles(new ArrayList<>());
            }
        });
    }

    // ---- the selected series and its PDF tests ----

    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_TEST_SERIES, testSeries);
    }

    /** Hands the selected series to the screen at once (it is needed before the screen draws). */
    public void getSelectedTestSeries(TestPaperView view) {
        TestSeriesModel series = selectedSeries();
        if (series == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
        } else {
            view.onTestSeriesOpened(series);
        }
    }

    /** The subjective test whose results are shown (null until one is stored under its key). */
    public TestSubjectiveModel getSelectedTestSubjective() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_TEST_SUBJECTIVE, TestSubjectiveModel.class);
    }

    /** The selected series, or null when none is. */
    public TestSeriesModel getSelectedTestSeriesModel() {
        return selectedSeries();
    }

    private TestSeriesModel selectedSeries() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_TEST_SERIES, TestSeriesModel.class);
    }

    /** Fetches the selected series again, with its PDF and subjective tests, and shows them. */
    public void refreshTestSeries(TestPaperView view) {
        TestSeriesModel selected = selectedSeries();
        if (selected == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestSeriesById(toInt(selected.getId()), "0").enqueue(new ViewCall<TestSeriesByIdResponseModel>(getApplication(), view) {
            @Override
            void onData(TestSeriesByIdResponseModel body) {
                if (body.getData() == null || body.getData().isEmpty()) {
                    onNothing();
                    return;
                }
                TestSeriesModel series = body.getData().get(0);
                setSelectedTestSeries(series);
                view.onTestSeriesOpened(series);
                List<TestPdfModel> pdfs = series.getTestPdf() == null ? new ArrayList<>() : series.getTestPdf();
                view.onTestContentLoaded(new ArrayList<>(), pdfs, CourseStore.orEmpty(series.getTestSubjective()));
            }
        });
    }

    /** Sends the answer script (a PDF, Base64) of a subjective test; onSubjectiveSubmitted once stored. */
    public void submitSubjectiveTest(TestPaperView view, TestSubjectiveModel test, String answerPdf) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().postSubjectiveTest(new TestSubjectivePostRequestModel(test.getId(), userId(), answerPdf))
                .enqueue(new ViewCall<StatusResponseModel>(getApplication(), view) {
            @Override
            void onData(StatusResponseModel body) {
                view.onSubjectiveSubmitted(test);
            }
        });
    }

    /** The series' PDF tests as JSON (those of the stored selection when the model has none), or null. */
    public String getTestPdfjson(TestSeriesModel testSeries) {
        List<TestPdfModel> pdfs = testSeries.getTestPdf();
        if (pdfs == null) {
            TestSeriesModel selected = selectedSeries();
            if (selected != null && selected.getId() != null && selected.getId().equals(testSeries.getId())) {
                pdfs = selected.getTestPdf();
            }
        }
        return pdfs == null ? null : new Gson().toJson(pdfs);
    }

    /** The PDF tests of the selected series as last fetched (an empty list before any). */
    public List<TestPdfModel> getTestPDF() {
        TestSeriesModel selected = selectedSeries();
        return selected == null || selected.getTestPdf() == null ? new ArrayList<>() : selected.getTestPdf();
    }

    public void setSelectedTestPdfModel(TestPdfModel testPdfModel) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_TEST_PDF, testPdfModel);
    }

    public void setOfflineTestSeries(TestSeriesModel testSeries) {
        StudyStore.put(getApplication(), StudyStore.OFFLINE_TEST_SERIES, testSeries);
    }

    public void setHideSolution(boolean hideSolution) {
        StudyStore.putBoolean(getApplication(), StudyStore.HIDE_SOLUTION, hideSolution);
    }

    public void setMyTestSeries(boolean myTestSeries) {
        StudyStore.putBoolean(getApplication(), StudyStore.MY_TEST_SERIES, myTestSeries);
    }

    // ---- tests and their attempts ----

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        StudyStore.put(getApplication(), StudyStore.SELECTED_TEST_TITLE, testTitle);
    }

    /** How the selected test opens: 1 a new attempt, 2 resuming one, 3 its result. */
    public int getTestMode() {
        return StudyStore.getInt(getApplication(), StudyStore.TEST_MODE, 1);
    }

    public void setOpenMode(int mode) {
        StudyStore.putInt(getApplication(), StudyStore.TEST_MODE, mode);
    }

    /** Selects the test for the test screen, in the open mode set before. */
    public void openTest(TestTitleModel testTitle) {
        setSelectedTestTitle(testTitle);
    }

    /**
     * Selects the test for a new attempt. A reattempt first drops the attempt kept here and asks
     * the server to drop its own.
     */
    public void startTest(TestTitleModel testTitle, boolean reattempt) {
        setOpenMode(1);
        openTest(testTitle);
        if (reattempt) {
            Map<String, TestPaperModel> attempts = attempts();
            attempts.remove(testTitle.getId());
            StudyStore.put(getApplication(), StudyStore.TEST_ATTEMPTS, attempts);
            api().reattemptTest(new ReattemptTestModel(testTitle.getId(), userId()))
                    .enqueue(new ViewCall<StatusResponseModel>(getApplication(), null) {
                        @Override
                        void onData(StatusResponseModel body) {
                        }
                    });
        }
    }

    /** Drops the attempt of the test kept here. */
    public void removeTestAttempt(String testId) {
        Map<String, TestPaperModel> attempts = attempts();
        attempts.remove(testId);
        StudyStore.put(getApplication(), StudyStore.TEST_ATTEMPTS, attempts);
    }

    /**
     * Opens the selected test on the test screen from its result: a new attempt when reattempt is
     * set (the server drops its attempt too), else the kept attempt resumes. The result screen
     * closes.
     */
    public void fetchTestAttemptWithUrl(Activity activity, boolean reattempt) {
        TestTitleModel test = StudyStore.get(getApplication(), StudyStore.SELECTED_TEST_TITLE, TestTitleModel.class);
        if (test == null) {
            return;
        }
        if (reattempt) {
            startTest(test, true);
        } else {
            setOpenMode(2);
            openTest(test);
        }
        activity.startActivity(new Intent(activity, TestActivity.class));
        activity.finish();
    }

    private Map<String, TestPaperModel> attempts() {
        return StudyStore.map(getApplication(), StudyStore.TEST_ATTEMPTS, TestPaperModel.class);
    }

    /** Whether an attempt of the test is kept here (started on this device). */
    public boolean isTestAttemptPresent(TestTitleModel testTitle) {
        return attempts().containsKey(testTitle.getId());
    }

    /** The attempt of the test kept here, or null. */
    public TestPaperModel getTestAttempt(TestTitleModel testTitle) {
        return attempts().get(testTitle.getId());
    }

    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitle) {
        return getTestAttempt(testTitle);
    }

    /**
     * Asks the server how many attempts of the test are left: with one left the screen shows the
     * test (showTestTitle); with none the server's message is shown.
     */
    public void getTestAttemptsCount(TestPaperView view, TestTitleModel testTitle, boolean isCompleted) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().checkTestAttempts(toInt(testTitle.getId()), userId()).enqueue(new ViewCall<AttemptTestModel>(getApplication(), view) {
            @Override
            void onData(AttemptTestModel body) {
                view.showTestTitle(testTitle, isCompleted);
            }
        });
    }

    /**
     * Fetches the user's attempt of the test from the server. A submitted attempt opens in result
     * mode; the screen learns whether it was submitted through onTitleStatusChanged.
     */
    public void getTestAttempt(TestTitleView view, TestTitleModel testTitle) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestAttemptWithUrls(testTitle.getId(), userId()).enqueue(new ViewCall<TestAttemptServerResponseModel>(getApplication(), view) {
            @Override
            void onData(TestAttemptServerResponseModel body) {
                JsonElement data = body.getData();
                if (data == null || !data.isJsonObject()) {
                    onNothing();
                    return;
                }
                JsonElement flag = data.getAsJsonObject().get("completed");
                boolean completed = flag != null && !flag.isJsonNull() && flag.getAsBoolean();
                Map<String, TestPaperModel> attempts = attempts();
                TestPaperModel kept = attempts.get(testTitle.getId());
                if (kept != null && completed) {
                    kept.setCompleted(true);
                    StudyStore.put(getApplication(), StudyStore.TEST_ATTEMPTS, attempts);
                }
                setSelectedTestTitle(testTitle);
                setOpenMode(completed ? 3 : 2);
                view.onTitleStatusChanged(completed, testTitle);
            }
        });
    }
}
