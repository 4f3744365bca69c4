/*
 * Builds the result screen of a quiz from two sources. The questions saved as JSON under
 * CURRENT_QUIZ_DATA supply each question's right answer, and attemptResponses holds the user's
 * chosen option per question id. onViewCreated matches the two by id to count attempted and
 * correct answers. From those counts and totalQuestions it derives wrong and skipped, then lists
 * the saved questions with QuizQuestionAdapter.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jee.one.R;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.QuizQuestionAdapter;

/**
 * The result of a submitted quiz: questions attempted, right and wrong, the score, and the
 * questions (from CURRENT_QUIZ_DATA), each opening its full solution.
 */
public class QuizOverviewFragment extends BaseFragment {
    public QuizTitleModel quizTitle;
    public int totalQuestions;
    public boolean isPaid;
    public int courseId;
    public List<QuizQuestionResponseModel> attemptResponses;

    public QuizOverviewFragment() {
    }

    public QuizOverviewFragment(QuizTitleModel quizTitle, int totalQuestions, boolean isPaid, int courseId,
                                List<QuizQuestionResponseModel> attemptResponses) {
        this.quizTitle = quizTitle;
        this.totalQuestions = totalQuestions;
        this.isPaid = isPaid;
        this.courseId = courseId;
        this.attemptResponses = attemptResponses;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the key is missing, Gson gets null and returns null, hence the fallback to an empty
        // list below.
        List<QuizQuestionsModel> questions = new Gson().fromJson(preferenceStore.getString("CURRENT_QUIZ_DATA", null),
                new TypeToken<List<QuizQuestionsModel>>() {
                }.getType());
        if (questions == null) questions = new ArrayList<>();
        // Maps question id to right answer; if two questions share an id, the later one's answer
        // wins.
        Map<String, String> answers = new HashMap<>();
        for (QuizQuestionsModel question : questions) {
            answers.put(question.getId(), question.getAnswer());
        }
        int attempted = 0;
        int right = 0;
        if (attemptResponses != null) {
            for (QuizQuestionResponseModel response : attemptResponses) {
                // A null or empty option counts as skipped, not as wrong.
                if (response.getOption() == null || response.getOption().isEmpty()) continue;
                attempted++;
                // Compares the option to the stored answer as strings; a qid that none of the
                // saved questions has gives null and counts as wrong.
                if (response.getOption().equals(answers.get(response.getQid()))) right++;
            }
        }
        // Example: 10 questions and 7 responses with options, 5 of them matching, gives Score 5 /
        // 10, Attempted 7, Correct 5, Wrong 2, Skipped 3.
        int wrong = attempted - right;
        if (quizTitle != null) {
            ((TextView) view.findViewById(R.id.quiz_title)).setText(quizTitle.getExam());
        }
        ((TextView) view.findViewById(R.id.score_text)).setText("Score: " + right + " / " + totalQuestions);
        ((TextView) view.findViewById(R.id.summary_text)).setText("Attempted: " + attempted
                + "\nCorrect: " + right + "\nWrong: " + wrong + "\nSkipped: " + (totalQuestions - attempted));
        RecyclerView questionList = view.findViewById(R.id.question_list);
        questionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getId() here is the id of the container that holds this fragment.
        questionList.setAdapter(new QuizQuestionAdapter(getContext(), questions, getId()));
    }
}
