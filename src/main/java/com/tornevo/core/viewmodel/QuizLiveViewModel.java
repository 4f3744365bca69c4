package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.PollLeaderboardModel;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.RankResponse;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.view.callback.PollView;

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
     * The poll leaderboard of live class liveId (everyone who took its live quizzes, best first),
     * from the server; context is the live class screen, which shows it (PollView). None yet: an
     * empty list.
     */
    public void getLeaderBoardList(String liveId, Context context) {
        PollView view = (PollView) context;
        if (!ViewCall.begin(context, view)) return;
        ApiClient.getInstance(context).getApi().getLiveLeaderboard(liveId).enqueue(new ViewCall<RankResponse>(context, view) {
            @Override
            void onData(RankResponse body) {
                List<PollLeaderboardModel> rows = body.getData() == null || !body.getData().isJsonArray() ? new ArrayList<>()
                        : new Gson().fromJson(body.getData(), new TypeToken<List<PollLeaderboardModel>>() {
                        }.getType());
                view.onLeaderboardLoaded(rows);
            }

            @Override
            void onNothing() {
                view.onLeaderboardLoaded(new ArrayList<>());
            }
        });
    }

    /** Takes the scored answers of a submitted quiz. */
    public void processSolutionResponse(QuizSolutionModel solution) {
        attemptResponses = solution.getAnswers() == null ? new ArrayList<>() : new ArrayList<>(solution.getAnswers());
    }
}
