package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jee.one.R;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz being played: the question on screen (observed by the quiz screen), the answers given so
 * far, and whether the quiz is over. The answers the server scored come back through
 * {@link #processSolutionResponse}.
 */
public class QuizLiveViewModel extends ViewModel {

    /** The offset the question list is fetched from. */
    public int startIndex;
    /** Index of the question on screen; -1 before the first. */
    public int currentQuestion = -1;
    /** The answers as the server scored them, for the overview screen. */
    public List<QuizQuestionResponseModel> attemptResponses = new ArrayList<>();

    private final List<QuizQuestionResponseModel> answers = new ArrayList<>();
    private final MutableLiveData<QuizQuestionsModel> question = new MutableLiveData<>();
    private final MutableLiveData<Boolean> complete = new MutableLiveData<>();

    /** Starts a quiz afresh: no answers, no question shown, not complete. */
    public void init() {
        startIndex = 0;
        currentQuestion = -1;
        answers.clear();
        attemptResponses = new ArrayList<>();
        complete.setValue(false);
    }

    public LiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public LiveData<Boolean> isQuizComplete() {
        return complete;
    }

    /** The answers given so far, one per answered question; the screens add and read them. */
    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }

    /** Shows the question after the current one; after the last the quiz is complete. */
    public void loadNextQuestion(List<QuizQuestionsModel> questions) {
        if (currentQuestion + 1 < questions.size()) {
            currentQuestion++;
            question.setValue(questions.get(currentQuestion));
        } else {
            complete.setValue(true);
        }
    }

    /** Shows a question picked from the question strip. */
    public void setCurrentQuestion(QuizQuestionsModel picked, int index) {
        currentQuestion = index;
        question.setValue(picked);
    }

    /** Ends the quiz (submit button or time up). */
    public void submitQuiz() {
        complete.setValue(true);
    }

    /**
     * The poll leaderboard of live class liveId. The live polls are kept by the live chat service,
     * which does not run here (no API endpoint serves them), so no class has a leaderboard yet:
     * the user is told there is nothing to show.
     */
    public void getLeaderBoardList(String liveId, Context context) {
        Toast.makeText(context, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    /** Takes the scored answers of a submitted quiz. */
    public void processSolutionResponse(QuizSolutionModel solution) {
        attemptResponses = solution.getAnswers() == null ? new ArrayList<>() : new ArrayList<>(solution.getAnswers());
    }
}
