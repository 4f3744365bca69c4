package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyMaterialAdapter;
import app.binding.PaymentsDialogBinding;
import app.listeners.ClickHandler2;
import app.listeners.InstallmentPaymentClickListener;
import app.listeners.TeacherPaymentListener;
import app.util.AppUtils;
import app.view.callback.BookCategoryView;
import app.view.callback.DynamicLinkListener;
import app.view.callback.StudyListView;

/**
 * Study material, books and e-books (extras "title", "isEBook", "isBook", "onlyBook",
 * "categorizedBook"): the books ("1") or, without a book flag, the notes ("2") that
 * StudyMaterialViewModel lists; categorized books list the store's book categories, one opening the
 * store (HomeStoreActivity) on its sub-categories. The items show in StudyMaterialAdapter: a free item opens in the
 * PDF viewer, a paid one (openPaidMaterial)
 * shows the payment sheet (paymentDialog, paymentDialogBinding: coupon entry by the default kind of
 * devmenu.ClickDispatcher; Pay online orders the item, item type 5, with the typed coupon; where the item has an
 * installment amount, EMI through InstallmentPaymentClickListener with paymentViewModel). The
 * search button opens the store search (ClickHandler2#6); dialog, with its loader animation, is the
 * wait shown while the list loads, which a tap on the loader (ClickDispatcher#27) also ends. An item's share icon
 * shares its link (onDynamicLink).
 */
public class StudyMaterialActivity extends BaseViewActivity implements StudyListView, BookCategoryView, DynamicLinkListener {
    public PaymentViewModel paymentViewModel;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentDialogBinding;
    public Dialog dialog;
    public Animation loader;
    private StudyMaterialViewModel studyMaterialViewModel;
    private TextView noDataText;
    private final List<StudyModel> studies = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private StudyMaterialAdapter studyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        boolean books = intent.getBooleanExtra("isEBook", false) || intent.getBooleanExtra("isBook", false)
                || intent.getBooleanExtra("onlyBook", false) || intent.getBooleanExtra("categorizedBook", false);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        paymentDialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentDialogBinding.rootView);

        ImageView loaderImage = new ImageView(this);
        loaderImage.setImageResource(R.drawable.app_logo);
        loader = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loader.setDuration(1000);
        loader.setRepeatCount(Animation.INFINITE);
        loader.setInterpolator(new LinearInterpolator());
        dialog = new Dialog(this);
        dialog.setContentView(loaderImage);
        dialog.setOnShowListener(d -> loaderImage.startAnimation(loader));
        loaderImage.setOnClickListener(new app.listeners.ClickDispatcher(this, 27));
        paymentDialogBinding.applyCouponView.setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 29));
        // nothing checks the coupon here: the typed code goes with the order
        ((View) paymentDialogBinding.submitCouponLayout).setVisibility(View.GONE);
        findViewById(R.id.search_button).setOnClickListener(new ClickHandler2(this, 6));

        noDataText = findViewById(R.id.no_data_text);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(R.id.study_list);
        listView.setAdapter(adapter);
        if (intent.getBooleanExtra("categorizedBook", false)) {
            // Categorized books list the store's book categories; one opens its sub-categories.
            listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, HomeStoreActivity.class)
                    .putExtra("title", adapter.getItem(position)).putExtra("category", adapter.getItem(position))));
            new ViewModelProvider(this).get(StoreViewModel.class).getBookCategories(this);
            return;
        }
        RecyclerView studyList = findViewById(R.id.study_recycler);
        studyList.setLayoutManager(new LinearLayoutManager(this));
        studyAdapter = new StudyMaterialAdapter(this, studies, this);
        studyList.setAdapter(studyAdapter);
        studyMaterialViewModel.getStudyMaterialsByType(books ? "1" : "2", this);
    }

    /** A paid item: its price and the payment options show in the payment sheet. */
    public void openPaidMaterial(int id, String title, StudyModel study) {
        paymentViewModel.resetDiscountModel();
        String price = paymentViewModel.getTransactionPrice(study.getPrice());
        try {
            AppUtils.setPaymentDetails(paymentDialogBinding, new PaymentDetailsModel(null, null, study.getImage()), title,
                    Double.parseDouble(price));
        } catch (NumberFormatException e) {
            app.logging.Logger2.debug("Price is not a number: " + price);
        }
        int itemType = PurchaseType.StudyMaterial.getKey();
        paymentDialogBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentViewModel.initiatePayment(this, TeacherPaymentListener.price(price), id, itemType,
                    ((EditText) paymentDialogBinding.couponTextView).getText().toString().trim());
        });
        paymentDialogBinding.bharatxLayout.setVisibility(TeacherPaymentListener.price(study.getInstallmentAmount()) > 0 ? View.VISIBLE : View.GONE);
        paymentDialogBinding.bharatxLayout.setOnClickListener(new InstallmentPaymentClickListener(this, study, id, itemType, 2));
        paymentDialog.show();
    }

    @Override
    public void onStudyListLoaded(List<StudyModel> list) {
        studies.clear();
        studies.addAll(list);
        studyAdapter.notifyDataSetChanged();
        noDataText.setVisibility(studies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBooksLoaded(List<CategorizedBookDataModel> categories) {
        for (CategorizedBookDataModel category : categories) {
            adapter.add(category.getCategory());
        }
        noDataText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategoryError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onSubCategoriesLoaded(List<SubCategoryDataModel> subCategories) {
    }

    @Override
    public void onBookError(String msg) {
    }

    /** The share icon of an item: its link goes to the share sheet. */
    @Override
    public void onDynamicLink(DynamicLinkModel model) {
        new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(this, model);
    }

    @Override
    public void onDynamicLinkError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onStudyEmpty() {
        noDataText.setVisibility(View.VISIBLE);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        loader.reset();
        dialog.dismiss();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        dialog.show();
    }
}
