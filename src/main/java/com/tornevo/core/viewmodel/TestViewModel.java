package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jee.one.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.UserSession;
import app.view.callback.TestSectionView;

/**
 * A test being taken: the selected test's sections and its paper (sections of questions), the
 * section and question on screen, and the answers and time spent per question. The paper is kept
 * as the test's attempt in {@link StudyStore} after each change, so a test left half way resumes.
 */
public class TestViewModel extends AndroidViewModel {

    private TestPaperModel paper;
    private int sectionIndex;
    private int questionIndex;
    private final MutableLiveData<TestQuestionModel> questionOnScreen = new MutableLiveData<>();

    public TestViewModel(@NonNull Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    /** The question the view model moved to (a section's question or the next one); the test screen shows it. */
    public LiveData<TestQuestionModel> getQuestionOnScreen() {
        return questionOnScreen;
    }

    /** The test chosen on the list screens. */
    public TestTitleModel getSelectedTestTitle() {
        return StudyStore.get(getApplication(), StudyStore.SELECTED_TEST_TITLE, TestTitleModel.class);
    }

    /**
     * Fetches the selected test's sections, then its paper: the attempt kept here when one is
     * open, else the paper at the test's question URL, kept once the user acts on it. The screen
     * gets the sections once both are in.
     */
    public void fetchTestSection(TestSectionView view) {
        TestTitleModel test = getSelectedTestTitle();
        if (test == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTestSection(TestSeriesViewModel.toInt(test.getId())).enqueue(new ViewCall<TestSectionResponseModel>(getApplication(), view) {
            @Override
            void onData(TestSectionResponseModel body) {
                List<TestSectionServerModel> sections = body.getData();
                if (sections == null || sections.isEmpty()) {
                    view.onSectionsLoaded(new ArrayList<>());
                    return;
                }
                TestPaperModel kept = attempts().get(test.getId());
                if (kept != null && !kept.isCompleted()) {
                    startPaper(kept);
                    view.onSectionsLoaded(sections);
                    return;
                }
                view.onNetworkError();
                api().getTestPaperFromUrl(test.getTestQuestionUrl()).enqueue(new ViewCall<TestPaperModel>(getApplication(), view) {
                    @Override
                    void onData(TestPaperModel loaded) {
                        startPaper(loaded);
                        view.onSectionsLoaded(sections);
                    }
                });
            }

            @Override
            void onNothing() {
                view.onSectionsLoaded(new ArrayList<>());
            }
        });
    }

    private void startPaper(TestPaperModel loaded) {
        paper = loaded;
        sectionIndex = 0;
        questionIndex = 0;
    }

    private Map<String, TestPaperModel> attempts() {
        return StudyStore.map(getApplication(), StudyStore.TEST_ATTEMPTS, TestPaperModel.class);
    }

    private void save() {
        TestTitleModel test = getSelectedTestTitle();
        if (paper == null || test == null) return;
        Map<String, TestPaperModel> attempts = attempts();
        attempts.put(test.getId(), paper);
        StudyStore.put(getApplication(), StudyStore.TEST_ATTEMPTS, attempts);
    }

    public List<TestSectionModel> sections() {
        return paper == null ? null : paper.getSections();
    }

    private TestSectionModel section(int index) {
        List<TestSectionModel> sections = sections();
        return sections == null || index < 0 || index >= sections.size() ? null : sections.get(index);
    }

    private static List<TestQuestionModel> questions(TestSectionModel section) {
        return section == null ? null : section.getTestQuestionModelArrayList();
    }

    /** The section on screen, or null before the paper is in. */
    public TestSectionModel getSelectedTestSection() {
        return section(sectionIndex);
    }

    /** Moves to the section of the tab at position, at its first question. */
    public void setCurrentTestSectionId(int position) {
        sectionIndex = position;
        questionIndex = 0;
    }

    /** A tab is disabled when its section has no questions (or the paper has no such section). */
    public boolean isCurrentTabDisabled(int position) {
        List<TestQuestionModel> questions = questions(section(position));
        return questions == null || questions.isEmpty();
    }

    /** Moves to the question at index of the section on screen and returns it (null if none). */
    public TestQuestionModel getCurrentQuestion(int index) {
        List<TestQuestionModel> questions = questions(getSelectedTestSection());
        if (questions == null || index < 0 || index >= questions.size()) return null;
        questionIndex = index;
        questionOnScreen.setValue(questions.get(index));
        return questions.get(index);
    }

    /**
     * Moves on one question, into the next section after a section's last; returns it, or null
     * after the paper's last question. The attempt is saved on the way.
     */
    public TestQuestionModel getNextQuestion(Context context) {
        save();
        List<TestQuestionModel> questions = questions(getSelectedTestSection());
        if (questions != null && questionIndex + 1 < questions.size()) {
            questionIndex++;
            questionOnScreen.setValue(questions.get(questionIndex));
            return questions.get(questionIndex);
        }
        for (int next = sectionIndex + 1; section(next) != null; next++) {
            List<TestQuestionModel> nextQuestions = questions(section(next));
            if (nextQuestions != null && !nextQuestions.isEmpty()) {
                sectionIndex = next;
                questionIndex = 0;
                questionOnScreen.setValue(nextQuestions.get(0));
                return nextQuestions.get(0);
            }
        }
        return null;
    }

    private TestQuestionModel question(int questionNumber) {
        List<TestSectionModel> sections = sections();
        if (sections == null) return null;
        for (TestSectionModel section : sections) {
            List<TestQuestionModel> questions = questions(section);
            if (questions == null) continue;
            for (TestQuestionModel question : questions) {
                if (question.getQuestionNumber() == questionNumber) return question;
            }
        }
        return null;
    }

    private TestSectionModel sectionOf(int questionNumber) {
        List<TestSectionModel> sections = sections();
        if (sections == null) return null;
        for (TestSectionModel section : sections) {
            List<TestQuestionModel> questions = questions(section);
            if (questions == null) continue;
            for (TestQuestionModel question : questions) {
                if (question.getQuestionNumber() == questionNumber) return section;
            }
        }
        return null;
    }

    /**
     * Whether answering the question would pass its section's limit: the section allows
     * max_attempts answers, the question is not answered yet and that many already are.
     */
    public boolean checkMaxQuestionCount(int questionNumber) {
        TestSectionModel section = sectionOf(questionNumber);
        TestQuestionModel question = question(questionNumber);
        if (section == null || question == null || section.getMaxAttempts() <= 0 || isAnswered(question)) {
            return false;
        }
        int answered = 0;
        for (TestQuestionModel other : questions(section)) {
            if (isAnswered(other)) answered++;
        }
        return answered >= section.getMaxAttempts();
    }

    /** A question is answered when it has a picked option or a typed answer, starred or not. */
    private static boolean isAnswered(TestQuestionModel question) {
        if (question.getAnswer() != null && !question.getAnswer().isEmpty()) return true;
        if (question.getTestOptionModelArrayList() == null) return false;
        for (TestOmrOptionModel option : question.getTestOptionModelArrayList()) {
            if (option.isSelected()) return true;
        }
        return false;
    }

    /**
     * A question's state as the star reads it: 2 answered, 1 not; a starred question keeps 3.
     */
    private static void setAnsweredState(TestQuestionModel question) {
        if (question.getState() != 3) question.setState(isAnswered(question) ? 2 : 1);
    }

    /** Records a typed answer: answered when not empty, not answered when cleared. */
    public void updateOptionState(int questionNumber, String answer) {
        TestQuestionModel question = question(questionNumber);
        if (question == null) return;
        question.setAnswer(answer);
        setAnsweredState(question);
        save();
    }

    /**
     * Records the option tapped on a question: it is picked (and no other), or cleared when it was
     * the one picked. Past its section's limit on answers an unanswered question takes none.
     */
    public boolean selectOption(int questionNumber, String option) {
        TestQuestionModel question = question(questionNumber);
        if (question == null || checkMaxQuestionCount(questionNumber)) return false;
        for (TestOmrOptionModel model : question.getTestOptionModelArrayList()) {
            model.setSelected(!model.isSelected() && model.getOption().equals(option));
        }
        setAnsweredState(question);
        save();
        return true;
    }

    /** Adds the time spent on the question (milliseconds) to what it had. */
    public void updateQuestionTimeConsumed(int questionNumber, long timeConsumed) {
        TestQuestionModel question = question(questionNumber);
        if (question == null) return;
        question.setTimeConsumed(question.getTimeConsumed() + timeConsumed);
        save();
    }

    /**
     * Submits the paper with the answers given; the server scores it. The attempt is then kept
     * here as submitted, with the server's result, and the test screen is told. A refusal (no
     * attempts left) is shown as the server's message.
     */
    public void submitTest(TestActivity activity) {
        TestTitleModel test = getSelectedTestTitle();
        if (paper == null || test == null) {
            activity.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), activity)) return;
        String userId = new UserSession(getApplication()).getUserId();
        api().endTestAttempt(new UpdateTestAttemptRequestModel(test.getId(), userId, paper.getSections()))
                .enqueue(new ViewCall<TestAttemptServerResponseModel>(getApplication(), activity) {
                    @Override
                    void onData(TestAttemptServerResponseModel body) {
                        paper.setCompleted(true);
                        paper.setResult(body.getData() != null && body.getData().isJsonObject() ? body.getData().getAsJsonObject() : null);
                        save();
                        activity.onTestSubmitted();
                    }
                });
    }

    /**
     * The solutions of the selected test's submitted attempt, from the test's solution address;
     * the result screen steps through them. Before the test is submitted the server refuses.
     */
    public void fetchSolutions(TestResultActivity activity) {
        TestTitleModel test = getSelectedTestTitle();
        if (test == null || test.getTestSolutionUrl() == null || test.getTestSolutionUrl().isEmpty()) {
            Toast.makeText(activity, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        String userId = new UserSession(getApplication()).getUserId();
        String url = test.getTestSolutionUrl() + (test.getTestSolutionUrl().contains("?") ? "&" : "?") + "user_id=" + userId;
        api().getTestQuestionSolutionsFromUrl(url).enqueue(new retrofit2.Callback<List<TestQuestionSolutionModel>>() {
            @Override
            public void onResponse(retrofit2.Call<List<TestQuestionSolutionModel>> call, retrofit2.Response<List<TestQuestionSolutionModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activity.showSolutions(response.body());
                } else {
                    Toast.makeText(activity, ViewCall.message(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<TestQuestionSolutionModel>> call, Throwable t) {
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The test's top scorers, best first, for its result screen. */
    public void fetchTopScorers(TestResultActivity activity) {
        TestTitleModel test = getSelectedTestTitle();
        api().getTopTestScorers(Integer.parseInt(test.getId())).enqueue(new retrofit2.Callback<com.tornevo.core.model.TopScorersResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<com.tornevo.core.model.TopScorersResponseModel> call, retrofit2.Response<com.tornevo.core.model.TopScorersResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activity.showTopScorers(response.body().getData());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.tornevo.core.model.TopScorersResponseModel> call, Throwable t) {
            }
        });
    }
}
