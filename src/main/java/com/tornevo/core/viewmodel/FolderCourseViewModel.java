package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.CourseDetailView;
import app.view.callback.CourseFilterListView;
import app.view.callback.CourseFilterView;
import app.view.callback.CourseSelectionView;
import app.view.callback.FolderContentsView;

/**
 * Folder courses: the featured ones, the pages of the folder course list for the chosen filter
 * (exam), the home screens' two filter rows, the free ones, a course's folders and their contents,
 * a combo's sub-courses, and the folder course picked on one screen and read on the next.
 *
 * Paged lists answer an empty page when nothing more is found, so the screen can take down its
 * loading row; they never answer onNoData (the course list screens read it as a finished
 * purchase).
 */
public class FolderCourseViewModel extends AndroidViewModel {

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    /** The featured folder courses; kept for getFeaturedFolderCourses(). */
    public void getFeaturedFolderCourses(CourseFilterView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFeaturedCourseList().enqueue(new ViewCall<FolderCourseResponseModel>(getApplication(), view) {
            @Override
            void onData(FolderCourseResponseModel body) {
                List<CourseModel> courses = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), CourseStore.FEATURED_FOLDER_COURSES, courses);
                view.onCoursesFiltered(courses);
            }

            @Override
            void onNothing() {
                view.onCoursesFiltered(new ArrayList<CourseModel>());
            }
        });
    }

    public List<CourseModel> getFeaturedFolderCourses() {
        return CourseStore.list(getApplication(), CourseStore.FEATURED_FOLDER_COURSES, CourseModel.class);
    }

    /**
     * The featured folder courses whose name holds the query, ignoring case; an empty query gives
     * them all.
     */
    public void search(CourseFilterView view, String query) {
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<CourseModel> matches = new ArrayList<>();
        for (CourseModel course : getFeaturedFolderCourses()) {
            String name = course.getCourseName();
            if (text.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(text))) {
                matches.add(course);
            }
        }
        view.onCoursesFiltered(matches);
    }

    /**
     * A page of the folder course list from offset start, for the filter the home screen chose
     * (NEW_COURSE_FILTER). The pages loaded so far are kept by filter for getCacheFilterCourses.
     */
    public void getFolderCourses(CourseDetailView view, int start) {
        String filter = CourseStore.getString(getApplication(), CourseStore.NEW_COURSE_FILTER);
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFolderCourseList(String.valueOf(start), filter).enqueue(new ViewCall<FolderCourseResponseModel>(getApplication(), view) {
            @Override
            void onData(FolderCourseResponseModel body) {
                List<CourseModel> page = CourseStore.orEmpty(body.getData());
                List<CourseModel> held = start == 0 ? new ArrayList<>() : getCacheFilterCourses(filter);
                held.addAll(page);
                CourseStore.put(getApplication(), CourseStore.FOLDER_FILTER_COURSES + filter, held);
                view.onCoursesPaged(page, page.size());
            }

            @Override
            void onNothing() {
                view.onCoursesPaged(new ArrayList<CourseModel>(), 0);
            }
        });
    }

    /** The folder courses loaded so far for a filter. */
    public List<CourseModel> getCacheFilterCourses(String filterKey) {
        return CourseStore.list(getApplication(), CourseStore.FOLDER_FILTER_COURSES + filterKey, CourseModel.class);
    }

    /** The home screen's first filter row: the folder courses of the first folder filter. */
    public void getFolderFilterOneCourses(CourseDetailView view, int start) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFolderCourseList(String.valueOf(start), AppUtils.getFolderFilterOne()).enqueue(new ViewCall<FolderCourseResponseModel>(getApplication(), view) {
            @Override
            void onData(FolderCourseResponseModel body) {
                view.onPaidCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onPaidCoursesLoaded(new ArrayList<CourseModel>());
            }
        });
    }

    /** The home screen's second filter row: the folder courses of the second folder filter. */
    public void getFolderFilterTwoCourses(CourseSelectionView view, int start) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFolderCourseList(String.valueOf(start), AppUtils.getFolderFilterTwo()).enqueue(new ViewCall<FolderCourseResponseModel>(getApplication(), view) {
            @Override
            void onData(FolderCourseResponseModel body) {
                view.onCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<CourseModel>());
            }
        });
    }

    /** A page of the free folder courses from offset start. */
    public void getFolderFreeCourse(int start, CourseFilterListView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getFreeCourseList(String.valueOf(start)).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                view.onFilteredCourses(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onFilteredCourses(new ArrayList<CourseModel>());
            }
        });
    }

    /**
     * The folders and classes in a folder of a course ("-1" or empty: its top level), from offset
     * start (-1: all of them).
     */
    public void getFolderCoursesContentsV2(FolderContentsView view, int start, String courseId, String folderId) {
        String parent = AppUtils.isEmpty(folderId) ? "-1" : folderId;
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("parent_id", parent);
        query.put("start", String.valueOf(start));
        query.put("user_id", userId());
        api().getFolderContents(query).enqueue(new ViewCall<AllRecordResponse>(getApplication(), view) {
            @Override
            void onData(AllRecordResponse body) {
                view.onRecordsLoaded(CourseStore.orEmpty(body.getData()), parent);
            }

            @Override
            void onNothing() {
                view.onRecordsLoaded(new ArrayList<AllRecordModel>(), parent);
            }
        });
    }

    /** The courses inside a combo course. */
    public void getSubFolderCourses(String courseId, FolderContentsView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("user_id", userId());
        api().getSubFolderCourses(query).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                view.onCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<CourseModel>());
            }
        });
    }

    public void setSelectedCourse(CourseModel course) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_FOLDER_COURSE, course);
    }

    /** The folder course picked last, or null when none is. */
    public CourseModel getSelectedCourse() {
        return CourseStore.get(getApplication(), CourseStore.SELECTED_FOLDER_COURSE, CourseModel.class);
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
