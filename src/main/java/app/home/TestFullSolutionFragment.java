/*
 * Shows one test question with its options, its answer numbers and its solution text, and lets the
 * user step through a list of questions. A caller builds the fragment with a starting question,
 * its solution, both lists and a start index. onCreateView looks up each required view and wraps
 * them in a binding. onViewCreated then wires listeners, the option list and the web and MathJax
 * views, and calls showQuestion. showQuestion refills every view from the current question and
 * solution fields, and the two navigation handlers move position by one, reload both fields from
 * the lists at that index, and call it again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MathLongClickListener;
import app.adapter.TestOptionAdapter;
import app.binding.ContentDetailBinding;
import app.config.ConfigManager;
import app.listeners.QuestionLongClickListener;
import app.listeners.SolutionLongClickListener;
import app.logging.Logger2;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class TestFullSolutionFragment extends BaseFragment {

    /**
     * Starting index used when no position is given, as with the no-argument constructor.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onCreateView and read by onViewCreated and showQuestion, so neither may run
     * before the view has been inflated.
     */
    public ContentDetailBinding binding;
    public TestOptionAdapter optionAdapter;
    public TestViewModel testViewModel;
    /**
     * Current item shown by showQuestion; the navigation handlers keep it equal to questionList at
     * position.
     */
    public TestQuestionModel question;
    public TestQuestionSolutionModel solution;
    /**
     * Starts empty and is replaced by the list passed to the argument constructor.
     */
    public List<TestQuestionModel> questionList = new ArrayList<>();
    public ArrayList<TestQuestionSolutionModel> solutionList = new ArrayList<>();
    /**
     * One index shared by questionList and solutionList, so both lists must line up item by item.
     */
    public int position = DEFAULT_POSITION;
    public String title = "";

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; this
     * path leaves question null, so onViewCreated skips showQuestion.
     */
    public TestFullSolutionFragment() {
    }

    /**
     * Inflates the layout and checks each child view it needs before building the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_full_solution, null, false);

        // Each lookup fails fast with a NullPointerException naming the missing ID, instead of
        // failing later at the first use of a null view.
        TextView fullSolution = (TextView) ViewFinder.findChildViewById(view, R.id.full_solution);
        if (fullSolution == null) {
            throw missingView(view, R.id.full_solution);
        }
        TextView next = (TextView) ViewFinder.findChildViewById(view, R.id.next);
        if (next == null) {
            throw missingView(view, R.id.next);
        }
        TextView previous = (TextView) ViewFinder.findChildViewById(view, R.id.previous);
        if (previous == null) {
            throw missingView(view, R.id.previous);
        }
        ImageView questionImage = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image);
        if (questionImage == null) {
            throw missingView(view, R.id.question_image);
        }
        ImageView questionImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image2);
        if (questionImage2 == null) {
            throw missingView(view, R.id.question_image2);
        }
        ImageView questionImage3 = (ImageView) ViewFinder.findChildViewById(view, R.id.question_image3);
        if (questionImage3 == null) {
            throw missingView(view, R.id.question_image3);
        }
        TextView questionNumber = (TextView) ViewFinder.findChildViewById(view, R.id.question_number);
        if (questionNumber == null) {
            throw missingView(view, R.id.question_number);
        }
        AdvancedWebView questionText = (AdvancedWebView) ViewFinder.findChildViewById(view, R.id.question_text);
        if (questionText == null) {
            throw missingView(view, R.id.question_text);
        }
        MathView questionTextMaths = (MathView) ViewFinder.findChildViewById(view, R.id.question_text_maths);
        if (questionTextMaths == null) {
            throw missingView(view, R.id.question_text_maths);
        }
        ImageView solutionImage1 = (ImageView) ViewFinder.findChildViewById(view, R.id.solutionImage1);
        if (solutionImage1 == null) {
            throw missingView(view, R.id.solutionImage1);
        }
        ImageView solutionImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.solutionImage2);
        if (solutionImage2 == null) {
            throw missingView(view, R.id.solutionImage2);
        }
        AdvancedWebView solutionText = (AdvancedWebView) ViewFinder.findChildViewById(view, R.id.solution_text);
        if (solutionText == null) {
            throw missingView(view, R.id.solution_text);
        }
        MathView solutionTextMaths = (MathView) ViewFinder.findChildViewById(view, R.id.solution_text_maths);
        if (solutionTextMaths == null) {
            throw missingView(view, R.id.solution_text_maths);
        }
        RecyclerView testOptionList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.test_option_list);
        if (testOptionList == null) {
            throw missingView(view, R.id.test_option_list);
        }
        ImageView testReport = (ImageView) ViewFinder.findChildViewById(view, R.id.test_report);
        if (testReport == null) {
            throw missingView(view, R.id.test_report);
        }
        TextView viewVideoSolution = (TextView) ViewFinder.findChildViewById(view, R.id.view_video_solution);
        if (viewVideoSolution == null) {
            throw missingView(view, R.id.view_video_solution);
        }

        // The layout root is cast to NestedScrollView, so a layout whose root is another type
        // throws ClassCastException here.
        NestedScrollView root = (NestedScrollView) view;
        binding = new ContentDetailBinding(root, fullSolution, next, previous, questionImage, questionImage2,
                questionImage3, questionNumber, questionText, questionTextMaths, solutionImage1, solutionImage2,
                solutionText, solutionTextMaths, testOptionList, testReport, viewVideoSolution);
        return root;
    }

    /**
     * getResourceName turns the numeric ID into its package:type/entry name, so the message reads
     * as the layout name rather than a bare integer.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView, so binding is set; the option adapter must be created here before
     * showQuestion, which writes into it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);

        // Steps back one item; at index 0 it returns, so position never goes below zero.
        binding.dateText.setOnClickListener(v -> {
            if (position == 0) {
                return;
            }
            position--;
            question = questionList.get(position);
            solution = solutionList.get(position);
            showQuestion();
        });

        // Steps forward one item; the check stops at the last index, so with 5 questions position
        // stops at 4.
        binding.subtitleText.setOnClickListener(v -> {
            if (position == questionList.size() - 1) {
                return;
            }
            position++;
            question = questionList.get(position);
            solution = solutionList.get(position);
            showQuestion();
        });

        // The adapter starts with no data; showQuestion fills options and answers for each
        // question.
        optionAdapter = new TestOptionAdapter(getContext());
        ((RecyclerView) binding.listContainer).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.listContainer).setAdapter(optionAdapter);

        // The same listener type is built with 0 here and with 1 at the end of showQuestion; the
        // integer is the only difference between the two.
        binding.footerText.setOnClickListener(new FullSolutionClickListener(this, 0));

        ((MathView) binding.sliderView).config("MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true } },\n  \"HTML-CSS\": { linebreaks: { automatic: true } },\n         SVG: { linebreaks: { automatic: true } }\n});");
        ((MathView) binding.webContainer).config("MathJax.Hub.Config({\n  CommonHTML: { linebreaks: { automatic: true } },\n  \"HTML-CSS\": { linebreaks: { automatic: true } },\n         SVG: { linebreaks: { automatic: true } }\n});");

        ((AdvancedWebView) binding.spinnerContainer).getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        ((AdvancedWebView) binding.spinnerContainer).getSettings().setUseWideViewPort(ConfigManager.shouldUseWideViewPort());

        ((AdvancedWebView) binding.root).getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        ((AdvancedWebView) binding.root).getSettings().setUseWideViewPort(ConfigManager.shouldUseWideViewPort());

        // When reports are enabled, the image shows only if SHOW_REPORT_IN_FULL_SOLUTION equals
        // "1" and is hidden otherwise; when reports are disabled it is always shown. For example,
        // enabled with a value of "0" gives GONE, while disabled gives VISIBLE whatever the value.
        ConfigManager config = ConfigManager.instance;
        ((ImageView) binding.playerView).setVisibility(config.isReportEnabled() ?
                ConfigManager.isEqual("1", config.getConfig().getTest().getSHOW_REPORT_IN_FULL_SOLUTION()) ? View.VISIBLE : View.GONE : View.VISIBLE);

        // Only a fragment built with the argument constructor has a question, so only that path
        // draws content right away.
        if (question != null)
            showQuestion();
    }

    /**
     * Rebuilds every view from question and solution, so the caller must set both, and position,
     * first. All five images are hidden and cleared first, so an image from the last question
     * cannot stay on screen when the new one has no link for that slot.
     */
    public void showQuestion() {
        ((ImageView) binding.contentView).setVisibility(View.GONE);
        ((ImageView) binding.actionButton).setVisibility(View.GONE);
        ((ImageView) binding.imageView).setVisibility(View.GONE);

        ((ImageView) binding.mathContainer).setVisibility(View.GONE);
        ((ImageView) binding.footerView).setVisibility(View.GONE);

        ((ImageView) binding.contentView).setImageDrawable(null);
        ((ImageView) binding.actionButton).setImageDrawable(null);
        ((ImageView) binding.imageView).setImageDrawable(null);

        ((ImageView) binding.mathContainer).setImageDrawable(null);
        ((ImageView) binding.footerView).setImageDrawable(null);

        // The adapter is emptied and refreshed before the new data is set, so old options are not
        // shown while this question is being built.
        optionAdapter.options = new ArrayList<>();
        optionAdapter.answers = new ArrayList<>();
        optionAdapter.notifyDataSetChanged();

        // Shows the question's own number, not position plus one.
        binding.authorText.setText(String.format("Question %d", question.getQuestionNumber()));

        // Each image slot is shown and loaded by Glide only when its link is non-empty; empty
        // links leave the slot hidden from the reset above.
        if (!AppUtils.isEmpty(question.getImageLink1())) {
            ((ImageView) binding.contentView).setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImageLink1()).into((ImageView) binding.contentView);
        }

        if (!AppUtils.isEmpty(question.getImageLink2())) {
            ((ImageView) binding.actionButton).setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImageLink2()).into((ImageView) binding.actionButton);
        }

        if (!AppUtils.isEmpty(question.getImageLink3())) {
            ((ImageView) binding.imageView).setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImageLink3()).into((ImageView) binding.imageView);
        }

        if (!AppUtils.isEmpty(solution.getSolution_image_1())) {
            ((ImageView) binding.mathContainer).setVisibility(View.VISIBLE);
            Glide.with(this).load(solution.getSolution_image_1()).into((ImageView) binding.mathContainer);
        }

        if (!AppUtils.isEmpty(solution.getSolution_image_2())) {
            ((ImageView) binding.footerView).setVisibility(View.VISIBLE);
            Glide.with(this).load(solution.getSolution_image_2()).into((ImageView) binding.footerView);
        }

        // The answer is a comma-separated list of integers, so "1,3" gives [1, 3].
        // Integer.parseInt throws NumberFormatException on any part that is not a plain integer,
        // such as " 3" with a space or an empty string.
        String[] individualAnswer = question.getAnswer().split(",");

        ArrayList<Integer> answerList = new ArrayList<>();

        for (int i = 0; i < individualAnswer.length; i++) {
            answerList.add(Integer.parseInt(individualAnswer[i]));
        }

        Logger2.debug("Options - %s | Answers - %s", question.getTestOptionModelArrayList(), answerList);
        // The adapter gets the options and the parsed answer numbers together, so it can mark
        // which options are answers.
        optionAdapter.options = question.getTestOptionModelArrayList();
        optionAdapter.answers = answerList;
        optionAdapter.notifyItemRangeChanged(0, optionAdapter.options.size() - 1);

        // first load question heading
        String rawQuestion = "";
        // The heading, directive and question text are joined with <br/> only between parts that
        // are present. "H", "D" and "Q" give "H<br/>D<br/>Q", while an empty heading gives
        // "D<br/>Q".
        if (!AppUtils.isEmpty(question.getQuestionHeading())) {
            rawQuestion += question.getQuestionHeading();
        }
        // load directive
        if (!AppUtils.isEmpty(question.getDirective())) {
            if (!AppUtils.isEmpty(rawQuestion))
                rawQuestion += "<br/>";
            rawQuestion += question.getDirective();
        }
        // load the question
        if (!AppUtils.isEmpty(question.getQuestion())) {
            if (!AppUtils.isEmpty(rawQuestion))
                rawQuestion += "<br/>";
            rawQuestion += question.getQuestion();
        }
        if (question != null && rawQuestion != null) {
            // A closing math tag in the question text sends the whole joined text to the MathJax
            // view after AppUtils.formatMath. Otherwise the raw HTML goes to the web view, and the
            // view not used is hidden so only one copy is on screen.
            if (question.getQuestion().contains("</math>") || (question.getQuestion().contains("$") && !AppUtils.isEmpty(""))) {
                ((AdvancedWebView) binding.spinnerContainer).setVisibility(View.GONE);
                ((MathView) binding.webContainer).setVisibility(View.VISIBLE);
                ((MathView) binding.webContainer).setText(AppUtils.formatMath(rawQuestion));
                ((MathView) binding.webContainer).setOnLongClickListener(MathLongClickListener.questionInstance);
            } else {
                ((AdvancedWebView) binding.spinnerContainer).setVisibility(View.VISIBLE);
                ((MathView) binding.webContainer).setVisibility(View.GONE);
                ((AdvancedWebView) binding.spinnerContainer).loadHtml(rawQuestion);
                ((AdvancedWebView) binding.spinnerContainer).setOnLongClickListener(QuestionLongClickListener.instance);
            }
        }

        // The solution text is routed the same way, with the two branches in the opposite order: a
        // closing math tag sends it to the MathJax view, and other text loads as HTML into the web
        // view.
        if (!solution.getSolutionText().contains("</math>") && (!solution.getSolutionText().contains("$") || AppUtils.isEmpty(""))) {
            ((AdvancedWebView) binding.root).setVisibility(View.VISIBLE);
            ((MathView) binding.sliderView).setVisibility(View.GONE);
            ((AdvancedWebView) binding.root).loadHtml(solution.getSolutionText());
            ((AdvancedWebView) binding.root).setOnLongClickListener(MathLongClickListener.solutionInstance);
        } else {
            ((AdvancedWebView) binding.root).setVisibility(View.GONE);
            ((MathView) binding.sliderView).setVisibility(View.VISIBLE);
            ((MathView) binding.sliderView).setText(AppUtils.formatMath(solution.getSolutionText()));
            ((MathView) binding.sliderView).setOnLongClickListener(SolutionLongClickListener.instance);
        }

        // The control bound to footerText, whose click listener was set in onViewCreated, is shown
        // only when the solution has a video link.
        if (AppUtils.isEmpty(solution.getSolutionVideo())) {
            binding.footerText.setVisibility(View.GONE);
        } else {
            binding.footerText.setVisibility(View.VISIBLE);
        }

        // The step-back control is hidden on the first item, matching the guard in its click
        // handler.
        if (position == 0) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.dateText.setVisibility(View.VISIBLE);
        }

        // The step-forward control is hidden on the last item, matching the guard in its click
        // handler.
        if (position == questionList.size() - 1) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        ((ImageView) binding.playerView).setOnClickListener(new FullSolutionClickListener(this, 1));
    }

    /**
     * Position indexes both lists. A null solution is replaced with an empty model so that
     * showQuestion can read it without a null check. The lists live only in this instance, so it
     * is kept across a configuration change such as a rotation.
     */
    public TestFullSolutionFragment(TestQuestionModel namedTypeCommonData, TestQuestionSolutionModel questionSolutionModel, List<TestQuestionModel> namedTypeCommonData2, int position,
                                    ArrayList<TestQuestionSolutionModel> solutions) {
        // The caller is expected to pass the question and solution at position; after the first
        // step, both come from the lists.
        this.question = namedTypeCommonData;
        this.solution = questionSolutionModel == null ? new TestQuestionSolutionModel() : questionSolutionModel;
        this.questionList = namedTypeCommonData2;
        this.position = position;
        this.solutionList = solutions;
        // Retained fragments keep their fields across a re-creation of the activity; the lists are
        // not saved in a Bundle anywhere here.
        setRetainInstance(true);
    }
}
