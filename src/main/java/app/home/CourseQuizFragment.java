/*
 * Shows the quizzes of one course. onCreateView inflates the layout and binds the no-data layout
 * and the recycler into a ClickHandler holder, throwing if either view is missing. onViewCreated
 * reads the course id from the arguments and asks CourseQuizViewModel for that course's quizzes.
 * The answer arrives in showFilteredQuizzes, which shows either the no-data message or a fresh
 * QuizListAdapter. showQuiz records a lead for the quiz, and updateQuiz stores the quiz as JSON in
 * shared preferences.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizListAdapter;
import app.common.CommonUtils;
import app.errors.NotImplementedException;
import app.handlers.ClickHandler;
import app.layouts.ChatAdapter;
import app.util.AppUtils;
import app.view.callback.QuizListView;
import app.view.callback.QuizTitleView;
import views.ViewFinder;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.CourseQuizViewModel;
import com.google.gson.Gson;
import com.jee.one.R;

import java.util.List;

public final class CourseQuizFragment
    extends BaseFragment
    implements QuizListView, QuizTitleView, QuizListAdapter.QuizListListener {

    /**
     * Holds the root layout, the no-data binding as firstView and the recycler as secondView.
     */
    public ClickHandler binding;
    public String courseId;
    public QuizListAdapter quizAdapter;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned root.
        View inflate = inflater.inflate(R.layout.fragment_course_quiz, null, false);
        // Tracks which required view was not found, so the exception can name it. It starts as the
        // no-data layout and becomes the recycler id once the first lookup succeeds.
        int missingId = R.id.no_data_layout;
        View findViewById = ViewFinder.findChildViewById(inflate, R.id.no_data_layout);
        if (findViewById != null) {
            ChatAdapter noDataBinding = ChatAdapter.bind(findViewById);
            int recyclerId = R.id.quiz_list_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.quiz_list_recycler);
            if (recyclerView != null) {
                this.binding =
                        new ClickHandler((LinearLayout) inflate, noDataBinding, recyclerView, 7);
                LinearLayout root = this.binding.getRoot();
                AppUtils.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            missingId = recyclerId;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // A missing view fails at once, naming its resource, instead of failing later on a null
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set. String.valueOf turns a missing
        // "courseid" into the text "null" rather than a null reference.
        this.courseId = String.valueOf(requireArguments().getString("courseid"));
        CourseQuizViewModel viewModel = new ViewModelProvider(this).get(CourseQuizViewModel.class);
        if (viewModel != null) {
            String str = this.courseId;
            if (str != null) {
                viewModel.getCourseQuiz(this, str);
            } else {
                AppUtils.throwUninitialized("courseId");
                throw null;
            }
        } else {
            AppUtils.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public final void showExams(List<? extends QuizExam> exams) {
        throw new NotImplementedException(
                "An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void showQuizTitles(List<? extends QuizTitleModel> quizTitles) {
        throw new NotImplementedException(
                "An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void showFilteredQuizzes(List<? extends QuizTitleModel> quizzes) {
        // An empty result shows the no-data layout with the text "No Quizzes", hides the recycler
        // and returns early.
        if (CommonUtils.isListEmpty(quizzes)) {
            ClickHandler clickHandler = this.binding;
            if (clickHandler == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            ((ChatAdapter) clickHandler.firstView).getRoot().setVisibility(View.VISIBLE);
            ClickHandler clickHandler2 = this.binding;
            if (clickHandler2 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            ((RecyclerView) clickHandler2.secondView).setVisibility(View.GONE);
            ClickHandler clickHandler3 = this.binding;
            if (clickHandler3 != null) {
                ((TextView) ((ChatAdapter) clickHandler3.firstView).thirdView).setText("No Quizzes");
                return;
            } else {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
        }
        ClickHandler clickHandler4 = this.binding;
        if (clickHandler4 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((ChatAdapter) clickHandler4.firstView).getRoot().setVisibility(View.GONE);
        ClickHandler clickHandler5 = this.binding;
        if (clickHandler5 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) clickHandler5.secondView).setVisibility(View.VISIBLE);
        // Every call builds a new adapter, so the quizzes shown are only those of the latest call.
        this.quizAdapter = new QuizListAdapter(this, this);
        this.quizAdapter.addQuizzes((List) quizzes);
        ClickHandler clickHandler8 = this.binding;
        if (clickHandler8 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) clickHandler8.secondView).setLayoutManager(
                new LinearLayoutManager(requireContext()));
        ClickHandler clickHandler9 = this.binding;
        if (clickHandler9 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) clickHandler9.secondView;
        QuizListAdapter quizListAdapter2 = this.quizAdapter;
        if (quizListAdapter2 != null) {
            recyclerView.setAdapter(quizListAdapter2);
        } else {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    @Override
    public final void showQuiz(QuizTitleModel quizTitleModel) {
        String id = quizTitleModel.getId();
        AppUtils.checkNotNullExpressionValue(id, "getId(...)");
        // The id is parsed as an int, so an id that is not numeric throws NumberFormatException.
        saveLead("Attempted", 5, Integer.parseInt(id));
    }

    @Override
    public final void updateQuiz(QuizTitleModel quizTitleModel) {
        // Overwrites any earlier value. apply writes the change in the background and does not
        // report failure.
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitleModel)).apply();
    }

    @Override
    public final void onQuizSelected(QuizTitleModel quizTitleModel) {}
}
