/*
 * Builds the home screen from one inflated layout, fills it from seven view models, and lets the
 * user jump from each section to a full listing activity. onCreateView looks up every child view
 * and packs them into a HomeScreenBinding, and every later method depends on that binding.
 * onViewCreated then gets the view models, wires the section click listeners and the paging scroll
 * listener, draws each section from the data the view models already hold, and finally calls
 * refresh(). refresh() passes this fragment as the listener to each fetch, and the implemented
 * callbacks show or hide a section and install a new horizontal adapter. The scroll listener and
 * refresh() share lastLiveClassOffset to decide when the next page of live classes is requested.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategoryAdapter2;
import app.adapter.CourseAdapter6;
import app.adapter.ExamClassAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.PdfNotesAdapter;
import app.listeners.MultiCallback;
import app.adapter.SliderAdapter;
import app.adapter.StudyCategoryAdapter;
import app.adapter.StudyListAdapter;
import app.adapter.TestSeriesAdapter;
import app.binding.CardSliderBinding;
import app.binding.HomeScreenBinding;
import views.ViewFinder;
import app.util.AppUtils;
import app.view.callback.CourseCategoryView;
import app.view.callback.CourseSelectionView;
import app.view.callback.EmptyStateView;
import app.view.callback.FreeClassView;
import app.view.callback.LiveClassNavigationView;
import app.view.callback.NotesCategoryView;
import app.view.callback.StudyListView;
import app.view.callback.TestSeriesSubjectView;
import app.view.callback.TestSeriesView;
import com.tornevo.core.activity.AllCoursesActivity2;
import com.tornevo.core.activity.AllFreeCoursesActivity2;
import com.tornevo.core.activity.AllTestSeriesActivity2;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.CourseFilterActivity;
import com.tornevo.core.activity.LiveClassTypeItemsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.YoutubeTypeItems2Activity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.jee.one.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the listener for every view model and adapter it is handed to, which is
 * why it implements so many callback interfaces. Several of those methods are empty here, so those
 * events are ignored on this screen.
 */
public class HomeFragment2 extends BaseFragment implements CourseCategoryView, CourseSelectionView, LiveClassNavigationView, NotesCategoryView, TestSeriesView, EmptyStateView, FreeClassView, StudyListView, TestSeriesAdapter.TestSeriesListener, TestSeriesSubjectView {

    /**
     * Assigned only when onCreateView finds every required child view. Every callback dereferences
     * it without a check, so all of them assume onCreateView has completed.
     */
    public HomeScreenBinding binding;

    /**
     * Re-read from dashboardViewModel on each onEmpty call and handed to the slider adapter.
     */
    public List<SliderModel> sliderList;

    /**
     * All seven view models are obtained in onViewCreated and stay null until then, so no callback
     * or refresh() may run before that point.
     */
    public DashboardViewModel dashboardViewModel;
    public CourseViewModel courseViewModel;
    public NavigationLiveClassViewModel liveClassViewModel;
    public PDFNotesDynamicViewModel pdfNotesViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public FreeCoursesViewModel freeCoursesViewModel;
    public StudyMaterialViewModel studyMaterialViewModel;

    /**
     * Self-reference set in onViewCreated. Inside the anonymous scroll listener, `this` means the
     * listener, so this field passes the fragment to the live class fetch there.
     */
    public HomeFragment2 homeFragment;
    /**
     * Captured once in onViewCreated. It is used to start activities and read string resources, so
     * those calls assume the fragment was attached when the view was created.
     */
    public FragmentActivity hostActivity;
    /**
     * Replaced by each non-empty showLiveClasses call. The scroll listener calls
     * notifyDataSetChanged on whichever adapter was installed last.
     */
    public LiveClassAdapter liveClassAdapter;
    /**
     * Holds the list size used for the last paging request. A value of -1 means no request since
     * refresh(), so the first trigger passes the comparison at any size, 0 included.
     */
    private int lastLiveClassOffset = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // returned view is attached by the fragment machinery.
        View rootView = inflater.inflate(R.layout.horizontal_home_fragment_layout, container, false);

        // Bind every child view; the first missing one is reported by its resource name
        int id;
        // Each lookup leaves this labeled block with break on null. The success path returns from
        // inside the block, so the throw after it runs only after a break.
        bind:
        {
            // id is reassigned before every lookup, so after a break it still holds the ID that
            // failed and the exception can name it.
            id = R.id.card_slider_layout;
            View cardSliderView = ViewFinder.findChildViewById(rootView, id);
            if (cardSliderView == null) break bind;
            // The card slider is an included layout, so it gets its own CardSliderBinding instead
            // of a bare view.
            CardSliderBinding cardSliderLayout = CardSliderBinding.bind(cardSliderView);

            id = R.id.course_category_layout;
            LinearLayout courseCategoryLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (courseCategoryLayout == null) break bind;

            id = R.id.course_category_recycler;
            RecyclerView courseCategoryRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (courseCategoryRecycler == null) break bind;

            id = R.id.course_category_title;
            TextView courseCategoryTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (courseCategoryTitle == null) break bind;

            id = R.id.course_category_view;
            TextView courseCategoryView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (courseCategoryView == null) break bind;

            id = R.id.ebook_layout;
            LinearLayout ebookLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (ebookLayout == null) break bind;

            id = R.id.ebook_recycler;
            RecyclerView ebookRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (ebookRecycler == null) break bind;

            id = R.id.ebook_view;
            TextView ebookView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (ebookView == null) break bind;

            id = R.id.featured_video_layout;
            LinearLayout featuredVideoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (featuredVideoLayout == null) break bind;

            id = R.id.featured_video_recycler;
            RecyclerView featuredVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (featuredVideoRecycler == null) break bind;

            id = R.id.featured_video_title;
            TextView featuredVideoTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (featuredVideoTitle == null) break bind;

            id = R.id.featured_video_view;
            TextView featuredVideoView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (featuredVideoView == null) break bind;

            id = R.id.free_video_layout;
            LinearLayout freeVideoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (freeVideoLayout == null) break bind;

            id = R.id.free_video_recycler;
            RecyclerView freeVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (freeVideoRecycler == null) break bind;

            id = R.id.free_video_view;
            TextView freeVideoView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (freeVideoView == null) break bind;

            id = R.id.live_course_layout;
            LinearLayout liveCourseLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (liveCourseLayout == null) break bind;

            id = R.id.live_course_recycler;
            RecyclerView liveCourseRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (liveCourseRecycler == null) break bind;

            id = R.id.live_course_view;
            TextView liveCourseView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (liveCourseView == null) break bind;

            id = R.id.recorded_course_layout;
            LinearLayout recordedCourseLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (recordedCourseLayout == null) break bind;

            id = R.id.recorded_course_recycler;
            RecyclerView recordedCourseRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recordedCourseRecycler == null) break bind;

            id = R.id.recorded_course_view;
            TextView recordedCourseView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (recordedCourseView == null) break bind;

            id = R.id.recorded_title;
            TextView recordedTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (recordedTitle == null) break bind;

            id = R.id.slider;
            SliderView slider = (SliderView) ViewFinder.findChildViewById(rootView, id);
            if (slider == null) break bind;

            id = R.id.slider_layout;
            LinearLayout sliderLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (sliderLayout == null) break bind;

            id = R.id.slider_recycler;
            RecyclerView sliderRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (sliderRecycler == null) break bind;

            id = R.id.slider_view;
            TextView sliderView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (sliderView == null) break bind;

            id = R.id.sliding_layout;
            LinearLayout slidingLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (slidingLayout == null) break bind;

            id = R.id.study_material_layout;
            LinearLayout studyMaterialLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (studyMaterialLayout == null) break bind;

            id = R.id.study_material_recycler;
            RecyclerView studyMaterialRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (studyMaterialRecycler == null) break bind;

            id = R.id.study_material_view;
            TextView studyMaterialView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (studyMaterialView == null) break bind;

            id = R.id.sub_course_layout;
            LinearLayout subCourseLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (subCourseLayout == null) break bind;

            id = R.id.sub_course_recycler;
            RecyclerView subCourseRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (subCourseRecycler == null) break bind;

            id = R.id.sub_course_view;
            TextView subCourseView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (subCourseView == null) break bind;

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (swipeRefresh == null) break bind;

            id = R.id.test_series_layout;
            LinearLayout testSeriesLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (testSeriesLayout == null) break bind;

            id = R.id.test_series_recycler;
            RecyclerView testSeriesRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (testSeriesRecycler == null) break bind;

            id = R.id.test_series_view;
            TextView testSeriesView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (testSeriesView == null) break bind;

            // The cast requires the layout's root to be a LinearLayout; any other root type raises
            // ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;
            // The argument order must match HomeScreenBinding's constructor. The fragment later
            // casts binding fields to concrete view types, so a view placed in the wrong field
            // shows up as a ClassCastException at those casts.
            binding = new HomeScreenBinding(root, cardSliderLayout, courseCategoryLayout, courseCategoryRecycler,
                    courseCategoryTitle, courseCategoryView, ebookLayout, ebookRecycler, ebookView,
                    featuredVideoLayout, featuredVideoRecycler, featuredVideoTitle, featuredVideoView, freeVideoLayout,
                    freeVideoRecycler, freeVideoView, liveCourseLayout, liveCourseRecycler, liveCourseView,
                    recordedCourseLayout, recordedCourseRecycler, recordedCourseView, recordedTitle, slider,
                    sliderLayout, sliderRecycler, sliderView, slidingLayout,
                    studyMaterialLayout, studyMaterialRecycler, studyMaterialView, subCourseLayout,
                    subCourseRecycler, subCourseView, swipeRefresh, testSeriesLayout,
                    testSeriesRecycler, testSeriesView);
            return root;
        }
        // Throwing here stops view creation outright, so a layout that lacks one required view
        // never yields a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Left empty; live class paging is driven by the scroll listener installed in onViewCreated.
     */
    @Override
    public void onLoadMore() {}

    /**
     * Only stops the refresh spinner; no data is fetched again.
     */
    @Override
    public void onRetry() {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);
    }

    /**
     * Left empty; the swipe layout's spinner is the only progress indicator this fragment drives.
     */
    @Override
    public void showProgress(boolean isLoading) {}

    /**
     * Sets up the image slider from the dashboard's slider data. onViewCreated calls it directly
     * to show cached slides. containerG and the card slider are hidden in both branches; only
     * containerH's visibility depends on whether slides exist.
     */
    @Override
    public void onEmpty() {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);

        // Reads the list the view model currently holds; this method does no fetching of its own.
        sliderList = dashboardViewModel.getSliderData();

        // With no slides, all three slider containers are hidden, so the section takes no space.
        if (AppUtils.isEmpty(sliderList)) {
            binding.containerG.setVisibility(View.GONE);
            binding.containerH.setVisibility(View.GONE);
            ((CardSliderBinding) binding.questionMath).getRoot().setVisibility(View.GONE);
        } else {
            binding.containerG.setVisibility(View.GONE);
            ((CardSliderBinding) binding.questionMath).getRoot().setVisibility(View.GONE);

            binding.containerH.setVisibility(View.VISIBLE);

            // A new adapter is built on every call, replacing the previous one. The slider then
            // auto-cycles, moving to the next slide every 10 seconds, with white indicators for
            // the selected slide and gray for the others.
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderList, false);

            ((SliderView) binding.progressBar).setSliderAdapter(sliderAdapter);
            ((SliderView) binding.progressBar).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.progressBar).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.progressBar).setAutoCycleDirection(2);
            ((SliderView) binding.progressBar).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.progressBar).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.progressBar).setScrollTimeInSec(10);
            ((SliderView) binding.progressBar).startAutoCycle();
        }
    }

    /**
     * Called back by CourseAdapter6, which receives this fragment. It only records the choice in
     * the view model; no navigation happens here.
     */
    @Override
    public void onCourseSelected(CourseModel courseModel) {
        // The selection is stored in the fragment-scoped view model, so it survives as long as
        // this fragment's view model store.
        courseViewModel.setSelectedCourse(courseModel);
    }

    /**
     * Fills the all-courses section. It stops the spinner, always hides containerE, and shows
     * containerF only for a non-empty list. The "view all" listener on mathViewF is set on every
     * call, even when the list is empty.
     */
    @Override
    public void onCoursesLoaded(List<CourseModel> allCourses) {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);

        // containerE is hidden on every call and is never shown again anywhere in this class.
        binding.containerE.setVisibility(View.GONE);

        if (AppUtils.isEmpty(allCourses)) {
            binding.containerF.setVisibility(View.GONE);
        } else {
            // onViewCreated sets mathViewG to "Recorded Courses" before its first call here. With
            // a non-empty course list, that text is immediately replaced by the all_courses string
            // resource.
            binding.containerF.setVisibility(View.VISIBLE);
            ((TextView) binding.mathViewG).setText(hostActivity.getResources().getString(R.string.all_courses));
            ((RecyclerView) binding.mathViewE).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.mathViewE).setHasFixedSize(true);
            // The true flag separates this list from the subscription list in onCoursesUpdated,
            // which passes false. The cast requires the host to be MainActivity.
            CourseAdapter6 adapter = new CourseAdapter6(allCourses, (MainActivity) getActivity(), true, this);
            ((RecyclerView) binding.mathViewE).setAdapter(adapter);
        }

        ((TextView) binding.mathViewF).setOnClickListener(v -> {
            // Opens the same activity as the textA listener in onViewCreated.
            Intent intent = new Intent(getContext(), AllCoursesActivity2.class);
            hostActivity.startActivity(intent);
        });
    }

    /**
     * Fills the subscription course section in imageD/imageE. Unlike onCoursesLoaded, it does not
     * stop the refresh spinner.
     */
    @Override
    public void onCoursesUpdated(List<CourseModel> allCourses) {
        if (AppUtils.isEmpty(allCourses)) {
            ((LinearLayout) binding.imageD).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.imageD).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.imageE).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.imageE).setHasFixedSize(true);
            CourseAdapter6 adapter = new CourseAdapter6(allCourses, (MainActivity) getActivity(), false, this);
            ((RecyclerView) binding.imageE).setAdapter(adapter);
        }
    }

    /**
     * Only clears the "my test series" flag in the view model. openTestSeriesDetails also calls it
     * before each detail fetch.
     */
    @Override
    public void onTestSeriesEmpty() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    /**
     * Shows only test series that contain at least one test title or test PDF. For example, totals
     * of "3" and null give 3 and the series is kept; "0" and "0" give 0 and it is dropped.
     * allTestSeries must be non-null, and each non-null total must parse as an integer, or
     * parseInt throws NumberFormatException.
     */
    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> allTestSeries) {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);
        ArrayList<TestSeriesModel> testSeries = new ArrayList<>();
        for (TestSeriesModel testSeriesModel : allTestSeries) {
            int count = 0;
            if (testSeriesModel.getTotalTestTitle() != null) {
                count += Integer.parseInt(testSeriesModel.getTotalTestTitle());
            }
            if (testSeriesModel.getTotaltestpdf() != null) {
                count += Integer.parseInt(testSeriesModel.getTotaltestpdf());
            }
            if (count > 0) {
                testSeries.add(testSeriesModel);
            }
        }
        if (AppUtils.isEmpty(testSeries)) {
            ((LinearLayout) binding.imageH).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.imageH).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.relativeLayout).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.relativeLayout).setHasFixedSize(true);
            // The adapter gets this fragment as its TestSeriesListener, so taps on a series come
            // back into this class.
            TestSeriesAdapter adapter = new TestSeriesAdapter(testSeries, (MainActivity) getActivity(), this);
            ((RecyclerView) binding.relativeLayout).setAdapter(adapter);
        }
    }

    /**
     * Left empty; quiz events are ignored on this screen.
     */
    @Override
    public void onQuizSelected(QuizTestSeriesDataModel quizSeriesModel) {}

    /**
     * Left empty; quiz lists are not shown on this screen.
     */
    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> allQuizTestSeries) {}

    /**
     * Clears hide-solution before storing the selection, so every selected series starts with
     * solutions visible.
     */
    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeries);
    }

    /**
     * Prepares the view model and then fetches the subjects for the chosen series. This fragment
     * is passed as the listener, so the subjects come back through onSubjectsLoaded, which picks
     * the next screen.
     */
    public void openTestSeriesDetails(TestSeriesModel testSeries) {
        // Runs the same flag reset as an empty result, clearing "my test series" before the new
        // selection is stored.
        onTestSeriesEmpty();
        testSeriesViewModel.setHideSolution(false);

        testSeriesViewModel.setSelectedTestSeries(testSeries);
        testSeriesViewModel.fetchTestSeriesSubject(this, testSeries.getId());
    }

    @Override
    public void onFreeClassesLoaded(List<? extends FreeClassModel> allEbooks) {}

    @Override
    public void onNotesMessage(String message) {}

    /**
     * Opens the category screen with the category value under the "category" extra key.
     */
    @Override
    public void onNoteCategoryClick(NoteCategoryModel category) {
        Intent intent = new Intent(getActivity(), PDFDynamicCategoryActivity.class);
        intent.putExtra("category", category.getCategory());
        startActivity(intent);
    }

    /**
     * Shows the PDF notes in imageA/imageB. onCategoriesLoaded writes to the same container and
     * list, so whichever of the two runs last decides what that section shows.
     */
    @Override
    public void onNotesLoaded(List<PDFNotesDynamicDataModel> allPDFNotesDynamic) {
        if (AppUtils.isEmpty(allPDFNotesDynamic)) {
            ((LinearLayout) binding.imageA).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.imageA).setVisibility(View.VISIBLE);

            ((RecyclerView) binding.imageB).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.imageB).setHasFixedSize(true);

            PdfNotesAdapter freeClassAdapter = new PdfNotesAdapter(allPDFNotesDynamic, (MainActivity) getActivity());
            ((RecyclerView) binding.imageB).setAdapter(freeClassAdapter);
        }
    }

    /**
     * Stops the spinner and installs a new live class adapter over the given list. The scroll
     * listener then requests further pages based on the view model's list size.
     */
    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);

        if (AppUtils.isEmpty(liveClasses)) {
            binding.containerC.setVisibility(View.GONE);
        } else {
            binding.containerC.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.mathViewB).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.mathViewB).setHasFixedSize(true);
            liveClassAdapter = new LiveClassAdapter(liveClasses, (MainActivity) getActivity());
            ((RecyclerView) binding.mathViewB).setAdapter(liveClassAdapter);
        }
    }

    /**
     * Uses requireActivity where the other callbacks use getActivity, so this one throws
     * IllegalStateException if the fragment is detached instead of passing null to the adapter.
     */
    @Override
    public void onCategoriesLoaded(List<StudyMaterialUniqueCategoryData> allUniqueCategories) {
        if (AppUtils.isEmpty(allUniqueCategories)) {
            ((LinearLayout) binding.imageA).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.imageA).setVisibility(View.VISIBLE);

            ((RecyclerView) binding.imageB).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.imageB).setHasFixedSize(true);

            StudyCategoryAdapter freeClassAdapter = new StudyCategoryAdapter(allUniqueCategories, (MainActivity) requireActivity());
            ((RecyclerView) binding.imageB).setAdapter(freeClassAdapter);
        }
    }

    /**
     * Fills the containerB section with the study list; this callback does not touch the refresh
     * spinner.
     */
    @Override
    public void onStudyListLoaded(List<StudyModel> studies) {
        if (AppUtils.isEmpty(studies)) {
            binding.containerB.setVisibility(View.GONE);
        } else {
            binding.containerB.setVisibility(View.VISIBLE);

            ((RecyclerView) binding.mathViewA).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.mathViewA).setHasFixedSize(true);

            StudyListAdapter freeClassAdapter = new StudyListAdapter(studies, (MainActivity) getActivity());
            ((RecyclerView) binding.mathViewA).setAdapter(freeClassAdapter);
        }
    }

    /**
     * Hides containerD, the same container onExamClassesLoaded shows for exam classes.
     */
    @Override
    public void onStudyEmpty() {
        binding.containerD.setVisibility(View.GONE);
    }

    @Override
    public void onStudyClassesLoaded(List<? extends YoutubeClassStudyModel> allStudyClasses) {}

    /**
     * Shows exam classes, skipping any whose video count is "0" (compared ignoring case).
     * Duplicates are dropped through List.contains, which uses the model's equals. For example,
     * [A("5"), B("0"), A("5")] becomes [A]. Each getTotalvideos value must be non-null.
     */
    @Override
    public void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> allExamClasses) {
        ((SwipeRefreshLayout) binding.imageG).setRefreshing(false);
        if (AppUtils.isEmpty(allExamClasses)) {
            binding.containerD.setVisibility(View.GONE);
        } else {
            binding.containerD.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.mathViewC).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) binding.mathViewC).setHasFixedSize(true);
            ArrayList<YoutubeClassExamListModel> list = new ArrayList<>();
            for (YoutubeClassExamListModel examListModel : allExamClasses) {
                if (!examListModel.getTotalvideos().equalsIgnoreCase("0")) {
                    // contains scans the whole list each time, so building the list takes
                    // quadratic time in the number of entries.
                    if (!list.contains(examListModel)) {
                        list.add(examListModel);
                    }
                }
            }

            ExamClassAdapter freeClassAdapter = new ExamClassAdapter(list);
            ((RecyclerView) binding.mathViewC).setAdapter(freeClassAdapter);
        }
    }

    /**
     * Order matters: the view models must exist before the cached data is drawn, and refresh()
     * runs last so fetch results overwrite the cached views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homeFragment = this;
        hostActivity = getActivity();
        // Each provider is scoped to this fragment, so these view models keep their data for as
        // long as the fragment's ViewModelStore lives.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        pdfNotesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        ((TextView) binding.imageF).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), CourseFilterActivity.class);
            intent.putExtra("type", AppConstants.LAYOUT_SUBSCRIPTION);
            intent.putExtra("courseid", "-1");
            requireActivity().startActivity(intent);
        });

        // Opens the video items screen with type "exam".
        binding.textE.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), YoutubeTypeItems2Activity.class);
            intent.putExtra("type", "exam");
            hostActivity.startActivity(intent);
        });

        // Opens the all-courses listing; the listener set in onCoursesLoaded opens the same
        // activity.
        binding.textA.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AllCoursesActivity2.class);
            hostActivity.startActivity(intent);
        });

        // Opens the free courses listing, using the captured host activity as the context.
        binding.textB.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, AllFreeCoursesActivity2.class);
            hostActivity.startActivity(intent);
        });

        ((TextView) binding.imageC).setOnClickListener(v -> {
            // Opens the study material screen through the fragment's own startActivity, not
            // through hostActivity.
            Intent intent = new Intent(getContext(), StudyMaterialActivity.class);
            startActivity(intent);
        });

        // Opens the live class items screen with type "live_class".
        binding.textD.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LiveClassTypeItemsActivity.class);
            intent.putExtra("type", "live_class");
            hostActivity.startActivity(intent);
        });

        ((TextView) binding.scrollView).setOnClickListener(v -> {
            // Opens the full test series listing.
            Intent intent = new Intent(getContext(), AllTestSeriesActivity2.class);
            hostActivity.startActivity(intent);
        });

        // Load the next page of live classes when the list nears its end
        ((RecyclerView) binding.mathViewB).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stays false when the adapter has no items or no item is visible, so those scroll
                // events never request a page.
                boolean isScroll = false;
                // The next page is requested once the last visible position reaches getItemCount()
                // minus 3 or beyond. With getItemCount() at 10, it fires from position 7 on. Each
                // offset is requested only once until refresh() starts over.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastVisibleItemPos != RecyclerView.NO_POSITION) {
                        isScroll = lastVisibleItemPos >= recyclerView.getAdapter().getItemCount() - 3;
                    }
                }
                // After a request, the list size matches lastLiveClassOffset until new items
                // arrive, so later scroll events are ignored. For example, at size 10 the offset
                // becomes 10 and a fetch at 10 is sent; the next trigger needs the size to grow,
                // say to 20. If a fetch adds nothing, no further page is ever requested.
                if (isScroll && liveClassViewModel.getLiveClassesList().size() != lastLiveClassOffset) {
                    lastLiveClassOffset = liveClassViewModel.getLiveClassesList().size();
                    liveClassViewModel.fetchNavigationLiveClasses(homeFragment, lastLiveClassOffset);
                    // Redraws the current adapter right after sending the request, before any new
                    // page has arrived.
                    liveClassAdapter.notifyDataSetChanged();
                }
            }
        });

        ((SwipeRefreshLayout) binding.imageG).setOnRefreshListener(new MultiCallback(this, 13));

        ((TextView) binding.mathViewG).setText("Recorded Courses");

        // Sets the featured section title in code rather than from a string resource.
        binding.textC.setText("Featured Videos");

        // Draws the slider from whatever slider data the view model already holds, before
        // refresh() fetches new data.
        onEmpty();

        // Cached course data is drawn first so the screen fills at once; refresh() below replaces
        // it when fetches return.
        onCoursesLoaded(courseViewModel.getAllCourse());
        // Categories come from the course view model's cache, not from a network fetch.
        showCategories(courseViewModel.getCourseCategoriesFromCache());

        onTestSeriesLoaded(testSeriesViewModel.getAllTestSeries());

        onCoursesUpdated(courseViewModel.getSubscriptionCourses());

        onNotesLoaded(pdfNotesViewModel.getAllPDFNotesDynamicList());

        // Installs liveClassAdapter from the cached list, which the scroll listener relies on for
        // paging.
        showLiveClasses(liveClassViewModel.getLiveClassesList());

        refresh();
    }

    /**
     * Unlike the other sections, listView is used without a cast. A new CategoryAdapter2 replaces
     * any earlier one on every non-empty call.
     */
    @Override
    public void showCategories(List<CourseCategoryItem> allCategories) {
        if (AppUtils.isEmpty(allCategories)) {
            binding.containerA.setVisibility(View.GONE);
        } else {
            binding.containerA.setVisibility(View.VISIBLE);
            binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.listView.setHasFixedSize(true);
            CategoryAdapter2 adapter = new CategoryAdapter2(allCategories, getActivity());
            binding.listView.setAdapter(adapter);
        }
    }

    /**
     * Starts every home screen fetch, passing this fragment as the listener. onViewCreated calls
     * it after drawing cached data, so each section is redrawn as its callback arrives.
     */
    public void refresh() {
        dashboardViewModel.fetchSliderData(homeFragment, false);

        courseViewModel.fetchAllCourses(this);
        // Hides the category section before fetching, so old categories disappear until
        // showCategories gets the new list.
        binding.containerA.setVisibility(View.GONE);
        courseViewModel.fetchCategories(this);

        pdfNotesViewModel.getPDFNotesDynamic(this, false);
        testSeriesViewModel.fetchAllTestSeries(this);

        // Reset before the offset-0 fetch so the scroll listener can page again from the start.
        lastLiveClassOffset = -1;
        liveClassViewModel.fetchNavigationLiveClasses(this, 0);

        freeCoursesViewModel.getFreeCourses(this);
        courseViewModel.fetchSubscriptionCourses(this, false);

        studyMaterialViewModel.getStudyMaterialsByType(String.valueOf(1), this);
    }

    /**
     * Chooses the next screen from the subject count. Two or more subjects open the subject list
     * with type "test"; exactly one opens the test titles with testid -1 and that subject's ID;
     * none opens the test titles with testid -1 only. For example, subjects [S7] send S7's ID as
     * "subjectId".
     */
    @Override
    public void onSubjectsLoaded(List<TestSeriesSubjectDataModel> subjects) {
        if (!AppUtils.isEmpty(subjects)) {
            if (subjects.size() >= 2) {
                Intent intent = new Intent(hostActivity, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                hostActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(hostActivity, NewTestTitleActivity.class);
                intent.putExtra("testid", -1);
                intent.putExtra("subjectId", subjects.get(0).getSubjectid());
                hostActivity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(hostActivity, NewTestTitleActivity.class);
            intent.putExtra("testid", -1);
            hostActivity.startActivity(intent);
        }
    }
}
