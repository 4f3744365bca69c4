package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.ArrayList;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.QuizListView;

/** The quizzes of a course, with the user's attempts marked by the server. */
public class CourseQuizViewModel extends AndroidViewModel {

    public CourseQuizViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCourseQuiz(QuizListView view, String courseId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        String userId = new UserSession(getApplication()).getUserId();
        ApiClient.getInstance(getApplication()).getApi().getQuizTitlesByCourse(courseId, userId)
                .enqueue(new ViewCall<QuizTitlesResponseModel>(getApplication(), view) {
                    @Override
                    void onData(QuizTitlesResponseModel body) {
                        view.showFilteredQuizzes(CourseStore.orEmpty(body.getData()));
                    }

                    @Override
                    void onNothing() {
                        view.showFilteredQuizzes(new ArrayList<>());
                    }
                });
    }

    /** Keeps the quiz picked from the course's list, for the quiz screen it opens. */
    public void setSelectedQuiz(QuizTitleModel quiz) {
        CourseStore.put(getApplication(), "SELECTED_QUIZ", quiz);
    }

    /** Keeps the picked quiz as the title whose questions the quiz screen loads. */
    public void setQuizTitle(QuizTitleModel quiz) {
        CourseStore.put(getApplication(), "SELECTED_QUIZ_TITLE", quiz);
    }
}
