package home;

import android.content.Intent;
import android.view.View;

import com.jee.one.R;
import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.home.HomeLinkClickListener;
import app.util.AppUtils;

/**
 * Finance home controls: 0 the testimonials card's button (all testimonials), 1 share (the app's
 * store page as text), and the social icons 2 Twitter, 3 Facebook and 4 e-mail, which open the
 * app's link for that network when it has one.
 */
public final class HomeLinkListener implements View.OnClickListener {
    public final FinanceMainHomeFragment fragment;
    public final int kind;

    public HomeLinkListener(FinanceMainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), TestimonialActivity.class));
                break;
            case 1:
                AppUtils.shareText(fragment.requireContext(), fragment.getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
                break;
            default:
                String type = kind == 2 ? "twitter" : kind == 3 ? "facebook" : "mail";
                HomeLinkClickListener.openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
                break;
        }
    }
}
