/*
 * Shows one course's detail page and runs its purchase flow. onCreateView binds the layout into a
 * CourseDetailBinding. onViewCreated sets up the view models, the listeners and the host activity,
 * and onCourseLoaded fills the page from the CourseModel, playing any demo video in a YouTube
 * fragment or in ExoPlayer. A purchase goes from onDiscountSelected through an optional
 * pricing-plan sheet to selectPricingPlan, which may add an up-sell, study-material or book step
 * before proceedToPayment picks one of four payment paths from AppConfig. The lifecycle methods
 * release or rebuild the players and close the payment sheet.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.NewOrderModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.jee.one.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickHandler;
import app.adapter.CouponAdapter;
import app.adapter.CourseCartAdapter;
import app.adapter.CoursePricingAdapter;
import app.adapter.FacultyAdapter;
import app.adapter.SubjectClickListener;
import app.adapter.WarningClickListener;
import app.binding.ComboBookBinding;
import app.binding.CourseDetailBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.PdfViewerBinding;
import app.binding.TestNavBinding;
import app.binding.CoursePricingPlanItemBinding;
import app.config.AppConfig;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import app.listeners.CoursePaymentActivity;
import app.listeners.DismissListener;
import app.listeners.YouTubePlayerClickListener;
import logging.Logger;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import app.network.NetworkUtils;
import app.payment.InterestedPaymentHelper;
import app.payment.PaymentHelper;
import app.res.ResourceHelper;
import app.binding.PricingPlansBinding;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import app.text.Texts;
import app.util.AppUtils;
import app.util.YouTubeConstants;
import views.ViewFinder;
import app.view.callback.CoursePageView;
import app.view.callback.DiscountCouponView;
import app.view.callback.DiscountView;
import app.view.callback.ErrorView;
import app.view.callback.FacultyView;
import app.view.callback.LifecycleView;
import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * The fragment serves as the callback target for seven interfaces, so view models, adapters and
 * the repository all report back into this one object. Most of these callbacks read fields that
 * onViewCreated and onCourseLoaded fill in, such as binding, preferences, the view models and
 * course. They therefore assume the view has been created and a course has arrived before any of
 * them runs.
 */
public class CourseDetailFragment2 extends BaseFragment implements CoursePageView, DiscountCouponView, CoursePricingAdapter.PricingPlanListener, FacultyView, CourseCartAdapter.OnUpSellCheckedListener, DiscountView, ErrorView {
    /**
     * Zero. It is passed as the mode argument of getSharedPreferences, where 0 equals
     * Context.MODE_PRIVATE, and as a fixed argument of generateChecksum in onCourseOpened.
     */
    public static final int defaultFlag = 0;
    /**
     * Provides getFullPrice for the payment sheet and getSelectedCourse, which starts the course
     * load in onViewCreated; it is scoped to this fragment through ViewModelProvider.
     */
    public CourseViewModel courseViewModel16;
    /**
     * onViewCreated sets this to the fragment itself, and it is passed to getSelectedCourse and to
     * the coupon discount request as their callback target. It stays null until onViewCreated
     * runs.
     */
    public CourseDetailFragment2 self;
    /**
     * Holds the course last delivered to onCourseLoaded. The purchase, player and lifecycle
     * methods all dereference it, so none of them may run before a course has arrived.
     */
    public CourseModel course;
    /**
     * Captured in onViewCreated. openBookDetail and onCourseRefreshed check its concrete class to
     * decide which activity method receives a payment or a fragment.
     */
    public FragmentActivity hostActivity;
    /**
     * Looked up by id in the child fragment manager in onViewCreated. onCourseLoaded and onResume
     * initialise it, and onStop destroys it, but only when the demo video value is taken as a
     * YouTube id.
     */
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    /**
     * Created in onCourseLoaded for the current video id and kept, so that onResume can
     * re-initialise the YouTube fragment with the same cueing and playback wiring.
     */
    public com.google.android.youtube.player.YouTubePlayer.OnInitializedListener youtubeListener;
    /**
     * onViewCreated creates a first instance and each built-in payment checkout in
     * proceedToPayment replaces it; dismissPaymentSheet closes whichever one is current.
     */
    public BottomSheetDialog paymentSheet;
    public BottomSheetDialog pricingPlanSheet;
    public BottomSheetDialog upSellSheet;
    /**
     * Created in onViewCreated. onCouponError shows it as a blocking "please wait" dialog, and
     * onCouponCleared closes it.
     */
    public ProgressDialog progressDialog3;
    public PaymentViewModel paymentViewModel2;
    public Dialog requestDemoDialog;
    /**
     * Built by onCourseDeleted and closed by onCourseClosed, so onCourseClosed needs an earlier
     * onCourseDeleted call or it meets a null field.
     */
    public Dialog otpDialog;
    public SharedPreferences preferences;
    /**
     * At most one instance is held at a time. initializePlayer releases the previous player before
     * building a new one, and onPause and onDestroy release it and set the field to null.
     */
    public com.google.android.exoplayer2.SimpleExoPlayer player;
    /**
     * The full-screen control inside the ExoPlayer view. Its click handler is attached in
     * onViewCreated.
     */
    public ImageView fullscreenIcon;
    public CourseDetailBinding binding;
    public CoursePricingPlanItemBinding requestDemoBinding;
    public PaymentsDialogBinding paymentBinding;
    public PdfViewerBinding otpBinding;
    public FacultyViewModel facultyViewModel;
    public FacultyAdapter facultyAdapter;
    public TestNavBinding upSellBinding;
    /**
     * Maps each checked up-sell id to its discount price string. It is null until
     * selectPricingPlan opens the up-sell sheet, which replaces it with an empty map every time.
     * onUpSellChecked sums its values, and proceedToPayment sends its keys and its JSON form.
     */
    public ArrayMap<String, String> upSellPrices;
    public PaymentHelper paymentHelper;
    public boolean studyMaterialPending = false;
    /**
     * Either 0 or 1. selectPricingPlan sets it to 1 when the course marks study material as
     * compulsory, and every payment path passes it along with the order.
     */
    public int studyMaterialSelected = 0;
    /**
     * Either 0 or 1, like studyMaterialSelected. selectPricingPlan sets it to 1 for a compulsory
     * book, and it travels in openBookDetail's bundle and in each payment request.
     */
    public int bookSelected = 0;

    public CourseDetailFragment2() {
        new ArrayList<>();
    }

    /**
     * Requests a payment checksum at the transaction price that PaymentViewModel derives from the
     * course price. The course id must be a decimal string: Integer.parseInt throws
     * NumberFormatException otherwise, and nothing here catches it, unlike in onCourseRefreshed.
     */
    @Override
    public final void onCourseOpened() {
        paymentViewModel2.generateChecksum(getActivity(), (LifecycleView) getActivity(), paymentViewModel2.getTransactionPrice(course.getPrice()), Integer.parseInt(course.getId()), 1, defaultFlag, studyMaterialSelected, bookSelected);
    }

    /**
     * Closes only the progress dialog that onCouponError opened. The null and isShowing checks
     * make a repeated call, or a call before the dialog exists, do nothing.
     */
    @Override
    public final void onCouponCleared() {
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
    }

    /**
     * Each call builds a fresh horizontal CouponAdapter with this fragment as its listener,
     * replacing any earlier list. An empty list hides the offers strip, which onCourseLoaded also
     * hides before it requests the discounts.
     */
    @Override
    public final void onDiscountsLoaded(List<FeaturedDiscountDataModel> list) {
        if (!AppUtils.isEmptyList(list)) {
            binding.offers.setVisibility(View.VISIBLE);
            CouponAdapter couponsListAdapter = new CouponAdapter(this, list);
            binding.offers.setLayoutManager(new LinearLayoutManager(binding.offers.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.offers.setAdapter(couponsListAdapter);
        } else {
            binding.offers.setVisibility(View.GONE);
        }
    }

    /**
     * Plays videoId, a URI string, in the inline ExoPlayer view. Any earlier player is released
     * first, so repeated calls from onCourseLoaded and onResume do not leave two players from this
     * fragment running at once.
     */
    public final void initializePlayer(String videoId) {
        Logger.log(Texts.concat("initializePlayer : ", videoId));
        if (player != null) {
            player.release();
        }
        com.google.android.exoplayer2.ExoPlayer exoPlayer = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(getContext()).build();
        player = (com.google.android.exoplayer2.SimpleExoPlayer) exoPlayer;
        ((PlayerView) binding.playerView).setPlayer(exoPlayer);
        Uri source = Uri.parse(videoId);
        // The string "demo_player" is the user agent that the data source factory sends with its
        // HTTP requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "demo_player");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmSessionManager = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(source);
        // The source is progressive, meaning a single media file read start to end through the
        // default extractors, with the default DRM provider and the default load-error retry
        // policy.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                .createMediaSource(mediaItem);
        // Because play-when-ready is set before prepare, playback starts by itself once enough
        // media has buffered.
        player.setPlayWhenReady(true);
        ((PlayerView) binding.playerView).setUseController(true);
        // The false argument keeps the current position instead of resetting it; for a freshly
        // built player that position is the start.
        player.setMediaSource(videoSource, false);
        // prepare has to come after setMediaSource, since it begins loading whatever source the
        // player holds at that moment.
        player.prepare();
        ((PlayerView) binding.playerView).setResizeMode(0);
    }

    /**
     * Sends the payment to the host activity by checking its concrete class, with the same
     * arguments for each of the five supported types. A host of any other type gets no call at
     * all.
     */
    @Override
    public final void onCourseRefreshed() {
        // Any exception thrown in the block, such as a NumberFormatException from a non-numeric
        // course id, is caught and turned into a short toast and a log line instead of a crash.
        try {
            if (hostActivity instanceof CourseActivity) {
                ((CourseActivity) hostActivity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel2.getTransactionPrice(course.getPrice()), studyMaterialSelected, bookSelected);
            } else if (hostActivity instanceof CategorizedCourseActivity) {
                ((CategorizedCourseActivity) hostActivity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel2.getTransactionPrice(course.getPrice()), studyMaterialSelected, bookSelected);
            } else if (hostActivity instanceof MainActivity) {
                ((MainActivity) hostActivity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel2.getTransactionPrice(course.getPrice()), studyMaterialSelected, bookSelected);
            } else if (hostActivity instanceof ExampurStyleCourseActivity) {
                ((ExampurStyleCourseActivity) hostActivity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel2.getTransactionPrice(course.getPrice()), studyMaterialSelected, bookSelected);
            } else if (hostActivity instanceof CourseDetailActivity) {
                ((CourseDetailActivity) hostActivity).startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel2.getTransactionPrice(course.getPrice()), studyMaterialSelected, bookSelected);
            }
        } catch (Exception e) {
            // getActivity() must still return an activity here, because the toast text is read
            // from its resources.
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            Logger.log("Error: %s", e.getMessage());
        }
    }

    /**
     * Hides the faculty section for an empty list. Otherwise it shows the section and hands the
     * list to the adapter that onViewCreated attached.
     */
    @Override
    public final void onFacultyLoaded(List<FacultyDataModel> list) {
        if (AppUtils.isEmptyList(list))
            binding.facultyLayout.setVisibility(View.GONE);
        else {
            binding.facultyLayout.setVisibility(View.VISIBLE);
            facultyAdapter.setFaculties(list);
        }
    }

    /**
     * Inflates the request-demo layout and looks up its three required views in order. Before each
     * lookup it records that view's id in i, so a missing view leads to a NullPointerException
     * naming the first id that was not found.
     */
    public final void showRequestDemoDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_request_demo, null, false);
        int i = R.id.cancel_request;
        Button cancelRequest = (Button) ViewFinder.find(view, R.id.cancel_request);
        if (cancelRequest != null) {
            i = R.id.number;
            EditText number = (EditText) ViewFinder.find(view, R.id.number);
            if (number != null) {
                i = R.id.submit_request;
                Button submitRequest = (Button) ViewFinder.find(view, R.id.submit_request);
                if (submitRequest != null) {
                    requestDemoBinding = new CoursePricingPlanItemBinding((LinearLayout) view, cancelRequest, number, submitRequest, 5);
                    requestDemoDialog = new Dialog(hostActivity);
                    // Without a title bar and with a transparent window background, only the
                    // layout's own shapes show on screen.
                    requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    requestDemoDialog.setContentView(requestDemoBinding.getRoot());
                    // The two click listeners are attached after show() on purpose, because they
                    // act on requestDemoDialog, which already exists by then.
                    requestDemoDialog.show();
                    ((Button) requestDemoBinding.cancelButton).setOnClickListener(new ViewClickListener(this, 2));
                    ((Button) requestDemoBinding.submitButton).setOnClickListener(new ActionClickListener(this, 3));
                    return;
                }
            }
        }
        // This point is reached only when one of the lookups above came back null, and i then
        // holds that view's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Closes the progress dialog, then applies the discount to paymentBinding. paymentBinding must
     * therefore already exist from the built-in checkout in proceedToPayment.
     */
    @Override
    public final void onCouponApplied(DiscountModel discountModel) {
        onCouponCleared();
        applyDiscount(paymentBinding, discountModel);
    }

    /**
     * Stores the chosen plan id and then walks through the extra steps before payment. Each step
     * is tried in order: up-sell sheet, then study material, then book, then straight to
     * proceedToPayment. A course with up-sells never reaches the study-material or book steps
     * through this method.
     */
    public final void selectPricingPlan(String id) {
        // onDiscountSelected passes "-1" when the course has no plans, and proceedToPayment reads
        // this same key with "-1" as its default.
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", id).apply();
        // Writing null with putString removes the key, which clears an instalment choice left over
        // from an earlier purchase attempt.
        AppUtils.getPreferences(hostActivity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        // The purchase notification is sent before any sheet opens, so it goes out even if the
        // user then cancels the sheet.
        AppUtils.sendPurchaseNotification(hostActivity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), PurchaseType.Course));
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {
            CourseModel courseModel = course;
            upSellBinding = TestNavBinding.inflate(getLayoutInflater());
            CourseCartAdapter adapter = new CourseCartAdapter(this, courseModel, new ArrayMap<>());
            upSellSheet = new BottomSheetDialog(context, R.style.SheetDialog);
            upSellSheet.setContentView(upSellBinding.getRelativeLayout());
            upSellSheet.setCanceledOnTouchOutside(true);
            // A fresh map means that up-sells checked in an earlier sheet no longer count toward
            // the total or the order.
            upSellPrices = new ArrayMap<>();
            ((RecyclerView) upSellBinding.navFourth).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) upSellBinding.navFourth).setAdapter(adapter);
            // The up-sell list goes to the adapter's differ, which computes list changes off the
            // main thread before it updates the rows.
            adapter.differ.submitList(courseModel.getUpSellModelList());
            ((TextView) upSellBinding.navFirst).setText(new StringBuilder("Total Price : \u20b9 ").append(courseModel.getPrice()).toString());
            ((Button) upSellBinding.navSecond).setOnClickListener(new ButtonClickListener(this, 4));
            if (!upSellSheet.isShowing()) {
                upSellSheet.show();
            }
        } else if (AppUtils.hasStudyMaterial(course)) {
            // A compulsory value of exactly "1" skips the choice sheet and goes straight to
            // payment with study material included. A null or any other value shows the optional
            // sheet instead.
            if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialSelected = 1;
                proceedToPayment();
            } else {
                CourseModel courseModel = course;
                ComboBookBinding bind = ComboBookBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                dialog.setContentView(bind.getRootView());
                dialog.setCanceledOnTouchOutside(true);
                ((TextView) bind.dataMatrix).setText(courseModel.getStudyMaterial().getTitle());
                ((TextView) bind.pointBuffer).setText(courseModel.getStudyMaterial().getPrice());
                TextView priceView = (TextView) bind.pointBuffer;
                // Setting the strike-through paint flag crosses out the full study-material price,
                // and the discount price is shown next to it.
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) bind.invertMatrix).setText(courseModel.getStudyMaterial().getDiscountPrice());
                Resources resources = getResources();
                Resources.Theme theme = requireActivity().getTheme();
                ThreadLocal<TypedValue> typedValue = ResourceHelper.TYPED_VALUE;
                Glide.with(this).load(courseModel.getStudyMaterial().getImage())
                        .placeholder(ResourceHelper.Impl.getDrawable(resources, R.drawable.sample_image_placeholder, theme))
                        .error(ResourceHelper.Impl.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .into((ImageView) bind.viewMatrix);
                ((Button) bind.titleView).setOnClickListener(new SheetClickListener(this, dialog, 0));
                ((Button) bind.chartBounds).setOnClickListener(new SubjectClickListener(this, dialog, 28));
                if (!dialog.isShowing())
                    dialog.show();
            }
        } else if (AppUtils.hasBook(course)) {
            // A compulsory book goes to openBookDetail, which opens the address form, instead of
            // going to proceedToPayment as compulsory study material does.
            if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
                bookSelected = 1;
                openBookDetail();
            } else {
                CourseModel courseModel = course;
                ComboBookBinding bind = ComboBookBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                dialog.setContentView(bind.getRootView());
                dialog.setCanceledOnTouchOutside(true);
                ((TextView) bind.dataMatrix).setText(courseModel.getBookModel().getTitle());
                ((TextView) bind.pointBuffer).setText(courseModel.getBookModel().getPrice());
                ((TextView) bind.invertMatrix).setVisibility(View.GONE);
                ((ImageView) bind.scratchC).setVisibility(View.GONE);
                Resources resources = getResources();
                Resources.Theme theme = requireActivity().getTheme();
                ThreadLocal<TypedValue> typedValue = ResourceHelper.TYPED_VALUE;
                Glide.with(this).load(courseModel.getBookModel().getImage())
                        .placeholder(ResourceHelper.Impl.getDrawable(resources, R.drawable.sample_image_placeholder, theme))
                        .error(ResourceHelper.Impl.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .into((ImageView) bind.viewMatrix);
                ((Button) bind.titleView).setOnClickListener(new WarningClickListener(this, dialog, 4));
                ((Button) bind.chartBounds).setOnClickListener(new SheetClickListener(this, dialog, 1));
                if (!dialog.isShowing())
                    dialog.show();
            }
        } else {
            // A course with no up-sells, no study material and no book goes straight to payment.
            proceedToPayment();
        }
    }

    /**
     * Closes the plan sheet first. It then saves the whole plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL, while selectPricingPlan saves only its id under a separate
     * key.
     */
    @Override
    public final void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel) {
        if (pricingPlanSheet != null && pricingPlanSheet.isShowing()) {
            pricingPlanSheet.dismiss();
        }
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(coursePricingPlansModel)).apply();
        selectPricingPlan(coursePricingPlansModel.getId());
    }

    /**
     * Shows a blocking, non-cancelable progress dialog and swaps the apply-coupon control for the
     * loading bar. paymentBinding must already have been built by proceedToPayment.
     */
    @Override
    public final void onCouponError() {
        progressDialog3.show();
        progressDialog3.setMessage(getResources().getString(R.string.please_wait));
        progressDialog3.setCancelable(false);
        ((ProgressBar) paymentBinding.loadingBar).setVisibility(View.VISIBLE);
        paymentBinding.applyCouponView.setVisibility(View.GONE);
    }

    /**
     * Packs the course and the book flag into a bundle and opens BookAddressFragment in the host.
     * Only three host types are handled; with any other host, the bundle is built but no fragment
     * is shown.
     */
    public final void openBookDetail() {
        Bundle bundle = new Bundle();
        // Integer.parseInt needs a decimal course id. For example, the id "42" is stored as the
        // int 42, while a non-numeric id throws NumberFormatException.
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", bookSelected);
        bundle.putString("courseName", course.getCourseName());
        bundle.putString("amount", AppUtils.getPaymentAmount(course));
        bundle.putSerializable("courseModel", course);
        Logger.log("redirectToDetailFragment %s", hostActivity instanceof CourseDetailActivity);
        // The "activity" key is set only for three host types, and its value is the simple class
        // name as a string, so the receiving fragment can tell which host it lives in.
        if (hostActivity instanceof CourseActivity) {
            bundle.putString("activity", "CourseActivity");
        } else if (hostActivity instanceof ExampurStyleCourseActivity) {
            bundle.putString("activity", "ExampurStyleCourseActivity");
        } else if (hostActivity instanceof CourseDetailActivity) {
            bundle.putString("activity", "CourseDetailActivity");
        }

        Fragment instance = new BookAddressFragment();
        instance.setArguments(bundle);
        if (hostActivity instanceof CourseActivity) {
            ((CourseActivity) hostActivity).showFragment(instance);
        } else if (hostActivity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) hostActivity).showFragment(instance);
        } else if (hostActivity instanceof CourseDetailActivity) {
            // For CourseDetailActivity the transaction is built here against that activity's
            // public fields. The fragment is added, not swapped in, to fragment_container under
            // the tag "BOOK_ORDER_DETAIL", and the same name goes on the back stack so that Back
            // removes it.
            CourseDetailActivity activity = (CourseDetailActivity) hostActivity;
            activity.showLoading();
            FragmentManager fragmentManager = activity.fragmentManager;
            activity.transaction = fragmentManager.beginTransaction();
            activity.transaction.add(R.id.fragment_container, instance, "BOOK_ORDER_DETAIL");
            activity.transaction.addToBackStack("BOOK_ORDER_DETAIL");
            // commitAllowingStateLoss does not throw if the activity has already saved its state.
            // In that case the transaction may be lost when the state is restored.
            activity.transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Fills the page from the loaded course. It stores the course, picks how to show the demo
     * video, sets up the price, demo PDF, instalment and buy or view buttons, fills in the
     * features, and finally requests the course's featured discounts.
     */
    @Override
    public final void onCourseLoaded(CourseModel courseModel) {
        course = courseModel;
        // isPaid must be non-null, because equals is called on it. For an unpaid course, a demo
        // lead is posted to the repository.
        if (courseModel.getIsPaid().equals("0"))
            courseRepository.postDemoLeads(courseModel.getId(), "1", "1");
        if (AppConfig.isFacultyEnabled())
            facultyViewModel.getFaculties(courseModel.getId(), false, this, false);
        // There are three cases for the demo video. An empty value shows a still image, an
        // 11-character value goes to the YouTube fragment, and anything else is treated as a URI
        // for ExoPlayer.
        if (AppUtils.isEmptyString(courseModel.getCourseDemoVideo())) {
            binding.webViewLayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.GONE);
            binding.imageOutline.setVisibility(View.VISIBLE);
            // When the config asks for the app logo, the course thumbnail is not loaded at all;
            // both images are cached on disk with DiskCacheStrategy.ALL.
            if (AppConfig.isShowAppLogo()) {
                Glide.with(binding.rootView.getContext())
                        .load(R.drawable.app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.thumbnail);
            } else {
                Glide.with(binding.rootView.getContext())
                        .load(courseModel.getCourseThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.thumbnail);
            }
        } else if (isYoutubeVideoId(courseModel.getCourseDemoVideo())) {
            binding.playerLayout.setVisibility(View.GONE);
            binding.webViewLayout.setVisibility(View.VISIBLE);
            // The id is taken as the text after the last "=". If there is no "=", substring(0)
            // returns the whole value, and the same-length check then falls back to the text after
            // the last "/". For an 11-character value "abcd=efghij", the id becomes "efghij".
            String id = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
            if (id.length() == courseModel.getCourseDemoVideo().length() || id.isEmpty()) {
                id = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
            }
            String videoId = id;
            // The listener captures videoId, and onResume reuses this same listener, so a
            // re-initialised YouTube player cues the same video again.
            youtubeListener = new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {
                @Override
                public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored) {
                    com.google.android.youtube.player.YouTubePlayer inPlayer = youTubePlayer;
                    // cueVideo loads the video without starting it, and the play call after it
                    // starts playback at once.
                    inPlayer.cueVideo(videoId);
                    inPlayer.play();
                    binding.playVideo.setOnClickListener(new YouTubePlayerClickListener(inPlayer, 1));
                    // The playback listener is given this fragment so that its events can act on
                    // the fragment.
                    inPlayer.setPlaybackEventListener(new FullscreenListener(CourseDetailFragment2.this));
                }

                @Override
                public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                }
            };
            youtubePlayerFragment.initialize(YouTubeConstants.API_KEY, youtubeListener);
        } else {
            binding.webViewLayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.VISIBLE);
            initializePlayer(courseModel.getCourseDemoVideo());
        }

        // The demo PDF button shows only for an unpaid course with a non-empty PDF value, and only
        // when AppConfig has loaded and its course setting COURSE_DEMO_PDF_ENABLED equals "1". An
        // unloaded config counts as disabled.
        if ("0".equals(courseModel.getIsPaid()) && !courseModel.getCourseDemoPdf().isEmpty()) {
            AppConfig config = AppConfig.instance;
            if (config.isLoaded() ? AppConfig.isEqual("1", config.getConfigModel().getCourse().getCOURSE_DEMO_PDF_ENABLED()) : false) {
                binding.showDemoPdf.setVisibility(View.VISIBLE);
            } else {
                binding.showDemoPdf.setVisibility(View.GONE);
            }
        } else {
            binding.showDemoPdf.setVisibility(View.GONE);
        }
        // The instalment button shows only when getShowEmiPay() is 1, but its click listener is
        // attached either way.
        binding.courseInstallment.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        binding.courseInstallment.setOnClickListener(new SubjectClickListener(this, courseModel, 27));
        // A paid course swaps the price and buy controls for a view-course button and hides the
        // demo PDF again. An unpaid course shows price and buy and hides view-course.
        if ("1".equals(courseModel.getIsPaid())) {
            binding.priceLayout.setVisibility(View.GONE);
            binding.buyCourse.setVisibility(View.GONE);
            binding.showDemoPdf.setVisibility(View.GONE);
            binding.viewCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setOnClickListener(new WarningClickListener(this, courseModel, 3));
        } else {
            binding.priceLayout.setVisibility(View.VISIBLE);
            binding.buyCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setVisibility(View.GONE);
        }
        binding.name.setText(courseModel.getCourseName());
        NetworkUtils.setHtmlText(courseModel.getCourseDescription(), binding.description);
        // AppUtils.formatPrice receives both the price and the price without GST, together with a
        // true flag, and the result is set as the text unchanged.
        binding.price.setText(String.format("%s", AppUtils.formatPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), true)));
        // The MRP, rupee sign and discount text show only when MRP and price are both non-empty
        // integer strings, MRP is above price, and both are above zero. For example, MRP "1000"
        // with price "800" shows 1000 struck through. A MRP or price that is not a whole number,
        // such as "EMI - 3499", hides them; getPrice() must be non-null here.
        if (courseModel.getMrp() != null && courseModel.getMrp().matches("\\d+") && courseModel.getPrice().matches("\\d+") && Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) && Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0) {
            if (courseModel.getPrice().equals("-3"))
                binding.buyCourse.setVisibility(View.GONE);
            else
                binding.buyCourse.setVisibility(View.VISIBLE);
            binding.mrp.setVisibility(View.VISIBLE);
            binding.rupeeMrp.setVisibility(View.VISIBLE);
            binding.discountRange.setVisibility(View.VISIBLE);
            // The strike-through span runs from 0 to the MRP's length, so it covers the whole
            // number. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from picking up
            // the line.
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            binding.mrp.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) binding.mrp.getText();
            spannable.setSpan(strikethroughSpan, 0, courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.discountRange.setText(AppUtils.getDiscountText(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            binding.mrp.setVisibility(View.GONE);
            binding.rupeeMrp.setVisibility(View.GONE);
            binding.discountRange.setVisibility(View.GONE);
        }

        // The free control shows only for a price of exactly "-10" on an unpaid course. Its click
        // handler is attached either way.
        if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid()))
            binding.free.setVisibility(View.VISIBLE);
        else
            binding.free.setVisibility(View.GONE);
        binding.free.setOnClickListener(new ClickHandler(this, courseModel, 12));
        binding.feature1.setText(courseModel.getCourseFeature1());
        binding.feature2.setText(courseModel.getCourseFeature2());
        binding.feature3.setText(courseModel.getCourseFeature3());
        binding.feature4.setText(courseModel.getCourseFeature4());
        binding.feature5.setText(courseModel.getCourseFeature5());
        // Selecting each feature TextView lets it scroll as a marquee if the layout sets marquee
        // ellipsizing, because such text scrolls only while the view is selected.
        binding.feature1.setSelected(true);
        binding.feature2.setSelected(true);
        binding.feature3.setSelected(true);
        binding.feature4.setSelected(true);
        binding.feature5.setSelected(true);
        // The offers strip starts hidden. onDiscountsLoaded shows it again only for a non-empty
        // discount list.
        binding.requestDemo.setVisibility(View.GONE);
        binding.offers.setVisibility(View.GONE);
        courseRepository.getFeaturedDiscountsByCourseId(this, courseModel.getId(), Boolean.FALSE);
    }

    /**
     * Chooses the checkout path in a fixed order of precedence: the interested-payment helper,
     * then the cart, then the custom order form, and otherwise the built-in payment bottom sheet.
     * Only the first path whose AppConfig switch is on runs.
     */
    public final void proceedToPayment() {
        boolean interestedEnabled = AppConfig.isInterestedEnabled();
        String empty = "";
        if (interestedEnabled) {
            InterestedPaymentHelper interestedPaymentHelper = new InterestedPaymentHelper(getContext());
            InterestedPaymentModel paymentModel = new InterestedPaymentModel();
            paymentModel.setItemName(course.getCourseName());
            paymentModel.setItemId(course.getId());
            paymentModel.setItemType(String.valueOf(PurchaseType.Course.getKey()));
            paymentModel.setAmount(course.getPrice());
            paymentModel.setStudyMaterialSelected(String.valueOf(studyMaterialSelected));
            paymentModel.setBookSelected(String.valueOf(bookSelected));
            // The up-sell item list is sent as a string built by AppUtils.joinKeys, and the price
            // map as JSON. Both are empty strings when no up-sell is checked or the sheet never
            // opened.
            paymentModel.setUpsellItems(!AppUtils.isEmptyMap(upSellPrices) ? AppUtils.joinKeys(upSellPrices) : "");
            paymentModel.setUpsellPrice(!AppUtils.isEmptyMap(upSellPrices) ? new Gson().toJson(upSellPrices) : empty);
            // "-1" stands in when no plan id was stored, matching what onDiscountSelected saves
            // for a course without plans.
            paymentModel.setPricingPlanId(preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
            interestedPaymentHelper.startPayment(paymentModel);
        } else if (AppConfig.isCartEnabled()) {
            // The cart path only adds the course and shows a toast. No sheet or screen opens, and
            // the purchase continues wherever the cart is shown.
            courseRepository.addToCart(new NewOrderModel(course.getId(), course.getCourseName(), course.getCourseThumbnail(), course.getMrp(), course.getPrice(), course.getPriceKicker(), course.getPriceWithoutGst(), PurchaseType.Course, bookSelected, studyMaterialSelected));
            Toast.makeText(context, "Added to cart", Toast.LENGTH_SHORT).show();
        } else if (AppConfig.isCustomOrderEnabled()) {
            // The "EMI - " prefix is removed before the price goes into the order. For example,
            // "EMI - 3499" becomes "3499", and a plain "3499" is left unchanged.
            customPaymentViewModel.setCurrentOrderModel(new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.Course.getKey(), course.getPrice().replace("EMI - ", ""), String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), course.getCourseName()));
            customPaymentViewModel.setPaymentDetailsModel(new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()));
            startActivity(new Intent(context, PaymentFormActivity.class));
        } else {
            // Clearing the discount model first means a coupon from an earlier sheet does not
            // carry into this one.
            paymentViewModel2.resetDiscountModel();
            paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
            paymentSheet = new BottomSheetDialog(getActivity());
            paymentSheet.setContentView((NestedScrollView) paymentBinding.rootView);
            paymentSheet.setCanceledOnTouchOutside(true);
            String installmentAmount = course.getInstallmentAmount();
            // The instalment row is hidden when the instalment amount is empty, "-1" or "0"; any
            // other value, such as "1200", shows it.
            paymentBinding.bharatxLayout.setVisibility(AppUtils.isEmptyString(installmentAmount) || AppConfig.isEqual(installmentAmount, "-1") || AppConfig.isEqual(installmentAmount, "0") ? View.GONE : View.VISIBLE);
            ((LinearLayout) paymentBinding.razorpayLayout).setVisibility(View.VISIBLE);
            // The full price, including the selected study material and book, is parsed as a
            // double, so a non-numeric value from getFullPrice throws NumberFormatException here.
            AppUtils.setupPaymentLayout(paymentBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()), course.getCourseName(), Double.parseDouble(courseViewModel16.getFullPrice(course, studyMaterialSelected, bookSelected)));
            // A discount already chosen in the repository is requested again for this sheet, with
            // its coupon code, an empty second field, the course purchase type and the course id.
            if (courseRepository.getSelectedDiscountModel() != null) {
                DiscountModel model = new DiscountModel(courseRepository.getSelectedDiscountModel());
                paymentViewModel2.discount(self, new DiscountRequestModel(model.getCouponCode(), "", String.valueOf(PurchaseType.Course.getKey()), course.getId()));
            }
            paymentSheet.setOnDismissListener(new DismissListener(this, 3));
            ((LinearLayout) paymentBinding.razorpayLayout).setOnClickListener(new ViewClickListener(this, 3));
            // Play Billing follows AppUtils.isPlayBillingEnabled. The Razorpay row, made visible
            // unconditionally above, is hidden again when Razorpay is disabled, so this later
            // setting wins.
            paymentBinding.playBillingLayout.setVisibility(AppUtils.isPlayBillingEnabled() ? View.VISIBLE : View.GONE);
            ((LinearLayout) paymentBinding.razorpayLayout).setVisibility(AppUtils.isRazorpayDisabled() ? View.GONE : View.VISIBLE);
            paymentBinding.playBillingLayout.setOnClickListener(new ActionClickListener(this, 4));
            paymentBinding.bharatxLayout.setOnClickListener(new ButtonClickListener(this, 3));
            // When discounts are enabled, the coupon message and input are cleared and the apply
            // control is shown. Otherwise the coupon entry stays hidden.
            if (paymentViewModel2.isDiscountEnabled()) {
                paymentBinding.couponMessageView.setText("");
                ((EditText) paymentBinding.couponTextView).setText("");
                paymentBinding.couponMessageLayout.setVisibility(View.GONE);
                paymentBinding.applyCouponView.setVisibility(View.VISIBLE);
            } else {
                paymentBinding.applyCouponView.setVisibility(View.GONE);
            }
            paymentBinding.applyCouponView.setOnClickListener(new ViewClickListener(this, 4));
            ((LinearLayout) paymentBinding.submitCouponLayout).setOnClickListener(new ActionClickListener(this, 5));
            if (!paymentSheet.isShowing())
                paymentSheet.show();
        }
    }

    /**
     * Lists the course's pricing plans in a bottom sheet. The adapter reports a tap back to
     * onPricingPlanSelected, which closes this sheet.
     */
    public final void showPricingPlans() {
        CoursePricingAdapter adapter = new CoursePricingAdapter(course, this);
        pricingPlanSheet = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        PricingPlansBinding plansBinding = PricingPlansBinding.inflate(getLayoutInflater());
        pricingPlanSheet.setContentView(plansBinding.getRoot());
        ((RecyclerView) plansBinding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) plansBinding.recyclerView).setAdapter(adapter);
        if (!pricingPlanSheet.isShowing())
            pricingPlanSheet.show();
    }

    /**
     * Safe to call at any time. It does nothing when the sheet was never built or is already
     * closed, which is why onPause, onStop and onDestroy all call it.
     */
    public final void dismissPaymentSheet() {
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with the fragment's own inflater and no parent, ignoring the
        // inflater and container arguments. Its root has no layout params from a container until
        // the fragment framework attaches it.
        View view = getLayoutInflater().inflate(R.layout.fragment_course_detail, null, false);
        // Every required child view is looked up in turn; the first missing one aborts with its resource name.
        int i = R.id.bottom_layout;
        // Some views, such as bottom_layout, demo_videos and pdf, are only checked for presence
        // and not kept. The rest are passed into the binding.
        if ((ScrollView) ViewFinder.find(view, R.id.bottom_layout) != null) {
            i = R.id.buy_course;
            LinearLayout buyCourse = (LinearLayout) ViewFinder.find(view, R.id.buy_course);
            if (buyCourse != null) {
                i = R.id.buy_text;
                TextView buyText = (TextView) ViewFinder.find(view, R.id.buy_text);
                if (buyText != null) {
                    i = R.id.course_installment;
                    LinearLayout courseInstallment = (LinearLayout) ViewFinder.find(view, R.id.course_installment);
                    if (courseInstallment != null) {
                        i = R.id.demo_videos;
                        if ((LinearLayout) ViewFinder.find(view, R.id.demo_videos) != null) {
                            i = R.id.description;
                            TextView description = (TextView) ViewFinder.find(view, R.id.description);
                            if (description != null) {
                                i = R.id.discount_range;
                                TextView discountRange = (TextView) ViewFinder.find(view, R.id.discount_range);
                                if (discountRange != null) {
                                    i = R.id.end_time;
                                    TextView endTime = (TextView) ViewFinder.find(view, R.id.end_time);
                                    if (endTime != null) {
                                        i = R.id.faculty_layout;
                                        LinearLayout facultyLayout = (LinearLayout) ViewFinder.find(view, R.id.faculty_layout);
                                        if (facultyLayout != null) {
                                            i = R.id.faculty_recycler;
                                            RecyclerView facultyRecycler = (RecyclerView) ViewFinder.find(view, R.id.faculty_recycler);
                                            if (facultyRecycler != null) {
                                                i = R.id.feature_1;
                                                TextView feature1 = (TextView) ViewFinder.find(view, R.id.feature_1);
                                                if (feature1 != null) {
                                                    i = R.id.feature_2;
                                                    TextView feature2 = (TextView) ViewFinder.find(view, R.id.feature_2);
                                                    if (feature2 != null) {
                                                        i = R.id.feature_3;
                                                        TextView feature3 = (TextView) ViewFinder.find(view, R.id.feature_3);
                                                        if (feature3 != null) {
                                                            i = R.id.feature_4;
                                                            TextView feature4 = (TextView) ViewFinder.find(view, R.id.feature_4);
                                                            if (feature4 != null) {
                                                                i = R.id.feature_5;
                                                                TextView feature5 = (TextView) ViewFinder.find(view, R.id.feature_5);
                                                                if (feature5 != null) {
                                                                    i = R.id.free;
                                                                    LinearLayout free = (LinearLayout) ViewFinder.find(view, R.id.free);
                                                                    if (free != null) {
                                                                        i = R.id.image_outline;
                                                                        FrameLayout imageOutline = (FrameLayout) ViewFinder.find(view, R.id.image_outline);
                                                                        if (imageOutline != null) {
                                                                            i = R.id.mrp;
                                                                            TextView mrp = (TextView) ViewFinder.find(view, R.id.mrp);
                                                                            if (mrp != null) {
                                                                                i = R.id.name;
                                                                                TextView name = (TextView) ViewFinder.find(view, R.id.name);
                                                                                if (name != null) {
                                                                                    i = R.id.offers;
                                                                                    RecyclerView offers = (RecyclerView) ViewFinder.find(view, R.id.offers);
                                                                                    if (offers != null) {
                                                                                        i = R.id.pdf;
                                                                                        if ((TextView) ViewFinder.find(view, R.id.pdf) != null) {
                                                                                            i = R.id.pdf_layout;
                                                                                            if ((LinearLayout) ViewFinder.find(view, R.id.pdf_layout) != null) {
                                                                                                i = R.id.physical_book;
                                                                                                LinearLayout physicalBook = (LinearLayout) ViewFinder.find(view, R.id.physical_book);
                                                                                                if (physicalBook != null) {
                                                                                                i = R.id.playVideo;
                                                                                                ImageButton playVideo = (ImageButton) ViewFinder.find(view, R.id.playVideo);
                                                                                                if (playVideo != null) {
                                                                                                i = R.id.player_layout;
                                                                                                RelativeLayout playerLayout = (RelativeLayout) ViewFinder.find(view, R.id.player_layout);
                                                                                                if (playerLayout != null) {
                                                                                                i = R.id.player_view;
                                                                                                PlayerView playerView = (PlayerView) ViewFinder.find(view, R.id.player_view);
                                                                                                if (playerView != null) {
                                                                                                i = R.id.price;
                                                                                                TextView price = (TextView) ViewFinder.find(view, R.id.price);
                                                                                                if (price != null) {
                                                                                                i = R.id.price_ic;
                                                                                                if ((ImageView) ViewFinder.find(view, R.id.price_ic) != null) {
                                                                                                i = R.id.price_layout;
                                                                                                ConstraintLayout priceLayout = (ConstraintLayout) ViewFinder.find(view, R.id.price_layout);
                                                                                                if (priceLayout != null) {
                                                                                                i = R.id.request_demo;
                                                                                                LinearLayout requestDemo = (LinearLayout) ViewFinder.find(view, R.id.request_demo);
                                                                                                if (requestDemo != null) {
                                                                                                i = R.id.request_emi;
                                                                                                LinearLayout requestEmi = (LinearLayout) ViewFinder.find(view, R.id.request_emi);
                                                                                                if (requestEmi != null) {
                                                                                                i = R.id.rupee;
                                                                                                if ((TextView) ViewFinder.find(view, R.id.rupee) != null) {
                                                                                                i = R.id.rupee_mrp;
                                                                                                TextView rupeeMrp = (TextView) ViewFinder.find(view, R.id.rupee_mrp);
                                                                                                if (rupeeMrp != null) {
                                                                                                i = R.id.showDemoPdf;
                                                                                                LinearLayout showDemoPdf = (LinearLayout) ViewFinder.find(view, R.id.showDemoPdf);
                                                                                                if (showDemoPdf != null) {
                                                                                                i = R.id.start_end_layout;
                                                                                                LinearLayout startEndLayout = (LinearLayout) ViewFinder.find(view, R.id.start_end_layout);
                                                                                                if (startEndLayout != null) {
                                                                                                i = R.id.start_time;
                                                                                                TextView startTime = (TextView) ViewFinder.find(view, R.id.start_time);
                                                                                                if (startTime != null) {
                                                                                                i = R.id.test;
                                                                                                if ((TextView) ViewFinder.find(view, R.id.test) != null) {
                                                                                                i = R.id.test_layout;
                                                                                                if ((LinearLayout) ViewFinder.find(view, R.id.test_layout) != null) {
                                                                                                i = R.id.thumbnail;
                                                                                                ImageView thumbnail = (ImageView) ViewFinder.find(view, R.id.thumbnail);
                                                                                                if (thumbnail != null) {
                                                                                                i = R.id.video;
                                                                                                if ((TextView) ViewFinder.find(view, R.id.video) != null) {
                                                                                                i = R.id.video_layout;
                                                                                                if ((LinearLayout) ViewFinder.find(view, R.id.video_layout) != null) {
                                                                                                i = R.id.view_course;
                                                                                                LinearLayout viewCourse = (LinearLayout) ViewFinder.find(view, R.id.view_course);
                                                                                                if (viewCourse != null) {
                                                                                                i = R.id.web_viewlayout;
                                                                                                RelativeLayout webViewLayout = (RelativeLayout) ViewFinder.find(view, R.id.web_viewlayout);
                                                                                                if (webViewLayout != null) {
                                                                                                // The layout's root must be a LinearLayout; any
                                                                                                // other root type throws ClassCastException here.
                                                                                                LinearLayout root = (LinearLayout) view;
                                                                                                binding = new CourseDetailBinding(root, buyCourse, buyText, courseInstallment,
                                                                                                        description, discountRange, endTime, facultyLayout, facultyRecycler,
                                                                                                        feature1, feature2, feature3, feature4, feature5,
                                                                                                        free, imageOutline, mrp, name,
                                                                                                        offers, physicalBook, playVideo, playerLayout,
                                                                                                        playerView, price, priceLayout, requestDemo,
                                                                                                        requestEmi, rupeeMrp, showDemoPdf, startEndLayout,
                                                                                                        startTime, thumbnail, viewCourse, webViewLayout);
                                                                                                return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup failed, and i holds the resource id of the
        // first missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Clears the stored CURRENT_INSTRUCTOR value, closes any payment sheet and releases the
     * ExoPlayer. Setting the player to null makes a repeat release impossible.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.getPreferences(getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        dismissPaymentSheet();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The ExoPlayer is released on every pause, not just paused, so onResume always builds a new
     * one and playback restarts from the beginning.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        dismissPaymentSheet();
    }

    /**
     * Rebuilds the demo player that onPause released, choosing YouTube or ExoPlayer by the same
     * 11-character test as onCourseLoaded. The discount model is also cleared, so a coupon does
     * not survive a pause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (course != null && course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty()) {
            if (isYoutubeVideoId(course.getCourseDemoVideo())) {
                // This reuses youtubeListener, which onCourseLoaded created for the current
                // course.
                youtubePlayerFragment.initialize(YouTubeConstants.API_KEY, youtubeListener);
            } else {
                initializePlayer(course.getCourseDemoVideo());
            }
        }
        paymentViewModel2.resetDiscountModel();
    }

    /**
     * The YouTube fragment's onDestroy is called directly, and only when the demo value counts as
     * a YouTube id; an ExoPlayer is left for onPause and onDestroy to release.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (course != null && course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty() && isYoutubeVideoId(course.getCourseDemoVideo()))
            youtubePlayerFragment.onDestroy();
        dismissPaymentSheet();
    }

    /**
     * The order of steps matters. The binding from onCreateView must already exist, and
     * getSelectedCourse is started before the page's click handlers and dates are set up.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findFragmentById returns null if the layout holds no fragment with this id, and later
        // calls on youtubePlayerFragment would then throw.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        self = this;
        progressDialog3 = new ProgressDialog(getActivity());
        Context context = getContext();
        context.getSharedPreferences("IS_DEEP_LINK", defaultFlag);
        paymentSheet = new BottomSheetDialog(getActivity());
        hostActivity = getActivity();
        ((CoursePaymentActivity) hostActivity).showLoading();
        courseViewModel16 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel2 = new ViewModelProvider(this).get(PaymentViewModel.class);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        facultyAdapter = new FacultyAdapter();
        paymentHelper = new PaymentHelper((CoursePaymentActivity) requireActivity(), this);
        // The full-screen icon is looked up inside the PlayerView's own controller layout by the
        // id exo_fullscreen_icon, so that id must exist there.
        fullscreenIcon = (ImageView) ((PlayerView) binding.playerView).findViewById(R.id.exo_fullscreen_icon);
        binding.facultyLayout.setVisibility(AppConfig.isFacultyEnabled() ? View.VISIBLE : View.GONE);
        binding.facultyRecycler.setLayoutManager(new LinearLayoutManager(binding.facultyRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.facultyRecycler.setAdapter(facultyAdapter);
        fullscreenIcon.setOnClickListener(new ActionClickListener(this, 0));
        preferences = AppUtils.getPreferences(getContext());
        // The lines below read course, so course must be non-null once this call returns, having
        // been filled in through onCourseLoaded.
        courseViewModel16.getSelectedCourse(self);
        // A view keeps only one click listener, so this handler on requestDemo is replaced by the
        // ActionClickListener set a few steps later.
        binding.requestDemo.setOnClickListener(new ButtonClickListener(this, 0));
        "0".equals(String.valueOf(course.getIsPaid()));
        binding.buyText.setText(AppConfig.getBuyButtonText());
        binding.buyCourse.setEnabled(true);
        binding.buyCourse.setOnClickListener(new ViewClickListener(this, 0));
        binding.requestDemo.setOnClickListener(new ActionClickListener(this, 1));
        binding.requestEmi.setOnClickListener(new ButtonClickListener(this, 1));
        binding.showDemoPdf.setOnClickListener(new ViewClickListener(this, 1));
        binding.startEndLayout.setVisibility(View.GONE);
        // An empty or missing date leaves the text empty, and a date produces "Starts on "
        // followed by AppUtils.formatDate's output. The row holding both dates is hidden just
        // above.
        binding.startTime.setText(!AppUtils.isEmptyString(course.getStartDate()) ? new StringBuilder("Starts on ").append(AppUtils.formatDate(course.getStartDate())).toString() : "");
        binding.endTime.setText(!AppUtils.isEmptyString(course.getEndDate()) ? new StringBuilder("Ends on ").append(AppUtils.formatDate(course.getEndDate())).toString() : "");
        // The physical-book row follows the custom-order switch, the same switch that sends
        // proceedToPayment to the payment form.
        binding.physicalBook.setVisibility(AppConfig.isCustomOrderEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds or removes the up-sell and recomputes the total from scratch: the course price plus
     * every checked up-sell price. For example, price "500" with "100" and "200" checked gives
     * 800, and unchecking "100" gives 700. Checking the same id again replaces its entry, so it is
     * never counted twice.
     */
    @Override
    public final void onUpSellChecked(CourseUpSellModel upSellModel, boolean isChecked, CourseModel courseModel) {
        if (isChecked) {
            upSellPrices.put(upSellModel.getId(), upSellModel.getDiscountPrice());
            // Both the course price and each up-sell price must be whole-number strings.
            // Integer.parseInt throws NumberFormatException for a value like "EMI - 3499" or
            // "99.50".
            int price = Integer.parseInt(courseModel.getPrice());
            for (String s : upSellPrices.values()) {
                price += Integer.parseInt(s);
            }
            ((TextView) upSellBinding.navFirst).setText("Total Price : \u20b9 " + price);
        } else {
            upSellPrices.remove(upSellModel.getId());
            int price = Integer.parseInt(courseModel.getPrice());
            for (String s : upSellPrices.values()) {
                price += Integer.parseInt(s);
            }
            ((TextView) upSellBinding.navFirst).setText("Total Price : \u20b9 " + price);
        }
    }

    /**
     * Builds the OTP dialog after checking its six required views in order. As in the other
     * builders, i holds the id of the view being looked up, so a missing view leads to a
     * NullPointerException naming it.
     */
    @Override
    public final void onCourseDeleted() {
        View view = getLayoutInflater().inflate(R.layout.dialog_otp_check, null, false);
        int i = R.id.cancel;
        TextView cancel = (TextView) ViewFinder.find(view, R.id.cancel);
        if (cancel != null) {
            i = R.id.ll_block_date;
            LinearLayout llBlockDate = (LinearLayout) ViewFinder.find(view, R.id.ll_block_date);
            if (llBlockDate != null) {
                i = R.id.otp_submit;
                TextView otpSubmit = (TextView) ViewFinder.find(view, R.id.otp_submit);
                if (otpSubmit != null) {
                    i = R.id.otp_view;
                    OtpTextView otpView = (OtpTextView) ViewFinder.find(view, R.id.otp_view);
                    if (otpView != null) {
                        i = R.id.timer;
                        TextView timer = (TextView) ViewFinder.find(view, R.id.timer);
                        if (timer != null) {
                            i = R.id.txt_otp_number;
                            TextView txtOtpNumber = (TextView) ViewFinder.find(view, R.id.txt_otp_number);
                            if (txtOtpNumber != null) {
                                otpBinding = new PdfViewerBinding((LinearLayout) view, cancel, llBlockDate, otpSubmit, otpView, timer, txtOtpNumber, 7);
                                otpDialog = new Dialog(hostActivity);
                                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                otpDialog.setContentView(otpBinding.getRootLinear());
                                // Because the dialog is not cancelable, Back and outside taps do
                                // not close it; it stays open until code dismisses it, as
                                // onCourseClosed does.
                                otpDialog.setCancelable(false);
                                ((TextView) otpBinding.extraView).setText(getResources().getString(R.string.otp_message));
                                otpDialog.show();
                                ((TextView) otpBinding.detailText).setOnClickListener(new ActionClickListener(this, 2));
                                ((TextView) otpBinding.titleView).setOnClickListener(new ButtonClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Saves the tapped discount as JSON under SELECTED_DISCOUNT_MODEL, then starts the purchase. A
     * course with no pricing plans goes straight to selectPricingPlan with "-1", and otherwise the
     * plan sheet opens first.
     */
    @Override
    public final void onDiscountSelected(FeaturedDiscountDataModel discountDataModel) {
        preferences.edit().putString("SELECTED_DISCOUNT_MODEL", new Gson().toJson(discountDataModel)).apply();
        if (AppUtils.isEmptyList(course.getPricingPlans())) {
            selectPricingPlan("-1");
        } else {
            showPricingPlans();
        }
    }

    /**
     * The toast uses the inherited context field and is skipped when that field is null, so an
     * error arriving without a context is dropped quietly.
     */
    @Override
    public final void onLoadError(String s) {
        Context context = this.context;
        if (context != null)
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handled the same way as onLoadError: the message is shown as a short toast only when the
     * inherited context is non-null.
     */
    @Override
    public final void onSaveError(String s) {
        Context context = this.context;
        if (context != null)
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects otpDialog to have been built by onCourseDeleted; if it was not, the field is null
     * and this call throws.
     */
    @Override
    public final void onCourseClosed() {
        otpDialog.dismiss();
    }

    /**
     * Decides purely by length. Any 11-character string is taken as a YouTube id, and any other
     * length goes to ExoPlayer as a URI. A null value throws NullPointerException, which is why
     * onResume and onStop check for null first.
     */
    public final boolean isYoutubeVideoId(String courseDemoVideo) {
        return courseDemoVideo.length() == 11;
    }
}
