package com.tornevo.core.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.model.TestOmrOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.TestOmrAdapter;
import app.adapter.TestSectionAdapter;
import app.adapter.TestSectionAdapter2;
import app.binding.TestBinding;
import app.home.TestActivityHolder;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler2;
import app.listeners.LanguageSelectListener;
import app.listeners.TestDialogClickListener;
import app.listeners.TestAnswerTextWatcher;
import app.listeners.TestResumeClickListener;
import app.listeners.TestTabListener;
import app.view.callback.TestSectionView;
import im.delight.android.webview.AdvancedWebView;

/**
 * Takes the test selected on the test list (TestViewModel reads it back): the paper's sections are
 * tabs, one question shows at a time with a clock of the time spent on it, and a question can be
 * starred for review, the translate button picks the language and the pause button stops the
 * clock until the pause sheet is closed. Save & next moves on; submit sends the paper to be scored, and the result
 * screen opens. Extras: "isQuizTestSeries" (a quiz rather than a test) and "isdeeplink".
 *
 * A starred question has state 3; un-starring gives 2 when an option is picked and 1 when none is.
 * A test with optional sections opens with the section picker (sectionDialog); a test left half way
 * opens paused, its clock stopped until "Resume" (TestResumeClickListener).
 */
public class TestActivity extends BaseViewActivity implements TestSectionView {
    public Context context;
    public TestActivity activity;
    public TestBinding binding;
    public TestViewModel testViewModel;
    public ProgressDialog progressDialog;
    public Dialog sectionDialog;

    /** The sections as the server lists them (optional or not), for the section picker. */
    public List<TestSectionServerModel> sections = new ArrayList<>();
    public TestSectionView sectionListener;
    public RecyclerView sectionsRecycler;
    public TextView firstTab;
    public TextView secondTab;
    public int selectedSectionTab;

    public TabLayout sectionTabLayout;
    public TabLayout partTabLayout;
    public boolean hasPartTabs;
    public List<String> partTitles = new ArrayList<>();
    public Map<String, Integer> partSectionMap = new HashMap<>();

    public TestQuestionModel currentQuestion;
    public int currentQuestionIndex;
    public QuestionSet questionSet;
    public boolean isTranslated;
    public boolean isNonEnglish;

    public TextView titleText;
    public TextView questionNumberText;
    public TextView questionTimerText;
    public AdvancedWebView questionView;
    public EditText answerInput;
    public RecyclerView optionList;
    public ImageView starImage;
    public ImageView pauseButton;
    public TestAnswerTextWatcher answerWatcher;

    public CountDownTimer countDownTimer;
    private BottomSheetDialog pauseSheet;
    /** Milliseconds spent on the question on screen since it was shown (or the clock resumed). */
    public long questionTimeConsumed;
    public long millisLeft;
    public boolean isFinished;
    public boolean isQuiz;
    public boolean isDeepLink;
    /** The test opens an attempt left half way: it stays paused until resumed. */
    public boolean isResuming;

    /**
     * The questions of the section on screen, as written and translated. A paper carries one
     * language, so both lists hold the paper's questions.
     */
    public static final class QuestionSet {
        private final List<TestQuestionModel> originalQuestions;
        private final List<TestQuestionModel> translatedQuestions;

        public QuestionSet(List<TestQuestionModel> originalQuestions, List<TestQuestionModel> translatedQuestions) {
            this.originalQuestions = originalQuestions;
            this.translatedQuestions = translatedQuestions;
        }

        public List<TestQuestionModel> getOriginalQuestions() {
            return originalQuestions;
        }

        public List<TestQuestionModel> getTranslatedQuestions() {
            return translatedQuestions;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestBinding.inflateTest(getLayoutInflater());
        setContentView(binding.container);
        context = this;
        activity = this;
        sectionListener = this;
        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);
        isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The first page of activity_test is the one on screen; its views are looked up inside it.
        View page = findViewById(R.id.main_layout_1);
        titleText = page.findViewById(R.id.test_title);
        sectionTabLayout = page.findViewById(R.id.test_tabs);
        partTabLayout = page.findViewById(R.id.part_tabs);
        questionNumberText = page.findViewById(R.id.test_question_no);
        questionTimerText = page.findViewById(R.id.test_question_timer);
        questionView = page.findViewById(R.id.test_question);
        answerInput = page.findViewById(R.id.et_answer);
        optionList = page.findViewById(R.id.test_option_list);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        starImage = page.findViewById(R.id.marked_for_review_icon);
        pauseButton = page.findViewById(R.id.test_pause_image);
        starImage.setImageResource(R.drawable.ic_star_outline);

        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        starImage.setOnClickListener(new ClickDispatcher(this, 28));
        answerWatcher = new TestAnswerTextWatcher(this);
        answerInput.addTextChangedListener(answerWatcher);
        page.findViewById(R.id.saveAndNext).setOnClickListener(v -> {
            if (currentQuestion != null) {
                keepQuestionTime();
                testViewModel.getNextQuestion(context);
            }
        });
        page.findViewById(R.id.test_submit_btn).setOnClickListener(v -> {
            if (currentQuestion != null) {
                keepQuestionTime();
            }
            testViewModel.submitTest(this);
        });
        page.findViewById(R.id.translate).setOnClickListener(v -> showLanguageDialog());
        pauseButton.setOnClickListener(v -> pause());
        testViewModel.getQuestionOnScreen().observe(this, this::onQuestionMoved);
        TestTitleModel selected = testViewModel.getSelectedTestTitle();
        if (selected != null) {
            titleText.setText(selected.getTitle());
            TestPaperModel kept = new ViewModelProvider(this).get(TestSeriesViewModel.class).getTestAttempt(selected);
            isResuming = kept != null && !kept.isCompleted();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        testViewModel.fetchTestSection(this);
    }

    /**
     * The sections are in and the paper is loaded: one tab per section of the paper, the first
     * section's first question on screen.
     */
    @Override
    public void onSectionsLoaded(List<TestSectionServerModel> list) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        sections = list;
        sectionTabLayout.removeAllTabs();
        partTabLayout.removeAllTabs();
        partTitles.clear();
        partSectionMap.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (int position = 0; ; position++) {
            testViewModel.setCurrentTestSectionId(position);
            TestSectionModel section = testViewModel.getSelectedTestSection();
            if (section == null) {
                break;
            }
            titles.add(section.getSectionTitle());
            sectionTabLayout.addTab(sectionTabLayout.newTab().setText(section.getSectionTitle()));
            String partTitle = section.getPartTitle();
            if (partTitle != null && !partTitle.isEmpty() && !partTitles.contains(partTitle)) {
                partTitles.add(partTitle);
                partSectionMap.put(partTitle, position);
                partTabLayout.addTab(partTabLayout.newTab().setText(partTitle));
            }
        }
        hasPartTabs = partTitles.size() > 1;
        partTabLayout.setVisibility(hasPartTabs ? View.VISIBLE : View.GONE);
        testViewModel.setCurrentTestSectionId(0);
        currentQuestionIndex = 0;
        TestSectionModel first = testViewModel.getSelectedTestSection();
        if (first == null) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showQuestions(first.getTestQuestionModelArrayList());
        if (isResuming) {
            pauseButton.setImageResource(android.R.drawable.ic_media_play);
            Snackbar.make(binding.container, isQuiz ? "Quiz paused" : "Test paused", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Resume", new TestResumeClickListener(this)).show();
        } else {
            resumeTimer();
        }
        sectionTabLayout.clearOnTabSelectedListeners();
        sectionTabLayout.addOnTabSelectedListener(new TestTabListener(this));
        if (sectionDialog == null) {
            for (TestSectionServerModel section : list) {
                if ("1".equals(section.getIsOptional())) {
                    showSectionDialog(titles);
                    break;
                }
            }
        }
    }

    /**
     * The section picker of a test with optional sections: every section, or the optional ones
     * (the second tab, ClickDispatcher4 action 12), each with its title; "Start" closes it and
     * loads the sections again (ClickHandler2 action 7).
     */
    private void showSectionDialog(ArrayList<String> titles) {
        ArrayList<String> optionalTitles = new ArrayList<>();
        for (int i = 0; i < sections.size() && i < titles.size(); i++) {
            if ("1".equals(sections.get(i).getIsOptional())) {
                optionalTitles.add(titles.get(i));
            }
        }
        sectionDialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        firstTab = new TextView(this);
        firstTab.setText("All sections");
        firstTab.setOnClickListener(v -> {
            selectedSectionTab = 0;
            firstTab.setTextSize(16.0f);
            firstTab.setTextColor(Color.parseColor("#000000"));
            secondTab.setTextSize(14.0f);
            secondTab.setTextColor(Color.parseColor("#818080"));
            sectionsRecycler.setAdapter(new TestSectionAdapter2(sections, this, selectedSectionTab, titles, sectionListener));
        });
        secondTab = new TextView(this);
        secondTab.setText("Optional sections");
        secondTab.setOnClickListener(new ClickDispatcher4(new TestSectionCallback(this), optionalTitles, 12));
        tabs.addView(firstTab);
        tabs.addView(secondTab);
        sectionsRecycler = new RecyclerView(this);
        sectionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectedSectionTab = 0;
        sectionsRecycler.setAdapter(new TestSectionAdapter2(sections, this, selectedSectionTab, titles, sectionListener));
        Button start = new Button(this);
        start.setText("Start");
        start.setOnClickListener(new ClickHandler2(this, 7));
        layout.addView(tabs);
        layout.addView(sectionsRecycler);
        layout.addView(start);
        sectionDialog.setContentView(layout);
        sectionDialog.show();
    }

    /**
     * The view model moved to this question (another section's, or the next): it shows, and its
     * clock starts once the listener that moved is done (the listeners stop the clock they leave).
     */
    private void onQuestionMoved(TestQuestionModel question) {
        TestSectionModel section = testViewModel.getSelectedTestSection();
        if (question == null || section == null || section.getTestQuestionModelArrayList() == null) {
            return;
        }
        currentQuestionIndex = section.getTestQuestionModelArrayList().indexOf(question);
        showQuestions(section.getTestQuestionModelArrayList());
        questionTimerText.post(() -> {
            if (!isFinished && !isResuming) {
                resumeTimer();
            }
        });
    }

    /**
     * Stops the question's clock (its time so far is kept) until the pause sheet's button or Back
     * closes the sheet (TestDialogClickListener): then the clock goes on.
     */
    private void pause() {
        if (isFinished || currentQuestion == null) {
            return;
        }
        keepQuestionTime();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        pauseButton.setImageResource(android.R.drawable.ic_media_play);
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        Button resume = new Button(this);
        resume.setText(isQuiz ? "Resume quiz" : "Resume test");
        resume.setOnClickListener(new TestDialogClickListener(this, sheet, 0));
        // each section's questions, as they stand at the pause
        RecyclerView palette = new RecyclerView(this);
        palette.setLayoutManager(new LinearLayoutManager(this));
        palette.setAdapter(new TestSectionAdapter(testViewModel.sections()));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(resume);
        content.addView(palette);
        sheet.setContentView(content);
        sheet.setCancelable(false);
        sheet.show();
        pauseSheet = sheet;
    }

    /**
     * The language picker: the spinner marks the language chosen (LanguageSelectListener) and OK
     * shows the section's questions in it (ClickDispatcher4, action 11).
     */
    private void showLanguageDialog() {
        List<String> languages = java.util.Arrays.asList("English", "Hindi");
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages));
        spinner.setSelection(isNonEnglish ? 1 : 0);
        spinner.setOnItemSelectedListener(new LanguageSelectListener(this, languages));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickDispatcher4(this, dialog, 11));
        layout.addView(spinner);
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * The options of the question on screen as picked so far: OptionClickListener marks the one
     * tapped on screen, and the view model records it on the question, or refuses it past the
     * section's limit on answers; then the options are drawn again as the view model holds them.
     */
    private void showOptions() {
        List<TestOmrOptionModel> options = currentQuestion.getTestOptionModelArrayList();
        List<TestOmrOptionModel> shown = new ArrayList<>();
        for (int i = 0; options != null && i < options.size(); i++) {
            shown.add(new TestOmrOptionModel(options.get(i).getOption()));
            shown.get(i).setSelected(options.get(i).isSelected());
        }
        int questionNumber = currentQuestion.getQuestionNumber();
        optionList.setAdapter(new TestOmrAdapter(shown, option -> {
            if (!testViewModel.selectOption(questionNumber, option)) {
                showOptions();
            }
        }));
    }

    /** Adds the time spent on the question on screen to it, and starts its count again. */
    private void keepQuestionTime() {
        testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        questionTimeConsumed = 0;
    }

    /** The server has scored the paper: the test is over and its result opens. */
    public void onTestSubmitted() {
        isFinished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, TestResultActivity.class).putExtra("isdeeplink", isDeepLink));
        finish();
    }

    /**
     * Shows the question at currentQuestionIndex of the given questions (the section on screen,
     * in the language chosen) and keeps the list as the section's question set.
     */
    public void showQuestions(List<TestQuestionModel> questions) {
        if (questions == null || questions.isEmpty()) {
            return;
        }
        questionSet = new QuestionSet(questions, questions);
        if (currentQuestionIndex < 0 || currentQuestionIndex >= questions.size()) {
            currentQuestionIndex = 0;
        }
        if (currentQuestion != null) {
            // the time on the question shown so far stays its own (a language switch shows it again)
            keepQuestionTime();
        }
        currentQuestion = questions.get(currentQuestionIndex);
        questionNumberText.setText(String.valueOf(currentQuestion.getQuestionNumber()));
        questionView.loadHtml(currentQuestion.getQuestion() == null ? "" : currentQuestion.getQuestion());
        List<TestOmrOptionModel> options = currentQuestion.getTestOptionModelArrayList();
        boolean numeric = options == null || options.isEmpty();
        answerInput.setVisibility(numeric ? View.VISIBLE : View.GONE);
        if (numeric) {
            // the answer shown is the question's own, not one typed for it
            answerInput.removeTextChangedListener(answerWatcher);
            answerInput.setText(currentQuestion.getAnswer() == null ? "" : currentQuestion.getAnswer());
            answerInput.addTextChangedListener(answerWatcher);
        }
        showOptions();
        starImage.setImageResource(currentQuestion.getState() == 3 ? R.drawable.ic_star_filled : R.drawable.ic_star_outline);
    }

    /**
     * Sets the state of the question on screen (see the class comment); the view model keeps it
     * with the attempt when it next saves.
     */
    public void setQuestionState(int state) {
        if (currentQuestion != null) {
            currentQuestion.setState(state);
        }
    }

    /** Starts (again) the clock of the question on screen, one tick a second; a reopened test is no longer paused. */
    public void resumeTimer() {
        isResuming = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            private boolean started;

            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (started) {
                    questionTimeConsumed += 1000;
                }
                started = true;
                long seconds = questionTimeConsumed / 1000;
                questionTimerText.setText(String.format(java.util.Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /** A bottom sheet over the test was closed: the question's clock goes on. */
    public void onSheetDismissed() {
        if (!isFinished) {
            pauseButton.setImageResource(R.drawable.ic_pause);
            resumeTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentQuestion != null) {
            keepQuestionTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentQuestion != null && !isFinished && !isResuming
                && (pauseSheet == null || !pauseSheet.isShowing())) {
            resumeTimer();
        }
    }

    @Override
    public void onSectionSaved(TestSectionServerModel model) {
        sections.add(model);
    }

    /** While locked, the section tabs take no taps. */
    @Override
    public void setSectionLocked(boolean isLocked) {
        for (int i = 0; i < sectionTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = sectionTabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setClickable(!isLocked);
            }
        }
    }

    @Override
    public void setSectionProgress(boolean isProgressed) {
        if (isProgressed) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Once the test is over no section opens for answering. */
    @Override
    public boolean isSectionOpen(TestSectionServerModel section) {
        return !isFinished;
    }

    @Override
    public void onBackPressed() {
        if (isDeepLink) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Before anything has loaded (offline, or the server refused) the wait dialog closes and the
     * sections can be fetched again (ClickDispatcher 17).
     */
    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (currentQuestion == null && !isFinishing()) {
            showLoading();
            Snackbar.make(binding.container, msg, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new app.home.ClickDispatcher(new TestActivityHolder(this), 17)).show();
        }
    }
}
