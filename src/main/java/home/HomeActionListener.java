package home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.SearchSharesActivity;
import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.home.HomeLinkClickListener;

/**
 * Finance home controls: 0 the language switch (English and Hindi swap, and the screen restarts
 * with its own intent), 1 the testimonials card (all testimonials), 2 search (share search), and
 * the social icons 3 LinkedIn, 4 Telegram and 5 the website, which open the app's link for that
 * network when it has one.
 */
public final class HomeActionListener implements View.OnClickListener {
    public final FinanceMainHomeFragment fragment;
    public final int kind;

    public HomeActionListener(FinanceMainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String language = fragment.settingViewModel.getLanguage();
                if ("en".equals(language)) {
                    fragment.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(language)) {
                    fragment.settingViewModel.setLanguage("en");
                }
                Activity activity = fragment.requireActivity();
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                break;
            }
            case 1:
                fragment.startActivity(new Intent(fragment.requireContext(), TestimonialActivity.class));
                break;
            case 2:
                fragment.startActivity(new Intent(fragment.requireContext(), SearchSharesActivity.class));
                break;
            default: {
                String type = kind == 3 ? "linkedin" : kind == 4 ? "telegram" : "web";
                HomeLinkClickListener.openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
                break;
            }
        }
    }
}
