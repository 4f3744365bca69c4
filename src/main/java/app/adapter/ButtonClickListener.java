package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TrendingNew;

import app.util.AppUtils;
import databinding.PriceInfo;
import databinding.TestimonialBinding;

/**
 * Shared button listener of several list rows; action fixes how target and data are cast, so a
 * pair that does not match its action fails with ClassCastException on the tap.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public ButtonClickListener(Object target, Object data, int action) {
        this.target = target;
        this.data = data;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // A social link icon: opens the link of that network.
            case 11: {
                SocialLinksModel link = (SocialLinksModel) target;
                PriceInfo binding = (PriceInfo) data;
                AppUtils.openUrl(((View) binding.root).getContext(), link.getLink());
                break;
            }
            // The reattempt button of a test row: the test starts again as an OMR test, after the
            // screen's confirmation dialog.
            case 17: {
                TestPdfAdapter adapter = (TestPdfAdapter) target;
                TestPdfModel item = (TestPdfModel) data;
                adapter.listener.startTest(item, true, true);
                break;
            }
            // A testimonial card: the whole testimonial, which the card may cut short, in a dialog.
            case 20: {
                TestimonialBinding binding = (TestimonialBinding) target;
                TestimonialsDataModel item = (TestimonialsDataModel) data;
                new AlertDialog.Builder(binding.getRoot().getContext())
                        .setTitle(item.getName())
                        .setMessage(item.getTestimonial())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            }
            // The "read now" badge of a news row.
            case 23: {
                TrendingNewsAdapter adapter = (TrendingNewsAdapter) target;
                TrendingNew item = (TrendingNew) data;
                adapter.listener.onReadNowClick(item);
                break;
            }
            // The buy / view course button of a teacher's course row: the screen shows that course.
            default: {
                TeacherCoursesAdapter adapter = (TeacherCoursesAdapter) target;
                TeacherPaidCourseModel item = (TeacherPaidCourseModel) data;
                adapter.listener.showPaidCourse(item);
                break;
            }
        }
    }
}
