/*
 * Builds typed references to the views of several Android layouts and stops with a
 * NullPointerException as soon as a required child is absent. Each factory looks children up by id
 * in a fixed order and keeps a variable holding the id it is about to look up. On the first null
 * result it turns that id into its resource name for the message. The largest factory,
 * inflateTest, checks four question pages, each split into marking, section, bottom and toolbar
 * groups, and wraps each group and each page in its own holder before it checks the root's
 * remaining views. Results land in seven slots whose meaning varies with the int variant, which
 * the as... accessors read before casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import holders.AdapterLinker;
import views.ViewFinder;

/**
 * Binding shared by several layouts; {@link #variant} tells which layout the fields belong to.
 */
public final class TestBinding {
    /**
     * Tag passed as the last constructor argument that says which layout filled the slots. The
     * calls in this class use 2 (inflateTest), 4 (bind), 12 (the second page's section inside
     * inflateTest), 13 (inflateSelectQuality) and 14 (inflateStudyMyCourse). asRelativeLayout and
     * asCardView branch on it to choose between container and mainView, so a new variant value
     * must be added to those switches if its root is not kept in container.
     */
    public final int variant;

    /**
     * First general slot, typed Object so readers cast it according to variant. Through the second
     * constructor it holds the first view after the root, such as the ImageView found under
     * broadcast in bind, the pages holder in inflateTest or the close ImageView in
     * inflateSelectQuality. Through the first constructor it holds the root itself.
     */
    public final Object mainView;

    /**
     * Second general slot, filled from the argument after mainView. For variant 13 it is the
     * header RelativeLayout, for variant 14 the ebookNoData TextView, for variant 2 the
     * test_fragment_container FrameLayout, and for variant 4 the Toolbar root a second time.
     */
    public final Object answerView;

    /**
     * Third general slot. In bind it holds the CardView found under tag, in inflateTest the holder
     * returned by TestNavBinding.bind, and in inflateSelectQuality the root LinearLayout again, so
     * the same object can sit both here and in container.
     */
    public final Object controlsView;

    /**
     * The second constructor stores its first argument, the layout root, here, and that is why
     * asLinearLayout and getLinearLayout read this field. The first constructor stores its
     * LinearLayout parameter here instead. For variant 4 it holds the Toolbar, for variant 2 the
     * RelativeLayout root, for variant 12 the page section, and for variants 13 and 14 the
     * LinearLayout root.
     */
    public final ViewGroup container;

    /**
     * Typed Object, so it need not hold a TextView whatever its name. Variant 13 puts the quality
     * RecyclerView here, variant 14 the SwipeRefreshLayout, and variant 2 the no-connection
     * RelativeLayout. Only the first constructor restricts it to TextView, and only variant 4
     * stores an actual TextView, the toolbar_text view.
     */
    public final Object textView;

    /**
     * The only slot typed as View. Every constructor call in this class fills it with the last
     * view its factory looked up: the retry Button for variant 2, tv_header_title for variant 4,
     * view1 for variant 12, selectQuality for variant 13 and title for variant 14.
     */
    public final View view;

    /**
     * Stores the root in mainView and the LinearLayout in container, the reverse of the second
     * constructor. Java picks this overload over the Object-typed one only when the fourth
     * argument is a LinearLayout and the fifth a TextView. A call that passes anything else in
     * those positions lands in the other constructor, and there the root goes to container
     * instead.
     */
    public TestBinding(ViewGroup viewGroup, View view, View view2, LinearLayout linearLayout, TextView textView,
                       View view3, int i) {
        this.variant = i;
        // Because the root goes to mainView here, asLinearLayout and getLinearLayout, which read
        // container, return the fourth argument rather than the root for objects built through
        // this constructor.
        this.mainView = viewGroup;
        this.answerView = view;
        this.controlsView = view2;
        this.container = linearLayout;
        this.textView = textView;
        this.view = view3;
    }

    /**
     * Wraps an already inflated view whose root must be a Toolbar. It checks four children in the
     * order broadcast, tag, toolbar_text, tv_header_title and returns variant 4. The root is cast
     * only after broadcast has been found. A root of another class therefore fails with
     * ClassCastException at that cast, while an absent child fails with a NullPointerException
     * naming the first id that was missing.
     */
    public static TestBinding bind(View view) {
        // i always names the id about to be looked up. Each step overwrites it before its lookup,
        // so when any lookup returns null the throw at the end reports that step's id. Example:
        // broadcast and tag are found but toolbar_text is missing, so i stays at R.id.toolbar_text
        // and the message names toolbar_text.
        int i = R.id.broadcast;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.broadcast);
        if (imageView != null) {
            // The passed view itself is the root and is cast rather than searched. It ends up in
            // both container and answerView of the result.
            Toolbar toolbar = (Toolbar) view;
            i = R.id.tag;
            // The tag child is cast to CardView, which extends FrameLayout rather than
            // LinearLayout, so the constructor call below cannot match the first overload.
            CardView linearLayout = (CardView) ViewFinder.findChildViewById(view, R.id.tag);
            if (linearLayout != null) {
                i = R.id.toolbar_text;
                TextView findViewById = (TextView) ViewFinder.findChildViewById(view, R.id.toolbar_text);
                if (findViewById != null) {
                    i = R.id.tv_header_title;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.tv_header_title);
                    if (imageView2 != null) {
                        // Resolves to the Object-typed constructor. container holds the Toolbar,
                        // mainView the broadcast ImageView, answerView the Toolbar again,
                        // controlsView the CardView, textView the toolbar_text TextView and view
                        // the tv_header_title ImageView.
                        return new TestBinding(toolbar, imageView, toolbar, linearLayout, findViewById,
                                imageView2, 4);
                    }
                }
            }
        }
        // Reached only after a failed lookup, since the single success path returns inside the
        // nest. getResourceName turns the numeric id into its full name in the package:type/entry
        // form, so the message shows a readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates activity_test and checks it from the top down: main_layout, then its four pages one
     * after another, then four views directly under the root. Each page must be complete before
     * the next one is looked up, so an error always names the first missing view in that order.
     * Each page check builds typed holders for its groups, the four page holders go into one
     * holder for main_layout, and the result is variant 2.
     */
    public static TestBinding inflateTest(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot set to false returns the layout's own root
        // view without adding it to any parent.
        View root = layoutInflater.inflate(R.layout.activity_test, null, false);
        // missingId serves only the root level. It reports main_layout if that view is absent, and
        // it is reassigned before each of the four root lookups made after the pages pass.
        int missingId = R.id.main_layout;
        // main_layout is fetched first because all four pages are looked up from it rather than
        // from root.
        View mainLayout = ViewFinder.findChildViewById(root, R.id.main_layout);
        // Leaving this block, by falling out when main_layout is null or by break checkRoot, lands
        // at the last throw, which reports missingId using root's resources.
        checkRoot: {
            if (mainLayout != null) {
                // Starts at main_layout_1 because a missing first page falls straight to the throw
                // after checkMainLayout. The later pages set main_layout_2, _3 or _4 themselves
                // before breaking out.
                int mainLayoutMissingId = R.id.main_layout_1;
                View page1 = ViewFinder.findChildViewById(mainLayout, R.id.main_layout_1);
                // Any break checkMainLayout jumps to the throw that reports mainLayoutMissingId
                // using mainLayout's resources.
                checkMainLayout: {
                    if (page1 != null) {
                        // Declared without a value. Every exit from checkPage1 assigns it first,
                        // which Java's definite-assignment rules verify, and the throw just after
                        // the block reports it.
                        int page1MissingId;
                        // Failures among page1's direct children break out of this block or fall
                        // out of it with page1MissingId set. Failures inside a nested group, such
                        // as the marking or bottom group, throw their own message against that
                        // group's root instead.
                        checkPage1: {
                            // Because of the cast, a view found under et_answer that is not an
                            // EditText ends in ClassCastException rather than in the missing-view
                            // message. The same holds for every cast lookup in this method.
                            if ((EditText) ViewFinder.findChildViewById(page1, R.id.et_answer) != null) {
                                // lower_divider is tested as a plain View, so a view of any class
                                // passes.
                                if (ViewFinder.findChildViewById(page1, R.id.lower_divider) != null) {
                                    // marking_layout is looked up from page1, and its fourteen
                                    // children are then looked up from it rather than from page1.
                                    View page1Marking = ViewFinder.findChildViewById(page1, R.id.marking_layout);
                                    if (page1Marking != null) {
                                        // cvrMarkings opens the fourteen marking checks. The
                                        // nesting order decides which id a marking error names
                                        // when several views are missing.
                                        LinearLayout page1Markings = (LinearLayout) ViewFinder.findChildViewById(page1Marking, R.id.cvrMarkings);
                                        // Preset to view2 because the failure path for the view2
                                        // lookup assigns nothing. A null there falls through to
                                        // the marking throw with this value still in place. Every
                                        // other marking check on this page assigns its own id in
                                        // an else branch.
                                        int page1MarkingMissingId = R.id.view2;
                                        // shared by the toolbar checks of the first three pages
                                        int toolbarMissingId = R.id.test_report;
                                        if (page1Markings != null) {
                                            // cvrQuestionType must be a LinearLayout. A null here
                                            // selects the else branch that records
                                            // cvrQuestionType, after which control falls through
                                            // the remaining braces to the marking throw.
                                            LinearLayout page1QuestionType = (LinearLayout) ViewFinder.findChildViewById(page1Marking,
                                                    R.id.cvrQuestionType);
                                            if (page1QuestionType != null) {
                                                ImageView page1ReviewIcon = (ImageView) ViewFinder.findChildViewById(page1Marking,
                                                        R.id.marked_for_review_icon);
                                                if (page1ReviewIcon != null) {
                                                    // questions_type is a TextView and is distinct from
                                                    // test_question_no checked further in. Both are
                                                    // required.
                                                    TextView page1QuestionsType = (TextView) ViewFinder.findChildViewById(page1Marking, R.id.questions_type);
                                                    if (page1QuestionsType != null) {
                                                        TextView page1NegativeMarks = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                R.id.test_negative_marks);
                                                        if (page1NegativeMarks != null) {
                                                            TextView page1NegativeMarksOld = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                    R.id.test_negative_marks_old);
                                                            if (page1NegativeMarksOld != null) {
                                                                TextView page1PositiveMarks = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                        R.id.test_positive_marks);
                                                                if (page1PositiveMarks != null) {
                                                                    TextView page1PositiveMarksOld = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                            R.id.test_positive_marks_old);
                                                                    if (page1PositiveMarksOld != null) {
                                                                        TextView page1QuestionNo = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                                R.id.test_question_no);
                                                                        if (page1QuestionNo != null) {
                                                                            TextView page1QuestionTimer = (TextView) ViewFinder.findChildViewById(page1Marking,
                                                                                    R.id.test_question_timer);
                                                                            if (page1QuestionTimer != null) {
                                                                                // The marking group and the toolbar each have a
                                                                                // test_report child. This lookup is given
                                                                                // page1Marking as its parent while the toolbar's
                                                                                // copy is looked up from page1Toolbar, so a failure
                                                                                // is reported against the group that was searched.
                                                                                ImageView page1Report = (ImageView) ViewFinder.findChildViewById(page1Marking,
                                                                                        R.id.test_report);
                                                                                if (page1Report != null) {
                                                                                    RelativeLayout page1View2 = (RelativeLayout) ViewFinder.findChildViewById(page1Marking,
                                                                                            R.id.view2);
                                                                                    // view2 must be a RelativeLayout. A null here leaves
                                                                                    // page1MarkingMissingId at its preset value.
                                                                                    if (page1View2 != null) {
                                                                                        View page1View3 = ViewFinder.findChildViewById(page1Marking, R.id.view3);
                                                                                        if (page1View3 != null) {
                                                                                            View page1NumBelowQues = ViewFinder.findChildViewById(page1Marking,
                                                                                                    R.id.view_num_below_ques);
                                                                                            if (page1NumBelowQues != null) {
                                                                                                // Holder for the marking group, built from the
                                                                                                // LinearLayout root followed by all fourteen
                                                                                                // children in lookup order. It is created before the
                                                                                                // rest of the page is checked, so a later failure
                                                                                                // abandons it along with everything else built so
                                                                                                // far.
                                                                                                ElementTestPdfBinding page1MarkingBinding = new ElementTestPdfBinding((LinearLayout) page1Marking,
                                                                                                        page1Markings, page1QuestionType, page1ReviewIcon, page1QuestionsType, page1NegativeMarks,
                                                                                                        page1NegativeMarksOld, page1PositiveMarks, page1PositiveMarksOld, page1QuestionNo, page1QuestionTimer,
                                                                                                        page1Report, page1View2, page1View3, page1NumBelowQues);
                                                                                                // nested_scroll must be a NestedScrollView. After
                                                                                                // it, section_layout is handled like marking_layout,
                                                                                                // with its own lookups, its own missing-id variable
                                                                                                // and its own throw.
                                                                                                if ((NestedScrollView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.nested_scroll) != null) {
                                                                                                View page1Section = ViewFinder.findChildViewById(page1,
                                                                                                        R.id.section_layout);
                                                                                                if (page1Section != null) {
                                                                                                // Assigned before each section lookup rather than in
                                                                                                // else branches. A null falls out of the section
                                                                                                // nest to the throw that reports it with
                                                                                                // page1Section's resources. Example: part_tabs is
                                                                                                // found but test_tabs is absent, so the value stays
                                                                                                // R.id.test_tabs.
                                                                                                int page1SectionMissingId = R.id.part_tabs;
                                                                                                TabLayout page1PartTabs = (TabLayout) ViewFinder.findChildViewById(page1Section,
                                                                                                        R.id.part_tabs);
                                                                                                if (page1PartTabs != null) {
                                                                                                page1SectionMissingId = R.id.test_tabs;
                                                                                                TabLayout page1TestTabs = (TabLayout) ViewFinder.findChildViewById(page1Section,
                                                                                                        R.id.test_tabs);
                                                                                                if (page1TestTabs != null) {
                                                                                                page1SectionMissingId = R.id.vie;
                                                                                                View page1Vie = ViewFinder.findChildViewById(page1Section, R.id.vie);
                                                                                                if (page1Vie != null) {
                                                                                                page1SectionMissingId = R.id.view1;
                                                                                                View page1View1 = ViewFinder.findChildViewById(page1Section, R.id.view1);
                                                                                                if (page1View1 != null) {
                                                                                                // Section holder for page 1, built from the root
                                                                                                // cast to LinearLayout, both TabLayouts, vie and
                                                                                                // view1, with 7 as the last argument.
                                                                                                ListItemHolder page1SectionBinding = new ListItemHolder((LinearLayout) page1Section,
                                                                                                        page1PartTabs, page1TestTabs, page1Vie, page1View1, 7);
                                                                                                // show_question and test_activity_layout are tested
                                                                                                // directly on page1, between the section and bottom
                                                                                                // groups. Their failure branches set page1MissingId
                                                                                                // and break out.
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.show_question) != null) {
                                                                                                if ((RelativeLayout) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_activity_layout) != null) {
                                                                                                // test_bottom is the third group with its own nest.
                                                                                                // Its root is cast to LinearLayout when the holder
                                                                                                // is built below.
                                                                                                View page1Bottom = ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_bottom);
                                                                                                if (page1Bottom != null) {
                                                                                                // Uses the same assign-before-lookup scheme as the
                                                                                                // section. The failing id is reported against
                                                                                                // page1Bottom.
                                                                                                int page1BottomMissingId = R.id.clearResponse;
                                                                                                TextView page1ClearResponse = (TextView) ViewFinder.findChildViewById(page1Bottom,
                                                                                                        R.id.clearResponse);
                                                                                                if (page1ClearResponse != null) {
                                                                                                page1BottomMissingId = R.id.markAndNext;
                                                                                                TextView page1MarkAndNext = (TextView) ViewFinder.findChildViewById(page1Bottom,
                                                                                                        R.id.markAndNext);
                                                                                                if (page1MarkAndNext != null) {
                                                                                                page1BottomMissingId = R.id.previous;
                                                                                                TextView page1Previous = (TextView) ViewFinder.findChildViewById(page1Bottom,
                                                                                                        R.id.previous);
                                                                                                if (page1Previous != null) {
                                                                                                page1BottomMissingId = R.id.saveAndNext;
                                                                                                // saveAndNext must be a Button, while the other
                                                                                                // three bottom controls are cast to TextView.
                                                                                                Button page1SaveAndNext = (Button) ViewFinder.findChildViewById(page1Bottom,
                                                                                                        R.id.saveAndNext);
                                                                                                if (page1SaveAndNext != null) {
                                                                                                // Bottom holder for page 1, built from the
                                                                                                // LinearLayout root and the four controls in lookup
                                                                                                // order, with 14 as the last argument.
                                                                                                TestNavBinding page1BottomBinding = new TestNavBinding((LinearLayout) page1Bottom, page1ClearResponse,
                                                                                                        page1MarkAndNext, page1Previous, page1SaveAndNext, 14);
                                                                                                // The three images, the option list, the question
                                                                                                // web view and the math view follow in this order.
                                                                                                // Each null sets page1MissingId and breaks
                                                                                                // checkPage1 without reaching any group throw.
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_image1) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_image2) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_image3) != null) {
                                                                                                // test_option_list must be a RecyclerView.
                                                                                                if ((RecyclerView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_option_list) != null) {
                                                                                                // test_question must be an AdvancedWebView and
                                                                                                // test_question_maths a MathView, the two library
                                                                                                // view classes imported at the top.
                                                                                                if ((AdvancedWebView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_question) != null) {
                                                                                                if ((MathView) ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_question_maths) != null) {
                                                                                                // test_toolbar is the last group on the page. Its
                                                                                                // failures are recorded in the shared
                                                                                                // toolbarMissingId rather than in a page-specific
                                                                                                // variable.
                                                                                                View page1Toolbar = ViewFinder.findChildViewById(page1,
                                                                                                        R.id.test_toolbar);
                                                                                                if (page1Toolbar != null) {
                                                                                                LinearLayout page1Menus = (LinearLayout) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.cvrMenus);
                                                                                                if (page1Menus != null) {
                                                                                                // cvrTestTimer must be present as a LinearLayout for
                                                                                                // the page to pass. A null here reports
                                                                                                // R.id.cvrTestTimer.
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.cvrTestTimer) != null) {
                                                                                                // The toolbar child with id layout must be a
                                                                                                // RelativeLayout.
                                                                                                RelativeLayout page1ToolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.layout);
                                                                                                if (page1ToolbarLayout != null) {
                                                                                                ImageView page1NavImage = (ImageView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_nav_image);
                                                                                                if (page1NavImage != null) {
                                                                                                ImageView page1PauseImage = (ImageView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_pause_image);
                                                                                                if (page1PauseImage != null) {
                                                                                                // test_progress must be the CircularProgressBar
                                                                                                // class imported from the progress bar library.
                                                                                                CircularProgressBar page1Progress = (CircularProgressBar) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_progress);
                                                                                                if (page1Progress != null) {
                                                                                                RelativeLayout page1ProgressLayout = (RelativeLayout) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_progress_layout);
                                                                                                if (page1ProgressLayout != null) {
                                                                                                // A null here assigns nothing, so the toolbar throw
                                                                                                // reports R.id.test_report from the preset.
                                                                                                ImageView page1ToolbarReport = (ImageView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_report);
                                                                                                if (page1ToolbarReport != null) {
                                                                                                TextView page1Timer = (TextView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_timer);
                                                                                                if (page1Timer != null) {
                                                                                                TextView page1Title = (TextView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.test_title);
                                                                                                if (page1Title != null) {
                                                                                                ImageView page1Translate = (ImageView) ViewFinder.findChildViewById(page1Toolbar,
                                                                                                        R.id.translate);
                                                                                                if (page1Translate != null) {
                                                                                                // Toolbar holder for page 1, built from the
                                                                                                // LinearLayout root, cvrMenus, and then the nine
                                                                                                // views from layout to translate in lookup order.
                                                                                                ProgressCardBinding page1ToolbarBinding = new ProgressCardBinding((LinearLayout) page1Toolbar,
                                                                                                        page1Menus, page1ToolbarLayout, page1NavImage, page1PauseImage, page1Progress,
                                                                                                        page1ProgressLayout, page1ToolbarReport, page1Timer, page1Title, page1Translate);
                                                                                                // Page 1 is complete, and its ConstraintLayout root
                                                                                                // and the four group holders form its holder. Only
                                                                                                // now is page 2 looked up, and this holder stays in
                                                                                                // a local variable until the pages holder is built
                                                                                                // after page 4.
                                                                                                TestContentBinding page1Binding = new TestContentBinding((ConstraintLayout) page1,
                                                                                                        page1MarkingBinding, page1SectionBinding, page1BottomBinding, page1ToolbarBinding);
                                                                                                // page2 is looked up from mainLayout like page1. Its
                                                                                                // checks mirror page 1 but keep more of the views
                                                                                                // and use different holder classes.
                                                                                                View page2 = ViewFinder.findChildViewById(mainLayout,
                                                                                                        R.id.main_layout_2);
                                                                                                if (page2 != null) {
                                                                                                // Unlike page 1, page 2 keeps the answer EditText
                                                                                                // and the lower divider in variables so that they
                                                                                                // can be passed to its page holder.
                                                                                                EditText page2Answer = (EditText) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.et_answer);
                                                                                                // Plays the same role as page1MissingId and is
                                                                                                // reported against page2 after checkPage2.
                                                                                                int page2MissingId;
                                                                                                checkPage2: {
                                                                                                if (page2Answer != null) {
                                                                                                View page2LowerDivider = ViewFinder.findChildViewById(page2,
                                                                                                        R.id.lower_divider);
                                                                                                if (page2LowerDivider != null) {
                                                                                                View page2Marking = ViewFinder.findChildViewById(page2,
                                                                                                        R.id.marking_layout);
                                                                                                if (page2Marking != null) {
                                                                                                LinearLayout page2Markings = (LinearLayout) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.cvrMarkings);
                                                                                                // Declared without a value. On page 2 each of the
                                                                                                // fourteen marking checks, view2 included, has its
                                                                                                // own else branch, so no preset is needed.
                                                                                                int page2MarkingMissingId;
                                                                                                if (page2Markings != null) {
                                                                                                // cvrQuestionType and questions_type must be present
                                                                                                // on page 2 just as on page 1. A null reports that
                                                                                                // id against page2Marking.
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.cvrQuestionType) != null) {
                                                                                                ImageView page2ReviewIcon = (ImageView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.marked_for_review_icon);
                                                                                                if (page2ReviewIcon != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.questions_type) != null) {
                                                                                                TextView page2NegativeMarks = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_negative_marks);
                                                                                                if (page2NegativeMarks != null) {
                                                                                                TextView page2NegativeMarksOld = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_negative_marks_old);
                                                                                                if (page2NegativeMarksOld != null) {
                                                                                                TextView page2PositiveMarks = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_positive_marks);
                                                                                                if (page2PositiveMarks != null) {
                                                                                                TextView page2PositiveMarksOld = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_positive_marks_old);
                                                                                                if (page2PositiveMarksOld != null) {
                                                                                                TextView page2QuestionNo = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_question_no);
                                                                                                if (page2QuestionNo != null) {
                                                                                                TextView page2QuestionTimer = (TextView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_question_timer);
                                                                                                if (page2QuestionTimer != null) {
                                                                                                // This is the marking group's own test_report,
                                                                                                // looked up from page2Marking. The toolbar's copy is
                                                                                                // checked later from page2Toolbar.
                                                                                                ImageView page2Report = (ImageView) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.test_report);
                                                                                                if (page2Report != null) {
                                                                                                RelativeLayout page2View2 = (RelativeLayout) ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.view2);
                                                                                                if (page2View2 != null) {
                                                                                                View page2View3 = ViewFinder.findChildViewById(page2Marking, R.id.view3);
                                                                                                if (page2View3 != null) {
                                                                                                View page2NumBelowQues = ViewFinder.findChildViewById(page2Marking,
                                                                                                        R.id.view_num_below_ques);
                                                                                                if (page2NumBelowQues != null) {
                                                                                                // Marking holder for page 2, built from the
                                                                                                // LinearLayout root and twelve children in lookup
                                                                                                // order, starting with cvrMarkings and the review
                                                                                                // icon and ending with view_num_below_ques.
                                                                                                CardBinding page2MarkingBinding = new CardBinding((LinearLayout) page2Marking,
                                                                                                        page2Markings, page2ReviewIcon, page2NegativeMarks, page2NegativeMarksOld, page2PositiveMarks,
                                                                                                        page2PositiveMarksOld, page2QuestionNo, page2QuestionTimer, page2Report, page2View2,
                                                                                                        page2View3, page2NumBelowQues);
                                                                                                if ((NestedScrollView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.nested_scroll) != null) {
                                                                                                View page2Section = ViewFinder.findChildViewById(page2,
                                                                                                        R.id.section_layout);
                                                                                                if (page2Section != null) {
                                                                                                // Page 2's section has five children, one more than
                                                                                                // page 1. question_progress, a TextView, is checked
                                                                                                // between the two TabLayouts.
                                                                                                int page2SectionMissingId = R.id.part_tabs;
                                                                                                TabLayout page2PartTabs = (TabLayout) ViewFinder.findChildViewById(page2Section,
                                                                                                        R.id.part_tabs);
                                                                                                if (page2PartTabs != null) {
                                                                                                page2SectionMissingId = R.id.question_progress;
                                                                                                TextView page2QuestionProgress = (TextView) ViewFinder.findChildViewById(page2Section,
                                                                                                        R.id.question_progress);
                                                                                                if (page2QuestionProgress != null) {
                                                                                                page2SectionMissingId = R.id.test_tabs;
                                                                                                TabLayout page2TestTabs = (TabLayout) ViewFinder.findChildViewById(page2Section,
                                                                                                        R.id.test_tabs);
                                                                                                if (page2TestTabs != null) {
                                                                                                page2SectionMissingId = R.id.vie;
                                                                                                View page2Vie = ViewFinder.findChildViewById(page2Section, R.id.vie);
                                                                                                if (page2Vie != null) {
                                                                                                page2SectionMissingId = R.id.view1;
                                                                                                View page2View1 = ViewFinder.findChildViewById(page2Section, R.id.view1);
                                                                                                if (page2View1 != null) {
                                                                                                // The section holder for page 2 is an instance of
                                                                                                // this class. With a RelativeLayout root and a
                                                                                                // TabLayout as the fourth argument, the Object-typed
                                                                                                // constructor applies. container holds the section,
                                                                                                // mainView part_tabs, answerView question_progress,
                                                                                                // controlsView test_tabs, textView vie and view
                                                                                                // view1, with variant 12, so asRelativeLayout
                                                                                                // returns the section root.
                                                                                                TestBinding page2SectionBinding = new TestBinding((RelativeLayout) page2Section,
                                                                                                        page2PartTabs, page2QuestionProgress, page2TestTabs, page2Vie,
                                                                                                        page2View1, 12);
                                                                                                // show_question and test_activity_layout are kept
                                                                                                // for page 2 because its page holder takes them. A
                                                                                                // null still reports them through page2MissingId.
                                                                                                LinearLayout page2ShowQuestion = (LinearLayout) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.show_question);
                                                                                                if (page2ShowQuestion != null) {
                                                                                                RelativeLayout page2ActivityLayout = (RelativeLayout) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_activity_layout);
                                                                                                if (page2ActivityLayout != null) {
                                                                                                View page2Bottom = ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_bottom);
                                                                                                if (page2Bottom != null) {
                                                                                                // Uses the assign-before-lookup scheme again. A
                                                                                                // failure is reported with page2Bottom's resources.
                                                                                                int page2BottomMissingId = R.id.clearResponse;
                                                                                                TextView page2ClearResponse = (TextView) ViewFinder.findChildViewById(page2Bottom,
                                                                                                        R.id.clearResponse);
                                                                                                if (page2ClearResponse != null) {
                                                                                                page2BottomMissingId = R.id.markAndNext;
                                                                                                TextView page2MarkAndNext = (TextView) ViewFinder.findChildViewById(page2Bottom,
                                                                                                        R.id.markAndNext);
                                                                                                if (page2MarkAndNext != null) {
                                                                                                page2BottomMissingId = R.id.previous;
                                                                                                TextView page2Previous = (TextView) ViewFinder.findChildViewById(page2Bottom,
                                                                                                        R.id.previous);
                                                                                                if (page2Previous != null) {
                                                                                                page2BottomMissingId = R.id.saveAndNext;
                                                                                                Button page2SaveAndNext = (Button) ViewFinder.findChildViewById(page2Bottom,
                                                                                                        R.id.saveAndNext);
                                                                                                if (page2SaveAndNext != null) {
                                                                                                // Bottom holder for page 2, built from the same four
                                                                                                // controls in lookup order, with 11 as the last
                                                                                                // argument.
                                                                                                ProviderFactory page2BottomBinding = new ProviderFactory((LinearLayout) page2Bottom,
                                                                                                        page2ClearResponse, page2MarkAndNext, page2Previous, page2SaveAndNext, 11);
                                                                                                // The page's content views are kept here, checked in
                                                                                                // the same order as on page 1.
                                                                                                ImageView page2Image1 = (ImageView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_image1);
                                                                                                if (page2Image1 != null) {
                                                                                                ImageView page2Image2 = (ImageView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_image2);
                                                                                                if (page2Image2 != null) {
                                                                                                ImageView page2Image3 = (ImageView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_image3);
                                                                                                if (page2Image3 != null) {
                                                                                                RecyclerView page2Options = (RecyclerView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_option_list);
                                                                                                if (page2Options != null) {
                                                                                                AdvancedWebView page2Question = (AdvancedWebView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_question);
                                                                                                if (page2Question != null) {
                                                                                                MathView page2QuestionMaths = (MathView) ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_question_maths);
                                                                                                if (page2QuestionMaths != null) {
                                                                                                // Toolbar for page 2. Failures use the shared
                                                                                                // toolbarMissingId, which still holds test_report
                                                                                                // because every check of page 1's toolbar passed.
                                                                                                View page2Toolbar = ViewFinder.findChildViewById(page2,
                                                                                                        R.id.test_toolbar);
                                                                                                if (page2Toolbar != null) {
                                                                                                LinearLayout page2Menus = (LinearLayout) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.cvrMenus);
                                                                                                if (page2Menus != null) {
                                                                                                // cvrRightMenus appears only in page 2's checks,
                                                                                                // between cvrMenus and cvrTestTimer. Missing it
                                                                                                // reports R.id.cvrRightMenus.
                                                                                                LinearLayout page2RightMenus = (LinearLayout) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.cvrRightMenus);
                                                                                                if (page2RightMenus != null) {
                                                                                                LinearLayout page2TestTimer = (LinearLayout) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.cvrTestTimer);
                                                                                                if (page2TestTimer != null) {
                                                                                                RelativeLayout page2ToolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.layout);
                                                                                                if (page2ToolbarLayout != null) {
                                                                                                ImageView page2NavImage = (ImageView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_nav_image);
                                                                                                if (page2NavImage != null) {
                                                                                                ImageView page2PauseImage = (ImageView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_pause_image);
                                                                                                if (page2PauseImage != null) {
                                                                                                CircularProgressBar page2Progress = (CircularProgressBar) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_progress);
                                                                                                if (page2Progress != null) {
                                                                                                RelativeLayout page2ProgressLayout = (RelativeLayout) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_progress_layout);
                                                                                                if (page2ProgressLayout != null) {
                                                                                                ImageView page2ToolbarReport = (ImageView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_report);
                                                                                                if (page2ToolbarReport != null) {
                                                                                                TextView page2Timer = (TextView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_timer);
                                                                                                if (page2Timer != null) {
                                                                                                TextView page2Title = (TextView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.test_title);
                                                                                                if (page2Title != null) {
                                                                                                ImageView page2Translate = (ImageView) ViewFinder.findChildViewById(page2Toolbar,
                                                                                                        R.id.translate);
                                                                                                if (page2Translate != null) {
                                                                                                // Toolbar holder for page 2, built from the root and
                                                                                                // all twelve children in lookup order.
                                                                                                ExtendedToolbarBinding page2ToolbarBinding = new ExtendedToolbarBinding((LinearLayout) page2Toolbar,
                                                                                                        page2Menus, page2RightMenus, page2TestTimer, page2ToolbarLayout,
                                                                                                        page2NavImage, page2PauseImage, page2Progress, page2ProgressLayout, page2ToolbarReport,
                                                                                                        page2Timer, page2Title, page2Translate);
                                                                                                // Page 2's holder takes the root and fourteen parts:
                                                                                                // the answer and divider, the marking and section
                                                                                                // holders, show_question, the activity layout, the
                                                                                                // bottom holder, three images, the option list, both
                                                                                                // question views and the toolbar holder.
                                                                                                MathScreenHolder page2Binding = new MathScreenHolder((ConstraintLayout) page2,
                                                                                                        page2Answer, page2LowerDivider, page2MarkingBinding, page2SectionBinding, page2ShowQuestion,
                                                                                                        page2ActivityLayout, page2BottomBinding, page2Image1, page2Image2, page2Image3,
                                                                                                        page2Options, page2Question, page2QuestionMaths, page2ToolbarBinding);
                                                                                                // Page 3 is looked up only after page 2's holder
                                                                                                // exists, and it is checked against the same ids as
                                                                                                // page 1.
                                                                                                View page3 = ViewFinder.findChildViewById(mainLayout,
                                                                                                        R.id.main_layout_3);
                                                                                                if (page3 != null) {
                                                                                                // Reported against page3 after checkPage3 ends.
                                                                                                int page3MissingId;
                                                                                                checkPage3: {
                                                                                                if ((EditText) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.et_answer) != null) {
                                                                                                if (ViewFinder.findChildViewById(page3, R.id.lower_divider)
                                                                                                        != null) {
                                                                                                View page3Marking = ViewFinder.findChildViewById(page3,
                                                                                                        R.id.marking_layout);
                                                                                                if (page3Marking != null) {
                                                                                                // Declared without a value. Every marking check on
                                                                                                // page 3, view2 included, assigns it in its own else
                                                                                                // branch.
                                                                                                int page3MarkingMissingId;
                                                                                                // The nesting order, from cvrMarkings through
                                                                                                // view_num_below_ques, matches pages 1 and 2, so the
                                                                                                // same missing view yields the same reported id on
                                                                                                // each of those pages.
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.cvrMarkings) != null) {
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.cvrQuestionType) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.marked_for_review_icon) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.questions_type) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_negative_marks) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_negative_marks_old) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_positive_marks) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_positive_marks_old) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_question_no) != null) {
                                                                                                if ((TextView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_question_timer) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.test_report) != null) {
                                                                                                if ((RelativeLayout) ViewFinder.findChildViewById(page3Marking,
                                                                                                        R.id.view2) != null) {
                                                                                                if (ViewFinder.findChildViewById(page3Marking, R.id.view3) != null) {
                                                                                                if (ViewFinder.findChildViewById(page3Marking, R.id.view_num_below_ques)
                                                                                                        != null) {
                                                                                                // The marking holder here is built from the
                                                                                                // LinearLayout root alone, once all fourteen
                                                                                                // children have passed the checks above.
                                                                                                ViewLayoutBinding page3MarkingBinding = new ViewLayoutBinding((LinearLayout) page3Marking);
                                                                                                if ((NestedScrollView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.nested_scroll) != null) {
                                                                                                View page3Section = ViewFinder.findChildViewById(page3,
                                                                                                        R.id.section_layout);
                                                                                                if (page3Section != null) {
                                                                                                // Uses the assign-before-lookup scheme. A failure is
                                                                                                // reported with page3Section's resources.
                                                                                                int page3SectionMissingId = R.id.part_tabs;
                                                                                                TabLayout page3PartTabs = (TabLayout) ViewFinder.findChildViewById(page3Section,
                                                                                                        R.id.part_tabs);
                                                                                                if (page3PartTabs != null) {
                                                                                                page3SectionMissingId = R.id.test_tabs;
                                                                                                TabLayout page3TestTabs = (TabLayout) ViewFinder.findChildViewById(page3Section,
                                                                                                        R.id.test_tabs);
                                                                                                if (page3TestTabs != null) {
                                                                                                page3SectionMissingId = R.id.vie;
                                                                                                View page3Vie = ViewFinder.findChildViewById(page3Section, R.id.vie);
                                                                                                if (page3Vie != null) {
                                                                                                page3SectionMissingId = R.id.view1;
                                                                                                View page3View1 = ViewFinder.findChildViewById(page3Section, R.id.view1);
                                                                                                if (page3View1 != null) {
                                                                                                // Section holder for page 3, built from the
                                                                                                // LinearLayout root, two TabLayouts, vie and view1,
                                                                                                // with 10 as the last argument.
                                                                                                ProviderFactory page3SectionBinding = new ProviderFactory((LinearLayout) page3Section,
                                                                                                        page3PartTabs, page3TestTabs, page3Vie, page3View1, 10);
                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.show_question) != null) {
                                                                                                if ((RelativeLayout) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_activity_layout) != null) {
                                                                                                View page3Bottom = ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_bottom);
                                                                                                if (page3Bottom != null) {
                                                                                                // The bottom group repeats the scheme. A failure is
                                                                                                // reported with page3Bottom's resources.
                                                                                                int page3BottomMissingId = R.id.clearResponse;
                                                                                                TextView page3ClearResponse = (TextView) ViewFinder.findChildViewById(page3Bottom,
                                                                                                        R.id.clearResponse);
                                                                                                if (page3ClearResponse != null) {
                                                                                                page3BottomMissingId = R.id.markAndNext;
                                                                                                TextView page3MarkAndNext = (TextView) ViewFinder.findChildViewById(page3Bottom,
                                                                                                        R.id.markAndNext);
                                                                                                if (page3MarkAndNext != null) {
                                                                                                page3BottomMissingId = R.id.previous;
                                                                                                TextView page3Previous = (TextView) ViewFinder.findChildViewById(page3Bottom,
                                                                                                        R.id.previous);
                                                                                                if (page3Previous != null) {
                                                                                                page3BottomMissingId = R.id.saveAndNext;
                                                                                                Button page3SaveAndNext = (Button) ViewFinder.findChildViewById(page3Bottom,
                                                                                                        R.id.saveAndNext);
                                                                                                if (page3SaveAndNext != null) {
                                                                                                // Bottom holder for page 3, built from the four
                                                                                                // controls in lookup order, with 8 as the last
                                                                                                // argument.
                                                                                                ListItemHolder page3BottomBinding = new ListItemHolder((LinearLayout) page3Bottom,
                                                                                                        page3ClearResponse, page3MarkAndNext, page3Previous, page3SaveAndNext, 8);
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_image1) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_image2) != null) {
                                                                                                if ((ImageView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_image3) != null) {
                                                                                                if ((RecyclerView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_option_list) != null) {
                                                                                                if ((AdvancedWebView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_question) != null) {
                                                                                                if ((MathView) ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_question_maths) != null) {
                                                                                                // Page 3's toolbar uses the shared toolbarMissingId,
                                                                                                // still at test_report because both earlier toolbars
                                                                                                // passed.
                                                                                                View page3Toolbar = ViewFinder.findChildViewById(page3,
                                                                                                        R.id.test_toolbar);
                                                                                                if (page3Toolbar != null) {
                                                                                                LinearLayout page3Menus = (LinearLayout) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.cvrMenus);
                                                                                                if (page3Menus != null) {
                                                                                                LinearLayout page3TestTimer = (LinearLayout) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.cvrTestTimer);
                                                                                                if (page3TestTimer != null) {
                                                                                                RelativeLayout page3ToolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.layout);
                                                                                                if (page3ToolbarLayout != null) {
                                                                                                ImageView page3NavImage = (ImageView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_nav_image);
                                                                                                if (page3NavImage != null) {
                                                                                                ImageView page3PauseImage = (ImageView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_pause_image);
                                                                                                if (page3PauseImage != null) {
                                                                                                CircularProgressBar page3Progress = (CircularProgressBar) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_progress);
                                                                                                if (page3Progress != null) {
                                                                                                RelativeLayout page3ProgressLayout = (RelativeLayout) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_progress_layout);
                                                                                                if (page3ProgressLayout != null) {
                                                                                                ImageView page3ToolbarReport = (ImageView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_report);
                                                                                                if (page3ToolbarReport != null) {
                                                                                                TextView page3Timer = (TextView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_timer);
                                                                                                if (page3Timer != null) {
                                                                                                TextView page3Title = (TextView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.test_title);
                                                                                                if (page3Title != null) {
                                                                                                ImageView page3Translate = (ImageView) ViewFinder.findChildViewById(page3Toolbar,
                                                                                                        R.id.translate);
                                                                                                if (page3Translate != null) {
                                                                                                // Toolbar holder for page 3, built from the root and
                                                                                                // all eleven children in lookup order, cvrTestTimer
                                                                                                // included.
                                                                                                CompactToolbarBinding page3ToolbarBinding = new CompactToolbarBinding((LinearLayout) page3Toolbar, page3Menus,
                                                                                                        page3TestTimer, page3ToolbarLayout, page3NavImage, page3PauseImage,
                                                                                                        page3Progress, page3ProgressLayout, page3ToolbarReport, page3Timer, page3Title,
                                                                                                        page3Translate);
                                                                                                // Page 3's holder wraps the root and the marking,
                                                                                                // section, bottom and toolbar holders, in the same
                                                                                                // shape as page 1.
                                                                                                VariantContentBinding page3Binding = new VariantContentBinding((ConstraintLayout) page3, page3MarkingBinding,
                                                                                                        page3SectionBinding, page3BottomBinding, page3ToolbarBinding);
                                                                                                // Page 4 is checked against a different set of ids:
                                                                                                // a shorter marking group, extra numberingQuestion
                                                                                                // and test_questionLayout views, a bottom with
                                                                                                // submit buttons and arrows, and a toolbar without
                                                                                                // menus or a report icon.
                                                                                                View page4 = ViewFinder.findChildViewById(mainLayout,
                                                                                                        R.id.main_layout_4);
                                                                                                if (page4 != null) {
                                                                                                EditText page4Answer = (EditText) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.et_answer);
                                                                                                // Reported against page4 after checkPage4 ends.
                                                                                                int page4MissingId;
                                                                                                checkPage4: {
                                                                                                if (page4Answer != null) {
                                                                                                View page4LowerDivider = ViewFinder.findChildViewById(page4,
                                                                                                        R.id.lower_divider);
                                                                                                if (page4LowerDivider != null) {
                                                                                                View page4Marking = ViewFinder.findChildViewById(page4,
                                                                                                        R.id.marking_layout);
                                                                                                if (page4Marking != null) {
                                                                                                // Page 4's marking checks start at
                                                                                                // marked_for_review_icon. cvrMarkings,
                                                                                                // cvrQuestionType, questions_type and the two _old
                                                                                                // mark views are not looked up on this page.
                                                                                                ImageView page4ReviewIcon = (ImageView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.marked_for_review_icon);
                                                                                                // Mixes both schemes. Most checks assign in else
                                                                                                // branches, but test_positive_marks and view2 are
                                                                                                // assigned just before their lookups because their
                                                                                                // null paths assign nothing.
                                                                                                int page4MarkingMissingId;
                                                                                                if (page4ReviewIcon != null) {
                                                                                                // questionNo and test_question_no are distinct ids,
                                                                                                // and both must be TextViews here.
                                                                                                TextView page4QuestionNo = (TextView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.questionNo);
                                                                                                if (page4QuestionNo != null) {
                                                                                                TextView page4NegativeMarks = (TextView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.test_negative_marks);
                                                                                                if (page4NegativeMarks != null) {
                                                                                                // Assigned here because a null test_positive_marks
                                                                                                // falls to the marking throw with no else branch of
                                                                                                // its own.
                                                                                                page4MarkingMissingId = R.id.test_positive_marks;
                                                                                                TextView page4PositiveMarks = (TextView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.test_positive_marks);
                                                                                                if (page4PositiveMarks != null) {
                                                                                                TextView page4TestQuestionNo = (TextView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.test_question_no);
                                                                                                if (page4TestQuestionNo != null) {
                                                                                                TextView page4QuestionTimer = (TextView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.test_question_timer);
                                                                                                if (page4QuestionTimer != null) {
                                                                                                ImageView page4Report = (ImageView) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.test_report);
                                                                                                if (page4Report != null) {
                                                                                                // Same for view2. It replaces test_positive_marks
                                                                                                // only after that lookup has passed.
                                                                                                page4MarkingMissingId = R.id.view2;
                                                                                                RelativeLayout page4View2 = (RelativeLayout) ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.view2);
                                                                                                if (page4View2 != null) {
                                                                                                View page4View3 = ViewFinder.findChildViewById(page4Marking, R.id.view3);
                                                                                                if (page4View3 != null) {
                                                                                                View page4NumBelowQues = ViewFinder.findChildViewById(page4Marking,
                                                                                                        R.id.view_num_below_ques);
                                                                                                if (page4NumBelowQues != null) {
                                                                                                // Marking holder for page 4, built from the root and
                                                                                                // the ten children in lookup order.
                                                                                                ComboBookBinding page4MarkingBinding = new ComboBookBinding((LinearLayout) page4Marking,
                                                                                                        page4ReviewIcon, page4QuestionNo, page4NegativeMarks, page4PositiveMarks, page4TestQuestionNo,
                                                                                                        page4QuestionTimer, page4Report, page4View2, page4View3,
                                                                                                        page4NumBelowQues);
                                                                                                // The scroll view is kept on page 4 because the page
                                                                                                // holder takes it.
                                                                                                NestedScrollView page4Scroll = (NestedScrollView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.nested_scroll);
                                                                                                if (page4Scroll != null) {
                                                                                                // numberingQuestion, a TextView, is checked between
                                                                                                // nested_scroll and section_layout. Missing it
                                                                                                // reports R.id.numberingQuestion.
                                                                                                TextView page4Numbering = (TextView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.numberingQuestion);
                                                                                                if (page4Numbering != null) {
                                                                                                View page4Section = ViewFinder.findChildViewById(page4,
                                                                                                        R.id.section_layout);
                                                                                                if (page4Section != null) {
                                                                                                // Page 4's section has three children, with no view1
                                                                                                // check.
                                                                                                int page4SectionMissingId = R.id.part_tabs;
                                                                                                TabLayout page4PartTabs = (TabLayout) ViewFinder.findChildViewById(page4Section,
                                                                                                        R.id.part_tabs);
                                                                                                if (page4PartTabs != null) {
                                                                                                page4SectionMissingId = R.id.test_tabs;
                                                                                                TabLayout page4TestTabs = (TabLayout) ViewFinder.findChildViewById(page4Section,
                                                                                                        R.id.test_tabs);
                                                                                                if (page4TestTabs != null) {
                                                                                                page4SectionMissingId = R.id.vie;
                                                                                                View page4Vie = ViewFinder.findChildViewById(page4Section, R.id.vie);
                                                                                                if (page4Vie != null) {
                                                                                                // Section holder for page 4, built from the
                                                                                                // LinearLayout root, the two TabLayouts and vie,
                                                                                                // with 11 as the last argument.
                                                                                                AdapterLinker page4SectionBinding = new AdapterLinker((LinearLayout) page4Section,
                                                                                                        page4PartTabs, page4TestTabs, page4Vie, 11);
                                                                                                LinearLayout page4ShowQuestion = (LinearLayout) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.show_question);
                                                                                                if (page4ShowQuestion != null) {
                                                                                                RelativeLayout page4ActivityLayout = (RelativeLayout) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_activity_layout);
                                                                                                if (page4ActivityLayout != null) {
                                                                                                View page4Bottom = ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_bottom);
                                                                                                if (page4Bottom != null) {
                                                                                                // Page 4's bottom has eight children, checked in
                                                                                                // this order: two submit Buttons, clearResponse,
                                                                                                // markAndNext, navigation_layout, next, previous and
                                                                                                // saveAndNext.
                                                                                                int page4BottomMissingId = R.id.center_submit_section;
                                                                                                Button page4SubmitSection = (Button) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.center_submit_section);
                                                                                                if (page4SubmitSection != null) {
                                                                                                page4BottomMissingId = R.id.center_submit_test;
                                                                                                Button page4SubmitTest = (Button) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.center_submit_test);
                                                                                                if (page4SubmitTest != null) {
                                                                                                page4BottomMissingId = R.id.clearResponse;
                                                                                                TextView page4ClearResponse = (TextView) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.clearResponse);
                                                                                                if (page4ClearResponse != null) {
                                                                                                page4BottomMissingId = R.id.markAndNext;
                                                                                                TextView page4MarkAndNext = (TextView) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.markAndNext);
                                                                                                if (page4MarkAndNext != null) {
                                                                                                page4BottomMissingId = R.id.navigation_layout;
                                                                                                // navigation_layout must be a FrameLayout.
                                                                                                FrameLayout page4Navigation = (FrameLayout) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.navigation_layout);
                                                                                                if (page4Navigation != null) {
                                                                                                page4BottomMissingId = R.id.next;
                                                                                                // next and previous are ImageViews here, while
                                                                                                // previous on pages 1 to 3 is a TextView. A view of
                                                                                                // the wrong class under that id fails the cast
                                                                                                // rather than the null test.
                                                                                                ImageView page4Next = (ImageView) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.next);
                                                                                                if (page4Next != null) {
                                                                                                page4BottomMissingId = R.id.previous;
                                                                                                ImageView page4Previous = (ImageView) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.previous);
                                                                                                if (page4Previous != null) {
                                                                                                page4BottomMissingId = R.id.saveAndNext;
                                                                                                Button page4SaveAndNext = (Button) ViewFinder.findChildViewById(page4Bottom,
                                                                                                        R.id.saveAndNext);
                                                                                                if (page4SaveAndNext != null) {
                                                                                                // Bottom holder for page 4, built from the
                                                                                                // LinearLayout root and all eight children in lookup
                                                                                                // order.
                                                                                                CenterSubmitBinding page4BottomBinding = new CenterSubmitBinding((LinearLayout) page4Bottom, page4SubmitSection,
                                                                                                        page4SubmitTest, page4ClearResponse, page4MarkAndNext, page4Navigation,
                                                                                                        page4Next, page4Previous, page4SaveAndNext);
                                                                                                ImageView page4Image1 = (ImageView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_image1);
                                                                                                if (page4Image1 != null) {
                                                                                                ImageView page4Image2 = (ImageView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_image2);
                                                                                                if (page4Image2 != null) {
                                                                                                ImageView page4Image3 = (ImageView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_image3);
                                                                                                if (page4Image3 != null) {
                                                                                                RecyclerView page4Options = (RecyclerView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_option_list);
                                                                                                if (page4Options != null) {
                                                                                                AdvancedWebView page4Question = (AdvancedWebView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_question);
                                                                                                if (page4Question != null) {
                                                                                                // test_questionLayout, a RelativeLayout, is checked
                                                                                                // only on page 4, between test_question and
                                                                                                // test_question_maths.
                                                                                                RelativeLayout page4QuestionLayout = (RelativeLayout) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_questionLayout);
                                                                                                if (page4QuestionLayout != null) {
                                                                                                MathView page4QuestionMaths = (MathView) ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_question_maths);
                                                                                                if (page4QuestionMaths != null) {
                                                                                                // Page 4's toolbar root is cast to FrameLayout when
                                                                                                // its holder is built, not to LinearLayout as on the
                                                                                                // other pages.
                                                                                                View page4Toolbar = ViewFinder.findChildViewById(page4,
                                                                                                        R.id.test_toolbar);
                                                                                                if (page4Toolbar != null) {
                                                                                                RelativeLayout page4ToolbarLayout = (RelativeLayout) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.layout);
                                                                                                // Separate from toolbarMissingId. Each of the eight
                                                                                                // checks assigns it in its own else branch, and the
                                                                                                // page 4 toolbar throw reads it.
                                                                                                int page4ToolbarMissingId;
                                                                                                if (page4ToolbarLayout != null) {
                                                                                                ImageView page4NavImage = (ImageView) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_nav_image);
                                                                                                if (page4NavImage != null) {
                                                                                                ImageView page4PauseImage = (ImageView) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_pause_image);
                                                                                                if (page4PauseImage != null) {
                                                                                                CircularProgressBar page4Progress = (CircularProgressBar) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_progress);
                                                                                                if (page4Progress != null) {
                                                                                                RelativeLayout page4ProgressLayout = (RelativeLayout) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_progress_layout);
                                                                                                if (page4ProgressLayout != null) {
                                                                                                TextView page4Timer = (TextView) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_timer);
                                                                                                if (page4Timer != null) {
                                                                                                TextView page4Title = (TextView) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.test_title);
                                                                                                if (page4Title != null) {
                                                                                                ImageView page4Translate = (ImageView) ViewFinder.findChildViewById(page4Toolbar,
                                                                                                        R.id.translate);
                                                                                                if (page4Translate != null) {
                                                                                                // Toolbar holder for page 4, built from the
                                                                                                // FrameLayout root and the eight children in lookup
                                                                                                // order.
                                                                                                CenterSubmitBinding page4ToolbarBinding = new CenterSubmitBinding((FrameLayout) page4Toolbar,
                                                                                                        page4ToolbarLayout, page4NavImage, page4PauseImage, page4Progress,
                                                                                                        page4ProgressLayout, page4Timer, page4Title, page4Translate);
                                                                                                // Page 4's holder takes the root and seventeen
                                                                                                // parts, including the scroll view,
                                                                                                // numberingQuestion and test_questionLayout that the
                                                                                                // other page holders lack.
                                                                                                CourseCardBinding2 page4Binding = new CourseCardBinding2((ConstraintLayout) page4,
                                                                                                        page4Answer, page4LowerDivider, page4MarkingBinding, page4Scroll, page4Numbering, page4SectionBinding,
                                                                                                        page4ShowQuestion, page4ActivityLayout, page4BottomBinding, page4Image1,
                                                                                                        page4Image2, page4Image3, page4Options, page4Question,
                                                                                                        page4QuestionLayout, page4QuestionMaths, page4ToolbarBinding);
                                                                                                // All four pages have passed. mainLayout is cast to
                                                                                                // RelativeLayout and wrapped together with the four
                                                                                                // page holders in page order, with 15 as the last
                                                                                                // argument.
                                                                                                TestNavBinding pagesBinding = new TestNavBinding((RelativeLayout) mainLayout, page1Binding,
                                                                                                        page2Binding, page3Binding, page4Binding, 15);
                                                                                                // Back at the root level, missingId is reassigned
                                                                                                // before each of the four remaining lookups, all of
                                                                                                // which are made from root.
                                                                                                missingId = R.id.test_fragment_container;
                                                                                                FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(root,
                                                                                                        R.id.test_fragment_container);
                                                                                                if (fragmentContainer != null) {
                                                                                                missingId = R.id.test_nav;
                                                                                                // test_nav is found from root and handed to
                                                                                                // TestNavBinding.bind. The object that call returns
                                                                                                // is stored in controlsView of the result.
                                                                                                View testNav = ViewFinder.findChildViewById(root, R.id.test_nav);
                                                                                                if (testNav != null) {
                                                                                                TestNavBinding testNavBinding = TestNavBinding.bind(testNav);
                                                                                                missingId = R.id.test_no_connection_layout;
                                                                                                // test_no_connection_layout must be a
                                                                                                // RelativeLayout, and testNoInternetRetry, looked up
                                                                                                // next, must be a Button.
                                                                                                RelativeLayout noConnectionLayout = (RelativeLayout) ViewFinder.findChildViewById(root,
                                                                                                        R.id.test_no_connection_layout);
                                                                                                if (noConnectionLayout != null) {
                                                                                                missingId = R.id.testNoInternetRetry;
                                                                                                Button retryButton = (Button) ViewFinder.findChildViewById(root,
                                                                                                        R.id.testNoInternetRetry);
                                                                                                if (retryButton != null) {
                                                                                                // Every check has passed. A RelativeLayout in the
                                                                                                // fifth position rules out the first overload, so
                                                                                                // container holds the root, mainView the pages
                                                                                                // holder, answerView the fragment container,
                                                                                                // controlsView the test_nav holder, textView the
                                                                                                // no-connection layout and view the retry Button,
                                                                                                // with variant 2.
                                                                                                return new TestBinding((RelativeLayout) root, pagesBinding,
                                                                                                        fragmentContainer, testNavBinding, noConnectionLayout, retryButton, 2);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached only when one of the four root-level
                                                                                                // lookups returned null. It jumps past all page
                                                                                                // throws to the last one, which reports missingId.
                                                                                                // Example: if test_nav is absent, missingId is left
                                                                                                // at R.id.test_nav.
                                                                                                break checkRoot;
                                                                                                }
                                                                                                // The else branches from here run in reverse lookup
                                                                                                // order, innermost first. Each one closes the if of
                                                                                                // the check it names, so a null translate lookup
                                                                                                // lands on this assignment and then falls through to
                                                                                                // the toolbar throw.
                                                                                                page4ToolbarMissingId = R.id.translate;
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_title;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_timer;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_progress_layout;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_progress;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_pause_image;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.test_nav_image;
                                                                                                }
                                                                                                } else {
                                                                                                page4ToolbarMissingId = R.id.layout;
                                                                                                }
                                                                                                // Every toolbar failure on page 4 ends here and is
                                                                                                // reported with page4Toolbar's resources.
                                                                                                // page4MissingId is not involved.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page4Toolbar.getResources().getResourceName(page4ToolbarMissingId)));
                                                                                                }
                                                                                                // Reached when test_toolbar itself is absent. break
                                                                                                // checkPage4 carries that id to the page throw.
                                                                                                page4MissingId = R.id.test_toolbar;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_question_maths;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_questionLayout;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_question;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_option_list;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_image3;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_image2;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                // These content breaks sit inside the innermost
                                                                                                // bottom check, so they leave checkPage4 directly
                                                                                                // and skip the bottom throw below.
                                                                                                page4MissingId = R.id.test_image1;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when one of the eight bottom lookups
                                                                                                // failed. The closing braces above have no else
                                                                                                // branches, so page4BottomMissingId still holds the
                                                                                                // id assigned just before the failing lookup.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page4Bottom.getResources().getResourceName(page4BottomMissingId)));
                                                                                                }
                                                                                                // test_bottom is absent. The show_question and
                                                                                                // test_activity_layout failures below follow the
                                                                                                // same set-and-break pattern.
                                                                                                page4MissingId = R.id.test_bottom;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.test_activity_layout;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.show_question;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Section failures for page 4. page4SectionMissingId
                                                                                                // arrives here holding the id of the lookup that
                                                                                                // failed.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page4Section.getResources().getResourceName(page4SectionMissingId)));
                                                                                                }
                                                                                                page4MissingId = R.id.section_layout;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                page4MissingId = R.id.numberingQuestion;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                // section_layout, numberingQuestion and
                                                                                                // nested_scroll are page-level views checked after
                                                                                                // the marking group passed, so their failures are
                                                                                                // reported against page4.
                                                                                                page4MissingId = R.id.nested_scroll;
                                                                                                break checkPage4;
                                                                                                }
                                                                                                // Else chain for page 4's marking in reverse lookup
                                                                                                // order. Where braces close without an else, for
                                                                                                // view2 and test_positive_marks, the value assigned
                                                                                                // before that lookup stands.
                                                                                                page4MarkingMissingId = R.id.view_num_below_ques;
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.view3;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.test_report;
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.test_question_timer;
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.test_question_no;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.test_negative_marks;
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.questionNo;
                                                                                                }
                                                                                                } else {
                                                                                                page4MarkingMissingId = R.id.marked_for_review_icon;
                                                                                                }
                                                                                                // Every marking failure on page 4 is reported with
                                                                                                // page4Marking's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page4Marking.getResources().getResourceName(page4MarkingMissingId)));
                                                                                                }
                                                                                                page4MissingId = R.id.marking_layout;
                                                                                                } else {
                                                                                                page4MissingId = R.id.lower_divider;
                                                                                                }
                                                                                                } else {
                                                                                                // The marking_layout, lower_divider and et_answer
                                                                                                // branches set page4MissingId without a break,
                                                                                                // because falling off the end of checkPage4 reaches
                                                                                                // the same throw.
                                                                                                page4MissingId = R.id.et_answer;
                                                                                                }
                                                                                                }
                                                                                                // Page-level failure for page 4. Example: if
                                                                                                // test_questionLayout is absent, page4MissingId
                                                                                                // holds that id and the message ends with its
                                                                                                // resource name.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page4.getResources().getResourceName(page4MissingId)));
                                                                                                }
                                                                                                // page4 is absent under mainLayout. The break
                                                                                                // reaches the throw that uses mainLayout's
                                                                                                // resources.
                                                                                                mainLayoutMissingId = R.id.main_layout_4;
                                                                                                break checkMainLayout;
                                                                                                }
                                                                                                // Else chain for page 3's toolbar in reverse order.
                                                                                                // The closing braces without an else, just after the
                                                                                                // test_timer branch, belong to the test_report
                                                                                                // lookup and leave the preset R.id.test_report in
                                                                                                // place.
                                                                                                toolbarMissingId = R.id.translate;
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_title;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_timer;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress_layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_pause_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_nav_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrTestTimer;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrMenus;
                                                                                                }
                                                                                                // Every toolbar failure on page 3 is reported with
                                                                                                // page3Toolbar's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page3Toolbar.getResources().getResourceName(toolbarMissingId)));
                                                                                                }
                                                                                                // test_toolbar is absent on page 3. The content
                                                                                                // failures below, from test_question_maths back to
                                                                                                // test_image1, break checkPage3 the same way.
                                                                                                page3MissingId = R.id.test_toolbar;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_question_maths;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_question;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_option_list;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_image3;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_image2;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_image1;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Bottom failures on page 3 reach this throw with
                                                                                                // the id assigned just before the failing lookup.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page3Bottom.getResources().getResourceName(page3BottomMissingId)));
                                                                                                }
                                                                                                page3MissingId = R.id.test_bottom;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                page3MissingId = R.id.test_activity_layout;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                // show_question, test_activity_layout and
                                                                                                // test_bottom are direct children of page3, so their
                                                                                                // failures go to the page throw.
                                                                                                page3MissingId = R.id.show_question;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Section failures on page 3 are reported with
                                                                                                // page3Section's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page3Section.getResources().getResourceName(page3SectionMissingId)));
                                                                                                }
                                                                                                page3MissingId = R.id.section_layout;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                // nested_scroll and section_layout are checked right
                                                                                                // after the marking group, so these are the first
                                                                                                // page-level failures possible once the marking
                                                                                                // group passes.
                                                                                                page3MissingId = R.id.nested_scroll;
                                                                                                break checkPage3;
                                                                                                }
                                                                                                // Reverse-order else chain for page 3's marking.
                                                                                                // Here every one of the fourteen checks, view2
                                                                                                // included, has its own branch.
                                                                                                page3MarkingMissingId = R.id.view_num_below_ques;
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.view3;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.view2;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_report;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_question_timer;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_question_no;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_positive_marks_old;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_positive_marks;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_negative_marks_old;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.test_negative_marks;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.questions_type;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.marked_for_review_icon;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.cvrQuestionType;
                                                                                                }
                                                                                                } else {
                                                                                                page3MarkingMissingId = R.id.cvrMarkings;
                                                                                                }
                                                                                                // Every marking failure on page 3 is reported with
                                                                                                // page3Marking's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page3Marking.getResources().getResourceName(page3MarkingMissingId)));
                                                                                                }
                                                                                                page3MissingId = R.id.marking_layout;
                                                                                                } else {
                                                                                                page3MissingId = R.id.lower_divider;
                                                                                                }
                                                                                                } else {
                                                                                                // The et_answer, lower_divider and marking_layout
                                                                                                // branches fall off the end of checkPage3 into the
                                                                                                // page throw.
                                                                                                page3MissingId = R.id.et_answer;
                                                                                                }
                                                                                                }
                                                                                                // Page-level failure for page 3, reported with
                                                                                                // page3's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page3.getResources().getResourceName(page3MissingId)));
                                                                                                }
                                                                                                // page3 is absent under mainLayout.
                                                                                                mainLayoutMissingId = R.id.main_layout_3;
                                                                                                break checkMainLayout;
                                                                                                }
                                                                                                // Else chain for page 2's toolbar in reverse order.
                                                                                                // It includes a branch for cvrRightMenus, which the
                                                                                                // other toolbars lack, and test_report again relies
                                                                                                // on the preset.
                                                                                                toolbarMissingId = R.id.translate;
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_title;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_timer;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress_layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_pause_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_nav_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrTestTimer;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrRightMenus;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrMenus;
                                                                                                }
                                                                                                // Every toolbar failure on page 2 is reported with
                                                                                                // page2Toolbar's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page2Toolbar.getResources().getResourceName(toolbarMissingId)));
                                                                                                }
                                                                                                // test_toolbar and the six content views of page 2
                                                                                                // each set page2MissingId and break checkPage2.
                                                                                                page2MissingId = R.id.test_toolbar;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_question_maths;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_question;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_option_list;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_image3;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_image2;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.test_image1;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Bottom failures on page 2 reach this throw with
                                                                                                // the id assigned just before the failing lookup.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page2Bottom.getResources().getResourceName(page2BottomMissingId)));
                                                                                                }
                                                                                                page2MissingId = R.id.test_bottom;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                // The test_bottom, test_activity_layout and
                                                                                                // show_question failures on page 2 go to the page
                                                                                                // throw.
                                                                                                page2MissingId = R.id.test_activity_layout;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                page2MissingId = R.id.show_question;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Section failures on page 2, question_progress
                                                                                                // included, are reported with page2Section's
                                                                                                // resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page2Section.getResources().getResourceName(page2SectionMissingId)));
                                                                                                }
                                                                                                page2MissingId = R.id.section_layout;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                // The nested_scroll and section_layout failures on
                                                                                                // page 2 break to the page throw.
                                                                                                page2MissingId = R.id.nested_scroll;
                                                                                                break checkPage2;
                                                                                                }
                                                                                                // Reverse-order else chain for page 2's marking,
                                                                                                // with a branch for each of the fourteen checks.
                                                                                                page2MarkingMissingId = R.id.view_num_below_ques;
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.view3;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.view2;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_report;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_question_timer;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_question_no;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_positive_marks_old;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_positive_marks;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_negative_marks_old;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.test_negative_marks;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.questions_type;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.marked_for_review_icon;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.cvrQuestionType;
                                                                                                }
                                                                                                } else {
                                                                                                page2MarkingMissingId = R.id.cvrMarkings;
                                                                                                }
                                                                                                // Every marking failure on page 2 is reported with
                                                                                                // page2Marking's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page2Marking.getResources().getResourceName(page2MarkingMissingId)));
                                                                                                }
                                                                                                page2MissingId = R.id.marking_layout;
                                                                                                } else {
                                                                                                page2MissingId = R.id.lower_divider;
                                                                                                }
                                                                                                } else {
                                                                                                // The et_answer, lower_divider and marking_layout
                                                                                                // branches fall off the end of checkPage2.
                                                                                                page2MissingId = R.id.et_answer;
                                                                                                }
                                                                                                }
                                                                                                // Page-level failure for page 2, reported with
                                                                                                // page2's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page2.getResources().getResourceName(page2MissingId)));
                                                                                                }
                                                                                                // page2 is absent under mainLayout.
                                                                                                mainLayoutMissingId = R.id.main_layout_2;
                                                                                                break checkMainLayout;
                                                                                                }
                                                                                                // Else chain for page 1's toolbar in reverse order.
                                                                                                // The closing braces without an else, after the
                                                                                                // test_timer branch, leave R.id.test_report for a
                                                                                                // missing report icon.
                                                                                                toolbarMissingId = R.id.translate;
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_title;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_timer;
                                                                                                }
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress_layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_progress;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_pause_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.test_nav_image;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.layout;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrTestTimer;
                                                                                                }
                                                                                                } else {
                                                                                                toolbarMissingId = R.id.cvrMenus;
                                                                                                }
                                                                                                // Every toolbar failure on page 1 is reported with
                                                                                                // page1Toolbar's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page1Toolbar.getResources().getResourceName(toolbarMissingId)));
                                                                                                }
                                                                                                // test_toolbar and the six content views of page 1
                                                                                                // each set page1MissingId and break checkPage1.
                                                                                                page1MissingId = R.id.test_toolbar;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_question_maths;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_question;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_option_list;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_image3;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_image2;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_image1;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Bottom failures on page 1 reach this throw with
                                                                                                // the id assigned just before the failing lookup.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page1Bottom.getResources().getResourceName(page1BottomMissingId)));
                                                                                                }
                                                                                                // The test_bottom, test_activity_layout and
                                                                                                // show_question failures on page 1 go to the page
                                                                                                // throw.
                                                                                                page1MissingId = R.id.test_bottom;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.test_activity_layout;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.show_question;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Section failures on page 1 are reported with
                                                                                                // page1Section's resources.
                                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                                        .concat(page1Section.getResources().getResourceName(page1SectionMissingId)));
                                                                                                }
                                                                                                // The section_layout and nested_scroll failures on
                                                                                                // page 1 break to the page throw.
                                                                                                page1MissingId = R.id.section_layout;
                                                                                                break checkPage1;
                                                                                                }
                                                                                                page1MissingId = R.id.nested_scroll;
                                                                                                break checkPage1;
                                                                                            }
                                                                                            // Reverse-order else chain for page 1's marking. The
                                                                                            // closing braces without an else, after the view3
                                                                                            // branch, belong to the view2 check, whose id comes
                                                                                            // from the preset.
                                                                                            page1MarkingMissingId = R.id.view_num_below_ques;
                                                                                        } else {
                                                                                            page1MarkingMissingId = R.id.view3;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    page1MarkingMissingId = R.id.test_report;
                                                                                }
                                                                            } else {
                                                                                page1MarkingMissingId = R.id.test_question_timer;
                                                                            }
                                                                        } else {
                                                                            page1MarkingMissingId = R.id.test_question_no;
                                                                        }
                                                                    } else {
                                                                        page1MarkingMissingId = R.id.test_positive_marks_old;
                                                                    }
                                                                } else {
                                                                    page1MarkingMissingId = R.id.test_positive_marks;
                                                                }
                                                            } else {
                                                                page1MarkingMissingId = R.id.test_negative_marks_old;
                                                            }
                                                        } else {
                                                            page1MarkingMissingId = R.id.test_negative_marks;
                                                        }
                                                    } else {
                                                        page1MarkingMissingId = R.id.questions_type;
                                                    }
                                                } else {
                                                    page1MarkingMissingId = R.id.marked_for_review_icon;
                                                }
                                            } else {
                                                page1MarkingMissingId = R.id.cvrQuestionType;
                                            }
                                        } else {
                                            page1MarkingMissingId = R.id.cvrMarkings;
                                        }
                                        // Every marking failure on page 1 is reported with
                                        // page1Marking's resources.
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(page1Marking.getResources().getResourceName(page1MarkingMissingId)));
                                    }
                                    page1MissingId = R.id.marking_layout;
                                } else {
                                    page1MissingId = R.id.lower_divider;
                                }
                            } else {
                                // The et_answer, lower_divider and marking_layout branches fall
                                // off the end of checkPage1 into the page throw.
                                page1MissingId = R.id.et_answer;
                            }
                        }
                        // Page-level failure for page 1, reported with page1's resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(page1.getResources().getResourceName(page1MissingId)));
                    }
                }
                // A missing page under mainLayout, either page1 through the initial value or a
                // later page through its break.
                throw new NullPointerException("Missing required view with ID: ".concat(mainLayout.getResources().getResourceName(mainLayoutMissingId)));
            }
        }
        // A missing main_layout or a missing root-level view, reported with root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates select_quality_layout without a parent and checks close, header,
     * qualityButtonRecycler and selectQuality in that order, returning variant 13. The root is
     * cast to LinearLayout only after close and header are found.
     */
    public static TestBinding inflateSelectQuality(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.select_quality_layout, null, false);
        // i always holds the id about to be looked up, so the final throw names the first missing
        // child. Example: if close and header are found but the recycler is missing, i is
        // R.id.qualityButtonRecycler.
        int i = R.id.close;
        ImageView closeButton = (ImageView) ViewFinder.findChildViewById(view, R.id.close);
        if (closeButton != null) {
            i = R.id.header;
            // header must be a RelativeLayout.
            RelativeLayout header = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.header);
            if (header != null) {
                // The inflated root itself is cast to LinearLayout. It is later passed both as the
                // container and as controlsView.
                LinearLayout rootLayout = (LinearLayout) view;
                i = R.id.qualityButtonRecycler;
                RecyclerView qualityButtons = (RecyclerView) ViewFinder.findChildViewById(view, R.id.qualityButtonRecycler);
                if (qualityButtons != null) {
                    i = R.id.selectQuality;
                    TextView selectQuality = (TextView) ViewFinder.findChildViewById(view, R.id.selectQuality);
                    if (selectQuality != null) {
                        // The RecyclerView in the fifth position rules out the first overload.
                        // container and controlsView both hold the root, mainView holds the close
                        // ImageView, answerView the header, textView the RecyclerView and view the
                        // selectQuality TextView.
                        return new TestBinding(rootLayout, closeButton, header, rootLayout, qualityButtons, selectQuality, 13);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and reported with the inflated view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates studymycoursefragment without a parent and checks eBook_rcv, ebookNoData,
     * ebookNoInternet, ebookRefresh and title in that order, returning variant 14.
     */
    public static TestBinding inflateStudyMyCourse(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.studymycoursefragment, null, false);
        // i tracks the id being looked up, so a missing ebookRefresh, for example, produces a
        // message naming ebookRefresh.
        int i = R.id.eBook_rcv;
        RecyclerView ebookList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.eBook_rcv);
        if (ebookList != null) {
            i = R.id.ebookNoData;
            TextView noData = (TextView) ViewFinder.findChildViewById(view, R.id.ebookNoData);
            if (noData != null) {
                i = R.id.ebookNoInternet;
                TextView noInternet = (TextView) ViewFinder.findChildViewById(view, R.id.ebookNoInternet);
                if (noInternet != null) {
                    i = R.id.ebookRefresh;
                    // ebookRefresh must be a SwipeRefreshLayout.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.ebookRefresh);
                    if (refreshLayout != null) {
                        i = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // The root is cast to LinearLayout here, after all checks. The
                            // TextView in the fourth position rules out the first overload, so
                            // container holds the root, mainView the RecyclerView, answerView
                            // ebookNoData, controlsView ebookNoInternet, textView the
                            // SwipeRefreshLayout and view title.
                            return new TestBinding((LinearLayout) view, ebookList, noData, noInternet, refreshLayout, title, 14);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and reported with the inflated view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch, default included, casts container, so the result does not depend on variant.
     * Callers must use it only when container holds a LinearLayout, as it does for variants 13 and
     * 14 built here. For variant 2 container holds a RelativeLayout and the cast fails.
     */
    public final LinearLayout asLinearLayout() {
        // The listed cases and the default return the same expression, so adding a case here
        // changes nothing unless its body differs.
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            case 1:
                return (LinearLayout) container;
            case 7:
                return (LinearLayout) container;
            case 10:
                return (LinearLayout) container;
            case 13:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    /**
     * Returns container for every variant except 9. Variant 2 yields the activity_test root and
     * variant 12 the second page's section, both RelativeLayouts.
     */
    public final RelativeLayout asRelativeLayout() {
        switch (variant) {
            case 2:
                return (RelativeLayout) container;
            // Variant 9 is the one case where the RelativeLayout is read from mainView rather than
            // container.
            case 9:
                return (RelativeLayout) mainView;
            default:
                return (RelativeLayout) container;
        }
    }

    /**
     * Variants 3 and 5 read container, and every other variant reads mainView, so the caller must
     * know the CardView sits in mainView for any other variant.
     */
    public final CardView asCardView() {
        switch (variant) {
            case 3:
                return (CardView) container;
            case 5:
                return (CardView) container;
            default:
                // For variant 4, built by bind, mainView holds the broadcast ImageView while the
                // CardView sits in controlsView.
                return (CardView) mainView;
        }
    }

    /**
     * The root of a screen built through the overload below, which keeps it in container.
     */
    public final LinearLayout getLinearLayout() {
        // Same cast as the default branch of asLinearLayout, without the switch. A root of another
        // class fails here with ClassCastException.
        return (LinearLayout) container;
    }

    /**
     * Stores the root in container and the five following values in the Object slots and view, in
     * argument order. All calls in this class resolve here, because each passes something other
     * than a LinearLayout fourth or a TextView fifth.
     */
    public TestBinding(ViewGroup viewGroup, Object mainView, Object answerView, Object controlsView, Object textView,
                       View view, int i) {
        this.variant = i;
        // Putting the root in container is what lets asLinearLayout, asRelativeLayout and
        // getLinearLayout return it directly for variants 2, 12, 13 and 14.
        this.container = viewGroup;
        this.mainView = mainView;
        this.answerView = answerView;
        this.controlsView = controlsView;
        this.textView = textView;
        this.view = view;
    }
}
