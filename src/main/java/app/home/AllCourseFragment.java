/*
 * Shows a course list drawn from one of four sources, picked in onViewCreated: stacked courses for
 * a study pass stored in shared preferences, courses for one class number, subscription courses,
 * or all courses with an optional category filter. The view model answers through onCoursesLoaded,
 * onCoursesUpdated and onRetry, which switch between the list, the no-course layout and the
 * no-network layout. onResume loads the chosen source again, except for a class-number tab. When
 * pagination is on and no filter is set, allCourses keeps the full list while paginatedAdapter
 * gets ten items at a time from a scroll listener, with loadingMore stopping overlapping loads.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter5;
import app.adapter.CourseListAdapter;
import app.adapter.SkeletonCourseAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.binding.AllCourseBinding;
import app.common.CommonUtils;
import app.listeners.MultiCallback;
import app.logging.Logger2;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;
import app.view.callback.StudyPassView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends BaseFragment implements CourseSelectionView, StudyPassView {
    public AllCourseBinding binding;
    public CourseViewModel courseViewModel5;
    /**
     * -1 means no class is chosen. Both onViewCreated and onResume compare against it to decide
     * whether to load by class.
     */
    public int classNumber = -1;
    /**
     * True only during the 500 ms delay of a page load, so that further scroll events do not queue
     * another page.
     */
    public Boolean loadingMore = false;
    /**
     * Empty means no filter was passed. filterCourses replaces an empty value with the app's
     * default filter, so later reads of this field can see that default.
     */
    public String categoryFilter = "";
    public AllCourseFragment self;
    public CourseListAdapter paginatedAdapter;
    public CourseAdapter5 courseAdapter;
    public StudyPassDataModel studyPass;
    public boolean subscriptionOnly;
    /**
     * The full list from the last onCoursesLoaded. The scroll listener takes its next pages from
     * this list.
     */
    public List<CourseModel> allCourses;
    /**
     * The backing list handed to CourseListAdapter in the paged branch.
     */
    public final ArrayList<CourseModel> pagedCourses = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor. The class number
     * then comes back from the arguments in onViewCreated.
     */
    public AllCourseFragment() { }

    /** The class is kept in the arguments too, so a recreated tab still knows it. */
    public AllCourseFragment(int classNumber) {
        this.classNumber = classNumber;
        Bundle args = new Bundle();
        args.putInt("classNumber", classNumber);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AllCourseBinding.inflate(inflater);
        return binding.getRootLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The checks run in the same order as in onViewCreated: study pass first, then
        // subscription, then all courses. A tab with a class number is not reloaded on resume.
        if(studyPass != null) {
            loadStackedCourses(studyPass.getApiUrl());
        } else if (subscriptionOnly) {
            onCoursesUpdated(courseViewModel5.getSubscriptionCourses());
        } else if(classNumber == -1) {
            onCoursesLoaded(courseViewModel5.getAllCourse());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        // The view model is scoped to this fragment, so each tab instance gets its own.
        courseViewModel5 = new ViewModelProvider(this).get(CourseViewModel.class);

        // Without arguments getArguments() is null. The catch then leaves the filter at "",
        // subscriptionOnly at false and the class number as it is.
        try {
            categoryFilter = getArguments().getString("filter", "");
            subscriptionOnly = getArguments().getBoolean("course_subscription", false);
            // The current field is the default, so a class number set by the constructor survives
            // when the key is absent.
            classNumber = getArguments().getInt("classNumber", classNumber);
        } catch (Exception ignored) {}

        // No stored value gives Gson a null string, and Gson returns null for it, so studyPass
        // stays null and the other sources are used.
        studyPass = new Gson().fromJson(sharedPreferences.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);

        if(studyPass == null) {
            if (this.classNumber != -1) {
                Logger2.debug("AllCourseFragment: Class Number. %s", classNumber);
                onNetworkError();
                // Class mode always fetches from the network. Swipe-refresh is routed through
                // MultiCallback.
                courseViewModel5.fetchAllCoursesByClass(classNumber, this);
                ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new MultiCallback(this, 8));
            } else if (subscriptionOnly) {
                // The cached subscription list is drawn at once, then a fetch replaces it. Refresh
                // repeats the fetch with true instead of false.
                onCoursesUpdated(courseViewModel5.getSubscriptionCourses());
                courseViewModel5.fetchSubscriptionCourses(this, false);
                ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(
                        () -> courseViewModel5.fetchSubscriptionCourses(this, true));
            } else {
                // load the list if its there already
                List<CourseModel> localList = courseViewModel5.getAllCourse();
                // A cached list that is not empty avoids a network call. Refresh is routed through
                // ResultDispatcher.
                if (!CommonUtils.isListEmpty(localList)) {
                    onCoursesLoaded(localList);
                } else {
                    courseViewModel5.fetchAllCourses(this);
                }

                ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ResultDispatcher(this, 13));
            }
        } else {
            loadStackedCourses(studyPass.getApiUrl());
        }

        // page in more items when the list is scrolled to the bottom
        if (AppUtils.isCoursePaginationEnabled() && categoryFilter.isEmpty()) {
            ((RecyclerView) binding.courseList).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Paging runs only when the list is at its bottom and no page is already
                    // pending.
                    if (CommonUtils.isScrolledToBottom((RecyclerView) binding.courseList) && !loadingMore) {
                        // The adapter exists only after the paged branch of onCoursesLoaded. A
                        // count equal to the full size means every page is already shown.
                        if (paginatedAdapter != null && allCourses != null
                                && paginatedAdapter.getItemCount() != allCourses.size()) {
                            // A null entry is appended as a placeholder row while the next page
                            // waits.
                            paginatedAdapter.courses.add(null);
                            ((RecyclerView) binding.courseList).post(() -> paginatedAdapter.notifyDataSetChanged());
                            loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // The placeholder is removed first, so start counts only real
                                // items. With 25 courses and 10 shown, start is 10 and items 10 to
                                // 19 are added; on the next load start is 20 and min(30, 25) gives
                                // items 20 to 24, after which the counts match and paging stops.
                                paginatedAdapter.courses.remove(paginatedAdapter.courses.size() - 1);
                                int start = paginatedAdapter.getItemCount();
                                paginatedAdapter.addCourses(
                                        allCourses.subList(start, Math.min(start + 10, allCourses.size())));
                                loadingMore = false;
                            }, 500L);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onStudyPassLoaded(ArrayList<StudyPassDataModel> studyPassList) {

    }

    @Override
    public final void onCoursesLoaded(List<CourseModel> courseList) {
        // Stored before the empty check, so paging always slices the latest list.
        this.allCourses = courseList;
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        if (CommonUtils.isListEmpty(courseList)) {
            ((RecyclerView) binding.courseList).setVisibility(View.GONE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.noCourseLayout).setVisibility(View.VISIBLE);
            showLoading();
        } else {
            ((RecyclerView) binding.courseList).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.noCourseLayout).setVisibility(View.GONE);

            ((RecyclerView) binding.courseList).setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            if(CommonUtils.useSkeletonCourseList()) {
                SkeletonCourseAdapter adapter = new SkeletonCourseAdapter();
                ((RecyclerView) binding.courseList).setAdapter(adapter);
                // filterCourses with false keeps every course whose category does not contain the
                // filter.
                adapter.differ.submitList(filterCourses(courseList, false));
            } else if (AppUtils.isCoursePaginationEnabled() && categoryFilter.isEmpty()) {
                // show the first 10 items; the rest are paged in on scroll
                if (courseList.size() > 10) {
                    paginatedAdapter = new CourseListAdapter(
                            (ExampurStyleCourseActivity) getActivity(), self, this, pagedCourses);
                    paginatedAdapter.addCourses(courseList.subList(0, 10));
                } else {
                    paginatedAdapter = new CourseListAdapter(
                            (ExampurStyleCourseActivity) getActivity(), self, this, courseList, pagedCourses);
                }

                ((RecyclerView) binding.courseList).setAdapter(paginatedAdapter);
            } else {
                // the list that we pass should only contain the filtered items
                if (!CommonUtils.isStringEmpty(categoryFilter)) {
                    // With a filter, the adapter gets only the courses whose category contains it.
                    courseAdapter = new CourseAdapter5(
                            getActivity(),
                            self,
                            filterCourses(courseList, !CommonUtils.isStringEmpty(categoryFilter)),
                            true,
                            this,
                            subscriptionOnly);
                } else {
                    courseAdapter = new CourseAdapter5(
                            getActivity(), self, courseList, true, this, subscriptionOnly);
                }

                ((RecyclerView) binding.courseList).setAdapter(courseAdapter);
                courseAdapter.notifyDataSetChanged();
            }
            showLoading();
        }
    }


    @Override
    public final void onLoadMore() {
        // Does nothing unless the host activity is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).loadMore();
        }
    }


    /**
     * Used for subscription lists. It does no filtering or paging, and it does not touch
     * allCourses. A null or empty list shows the no-course layout.
     */
    @Override
    public final void onCoursesUpdated(List<CourseModel> courseList) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        if (courseList != null && !courseList.isEmpty()) {
            ((RecyclerView) binding.courseList).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.noCourseLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.courseList).setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            courseAdapter = new CourseAdapter5(
                    getActivity(), self, courseList, true, this, subscriptionOnly);

            ((RecyclerView) binding.courseList).setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
            showLoading();
        } else {
            ((RecyclerView) binding.courseList).setVisibility(View.GONE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.noCourseLayout).setVisibility(View.VISIBLE);
            showLoading();
        }
    }

    @Override
    public final void onCourseCategoriesLoaded(List<? extends CourseCategoryItem> categoryList) {

    }

    @Override
    public final void onCourseSelected(CourseModel course) {
        courseViewModel5.setSelectedCourse(course);
    }

    public final List<CourseModel> filterCourses(List<CourseModel> allCourseList, boolean onlyFilterItems) {
        ArrayList<CourseModel> filteredList = new ArrayList<>();

        // This overwrites the field itself, not a local copy, so the default filter persists for
        // later calls.
        if(CommonUtils.isStringEmpty(categoryFilter)) {
            categoryFilter = AppUtils.getDefaultCourseFilter();
        }

        // the list should only contain the filtered items
        if (onlyFilterItems) {
            // The match is a case-insensitive substring test. With the filter "neet", a course in
            // category "NEET UG" is kept here and dropped in the other branch.
            for (CourseModel courseModel : allCourseList) {
                if (courseModel.getExamCategory()
                        .toUpperCase()
                        .contains(categoryFilter.toUpperCase())) {
                    filteredList.add(courseModel);
                }
            }
        } else {
            // add all items excluding items with the category
            for (CourseModel courseModel : allCourseList) {
                // An empty filter is contained in every string, so the isEmpty guard keeps all
                // courses when even the default filter is empty.
                if (!(courseModel.getExamCategory()
                        .toUpperCase()
                        .contains(categoryFilter.toUpperCase())
                        && !categoryFilter.isEmpty())) {
                    filteredList.add(courseModel);
                }
            }
        }

        // Logs the size of the input list, not of the filtered result.
        Logger2.debug("filterCourseList : %s", allCourseList.size());
        return filteredList;
    }

    /**
     * Hides the list and shows the no-network layout. The no-course layout is left as it was.
     */
    @Override
    public final void onRetry() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) binding.courseList).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Requires studyPass to be non-null, because its id is read here and again on every
     * swipe-refresh.
     */
    public final void loadStackedCourses(String studyPassApiUrl) {


        courseViewModel5.fetchStackedCourses(this, studyPassApiUrl, studyPass.getId());
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(
                () -> courseViewModel5.fetchStackedCourses(
                        this, studyPassApiUrl, studyPass.getId()));

    }
}
