package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.HelpActivity;

/**
 * Home screen (HomeFragment) buttons: 0 "Get help" opens the help section; the social icons 1
 * YouTube, 2 e-mail and 3 LinkedIn open the app's link for that network, when it has one.
 */
public final class HomeButtonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeButtonClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), HelpActivity.class));
                break;
            default:
                String type = kind == 1 ? "youtube" : kind == 2 ? "mail" : "linkedin";
                HomeLinkClickListener.openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
                break;
        }
    }
}
