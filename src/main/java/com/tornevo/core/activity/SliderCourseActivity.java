package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.TestNavBinding;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One course opened from a slider, a pop-up, a class or a purchase notification: extra "id" (the
 * course, a string or a number), "is_notification" (Back returns to the home screen); "type" and
 * "url" (the slider's), "fromCourse" and "isSpecial" come along too. The course (courseModel) is
 * looked up in the course lists the app has loaded, else fetched by id (getSliderCourseById). Its
 * actions go through SliderCourseHolder: installments, demo, buy (purchaseCourse); buying offers the payment options (paymentLayout, in a sheet), the
 * book choice (startCoursePurchase with the book, startPayment without), the upsell sheet
 * (upSellDialog, upSellSelectedItems) and the address and payment fragments (openFragment).
 */
public class SliderCourseActivity extends CustomAppCompatActivity {
    public CourseModel courseModel;
    public int isBookSelected;
    public int purchaseOption;
    public int upSellAmount;
    public BottomSheetDialog upSellDialog;
    public Map<String, String> upSellSelectedItems = new HashMap<>();
    public LinearLayout paymentLayout;
    private BottomSheetDialog paymentSheet;
    private boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        paymentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.sheet_slider_payment, null);
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(paymentLayout);
        upSellDialog = new BottomSheetDialog(this);
        Intent intent = getIntent();
        isNotification = intent.getBooleanExtra("is_notification", false);
        Object id = intent.getExtras() == null ? null : intent.getExtras().get("id");
        courseModel = id == null ? null : findCourse(String.valueOf(id));
        if (courseModel == null && id != null) {
            fetchCourse(String.valueOf(id));
            return;
        }
        showCourse();
    }

    /** Fills the screen with courseModel, or tells that there is none. */
    private void showCourse() {
        if (courseModel == null) {
            findViewById(R.id.course_layout).setVisibility(View.GONE);
            findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
            return;
        }
        courseViewModel.setSelectedCourse(courseModel);
        ((TextView) findViewById(R.id.course_name_text)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_description_text)).setText(courseModel.getCourseDescription());
        ((TextView) findViewById(R.id.price_text)).setText(AppUtils.formatPrice(courseModel.getPrice()));
        ((TextView) findViewById(R.id.mrp_text)).setText(AppUtils.formatPrice(courseModel.getMrp()));
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.course_image), courseModel.getCourseThumbnail());
        SliderCourseHolder holder = new SliderCourseHolder(this);
        findViewById(R.id.view_demo_button).setOnClickListener(new ClickHandler2(holder, 3));
        findViewById(R.id.installment_button).setOnClickListener(new app.listeners.ClickDispatcher(holder, 24));
        findViewById(R.id.buy_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(holder, 27));
        paymentLayout.findViewById(R.id.without_book_button).setOnClickListener(new ClickHandler(this, paymentSheet, 8));
    }

    /** The course with this id among the courses and folder courses loaded last. */
    private CourseModel findCourse(String id) {
        List<CourseModel> courses = new ArrayList<>(courseViewModel.getAllCourse());
        courses.addAll(courseViewModel.getSubscriptionCourses());
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courses.addAll(folderCourseViewModel.getFeaturedFolderCourses());
        for (CourseModel course : courses) {
            if (course != null && id.equals(course.getId())) {
                return course;
            }
        }
        return null;
    }

    /** Asks the server for the course with this id when no loaded list has it. */
    private void fetchCourse(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userid", userSession.getUserId());
        ApiClient.getInstance(this).getApi().getSliderCourseById(params).enqueue(new Callback<SliderCourseResponse>() {
            @Override
            public void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
                List<CourseModel> courses = response.body() == null ? null : response.body().getData();
                courseModel = AppUtils.isListEmpty(courses) ? null : courses.get(0);
                showCourse();
            }

            @Override
            public void onFailure(Call<SliderCourseResponse> call, Throwable t) {
                showCourse();
            }
        });
    }

    /** Records interest in the course (a lead, with the action's value) and logs the action. */
    public void trackCourseAction(String action, int value, int courseId, boolean isPaid) {
        app.logging.Logger2.debug(action + " course " + courseId + (isPaid ? " (paid)" : ""));
        dashboardViewModel.insertLeads(String.valueOf(courseId), PurchaseType.Course.getKey(), value);
    }

    /** Starts buying the course: its payment options show; isGift marks a purchase for someone else. */
    public void purchaseCourse(String courseId, Boolean isGift) {
        trackCourseAction(Boolean.TRUE.equals(isGift) ? "Gift" : "Buy", 0, Integer.parseInt(courseId), false);
        if (!AppUtils.isListEmpty(courseModel.getUpSellModelList())) {
            offerUpSells();
            return;
        }
        showPaymentOptions(Integer.parseInt(courseId), PurchaseType.Course.getKey(), 0, 0,
                new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(),
                        courseModel.getCourseThumbnail()));
    }

    /**
     * Shows the payment options for the item; the sheet's details are kept for the payment screens. With the
     * book's address in (isBookSelected 1), "Buy with book" orders the course with it, else it asks for the address.
     */
    public void showPaymentOptions(int itemId, int itemType, int upSellAmount, int isBookSelected,
            PaymentDetailsModel details) {
        this.upSellAmount = upSellAmount;
        this.isBookSelected = isBookSelected;
        paymentLayout.findViewById(R.id.with_book_button).setOnClickListener(isBookSelected == 1
                ? new ClickDispatcher4(this, paymentSheet, 8) : new ClickDispatcher3(paymentSheet, this, courseModel, 7));
        if (details != null) {
            paymentViewModel.setPaymentDetailsModel(details);
        }
        paymentLayout.setVisibility(View.VISIBLE);
        paymentSheet.show();
    }

    /** The course's upsells, to tick; "continue" (ClickDispatcher4 9) keeps them and pays for the course. */
    private void offerUpSells() {
        upSellSelectedItems = new ArrayMap<>();
        TestNavBinding upSell = AppUtils.upSellView(this, courseModel, upSellSelectedItems, courseModel.getPrice());
        ((Button) upSell.navSecond).setOnClickListener(new ClickDispatcher4(this, courseModel, 9));
        upSellDialog.setContentView(upSell.getRelativeLayout());
        upSellDialog.show();
    }

    /** Pays for the course with the choice of book (1) or none (0) and of study material. */
    public void startCoursePurchase(int itemId, int itemType, int bookSelected, int studyMaterialSelected,
            PaymentDetailsModel details) {
        paymentViewModel.setPaymentDetailsModel(details);
        paymentViewModel.callPaymentApi(this, itemId, courseModel.getPrice(), this, itemType, studyMaterialSelected,
                bookSelected);
    }

    /** Pays for the course without the book; upSellAmount is what the chosen upsell items add. */
    public void startPayment(int itemId, int itemType, int upSellAmount, int studyMaterialSelected,
            PaymentDetailsModel details) {
        this.upSellAmount = upSellAmount;
        startCoursePurchase(itemId, itemType, 0, studyMaterialSelected, details);
    }

    /** Shows a step of the purchase (address, payment) over the course. */
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (isNotification && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
