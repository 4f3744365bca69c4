package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jee.one.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SubjectAdapter;
import app.binding.PaymentsDialogBinding;
import app.listeners.CoursePaymentActivity;
import app.listeners.TestSeriesBuyListener;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;
import app.view.callback.TestSeriesSubjectView;

/**
 * The subjects of the test series picked on the home screen (TestSeriesViewModel keeps it as the
 * selected series under SELECTED_TEST_SERIES); a subject opens its tests. An unpaid series can be
 * bought from here: the payment sheet (paymentsBinding in bottomSheetDialog) takes a coupon, which
 * PaymentViewModel checks, and pays through the gateway or by EMI. Extra: "type" ("test").
 *
 * The BaseView answers of this activity are CoursePaymentActivity's payment ones, so the subject
 * list is fetched through its own view (SubjectListView).
 */
public class TestSeriesSubjectActivity extends CoursePaymentActivity implements DiscountCouponView, SubjectAdapter.SubjectSelectionListener {
    public static final int REQUEST_CODE = 1012;

    public TestSeriesViewModel testSeriesViewModel;
    /** The payment view model under the name the coupon and price code uses. */
    public PaymentViewModel discountViewModel;
    public BottomSheetDialog bottomSheetDialog;
    public PaymentsDialogBinding paymentsBinding;
    public TestSeriesModel testSeries;
    public String type;
    public List<TestSeriesSubjectDataModel> subjects = new ArrayList<>();
    public RecyclerView subjectList;
    public SubjectAdapter subjectAdapter;
    public TextView noDataText;
    public ProgressBar progressBar;
    public Button buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        type = getIntent().getStringExtra("type");
        subjectList = findViewById(R.id.subject_list);
        noDataText = findViewById(R.id.no_data_text);
        progressBar = findViewById(R.id.progress_bar);
        buyButton = findViewById(R.id.buy_button);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        discountViewModel = paymentViewModel;

        String json = AppUtils.getPreferences(this).getString("SELECTED_TEST_SERIES", null);
        try {
            testSeries = json == null ? null : new Gson().fromJson(json, TestSeriesModel.class);
        } catch (JsonParseException e) {
            testSeries = null;
        }
        if (testSeries == null) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.test_series_title)).setText(testSeries.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(testSeries.getTitle());
        }
        buyButton.setVisibility("1".equals(testSeries.getIsPaid()) ? View.GONE : View.VISIBLE);
        buyButton.setOnClickListener(new TestSeriesBuyListener(testSeries, this));
        subjectList.setLayoutManager(new GridLayoutManager(this, 3));
        subjectAdapter = new SubjectAdapter(this);
        subjectList.setAdapter(subjectAdapter);
        testSeriesViewModel.fetchTestSeriesSubject(new SubjectListView(), testSeries.getId());
    }

    /** A subject opens its test titles. */
    @Override
    public void onSubjectSelected(TestSeriesSubjectDataModel subject) {
        Intent intent = new Intent(this, NewTestTitleActivity.class);
        intent.putExtra("testid", -1);
        intent.putExtra("subjectId", subject.getSubjectid());
        startActivity(intent);
    }

    /** Shows the series' subjects as TestSeriesViewModel answers. */
    private final class SubjectListView implements TestSeriesSubjectView {
        @Override
        public void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list) {
            subjects = list;
            subjectAdapter.differ.submitList(list);
            noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        /** The request ended. */
        @Override
        public void showLoading() {
            progressBar.setVisibility(View.GONE);
        }

        /** The session is no longer valid: the activity signs the user out. */
        @Override
        public void hideLoading() {
            TestSeriesSubjectActivity.this.hideLoading();
        }

        @Override
        public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
            showMessage(message);
        }

        @Override
        public void onFlagUpdated(String flag, Boolean isFlagged) {
        }

        /** A purchase is done: the activity tells of it. */
        @Override
        public void onNoData() {
            TestSeriesSubjectActivity.this.onNoData();
        }

        /** A request started. */
        @Override
        public void onNetworkError() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void showDialog(String title, String message, int action) {
            showMessage(message);
        }

        @Override
        public void showMessage(String msg) {
            TestSeriesSubjectActivity.this.showMessage(msg);
        }
    }

    /**
     * Pays for the test series at the gateway: an order for the item (the server prices it, less
     * the coupon applied in the sheet) and the checkout for it.
     */
    public void initiatePayment(int itemId, int itemType, String title, String price) {
        paymentViewModel.callPaymentApi(this, itemId, price, this, itemType, 0, 0);
    }

    /** The coupon is being checked. */
    @Override
    public void onCouponError() {
        if (paymentsBinding != null) {
            paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        if (paymentsBinding != null) {
            applyDiscount(paymentsBinding, response);
        }
    }

    /** The server refused the coupon. */
    @Override
    public void onCouponCleared() {
        if (paymentsBinding != null) {
            applyDiscount(paymentsBinding, null);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
