/*
 * Binds the socials block by looking up thirteen ids in a loop, failing on the first one absent,
 * then casting the found views into fields by array position. follow_us_text must exist but is not
 * kept. bind always sets variant to 0; the constructor stores whatever variant a caller passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jee.one.R;

/**
 * Binding of the included socials block of the home screens: the row of fixed social icons
 * (facebookGroup) and the list the server can fill instead (socialsRecycler).
 */
public final class SocialsBinding {
    public final int variant;
    public final LinearLayout root;
    public final View facebook;
    public final View instagram;
    /**
     * Held as Object: read it back with a cast to ImageView, and socialsRecycler with a cast to
     * RecyclerView.
     */
    public final Object linkedin;
    public final Object socialEmail;
    public final View facebookGroup;
    public final Object socialsRecycler;
    public final Object telegram;
    public final Object telephone;
    public final Object twitter;
    public final Object web;
    public final Object whatsapp;
    public final Object youtube;

    public SocialsBinding(LinearLayout root, ImageView facebook, ImageView instagram, ImageView linkedin,
            ImageView socialEmail, LinearLayout socialLayout, RecyclerView socialsRecycler, ImageView telegram,
            ImageView telephone, ImageView twitter, ImageView web, ImageView whatsapp, ImageView youtube, int variant) {
        this.variant = variant;
        this.root = root;
        this.facebook = facebook;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.socialEmail = socialEmail;
        // facebookGroup is the social_layout row of icons, not a Facebook view.
        this.facebookGroup = socialLayout;
        this.socialsRecycler = socialsRecycler;
        this.telegram = telegram;
        this.telephone = telephone;
        this.twitter = twitter;
        this.web = web;
        this.whatsapp = whatsapp;
        this.youtube = youtube;
    }

    public final LinearLayout getRoot() {
        return root;
    }

    public static SocialsBinding bind(View view) {
        // The position of each id fixes the array index used at the constructor call, so inserting
        // or removing an id shifts every later index. Index 1, follow_us_text, is checked but
        // skipped.
        int[] ids = {R.id.facebook, R.id.follow_us_text, R.id.instagram, R.id.linkedin, R.id.socialEmail,
                R.id.social_layout, R.id.socials_recycler, R.id.telegram, R.id.telephone, R.id.twitter, R.id.web,
                R.id.whatsapp, R.id.youtube};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first missing id. For example, if linkedin is absent it throws
            // at i = 3, before the later ids are checked.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Each cast must match the view type in the layout or it throws ClassCastException;
        // social_layout must be a LinearLayout and socials_recycler a RecyclerView.
        return new SocialsBinding((LinearLayout) view, (ImageView) views[0], (ImageView) views[2], (ImageView) views[3],
                (ImageView) views[4], (LinearLayout) views[5], (RecyclerView) views[6], (ImageView) views[7],
                (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (ImageView) views[11],
                (ImageView) views[12], 0);
    }
}
