package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.StatusResponseModel;

import java.util.List;

import app.home.QuizFragment;
import app.network.ApiClient;
import app.util.UserSession;

/** Fetches a quiz's questions for the quiz screen. */
public class QuizMainViewModel extends AndroidViewModel {

    public QuizMainViewModel(@NonNull Application application) {
        super(application);
    }

    /** The quiz's questions from offset start; the screen gets them through loadQuestions ("no data" when none). */
    public void getQuizQuestions(int start, int quizId, QuizFragment fragment) {
        if (!ViewCall.begin(getApplication(), fragment)) return;
        ApiClient.getInstance(getApplication()).getApi().getQuizQuestions(start, quizId)
                .enqueue(new ViewCall<QuizQuestionsResponse>(getApplication(), fragment) {
                    @Override
                    void onData(QuizQuestionsResponse body) {
                        if (body.getData() == null || body.getData().isEmpty()) {
                            onNothing();
                        } else {
                            fragment.loadQuestions(body.getData());
                        }
                    }
                });
    }

    /**
     * Sends the answers of a finished quiz (as JSON, one qid and option each); the scored answers
     * come back through showSolution.
     */
    public void submitQuizAttempt(int quizId, List<QuizQuestionResponseModel> answers, QuizFragment fragment) {
        if (!ViewCall.begin(getApplication(), fragment)) return;
        String userId = new UserSession(getApplication()).getUserId();
        ApiClient.getInstance(getApplication()).getApi().postQuizAttempt(userId, String.valueOf(quizId), new Gson().toJson(answers))
                .enqueue(new ViewCall<QuizSolutionResponseModel>(getApplication(), fragment) {
                    @Override
                    void onData(QuizSolutionResponseModel body) {
                        fragment.showSolution(body.getData());
                    }
                });
    }

    /** Reports one question of the quiz with the user's reason; the server's answer is shown as a message. */
    public void reportQuestion(QuizFragment fragment, int quizId, String questionId, String reason) {
        if (!ViewCall.begin(getApplication(), fragment)) return;
        String userId = new UserSession(getApplication()).getUserId();
        ApiClient.getInstance(getApplication()).getApi()
                .reportQuizQuestion(new ReportQuizQuestionBodyModel(String.valueOf(quizId), questionId, userId, reason))
                .enqueue(new ViewCall<StatusResponseModel>(getApplication(), fragment) {
                    @Override
                    void onData(StatusResponseModel body) {
                        fragment.showMessage(body.getMessage());
                    }
                });
    }
}
