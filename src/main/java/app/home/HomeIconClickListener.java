package app.home;

import android.view.View;

import app.util.AppUtils;

/**
 * Home screen (HomeFragment) contact icons: 0 Facebook, 1 Telegram and 2 WhatsApp open the app's
 * link for that network when it has one; 3 the telephone dials the helpline.
 */
public final class HomeIconClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeIconClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            AppUtils.openSupport(fragment.requireContext(), "");
            return;
        }
        String type = kind == 0 ? "facebook" : kind == 1 ? "telegram" : "whatsapp";
        HomeLinkClickListener.openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
    }
}
