/*
 * Adapts many callback interfaces to screens and managers held in one untyped target. Each
 * callback casts target to the single type it serves, so a MultiCallback works only for the
 * callbacks that match the object passed in. kind picks the branch in onActivityResult and
 * onRefresh, and every other callback ignores it. Most branches forward the event to a view model
 * or loader of the target, often passing the target itself as an argument. Several branches first
 * check a field that may still be unset and report it by name through AppUtils.throwUninitialized.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TopGainerOrLooserActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import app.adapter.ProgressDialogHolder;
import app.adapter.TelegramAdapter;
import app.billing.BillingManager;
import app.binding.DashboardBinding2;
import app.binding.OmrMainBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.stfalcon.chatkit.commons.ImageLoader;
import app.helper.CommonHelper;
import app.home.AllCourseFragment;
import app.home.ClassListFragment;
import app.home.CourseDetailFragment;
import app.home.CourseSubjectsFragment;
import app.home.CurrentAffairsFragment;
import app.home.HomeFragment2;
import app.home.LiveClassFragment;
import app.home.MyTestSeriesFragment;
import app.home.NavigationLiveClassFragment;
import app.home.PdfFragment;
import app.home.QuizTestSeriesFragment;
import app.home.QuizTestTitlesFragment;
import app.home.RecentClassFragment;
import app.home.RefreshFragment;
import app.home.TelegramFragment;
import app.home.TimetableFragment;
import app.media.LoadCallback;
import app.util.AppUtils;

public final class MultiCallback  implements androidx.activity.result.ActivityResultCallback, ImageLoader, MaterialSpinner.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener,
        com.android.billingclient.api.PurchasesResponseListener, TelegramAdapter.Listener, NestedScrollView.OnScrollChangeListener, LoadCallback {
    /**
     * Selects the branch of onActivityResult and onRefresh. It is fixed at construction.
     */
    public final int kind;
    /**
     * The object each callback casts and acts on. Its required type depends on which callback
     * fires and, for two of them, on kind.
     */
    public final Object target;

    public MultiCallback(Object obj,int kind) {
        this.kind=kind;
        this.target = obj;
    }


    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        // Throws ClassCastException unless target is a BillingManager.
        BillingManager owner = (BillingManager) target;
        // purchaseList is replaced only when the response code is 0. Otherwise the previous list is
        // kept.
        if (billingResult.getResponseCode() == 0) {
            owner.purchaseList = purchases;
        }
    }


    @Override
    public final void onActivityResult(Object result) {
        // kind 0 serves AadharActivity. Every other kind falls to the sign-up screen, whose body
        // is the same apart from the activity type.
        switch (kind){
            case 0:{
                AadharActivity aadharActivity=(AadharActivity) target;
                // result must be a non-null Boolean, because unboxing null throws
                // NullPointerException. false shows the failure toast.
                Boolean isSuccess=(Boolean)result;
                if (isSuccess) {
                    String str = aadharActivity.takePhotoPath;
                    if (str == null) {
                        // If throwUninitialized returns, throw null still raises
                        // NullPointerException, so execution never continues with a null path.
                        AppUtils.throwUninitialized("takePhotoPath");
                        throw null;
                    }
                    // The path held in takePhotoPath becomes a file Uri that the cropper opens as
                    // its source.
                    Uri uri = Uri.fromFile(new File(str));
                    com.theartofdev.edmodo.cropper.CropImageOptions cropOptions = new com.theartofdev.edmodo.cropper.CropImageOptions();
                    cropOptions.autoZoomEnabled = true;
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    cropOptions.validate();
                    cropOptions.validate();
                    // The source Uri and the options travel inside a nested bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, which is where CropImageActivity reads them from.
                    Intent intent = new Intent();
                    intent.setClass(aadharActivity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle); // Add the bundle to the intent
                    // The cropped image comes back to the activity's onActivityResult with request
                    // code 203, which that handler has to match.
                    aadharActivity.startActivityForResult(intent, 203);
                } else {
                    Toast.makeText(aadharActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:{
                SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity=(SignUpWithExtraFieldsActivity) target;
                Boolean isSuccess=(Boolean)result;
                if (isSuccess) {
                    String str = signUpWithExtraFieldsActivity.takePhotoPath;
                    if (str == null) {
                        AppUtils.throwUninitialized("takePhotoPath");
                        throw null;
                    }
                    Uri uri = Uri.fromFile(new File(str));
                    com.theartofdev.edmodo.cropper.CropImageOptions cropOptions = new com.theartofdev.edmodo.cropper.CropImageOptions();
                    cropOptions.autoZoomEnabled = true;
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    cropOptions.validate();
                    cropOptions.validate();
                    Intent intent = new Intent();
                    intent.setClass(signUpWithExtraFieldsActivity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle); // Add the bundle to the intent
                    signUpWithExtraFieldsActivity.startActivityForResult(intent, 203);
                } else {
                    Toast.makeText(signUpWithExtraFieldsActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onLoadFinished() {
        // Valid only when target is a TestOmrMainActivity. kind is not consulted.
        TestOmrMainActivity testOmrMainActivity=(TestOmrMainActivity)target;
        OmrMainBinding binding = testOmrMainActivity.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        ((ProgressBar) binding.youtubePlayer).setVisibility(View.GONE);
    }

    @Override
    public final void loadImage(ImageView imageView, String url) {
        AdminUserChatActivity adminUserChatActivity=(AdminUserChatActivity)target;
        // When CommonHelper.isEmpty reports the url empty, nothing is loaded and the ImageView
        // keeps whatever it already shows.
        if(!CommonHelper.isEmpty(url)) {
            // Glide.with(activity) ties the request to the activity's lifecycle.
            // DiskCacheStrategy.ALL keeps both the original download and the transformed result on
            // disk.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(adminUserChatActivity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(imageView);
        }
    }

    @Override
    public final void onRefresh() {
        // Any kind without its own case, including 0, 1, 2, 5, 6, 12 and 20, falls to default and
        // casts target to LiveClassFragment.
        switch (kind){
            case 3:{
                PaidCourseConceptActivity paidCourseConceptActivity=(PaidCourseConceptActivity) target;
                // Reloads concepts for the course, subject and topic ids held by the activity,
                // passing the activity itself as the last argument.
                paidCourseConceptActivity.viewModel.getAllConcepts(paidCourseConceptActivity.courseId, paidCourseConceptActivity.subjectId, paidCourseConceptActivity.topicId, paidCourseConceptActivity);
                break;
            }
            case 4:{
                PaidCourseTopicActivity paidCourseTopicActivity=(PaidCourseTopicActivity) target;
                paidCourseTopicActivity.viewModel.getAllTopics(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, paidCourseTopicActivity);
                break;
            }
            case 7:{
                TopGainerOrLooserActivity topGainerOrLooserActivity=(TopGainerOrLooserActivity) target;
                // Only a type equal to "Top Gainers" reloads gainers. Any other value reloads
                // losers.
                if (AppUtils.areEqual(topGainerOrLooserActivity.type, "Top Gainers")) {
                    topGainerOrLooserActivity.loadTopGainers(true);
                } else {
                    topGainerOrLooserActivity.loadTopLosers(true);
                }
                break;
            }
            case 8:{
                AllCourseFragment allCourseFragment=(AllCourseFragment) target;
                allCourseFragment.courseViewModel5.fetchAllCoursesByClass(allCourseFragment.classNumber, allCourseFragment.self);
                break;
            }
            case 9:{
                RefreshFragment refreshFragment=(RefreshFragment) target;
                refreshFragment.loadData();
                break;
            }
            case 10:{
                PdfFragment pdfFragment=(PdfFragment) target;
                pdfFragment.loadData();
                break;
            }
            case 11:{
                NavigationLiveClassFragment navigationLiveClassFragment=(NavigationLiveClassFragment) target;
                navigationLiveClassFragment.viewModel.fetchDanceLiveClasses(navigationLiveClassFragment, 0, navigationLiveClassFragment.className);
                break;
            }
            case 13:{
                HomeFragment2 homeFragment2=(HomeFragment2) target;
                homeFragment2.refresh();
                break;
            }
            case 14:{
                MyTestSeriesFragment myTestSeriesFragment=(MyTestSeriesFragment) target;
                myTestSeriesFragment.viewModel.fetchMyTestSeries(myTestSeriesFragment.callback);
                break;
            }
            case 15:{
                CurrentAffairsFragment currentAffairsFragment=(CurrentAffairsFragment) (target);
                CurrentAffairsViewModel currentAffairsViewModel = currentAffairsFragment.currentAffairsViewModel;
                // Returning here has the same effect as break. The else branch reports the unset
                // view model by name.
                if (currentAffairsViewModel != null) {
                    currentAffairsViewModel.getNewBlogs(currentAffairsFragment);
                    return;
                } else {
                    AppUtils.throwUninitialized("currentAffairsViewModel");
                    throw null;
                }
            }
            case 16:{
                QuizTestSeriesFragment quizTestSeriesFragment=(QuizTestSeriesFragment) target;
                quizTestSeriesFragment.viewModel.fetchQuizTestSeries(quizTestSeriesFragment);
                break;
            }
            case 17:{
                QuizTestTitlesFragment quizTestTitlesFragment=(QuizTestTitlesFragment) target;
                TestSeriesViewModel testSeriesViewModel = quizTestTitlesFragment.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    AppUtils.throwUninitialized("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel quizTestSeriesDataModel = quizTestTitlesFragment.testSeriesModel;
                if (quizTestSeriesDataModel == null) {
                    AppUtils.throwUninitialized("testSeriesModel");
                    throw null;
                }
                String id = quizTestSeriesDataModel.getId();
                String str = quizTestTitlesFragment.parentId;
                // A missing parentId is sent as "-1", so the title request always gets a non-null
                // parent value.
                if (str == null) {
                    str = "-1";
                }
                testSeriesViewModel.fetchQuizTestTitles(quizTestTitlesFragment, id, str);
                break;
            }
            case 18:{
                RecentClassFragment recentClassFragment=(RecentClassFragment) target;
                ProgressDialogHolder progressDialogHolder = recentClassFragment.adapter;
                if (progressDialogHolder == null) {
                    AppUtils.throwUninitialized("adapter");
                    throw null;
                }
                // Items are cleared and the adapter is notified before the fetch, so the list
                // shows empty until the fetch, called with 0, fills it again.
                progressDialogHolder.items.clear();
                progressDialogHolder.notifyDataSetChanged();
                RecordedViewModel recordedViewModel = recentClassFragment.viewModel;
                if (recordedViewModel != null) {
                    recordedViewModel.getRecentClasses(recentClassFragment, 0);
                    return;
                } else {
                    AppUtils.throwUninitialized("viewModel");
                    throw null;
                }
            }
            case 19:{
                CourseSubjectsFragment courseSubjectsFragment= (CourseSubjectsFragment) target;
                courseSubjectsFragment.viewModel.getCourseSubjects(courseSubjectsFragment.courseId, courseSubjectsFragment);
                break;
            }
            case 21:{
                TimetableFragment timetableFragment=(TimetableFragment) target;
                // Only the course id is passed. Unlike most branches, the fragment is not handed
                // to this request.
                timetableFragment.viewModel.fetchTimeTable(timetableFragment.courseId);
                break;
            }
            case 22:{
                ClassListFragment classListFragment=(ClassListFragment) target;
                classListFragment.loadData();
                break;
            }
            default: {
                LiveClassFragment liveClassFragment=(LiveClassFragment) target;
                // resetList runs before getLive is called with the course id, "1" and the
                // fragment.
                liveClassFragment.resetList();
                liveClassFragment.viewModel.getLive(liveClassFragment.courseId, "1", liveClassFragment);
            }
        }
    }

    @Override
    public final void onItemSelected(
            MaterialSpinner materialSpinner,
            int position,
            long id,
            Object item
    ) {
        ExoLiveActivity exoLiveActivity=(ExoLiveActivity)target;
        // Position 0 plays originalUrl. Any other position asks getQualityUrl for that spinner
        // entry; for example, position 2 plays getQualityUrl(2).
        if (position == 0) {
            exoLiveActivity.changeQuality(exoLiveActivity.originalUrl);
        } else {
            exoLiveActivity.changeQuality(exoLiveActivity.getQualityUrl(position));
        }
    }

    @Override
    public final void onTelegramSelected(TelegramModel telegramModel) {
        TelegramFragment telegramFragment=(TelegramFragment) target;
        // Forwards the chosen item unchanged to the fragment.
        telegramFragment.onTelegramSelected(telegramModel);
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CourseDetailFragment courseDetailFragment=(CourseDetailFragment) target;
        DashboardBinding2 bindingVariable = courseDetailFragment.binding;
        if (bindingVariable == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        PlayerView playerView = (PlayerView) bindingVariable.bottomView;
        Rect rect = new Rect();
        // getGlobalVisibleRect returns true when any part is on screen and fills rect with the
        // visible part, so equal width and height mean nothing is clipped. For example, a 1080x608
        // player scrolled halfway off gives a 1080x304 rect and counts as not fully visible.
        boolean isFullyVisible = playerView.getGlobalVisibleRect(rect) && playerView.getHeight() == rect.height() && playerView.getWidth() == rect.width();

        // setPlayWhenReady(true) needs full visibility and IS_VIDEO_PAUSED unset or false. Every
        // other case gets setPlayWhenReady(false). A null player is left untouched.
        if (isFullyVisible && !courseDetailFragment.sharedPreferences.getBoolean("IS_VIDEO_PAUSED", false)) {
            com.google.android.exoplayer2.SimpleExoPlayer simpleExoPlayer = courseDetailFragment.getExoPlayer();
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(true);
            }
        } else {
            com.google.android.exoplayer2.SimpleExoPlayer simpleExoPlayer2 = courseDetailFragment.getExoPlayer();
            if (simpleExoPlayer2 != null) {
                simpleExoPlayer2.setPlayWhenReady(false);
            }
        }
    }
}
