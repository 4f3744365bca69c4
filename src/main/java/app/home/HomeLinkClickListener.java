package app.home;

import android.content.Context;
import android.view.View;

import com.tornevo.core.model.SocialLinksModel;

import java.util.List;

import app.util.AppUtils;

/**
 * Social icons of the home screen (HomeFragment's fixed icon row): 0 Instagram, 1 Twitter, 2 the
 * website. Each opens the app's link for that network, when the app has one.
 */
public final class HomeLinkClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeLinkClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String type = kind == 0 ? "instagram" : kind == 1 ? "twitter" : "web";
        openSocialLink(fragment.requireContext(), fragment.courseRepository.getSocialLinks(), type);
    }

    /**
     * Opens the link of the first social link whose type names the network (for example "web"
     * finds "website"); nothing happens when there is none.
     */
    public static void openSocialLink(Context context, List<SocialLinksModel> links, String network) {
        if (links == null) {
            return;
        }
        for (SocialLinksModel link : links) {
            if (link.getType() != null && link.getType().toLowerCase().contains(network)) {
                AppUtils.openUrl(context, link.getLink());
                return;
            }
        }
    }
}
