/*
 * Runs a timed multiple-choice quiz screen: it binds the inflated layout, asks QuizMainViewModel
 * for the questions and shows one question at a time, with up to five text-and-image options.
 * loadQuestions hands the fetched list to QuizLiveViewModel, whose current-question and
 * quiz-complete LiveData are watched by observers registered in onViewCreated. showQuestion fills
 * the question and options and then calls updateNavigation to redraw the horizontal question strip
 * and the controls around it. submitAnswer locks the question after one choice, highlights it
 * through highlightOption and posts an AnswerRunnable, and showSolution swaps the screen for
 * QuizOverviewFragment once a solution response arrives.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ClickHandler;
import app.adapter.QuizNavigationAdapter;
import app.adapter.WarningClickListener;
import app.binding.HomeScreenBinding;
import app.util.AppUtils;
import app.listeners.ItemClickListener;
import app.listeners.OptionClickListener;
import app.listeners.OptionImageClickListener;
import app.listeners.QuizCompleteObserver;
import app.listeners.SwitchObserver;
import app.logging.Logger2;
import app.task.AnswerRunnable;
import app.text.TextHelper;
import app.view.callback.LiveClassMarkerView;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jee.one.R;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Besides the listener objects wired in onViewCreated, the view model and observers also receive
 * this fragment, so its public fields and final methods are the shared state and entry points they
 * use.
 */
public class QuizFragment extends BaseFragment implements LiveClassMarkerView {

    /**
     * Full question list set by loadQuestions; null until the questions arrive, so methods that
     * index it must only run after that.
     */
    public List<QuizQuestionsModel> questions;
    public int quizId;
    public String examName;
    public int courseId;
    public boolean isPaid;
    /**
     * True only when the quiz title's flag is exactly "1"; when set, highlightOption reveals the
     * correct and wrong choices instead of just marking the pick.
     */
    public boolean showSolutions;
    /**
     * Time allowed in milliseconds; the countdown overwrites it with the remaining time on each
     * tick and sets it to 0 when time runs out.
     */
    public long timeLimit;
    public QuizTitleModel quizTitle;

    /**
     * Scratch values reused by the option loop in showQuestion; they hold the last option's text
     * and image URL after that loop ends.
     */
    public String optionText = "";
    public String optionImageUrl = "";

    /**
     * The three lists run in parallel: index 0 to 4 holds the pieces of options 1 to 5, and option
     * numbers elsewhere are 1-based, so option n lives at index n - 1.
     */
    public final ArrayList<MathView> optionViews = new ArrayList<>();
    public final ArrayList<LinearLayout> optionButtons = new ArrayList<>();
    public final ArrayList<ImageView> optionImages = new ArrayList<>();

    public static final int INITIAL_INDEX = 0;

    public QuizNavigationAdapter navigationAdapter;
    /**
     * Created on the thread that builds the fragment; submitAnswer posts its answer work here,
     * with a delay when autoNext is on.
     */
    public final Handler handler = new Handler();
    /**
     * Position of currentQuestion inside questions, recomputed by updateNavigation and defaulting
     * to INITIAL_INDEX when the id is not found.
     */
    public int currentIndex = 0;

    public HomeScreenBinding binding;
    /**
     * Selector drawable compared by identity in resetOptionBackground to decide whether an option
     * button needs its background reset.
     */
    public Drawable defaultBackground;
    public QuizLiveViewModel liveViewModel;
    public QuizMainViewModel mainViewModel;
    public QuizQuestionsModel currentQuestion;
    /**
     * Same object as this; handed to QuizNavigationAdapter in updateNavigation.
     */
    public QuizFragment self;
    /**
     * Started in onViewCreated only when timeLimit is positive, and cancelled in onFinish and
     * onDestroyView.
     */
    public CountDownTimer timer;
    /**
     * Set by submitAnswer and cleared by showQuestion, so only the first choice on a shown
     * question is acted on.
     */
    public boolean answerLocked;
    public String pendingText = "";
    /**
     * When on, the manual submit controls are hidden and the answer is processed one second after
     * the tap; it is always off when instantSolution is on.
     */
    public boolean autoNext = false;
    /**
     * When on, submitAnswer reveals containerH and disables all option taps until selectQuestion
     * re-enables them.
     */
    public boolean instantSolution = false;

    public QuizFragment() {}

    /**
     * onViewCreated reads quizTitle directly, so the screen is expected to be built through this
     * constructor rather than the empty one.
     */
    public QuizFragment(@NonNull final QuizTitleModel quizTitle, final int courseId, final boolean isPaid) {
        Logger2.debug(quizTitle.toString());
        // The title id and time are parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        this.quizId = Integer.parseInt(quizTitle.getId());
        this.examName = quizTitle.getExam();
        this.courseId = courseId;
        this.isPaid = isPaid;

        // A null flag leaves showSolutions at its default of false; any value other than "1" also
        // gives false.
        if (quizTitle.getShowSolutions() != null) {
            this.showSolutions = quizTitle.getShowSolutions().equals("1");
        }

        // Seconds are converted to milliseconds in long arithmetic, so a time of "90" gives 90000
        // and large values cannot overflow int.
        this.timeLimit = Integer.parseInt(quizTitle.getTime()) * 1000L;
        this.quizTitle = quizTitle;
    }

    /**
     * Looks up every required child of fragment_quiz one by one and builds HomeScreenBinding from
     * them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with no parent and not attached, because the fragment manager attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_quiz, null, false);
        // Id of the view being looked up, reported when it is missing
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the resource
        // that was missing, so the exception after the block can name it.
        bind:
        {
            id = R.id.explanation;
            MathView explanation = ViewBindings.findChildViewById(view, id);
            if (explanation == null) break bind;
            id = R.id.list_question_navigation;
            RecyclerView listQuestionNavigation = ViewBindings.findChildViewById(view, id);
            if (listQuestionNavigation == null) break bind;
            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar == null) break bind;
            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(view, id);
            if (next == null) break bind;
            id = R.id.option_1;
            MathView option1 = ViewBindings.findChildViewById(view, id);
            if (option1 == null) break bind;
            id = R.id.option_2;
            MathView option2 = ViewBindings.findChildViewById(view, id);
            if (option2 == null) break bind;
            id = R.id.option_3;
            MathView option3 = ViewBindings.findChildViewById(view, id);
            if (option3 == null) break bind;
            id = R.id.option_4;
            MathView option4 = ViewBindings.findChildViewById(view, id);
            if (option4 == null) break bind;
            id = R.id.option_5;
            MathView option5 = ViewBindings.findChildViewById(view, id);
            if (option5 == null) break bind;
            id = R.id.option_button_1;
            LinearLayout optionButton1 = ViewBindings.findChildViewById(view, id);
            if (optionButton1 == null) break bind;
            id = R.id.option_button_2;
            LinearLayout optionButton2 = ViewBindings.findChildViewById(view, id);
            if (optionButton2 == null) break bind;
            id = R.id.option_button_3;
            LinearLayout optionButton3 = ViewBindings.findChildViewById(view, id);
            if (optionButton3 == null) break bind;
            id = R.id.option_button_4;
            LinearLayout optionButton4 = ViewBindings.findChildViewById(view, id);
            if (optionButton4 == null) break bind;
            id = R.id.option_button_5;
            LinearLayout optionButton5 = ViewBindings.findChildViewById(view, id);
            if (optionButton5 == null) break bind;
            id = R.id.option_image_1;
            ImageView optionImage1 = ViewBindings.findChildViewById(view, id);
            if (optionImage1 == null) break bind;
            id = R.id.option_image_2;
            ImageView optionImage2 = ViewBindings.findChildViewById(view, id);
            if (optionImage2 == null) break bind;
            id = R.id.option_image_3;
            ImageView optionImage3 = ViewBindings.findChildViewById(view, id);
            if (optionImage3 == null) break bind;
            id = R.id.option_image_4;
            ImageView optionImage4 = ViewBindings.findChildViewById(view, id);
            if (optionImage4 == null) break bind;
            id = R.id.option_image_5;
            ImageView optionImage5 = ViewBindings.findChildViewById(view, id);
            if (optionImage5 == null) break bind;
            id = R.id.options_holder;
            LinearLayout optionsHolder = ViewBindings.findChildViewById(view, id);
            if (optionsHolder == null) break bind;
            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(view, id);
            if (previous == null) break bind;
            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(view, id);
            if (questionImage == null) break bind;
            id = R.id.question_number;
            TextView questionNumber = ViewBindings.findChildViewById(view, id);
            if (questionNumber == null) break bind;
            id = R.id.question_number_holder;
            RelativeLayout questionNumberHolder = ViewBindings.findChildViewById(view, id);
            if (questionNumberHolder == null) break bind;
            id = R.id.question_text;
            MathView questionText = ViewBindings.findChildViewById(view, id);
            if (questionText == null) break bind;
            id = R.id.quiz_progress;
            ProgressBar quizProgress = ViewBindings.findChildViewById(view, id);
            if (quizProgress == null) break bind;
            id = R.id.quiz_title;
            TextView quizTitleText = ViewBindings.findChildViewById(view, id);
            if (quizTitleText == null) break bind;
            id = R.id.remove_attempt;
            TextView removeAttempt = ViewBindings.findChildViewById(view, id);
            if (removeAttempt == null) break bind;
            id = R.id.report;
            ImageView report = ViewBindings.findChildViewById(view, id);
            if (report == null) break bind;
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break bind;
            id = R.id.show_more_question;
            LinearLayout showMoreQuestion = ViewBindings.findChildViewById(view, id);
            if (showMoreQuestion == null) break bind;
            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(view, id);
            if (skip == null) break bind;
            id = R.id.solution;
            MathView solution = ViewBindings.findChildViewById(view, id);
            if (solution == null) break bind;
            id = R.id.solution_layout;
            LinearLayout solutionLayout = ViewBindings.findChildViewById(view, id);
            if (solutionLayout == null) break bind;
            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(view, id);
            if (submit == null) break bind;
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) break bind;
            id = R.id.total_question;
            TextView totalQuestion = ViewBindings.findChildViewById(view, id);
            if (totalQuestion == null) break bind;

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new HomeScreenBinding(root, explanation, listQuestionNavigation, loadingBar,
                    next, option1, option2, option3, option4,
                    option5, optionButton1, optionButton2, optionButton3,
                    optionButton4, optionButton5, optionImage1, optionImage2, optionImage3,
                    optionImage4, optionImage5, optionsHolder, previous, questionImage,
                    questionNumber, questionNumberHolder, questionText, quizProgress, quizTitleText,
                    removeAttempt, report, scrollView, showMoreQuestion, skip,
                    solution, solutionLayout, submit, time, totalQuestion);
            return root;
        }
        // Reached only through a break, so it reports the first missing view by its resource name
        // instead of failing later with a bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Sets up view models, option lists, listeners, the countdown and control visibility; every
     * step reads binding, so onCreateView must have succeeded first.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.self = this;
        this.liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        this.mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        this.liveViewModel.init();
        // instantSolution needs a non-empty flag equal to "1"; a null or empty flag leaves it off.
        this.instantSolution = !TextHelper.isNullOrEmpty(quizTitle.getShowInstantSolution()) && quizTitle.getShowInstantSolution().equals("1");
        // autoNext is forced off by instantSolution; otherwise it follows the config flag, and
        // with no config loaded it defaults to on.
        this.autoNext = !instantSolution && (AppUtils.instance.hasConfig() ? (AppUtils.isEqual("1", AppUtils.instance.getConfig().getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY())) : true);

        // Filled in A to E order, which fixes the index-to-option-number mapping used by every
        // loop below and by highlightOption.
        this.optionViews.add((MathView) binding.mathViewA);
        this.optionViews.add((MathView) binding.mathViewB);
        this.optionViews.add((MathView) binding.mathViewC);
        this.optionViews.add((MathView) binding.mathViewD);
        this.optionViews.add((MathView) binding.mathViewE);

        this.optionButtons.add(binding.containerA);
        this.optionButtons.add(binding.containerB);
        this.optionButtons.add(binding.containerC);
        this.optionButtons.add(binding.containerD);
        this.optionButtons.add(binding.containerE);

        this.optionImages.add((ImageView) binding.imageA);
        this.optionImages.add((ImageView) binding.imageB);
        this.optionImages.add((ImageView) binding.imageC);
        this.optionImages.add((ImageView) binding.imageD);
        this.optionImages.add((ImageView) binding.imageE);

        // Stored once so resetOptionBackground can compare against this exact drawable instance.
        this.defaultBackground = ContextCompat.getDrawable(getContext(), R.drawable.options_button_selector);

        // Showing Progress Bar
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        setOptionsVisible(false);

        // Observers are registered before the questions are requested, so the first current
        // question and any completion event are not missed.
        this.liveViewModel.getCurrentQuestion().observe(getViewLifecycleOwner(), new SwitchObserver(this, 2));
        this.liveViewModel.isQuizComplete().observe(getViewLifecycleOwner(), new QuizCompleteObserver(this, 2));

        // Load the questions
        this.mainViewModel.getQuizQuestions(this.liveViewModel.startIndex, this.quizId, this);

        for (int i = 0; i < this.optionButtons.size(); i++) {
            // Listeners get the 1-based option number, so index 0 is reported as option 1.
            int finalI = i + 1;
            LinearLayout linearLayout = this.optionButtons.get(i);
            linearLayout.setOnClickListener(new OptionClickListener(this, finalI, 11));
        }

        for (int i = 0; i < this.optionImages.size(); i++) {
            int finalI = i + 1;
            ImageView imageView = this.optionImages.get(i);
            imageView.setOnClickListener(new OptionImageClickListener(this, finalI, 11));
        }

        for (int i = 0; i < this.optionViews.size(); i++) {
            int finalI = i + 1;
            MathView mathView = this.optionViews.get(i);
            mathView.setOnClickListener(new ItemClickListener(this, finalI, 12));
        }

        // Skip
        binding.textC.setOnClickListener(new NavigationClickListener(this, 0));

        // Next
        binding.headerImage.setOnClickListener(new SubmitClickListener(this, 1));

        // Previous
        binding.imageF.setOnClickListener(new ReportClickListener(this, 0));

        // Clear Attempt
        binding.textB.setOnClickListener(new NavigationClickListener(this, 1));

        // Submit
        binding.textD.setOnClickListener(new SubmitClickListener(this, 2));

        // Explanation
        ((MathView) binding.questionMath).setOnClickListener(new ReportClickListener(this, 1));

        Logger2.debug("timerLength : %s", timeLimit);
        // A time of zero or less means no timer: the clock view is hidden and no countdown starts.
        if (timeLimit > 0) {
            binding.textE.setVisibility(View.VISIBLE);

            // Ticks every 1000 ms, counting down from the remaining timeLimit.
            timer = new CountDownTimer(timeLimit, 1000) {

                @Override
                public void onTick(final long timeRemaining) {
                    // Keeps the remaining time so the field reflects how much is left at any
                    // moment.
                    timeLimit = timeRemaining;
                    // For 3725000 ms this gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60
                    // = 5, shown as "01:02:05"; under an hour, 125000 ms shows "02:05".
                    long hours = timeRemaining / 3600000;
                    long minutes = (timeRemaining / 60000) % 60;
                    long seconds = (timeRemaining / 1000) % 60;
                    if (hours > 0) {
                        binding.textE.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
                    } else {
                        binding.textE.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                    }
                }

                // When time runs out the quiz is ended with a dialog that cannot be dismissed by
                // back or outside taps, leaving its result button as the only way on.
                @Override
                public void onFinish() {
                    timeLimit = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Skipped when the fragment is no longer attached to an activity, since the
                    // dialog needs one as its context.
                    if (getActivity() != null) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.end_test_dialog);
                        TextView endTestText = dialog.findViewById(R.id.endTestText);
                        endTestText.setText(getResources().getString(R.string.test_end_text));
                        Button viewResultButton = dialog.findViewById(R.id.test_view_result_btn);
                        viewResultButton.setText(getResources().getString(R.string.view_result));
                        viewResultButton.setOnClickListener(new ClickHandler(QuizFragment.this, dialog, 17));
                        dialog.show();
                    }
                }
            }.start();
        } else {
            binding.textE.setVisibility(View.GONE);
        }

        // Underline clear attempt & skip buttons
        binding.textC.setPaintFlags(binding.textC.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.textB.setPaintFlags(binding.textB.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // With autoNext on, answers advance on their own, so textD and headerImage are hidden.
        if (this.autoNext) {
            binding.textD.setVisibility(View.GONE);
            binding.headerImage.setVisibility(View.GONE);
        } else {
            binding.textD.setVisibility(View.VISIBLE);
            binding.headerImage.setVisibility(View.VISIBLE);
        }

        // When navigation is disabled, imageF and the question strip stay hidden, and
        // updateNavigation leaves imageF alone.
        if (AppUtils.isQuizNavigationEnabled()) {
            binding.imageF.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.VISIBLE);
        } else {
            binding.imageF.setVisibility(View.GONE);
            binding.listView.setVisibility(View.GONE);
        }

        Drawable warningImg = AppCompatResources.getDrawable(getContext(), R.drawable.ic_warning);
        binding.imageH.setOnClickListener(new WarningClickListener(this, warningImg, 10));

        // containerG is shown by showQuestion only for long questions when the read-more config is
        // on.
        binding.containerG.setOnClickListener(new SubmitClickListener(this, 0));
    }

    /**
     * Cancels the countdown before the view goes away so later ticks or onFinish do not write to a
     * destroyed binding or open a dialog.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Called with the fetched questions; switches from the loading bar to the quiz content and
     * starts the live view model on the list.
     */
    public final void loadQuestions(@NonNull final List<? extends QuizQuestionsModel> questions) {
        binding.progressBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        //noinspection unchecked
        this.questions = (List<QuizQuestionsModel>) questions;
        // The position is reset to -1 before loadNextQuestion so the view model starts from this
        // fresh list.
        this.liveViewModel.currentQuestion = -1;
        binding.textF.setText(questions.size() + "");
        ((ProgressBar) binding.progressBarB).setProgress(0);
        ((ProgressBar) binding.progressBarB).setMax(questions.size());

        binding.textA.setText(this.examName);
        // Uses the cast field rather than the parameter, since the view model takes a List of
        // QuizQuestionsModel.
        this.liveViewModel.loadNextQuestion(this.questions);

        this.setOptionsVisible(true);
    }

    /**
     * Toggles the question area; option buttons and images are not touched here, as showQuestion
     * sets those per option.
     */
    public final void setOptionsVisible(final boolean visible) {
        int mode = (visible) ? View.VISIBLE : View.GONE;

        binding.progressBarB.setVisibility(mode);
        binding.textA.setVisibility(mode);
        binding.imageG.setVisibility(mode);

        for (final MathView mathView : this.optionViews) {
            mathView.setVisibility(mode);
        }

        binding.mathViewF.setVisibility(mode);
        binding.titleText.setVisibility(mode);
        binding.textF.setVisibility(mode);
    }

    /**
     * Takes a 1-based option number; a second call before the next showQuestion returns at once
     * because of answerLocked.
     */
    public final void submitAnswer(final int selected) {
        if (this.answerLocked) return;
        this.answerLocked = true;
        this.highlightOption(selected);

        // A one-second delay keeps the highlighted choice on screen before autoNext moves on;
        // without autoNext the work runs on the next pass of the handler's queue.
        int delay = (autoNext) ? 1000 : 0;
        handler.postDelayed(new AnswerRunnable(this, selected, 1), delay);

        // With instant solutions, every option view is made unclickable so the answer cannot be
        // changed after it is revealed.
        if (instantSolution) {
            binding.containerH.setVisibility(View.VISIBLE);
            for (int i = 0; i < optionButtons.size(); i++) {
                optionButtons.get(i).setClickable(false);
            }
            for (int i = 0; i < optionImages.size(); i++) {
                optionImages.get(i).setClickable(false);
            }
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setClickable(false);
            }
        }
    }

    /**
     * Both selected and the parsed answer are 1-based and must be 1 to 5, or the list lookup
     * throws IndexOutOfBoundsException.
     */
    public final void highlightOption(final int selected) {
        for (int j = 0; j < this.optionViews.size(); j++) {
            this.resetOptionBackground(j);
        }

        // Reads currentQuestion, so it must be set before this runs; a non-numeric answer throws
        // NumberFormatException.
        int correct = Integer.parseInt(this.currentQuestion.getAnswer());
        // Example: with solutions shown, selected 2 and correct 3, button index 2 turns green and
        // index 1 red; a correct pick only gets green.
        if (this.showSolutions) {
            this.optionButtons.get(correct - 1).setBackgroundResource(R.drawable.green_button_normal);
            if (selected != correct) {
                this.optionButtons.get(selected - 1).setBackgroundResource(R.drawable.red_button_normal);
            }
        } else {
            // Without solutions only the pick is marked, so the correct answer is not revealed.
            this.optionButtons.get(selected - 1).setBackgroundResource(R.drawable.selected_button);
        }
    }

    /**
     * Renders one question and its options and unlocks answering; it then calls updateNavigation,
     * which reads this.currentQuestion, so that field must already point at the question being
     * shown.
     */
    public final void showQuestion(final @NonNull QuizQuestionsModel question) {
        this.answerLocked = false;

        // Read-more mode is on only when config exists and its flag is "1"; with no config it is
        // off.
        boolean showExplanation = AppUtils.instance.hasConfig() ? AppUtils.isEqual("1", AppUtils.instance.getConfig().getQuiz().getQUIZ_READ_MORE_QUESTION()) : false;
        if (showExplanation) {
            // Questions of 250 characters or more get a fixed height and show containerG; shorter
            // or empty ones wrap their content.
            if (!TextHelper.isNullOrEmpty(question.getQuestion()) && question.getQuestion().length() >= 250) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.quiz_question_height));
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
                binding.mathViewF.setLayoutParams(layoutParams);
                binding.mathViewF.requestLayout();
                binding.containerG.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
                binding.mathViewF.setLayoutParams(layoutParams);
                binding.mathViewF.requestLayout();
                binding.containerG.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp15), 0, 0);
            binding.mathViewF.setLayoutParams(layoutParams);
            binding.mathViewF.requestLayout();
            binding.containerG.setVisibility(View.GONE);
        }

        ((MathView) this.binding.mathViewF).setText(question.getQuestion());
        ((MathView) this.binding.mathViewG).setText(question.getSolutionText());

        // Counts responses whose option is not "0", which is treated as unanswered, so the
        // progress bar shows attempted questions out of the total set as its max in loadQuestions.
        int attempted = 0;
        for(QuizQuestionResponseModel response: liveViewModel.getAnswers()) {
            if (!"0".equals(response.getOption())) {
                attempted += 1;
            }
        }

        ((ProgressBar) this.binding.progressBarB).setProgress(attempted);

        // Each option view is re-centred, made clickable again and given its default background
        // before the new question's option is loaded into it.
        for (int j = 0; j < this.optionViews.size(); j++) {
            this.optionViews.get(j).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            this.optionViews.get(j).setClickable(true);
            this.resetOptionBackground(j);

            // Index j picks option j + 1 from the question model.
            switch (j) {
                case 0:
                    this.optionText = question.getOption1();
                    this.optionImageUrl = question.getOptionImage1();
                    break;

                case 1:
                    this.optionText = question.getOption2();
                    this.optionImageUrl = question.getOptionImage2();
                    break;

                case 2:
                    this.optionText = question.getOption3();
                    this.optionImageUrl = question.getOptionImage3();
                    break;

                case 3:
                    this.optionText = question.getOption4();
                    this.optionImageUrl = question.getOptionImage4();
                    break;

                case 4:
                    this.optionText = question.getOption5();
                    this.optionImageUrl = question.getOptionImage5();
                    break;

                default:
                    break;
            }

            this.optionViews.get(j).setText(this.optionText);
            Glide.with(getActivity()).load(this.optionImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(this.optionImages.get(j));
            // The image view is shown only for a non-empty URL and hidden otherwise.
            if (!TextHelper.isNullOrEmpty(this.optionImageUrl)) {
                this.optionImages.get(j).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(this.optionImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this.optionImages.get(j));
            } else {
                this.optionImages.get(j).setVisibility(View.GONE);
            }

            // An option with empty text hides its whole button, so questions with fewer than five
            // options show only the filled ones.
            if (!TextHelper.isNullOrEmpty(this.optionText)) {
                this.optionButtons.get(j).setVisibility(View.VISIBLE);
            } else {
                this.optionButtons.get(j).setVisibility(View.GONE);
            }
        }
        // Runs after the options are reset so any saved answer it highlights is not cleared again
        // by the loop above.
        this.updateNavigation(this.questions);

        // The question image follows the same rule as option images: shown and loaded only for a
        // non-empty URL.
        if (!TextHelper.isNullOrEmpty(question.getQuestionImage())) {
            binding.imageG.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(question.getQuestionImage()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) binding.imageG);
        } else {
            binding.imageG.setVisibility(View.GONE);
        }
    }

    /**
     * Compares by object identity; when the background is not the stored instance, the selector
     * resource is applied again.
     */
    public final void resetOptionBackground(final int index) {
        if (this.optionButtons.get(index).getBackground() != this.defaultBackground) {
            this.optionButtons.get(index).setBackgroundResource(R.drawable.options_button_selector);
        }
    }

    /**
     * Handles the solution response: leaves this screen and opens the overview with the recorded
     * attempts.
     */
    public final void showSolution(@Nullable final QuizSolutionModel response) {

        // Disabled before the null check, so it happens even when the response is null and nothing
        // else is done.
        this.binding.progressBar.setEnabled(false);
        if (response == null) {
            return;
        }

        // With no context the cast yields null and the call throws NullPointerException, which
        // falls back to the parent fragment manager.
        try {
            ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
        } catch (NullPointerException e) {
            getParentFragmentManager().popBackStack();
        }

        // The live view model processes the response before the overview is built, since the
        // overview is given its attemptResponses.
        this.liveViewModel.processSolutionResponse(response);
        // The question list is saved as JSON under CURRENT_QUIZ_DATA in preferenceStore before the
        // overview is opened.
        preferenceStore.edit().putString("CURRENT_QUIZ_DATA", new Gson().toJson(questions)).apply();
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(getId(), new QuizOverviewFragment(quizTitle, questions.size(), isPaid, courseId, this.liveViewModel.attemptResponses), "QuizOverviewFragment").addToBackStack("QuizOverviewFragment").commit();
    }

    /**
     * Makes the given question current in the live view model and, under instant solutions, undoes
     * the click lock set by submitAnswer.
     */
    public final void selectQuestion(@NonNull final QuizQuestionsModel question, final int index) {
        this.liveViewModel.setCurrentQuestion(question, index);
        if (instantSolution) {
            for (int i = 0; i < optionButtons.size(); i++) {
                optionButtons.get(i).setClickable(true);
            }
            for (int i = 0; i < optionImages.size(); i++) {
                optionImages.get(i).setClickable(true);
            }
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setClickable(true);
            }
        }
    }

    /**
     * Redraws the question strip and the per-question controls; this.currentQuestion must be
     * non-null because its id is compared against every question.
     */
    public final void updateNavigation(@NonNull final List<QuizQuestionsModel> questions) {
        this.currentIndex = INITIAL_INDEX;
        // If several questions share the id the last one wins; if none matches the index stays 0.
        for (int i = 0; i < questions.size(); i++) {
            if (this.currentQuestion.getId().equals(questions.get(i).getId())) {
                this.currentIndex = i;
            }
        }

        // Only "Question n / " is set here, with n 1-based; the total sits in textF, which
        // loadQuestions fills.
        binding.titleText.setText(getActivity().getResources().getString(R.string.question) + " " + (this.currentIndex + 1) + " / ");

        // textB and questionMath start hidden and are shown again below only when this question
        // has a saved answer.
        binding.textB.setVisibility(View.GONE);
        ((MathView) binding.questionMath).setVisibility(View.GONE);
        // The skip control is shown by default when no config is loaded, and is hidden again below
        // once the question is answered.
        boolean showSkipButton = AppUtils.instance.hasConfig()
                ? AppUtils.isEqual("1", AppUtils.instance.getConfig().getQuiz().getSHOW_QUIZ_SKIP_BUTTON()) : true;
        binding.textC.setVisibility(showSkipButton ? View.VISIBLE : View.GONE);
        QuizQuestionResponseModel answer = null;
        // Finds the saved response for the current question by id and stops at the first match.
        for (final QuizQuestionResponseModel attemptedAnswer : this.liveViewModel.getAnswers()) {
            if (attemptedAnswer.getQid().equals(this.currentQuestion.getId())) {
                if (instantSolution) {
                    binding.textB.setVisibility(View.GONE);
                } else if (AppUtils.instance.hasConfig()
                        ? AppUtils.isEqual("1", AppUtils.instance.getConfig().getQuiz().getSHOW_CLEAR_ATTEMPT()) : true) {
                    binding.textB.setVisibility(View.VISIBLE);
                }

                // An option of "0" means no choice was recorded, so nothing is highlighted; any
                // other value must parse to 1 to 5.
                if (!"0".equals(attemptedAnswer.getOption())) {
                    this.highlightOption(Integer.parseInt(attemptedAnswer.getOption()));
                }

                if (instantSolution) {
                    ((MathView) binding.questionMath).setVisibility(View.GONE);
                } else if ("1".equals(this.quizTitle.getShowExplanation())) {
                    ((MathView) binding.questionMath).setVisibility(View.VISIBLE);
                }

                // An answered question cannot be skipped.
                binding.textC.setVisibility(View.GONE);
                answer = attemptedAnswer;
                break;
            }
        }

        // headerImage is invisible on the last question and under autoNext; otherwise an
        // unanswered question hides it when the mandatory-selection config is on, which defaults
        // to off without config.
        if (this.currentIndex == questions.size() - 1 || autoNext) {
            binding.headerImage.setVisibility(View.INVISIBLE);
        } else {
            boolean mandatorySelection;
            if (answer == null) {
                mandatorySelection = AppUtils.instance.hasConfig()
                        ? AppUtils.isEqual("1", AppUtils.instance.getConfig().getQuiz().getMANDATORY_QUIZ_SELECTION()) : false;
                binding.headerImage.setVisibility(mandatorySelection ? View.GONE : View.VISIBLE);
            }
            else {
                binding.headerImage.setVisibility(View.VISIBLE);
            }
        }

        // Hide the previous button on the first question.
        if (AppUtils.isQuizNavigationEnabled()) {
            // imageF keeps its space but is invisible on the first question.
            binding.imageF.setVisibility((this.currentIndex == 0) ? View.INVISIBLE : View.VISIBLE);
        }

        // A new adapter is built on every call, so the strip always reflects the current answers
        // and current question.
        this.navigationAdapter = new QuizNavigationAdapter(getActivity(), this.self, questions, this.liveViewModel.getAnswers(), this.currentQuestion);
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.listView.setAdapter(this.navigationAdapter);

        // Scrolls so a few earlier items stay in view: at index 7 the strip scrolls to position 4;
        // at index 3 or below no scroll is done.
        if (this.currentIndex > 3) {
            binding.listView.scrollToPosition(this.currentIndex - 3);
        }

        this.navigationAdapter.notifyDataSetChanged();
    }
}
