/*
 * Fills a FitAppSliderCourseActivity course screen from a Retrofit slider-course response.
 * onResponse first drops failed and unauthorized replies. It then stores the first data item on
 * activity.courseModel and writes into the activity's public views in order: demo video or
 * thumbnail, title, purchase button, a one-row instructor list, price with an optional
 * struck-through MRP and discount, and up to five feature lines. onFailure only logs and shows a
 * toast. The callback keeps no state of its own; everything it produces lands in fields of the
 * activity passed to the constructor.
 */
package app.listeners;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InstructorAdapter;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SliderCourseResponse;
import com.bumptech.glide.Glide;
import com.jee.one.R;
import config.AppFlags;
import app.util.AppUtils;

import java.util.ArrayList;

public final class CourseSliderCallback implements retrofit2.Callback<SliderCourseResponse> {

    /**
     * Every view and the courseModel field touched by onResponse belong to this activity; the
     * callback holds no other state.
     */
    public final FitAppSliderCourseActivity activity;

    public CourseSliderCallback(FitAppSliderCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<SliderCourseResponse> call, Throwable t) {
        app.logging.Logger2.debug("Slider Failure : " + t.getMessage());
        // Any failure shows the generic server_error text; the throwable's message goes only to
        // Logger2.debug.
        Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<SliderCourseResponse> call,
                                 retrofit2.Response<SliderCourseResponse> response) {

        // A false response.isSuccessful() or a response.code() of 300 or more stops here; only 401 logs the user
        // out, and other codes return without any message.
        if (!response.isSuccessful() || response.code() >= 300) {
            if (401 == response.code()) {
                Toast.makeText(activity.context, activity.context.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                activity.logout();
            }
            return;
        }
        // An absent or empty data list returns before any view is changed, so the screen keeps
        // whatever it showed before.
        if (response.body().getData() == null || response.body().getData().isEmpty()) {
            return;
        }
        // Only the first item is used. It is cast to CourseModel and stored on the activity rather
        // than in a local, so it stays reachable through activity.courseModel after this callback
        // returns.
        activity.courseModel = (CourseModel) response.body().getData().get(0);

        // Show the thumbnail when there is no demo video, otherwise play the video
        if (AppUtils.isNullOrEmpty(activity.courseModel.getCourseDemoVideo())) {
            activity.demoVideoLayout.setVisibility(View.GONE);
            activity.thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(activity.courseModel.getCourseThumbnail()).into(activity.thumbnailImage);
        } else {
            activity.demoVideoLayout.setVisibility(View.VISIBLE);
            activity.thumbnailImage.setVisibility(View.GONE);
            activity.playDemoVideo(activity.courseModel.getCourseDemoVideo());
        }
        activity.courseNameText.setText(activity.courseModel.getCourseName());
        activity.subtitleView.setVisibility(View.GONE);
        // When logged in, purchaseLayout is first shown and then hidden again if isPaid is "1";
        // when logged out, its visibility is left untouched. In both branches the button reads
        // view_course for isPaid "1" and buy_now for anything else, including null or "0".
        boolean isUserLoggedIn = AppFlags.isUserLoggedIn();
        if (isUserLoggedIn) {
            activity.purchaseLayout.setVisibility(View.VISIBLE);
            if (activity.courseModel.getIsPaid() != null && "1".equals(activity.courseModel.getIsPaid())) {
                activity.purchaseLayout.setVisibility(View.GONE);
                activity.buyButton.setText(activity.getResources().getString(R.string.view_course));
            } else {
                activity.buyButton.setText(activity.getResources().getString(R.string.buy_now));
            }
        } else {
            if (activity.courseModel.getIsPaid() != null && "1".equals(activity.courseModel.getIsPaid())) {
                activity.buyButton.setText(activity.getResources().getString(R.string.view_course));
            } else {
                activity.buyButton.setText(activity.getResources().getString(R.string.buy_now));
            }
        }

        // The instructor list always holds exactly one row, built from the course's teacher name,
        // id and image. A fresh InstructorAdapter replaces any earlier one on the activity.
        ArrayList<InstructorDataItem> instructorDataItemArrayList = new ArrayList<>();
        instructorDataItemArrayList.add(new InstructorDataItem(activity.courseModel.getTeacherName(), activity.courseModel.getTeacherId(), activity.courseModel.getTeacherImage()));
        activity.instructorAdapter = new InstructorAdapter(activity.context, true);
        activity.instructorAdapter.setList(instructorDataItemArrayList);
        activity.instructorRecycler.setHasFixedSize(true);
        activity.instructorRecycler.setLayoutManager(new LinearLayoutManager(activity.context));
        activity.instructorRecycler.setAdapter(activity.instructorAdapter);
        activity.instructorRecycler.setVisibility(View.VISIBLE);
        activity.instructorLayout.setVisibility(View.VISIBLE);


        // The price text is set even when the MRP block below is hidden.
        activity.priceText.setText(activity.courseModel.getPrice());
        // Show the struck-through MRP and the discount only when the MRP is above a positive price
        if (!AppUtils.isNullOrEmpty(activity.courseModel.getMrp()) && !AppUtils.isNullOrEmpty(activity.courseModel.getPrice())
                && AppUtils.parseAmount(activity.courseModel.getMrp()) > AppUtils.parseAmount(activity.courseModel.getPrice())
                && AppUtils.parseAmount(activity.courseModel.getMrp()) > 0 && AppUtils.parseAmount(activity.courseModel.getPrice()) > 0) {
            // Example: MRP "999" and price "499" pass every check, so the MRP shows struck through
            // and discountText gets calculateDiscount("999", "499"). MRP "499" with price "499",
            // or a price of "0", falls to the else branch.
            activity.mrpText.setVisibility(View.VISIBLE);
            activity.mrpLabel.setVisibility(View.VISIBLE);
            activity.discountText.setVisibility(View.VISIBLE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // BufferType.SPANNABLE makes getText() return a Spannable, which the cast on the next
            // line relies on. The span runs from 0 to the MRP string's length, so the whole value
            // is struck.
            activity.mrpText.setText(activity.courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) activity.mrpText.getText();
            spannable.setSpan(strikethroughSpan, 0, activity.courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.discountText.setText(AppUtils.calculateDiscount(activity.courseModel.getMrp(), activity.courseModel.getPrice()));
        } else {
            activity.mrpText.setVisibility(View.GONE);
            activity.mrpLabel.setVisibility(View.GONE);
            activity.discountText.setVisibility(View.GONE);
        }

        // Each feature view is only ever made visible here. A null or empty feature leaves its
        // view in whatever state it already had, since nothing in this method hides it.
        if (activity.courseModel.getCourseFeature1() != null && !activity.courseModel.getCourseFeature1().isEmpty()) {
            activity.feature1Text.setVisibility(View.VISIBLE);
            activity.feature1Text.setText(activity.courseModel.getCourseFeature1());
        }
        if (activity.courseModel.getCourseFeature2() != null && !activity.courseModel.getCourseFeature2().isEmpty()) {
            activity.feature2Text.setVisibility(View.VISIBLE);
            activity.feature2Text.setText(activity.courseModel.getCourseFeature2());
        }
        if (activity.courseModel.getCourseFeature3() != null && !activity.courseModel.getCourseFeature3().isEmpty()) {
            activity.feature3Text.setVisibility(View.VISIBLE);
            activity.feature3Text.setText(activity.courseModel.getCourseFeature3());
        }
        if (activity.courseModel.getCourseFeature4() != null && !activity.courseModel.getCourseFeature4().isEmpty()) {
            activity.feature4Text.setVisibility(View.VISIBLE);
            activity.feature4Text.setText(activity.courseModel.getCourseFeature4());
        }
        if (activity.courseModel.getCourseFeature5() != null && !activity.courseModel.getCourseFeature5().isEmpty()) {
            activity.feature5Text.setVisibility(View.VISIBLE);
            activity.feature5Text.setText(activity.courseModel.getCourseFeature5());
        }
    }
}
