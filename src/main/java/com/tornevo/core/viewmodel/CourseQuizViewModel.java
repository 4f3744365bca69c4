package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.QuizTitlesResponseModel;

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
                .enqueue(new ViewCall<QuizTitlesResponseModel>(view) {
                    @Override
                    void onData(QuizTitlesResponseModel body) {
                        if (body.getData() == null || body.getData().isEmpty()) {
                            view.onNoData();
                        } else {
                            view.showFilteredQuizzes(body.getData());
                        }
                    }
                });
    }
}
