package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jee.one.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.BookUserModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.CourseCategoryView;
import app.view.callback.CoursePageView;
import app.view.callback.CourseSelectionView;
import app.view.callback.CourseStudyView;
import app.view.callback.DiscountCouponView;
import app.view.callback.GoogleDriveCourseView;
import app.view.callback.ResultView;
import app.view.callback.StudyPassView;
import app.view.callback.TeacherPaidCourseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Courses: the course lists (all, by class, by teacher, subscription, the user's own, a study
 * pass's), course categories, Google Drive courses, the course picked on one screen and read on
 * the next, prices with the chosen extras, free enrolment and demo requests.
 */
public class CourseViewModel extends AndroidViewModel {

    /** Item type of a course in the purchase and demo endpoints. */
    private static final String COURSE_ITEM_TYPE = "1";

    private final PaymentViewModel payments;
    private List<GoogleDriveCourseModel> teacherGDCourses = new ArrayList<>();
    private final MutableLiveData<List<GoogleDriveCourseModel>> gdCourses = new MutableLiveData<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        payments = new PaymentViewModel(application);
    }

    // ---- course lists ----

    /** Every course; kept for getAllCourse. */
    public void fetchAllCourses(CourseSelectionView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCourseList().enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                List<CourseModel> courses = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), CourseStore.ALL_COURSES, courses);
                view.onCoursesLoaded(courses);
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<>());
            }

            /** The server could not be reached: the list offers to retry. */
            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                super.onFailure(call, t);
                view.onRetry();
            }
        });
    }

    /** The courses of one class (exam id). */
    public void fetchAllCoursesByClass(int classNumber, CourseSelectionView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCoursesByExam(classNumber).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                view.onCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<>());
            }
        });
    }

    /** The paid courses of a teacher. */
    public void fetchAllCoursesByTeacherId(TeacherPaidCourseView view, String teacherId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCoursesByTeacher(teacherId).enqueue(new TeacherCoursesCall(view));
    }

    /** The courses of a named course list (the teacher screen's course parameter). */
    public void fetchAllCoursesByParam(TeacherPaidCourseView view, String courseParam) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCoursesByEndpoint(courseParam).enqueue(new TeacherCoursesCall(view));
    }

    /** The courses the user has bought or enrolled in; kept for isMyCoursePresent. */
    public void fetchMyCourses(CourseSelectionView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getMyCoursesByUser(userId()).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                List<CourseModel> courses = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), CourseStore.MY_COURSES, courses);
                view.onCoursesLoaded(courses);
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<>());
            }
        });
    }

    /** Refreshes the user's own courses (kept for isMyCoursePresent) without a screen to answer. */
    public void fetchMyCourses() {
        if (!NetworkUtils.isConnected(getApplication())) return;
        api().getMyCoursesByUser(userId()).enqueue(new ViewCall<CourseResponseModel>(getApplication(), null) {
            @Override
            void onData(CourseResponseModel body) {
                CourseStore.put(getApplication(), CourseStore.MY_COURSES, CourseStore.orEmpty(body.getData()));
            }
        });
    }

    /** The courses of a study pass, from the pass's own list address. */
    public void fetchStackedCourses(CourseSelectionView view, String apiUrl, String studyPassId) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCoursesFromUrl(apiUrl, studyPassId).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                view.onCoursesLoaded(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.onCoursesLoaded(new ArrayList<>());
            }
        });
    }

    /** The subscription courses (the folder-wise ones when folderWise is set); kept for getSubscriptionCourses. */
    public void fetchSubscriptionCourses(CourseSelectionView view, boolean folderWise) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getSubscribedCourses(folderWise ? "1" : "0").enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
            @Override
            void onData(CourseResponseModel body) {
                List<CourseModel> courses = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), CourseStore.SUBSCRIPTION_COURSES, courses);
                view.onCoursesUpdated(courses);
            }

            @Override
            void onNothing() {
                view.onCoursesUpdated(new ArrayList<>());
            }
        });
    }

    public List<CourseModel> getAllCourse() {
        return CourseStore.list(getApplication(), CourseStore.ALL_COURSES, CourseModel.class);
    }

    public List<CourseModel> getSubscriptionCourses() {
        return CourseStore.list(getApplication(), CourseStore.SUBSCRIPTION_COURSES, CourseModel.class);
    }

    /** Whether the user has a course of their own (as last fetched). */
    public boolean isMyCoursePresent() {
        return !CourseStore.list(getApplication(), CourseStore.MY_COURSES, CourseModel.class).isEmpty();
    }

    /** The held courses whose exam category is the given one (any case). */
    public List<CourseModel> getCategoryCourses(String categoryId) {
        List<CourseModel> found = new ArrayList<>();
        for (CourseModel course : getAllCourse()) {
            if (course.getExamCategory() != null && categoryId != null
                    && course.getExamCategory().equalsIgnoreCase(categoryId)) {
                found.add(course);
            }
        }
        return found;
    }

    private final class TeacherCoursesCall extends ViewCall<TeacherPaidCourseResponseModel> {
        private final TeacherPaidCourseView view;

        TeacherCoursesCall(TeacherPaidCourseView view) {
            super(getApplication(), view);
            this.view = view;
        }

        @Override
        void onData(TeacherPaidCourseResponseModel body) {
            view.showPaidCourses(CourseStore.orEmpty(body.getData()));
        }

        @Override
        void onNothing() {
            view.showPaidCourses(new ArrayList<>());
        }
    }

    // ---- categories ----

    /** Refreshes the stored course categories (ALL_CATEGORIES_LIST) without a screen to answer. */
    public void fetchCategories() {
        if (!NetworkUtils.isConnected(getApplication())) return;
        api().getCourseCategories().enqueue(new ViewCall<CourseCategoriesModel>(getApplication(), null) {
            @Override
            void onData(CourseCategoriesModel body) {
                CourseStore.put(getApplication(), CourseStore.ALL_CATEGORIES, CourseStore.orEmpty(body.getData()));
            }
        });
    }

    /** The course categories, stored under ALL_CATEGORIES_LIST and shown. */
    public void fetchCategories(CourseCategoryView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCourseCategories().enqueue(new ViewCall<CourseCategoriesModel>(getApplication(), view) {
            @Override
            void onData(CourseCategoriesModel body) {
                List<CourseCategoryItem> categories = CourseStore.orEmpty(body.getData());
                CourseStore.put(getApplication(), CourseStore.ALL_CATEGORIES, categories);
                view.showCategories(categories);
            }

            @Override
            void onNothing() {
                view.showCategories(new ArrayList<>());
            }
        });
    }

    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        return CourseStore.list(getApplication(), CourseStore.ALL_CATEGORIES, CourseCategoryItem.class);
    }

    /** Refreshes the Google Drive course categories, which the category screen reads from ALL_GD_CATEGORIES_LIST. */
    public void fetchGDCategories() {
        if (!NetworkUtils.isConnected(getApplication())) return;
        api().getGdCourseCategories().enqueue(new ViewCall<CourseCategoriesModel>(getApplication(), null) {
            @Override
            void onData(CourseCategoriesModel body) {
                CourseStore.put(getApplication(), CourseStore.ALL_GD_CATEGORIES, CourseStore.orEmpty(body.getData()));
            }
        });
    }

    /** The categories of a study pass's courses, each category once. */
    public void fetchStackedCategories(String apiUrl, StudyPassView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getCourseCategoriesFromUrl(apiUrl).enqueue(new ViewCall<CourseCategoriesModel>(getApplication(), view) {
            @Override
            void onData(CourseCategoriesModel body) {
                Map<String, CourseCategoryItem> unique = new LinkedHashMap<>();
                for (CourseCategoryItem item : CourseStore.orEmpty(body.getData())) {
                    String key = item.getExamCategory() == null ? "" : item.getExamCategory().toLowerCase(Locale.ROOT);
                    if (!unique.containsKey(key)) unique.put(key, item);
                }
                view.onCourseCategoriesLoaded(new ArrayList<>(unique.values()));
            }

            @Override
            void onNothing() {
                view.onCourseCategoriesLoaded(new ArrayList<>());
            }
        });
    }

    // ---- Google Drive courses ----

    /** A teacher's Google Drive courses; kept for getAllTeacherGDCourse. */
    public void fetchAllGDCoursesbyTeacherId(GoogleDriveCourseView view, String teacherId) {
        if (!ViewCall.begin(getApplication(), view)) {
            view.hideProgress();
            return;
        }
        api().getGdCoursesByTeacher(teacherId).enqueue(new ViewCall<GoogleDriveCourseListResponse>(getApplication(), view) {
            @Override
            void onData(GoogleDriveCourseListResponse body) {
                teacherGDCourses = CourseStore.orEmpty(body.getData());
                if (teacherGDCourses.isEmpty()) {
                    onNothing();
                } else {
                    view.showCourses(teacherGDCourses);
                }
            }

            @Override
            void onNothing() {
                view.showEmptyState();
            }

            @Override
            public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                if (!response.isSuccessful() && response.code() != 404) view.hideProgress();
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                view.hideProgress();
                super.onFailure(call, t);
            }
        });
    }

    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        return teacherGDCourses;
    }

    /** Every Google Drive course, fetched once unless refresh is set. */
    public LiveData<List<GoogleDriveCourseModel>> getAllGDCourses(boolean refresh) {
        if (refresh || gdCourses.getValue() == null) {
            fetchGDCourses(gdCourses::setValue);
        }
        return gdCourses;
    }

    /** The Google Drive courses of a category: those in one of the category's sub-categories. */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(String category) {
        MutableLiveData<List<GoogleDriveCourseModel>> result = new MutableLiveData<>();
        if (!NetworkUtils.isConnected(getApplication())) {
            result.setValue(new ArrayList<>());
            return result;
        }
        api().getGdCourseSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                List<String> subCategories = response.isSuccessful() && response.body() != null
                        ? CourseStore.orEmpty(response.body().getData()) : new ArrayList<>();
                if (subCategories.isEmpty()) {
                    result.setValue(new ArrayList<>());
                    return;
                }
                fetchGDCourses(courses -> {
                    List<GoogleDriveCourseModel> found = new ArrayList<>();
                    for (GoogleDriveCourseModel course : courses) {
                        if (subCategories.contains(course.getSubExamCategory())) found.add(course);
                    }
                    result.setValue(found);
                });
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                result.setValue(new ArrayList<>());
            }
        });
        return result;
    }

    /** The course sub-categories of an exam category; the value stays null when the fetch fails. */
    public LiveData<CourseSubCategoryResponse> getCourseSubCategories(String examCategory) {
        MutableLiveData<CourseSubCategoryResponse> result = new MutableLiveData<>();
        if (!NetworkUtils.isConnected(getApplication())) {
            return result;
        }
        api().getCourseSubCategories(examCategory).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
            }
        });
        return result;
    }

    private interface CourseListAnswer {
        void onCourses(List<GoogleDriveCourseModel> courses);
    }

    /** Fetches every Google Drive course; a failed fetch answers an empty list. */
    private void fetchGDCourses(CourseListAnswer answer) {
        api().getGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
            @Override
            public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                answer.onCourses(response.isSuccessful() && response.body() != null
                        ? CourseStore.orEmpty(response.body().getData()) : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                answer.onCourses(new ArrayList<>());
            }
        });
    }

    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_GD_COURSE, course);
    }

    /** The Google Drive course picked last, or null when none is. */
    public GoogleDriveCourseModel getSelectedGDCourse() {
        return CourseStore.get(getApplication(), CourseStore.SELECTED_GD_COURSE, GoogleDriveCourseModel.class);
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_TEACHER_COURSE, course);
    }

    /** The teacher's course picked last, or null when none is. */
    public TeacherPaidCourseModel getSelectedTeacherCourse() {
        return CourseStore.get(getApplication(), CourseStore.SELECTED_TEACHER_COURSE, TeacherPaidCourseModel.class);
    }

    // ---- the picked course and instructor ----

    public void setSelectedCourse(CourseModel course) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_COURSE, course);
    }

    /** The course picked last, or null when none is. */
    public CourseModel getSelectedCourseModel() {
        return CourseStore.get(getApplication(), CourseStore.SELECTED_COURSE, CourseModel.class);
    }

    /**
     * Answers the picked course at once (the "no data" message when none is picked); one picked by its id
     * alone (with no price yet) is fetched first and kept as the server has it.
     */
    public void getSelectedCourse(CoursePageView view) {
        CourseModel course = getSelectedCourseModel();
        if (course == null) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
        } else if (course.getPrice() == null) {
            api().getCourseById(course.getId()).enqueue(new ViewCall<CourseResponseModel>(getApplication(), view) {
                @Override
                void onData(CourseResponseModel body) {
                    List<CourseModel> courses = CourseStore.orEmpty(body.getData());
                    if (courses.isEmpty()) {
                        view.showMessage(getApplication().getString(R.string.no_data_available));
                        return;
                    }
                    setSelectedCourse(courses.get(0));
                    view.onCourseLoaded(courses.get(0));
                }
            });
        } else {
            view.onCourseLoaded(course);
        }
    }

    /**
     * Starts paying for course from its page (the options chosen there ride along to the order): the course is
     * kept as the picked one and the page answers onCourseOpened, where it creates the order and opens the
     * checkout. A course without an id cannot be paid for: the page is told so.
     */
    public void callPaymentApi(CoursePageView view, CourseModel course, int isExtended, int studyMaterialSelected,
            int bookSelected) {
        if (course == null || AppUtils.isBlank(course.getId())) {
            view.showMessage(getApplication().getString(R.string.error_payment_init));
            return;
        }
        setSelectedCourse(course);
        view.onCourseOpened();
    }

    public void setSelectedInstructor(InstructorDataItem instructor) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_INSTRUCTOR, instructor);
    }

    /** Keeps the delivery address of the book order being placed. */
    public void setSelectedBookUserModel(BookUserModel bookUser) {
        CourseStore.put(getApplication(), CourseStore.SELECTED_BOOK_USER, bookUser);
    }

    // ---- prices and coupons ----

    /** The amount to pay for a course with its study material and book when chosen (1), as text. */
    public String getFullPrice(CourseModel course, int studyMaterialSelected, int bookSelected) {
        double total = getTotalPriceInDouble(course, studyMaterialSelected, bookSelected);
        return total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total);
    }

    /** The course price (on the plan picked) plus its study material and book when chosen (1); an extra's discount price wins when set. */
    public double getTotalPriceInDouble(CourseModel course, int studyMaterialSelected, int bookSelected) {
        double total = amount(AppUtils.getSelectedPlanPrice(course));
        if (studyMaterialSelected == 1) total += extraPrice(course.getStudyMaterial());
        if (bookSelected == 1) total += extraPrice(course.getBookModel());
        return total;
    }

    private static double extraPrice(CourseUpSellModel extra) {
        if (extra == null) return 0;
        double discounted = amount(extra.getDiscountPrice());
        return discounted > 0 ? discounted : amount(extra.getPrice());
    }

    private static double amount(String price) {
        if (price == null) return 0;
        try {
            return Double.parseDouble(price.replace("EMI - ", "").replace("\u20b9", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole rupees to charge for a price after the applied coupon and credits (see PaymentViewModel). */
    public String getTransactionPrice(String price) {
        return payments.getTransactionPrice(price);
    }

    /** Checks a coupon for an item at the server (see PaymentViewModel). */
    public void discount(DiscountCouponView view, DiscountRequestModel request) {
        payments.discount(view, request);
    }

    /** Checks that books can be delivered to a pincode (get/verify_pincode); the answer goes to view.onResult. */
    public void verifyPincode(String pincode, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        api().verifyPincode(pincode).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                CustomResponse body = response.body();
                String message = body == null ? null : body.getMessage();
                boolean deliverable = response.isSuccessful() && body != null && body.getStatus() == 200;
                view.onResult(deliverable, deliverable ? message : PaymentViewModel.errorMessage(response, message));
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            }
        });
    }

    // ---- free enrolment and demo requests ----

    /**
     * Enrols the user in a free course (a folder course when folderCourse is set), or one that the
     * applied coupon (DISCOUNT_MODEL) makes free; the server refuses a course that is not free. The screens' roles of the base callbacks: onNetworkError
     * puts up the wait dialog and showLoading takes it down, onNoData tells of the finished
     * enrolment, hideLoading signs out when the server no longer accepts the session (401).
     */
    public void buyCourseForFree(BaseView view, String courseId, Boolean folderCourse) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.showMessage(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onNetworkError();
        DiscountModel coupon = payments.getDiscount();
        api().addFreeCourseToPurchases(COURSE_ITEM_TYPE, courseId, Boolean.TRUE.equals(folderCourse) ? "1" : "0",
                        coupon == null ? "" : coupon.getCouponCode())
                .enqueue(new Callback<CustomResponse>() {
                    @Override
                    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                        view.showLoading();
                        if (response.code() == 401) {
                            view.hideLoading();
                        } else if (response.isSuccessful() && response.body() != null) {
                            view.onNoData();
                        } else {
                            view.showMessage(ViewCall.message(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomResponse> call, Throwable t) {
                        view.showLoading();
                        view.showMessage(t instanceof IOException
                                ? getApplication().getString(R.string.no_internet_connection) : t.getMessage());
                    }
                });
    }

    /** Asks for a demo of a course for a phone number; the server answers with a code to confirm, so the OTP dialog opens. */
    public void requestDemo(CoursePageView view, String courseId, String phone) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().requestDemo(userId(), courseId, COURSE_ITEM_TYPE, phone).enqueue(new ViewCall<StatusResponseModel>(getApplication(), view) {
            @Override
            void onData(StatusResponseModel body) {
                view.onCourseDeleted();
            }
        });
    }

    /** Confirms a demo request with the code sent for it; on success the OTP dialog closes. */
    public void requestDemoVerification(CoursePageView view, String courseId, String code, Activity activity) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().requestDemoVerification(userId(), courseId, COURSE_ITEM_TYPE, code).enqueue(new ViewCall<StatusResponseModel>(getApplication(), view) {
            @Override
            void onData(StatusResponseModel body) {
                view.onCourseClosed();
                Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- a bought course's study tree ----

    /** The subjects of a bought course. */
    public void getCourseSubjects(String courseId, CourseStudyView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        api().getAllSubjectsFromLiveCourseClass(query).enqueue(new ViewCall<MyCourseStudyResponse>(getApplication(), view) {
            @Override
            void onData(MyCourseStudyResponse body) {
                view.showStudyModels(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showStudyModels(new ArrayList<>());
            }
        });
    }

    /** The topics of a subject of a bought course. */
    public void getAllTopics(String courseId, String subjectId, CourseStudyView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("subjectid", subjectId);
        api().getAllTopicsFromLiveCourse(query).enqueue(new ViewCall<AllTopicResponse>(getApplication(), view) {
            @Override
            void onData(AllTopicResponse body) {
                view.showStudyTopics(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showStudyTopics(new ArrayList<>());
            }
        });
    }

    /** The concepts of a topic of a bought course. */
    public void getAllConcepts(String courseId, String subjectId, String topicId, CourseStudyView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("subjectid", subjectId);
        query.put("topicid", topicId);
        api().getAllConceptsFromLiveCourse(query).enqueue(new ViewCall<AllConceptsResponse>(getApplication(), view) {
            @Override
            void onData(AllConceptsResponse body) {
                view.showConcepts(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showConcepts(new ArrayList<>());
            }
        });
    }

    /** The recorded classes of a concept of a bought course (of the whole topic when no concept is named). */
    public void getAllRecorded(String courseId, String subjectId, String topicId, String conceptId, CourseStudyView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("subjectid", subjectId);
        query.put("topicid", topicId);
        if (conceptId != null) query.put("conceptid", conceptId);
        api().getLiveCourseClassesBySubTopic(query).enqueue(new ViewCall<AllRecordResponse>(getApplication(), view) {
            @Override
            void onData(AllRecordResponse body) {
                view.showRecords(CourseStore.orEmpty(body.getData()));
            }

            @Override
            void onNothing() {
                view.showRecords(new ArrayList<>());
            }
        });
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
