/*
 * Holds the views of one of four layouts in seven shared slots, with layoutType recording which
 * constructor filled them. bind looks up the required ids on an inflated view in a fixed chain and
 * builds the layout 3 form. If an id is not found, it throws NullPointerException naming the first
 * one missing. getRootLayout then casts the root slot to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.jee.one.R;

import views.ViewFinder;

public final  class UpcomingLiveBinding {
    /**
     * Codes 0 to 3 come from the four constructors; the only one built inside this class is layout
     * 3, by bind.
     */
    public final int layoutType;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View iconView;
    @NonNull
    public final ViewGroup contentLayout;
    @NonNull
    public final TextView upcomingText;
    @NonNull
    public final TextView viewPdfText;
    @NonNull
    public final View titleText;
    /**
     * Object rather than View so layout 0 can store its ui.ClickHandler argument; the other
     * layouts store a LinearLayout, SwipeRefreshLayout or ImageView.
     */
    @NonNull
    public final Object videoButton;

    /**
     * Layout 3, used by bind: one LinearLayout fills both rootLayout and contentLayout.
     */
    public UpcomingLiveBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView,
                               @NonNull LinearLayout contentLayout, @NonNull TextView upcomingText,
                               @NonNull TextView viewPdfText, @NonNull TextView titleText,
                               @NonNull LinearLayout videoButton) {
        layoutType=3;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.upcomingText = upcomingText;
        this.viewPdfText = viewPdfText;
        this.titleText = titleText;
        this.videoButton = videoButton;
    }

    @NonNull
    public static UpcomingLiveBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so a missing R.id.viewpdfbutton, for example, leaves
        // id at that value for the error message below.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findView(view, R.id.icon);
        if (icon != null) {
            // The root is cast to LinearLayout after the icon is found; any other root class
            // throws ClassCastException before the text lookups run.
            LinearLayout root = (LinearLayout) view;
            id = R.id.upcomingtext;
            TextView upcomingText = (TextView) ViewFinder.findView(view, R.id.upcomingtext);
            if (upcomingText != null) {
                id = R.id.viewpdfbutton;
                TextView viewPdfButton = (TextView) ViewFinder.findView(view, R.id.viewpdfbutton);
                if (viewPdfButton != null) {
                    id = R.id.youtubelive_title;
                    TextView liveTitle = (TextView) ViewFinder.findView(view, R.id.youtubelive_title);
                    if (liveTitle != null) {
                        id = R.id.youtubevideobutton;
                        LinearLayout videoButton = (LinearLayout) ViewFinder.findView(view, R.id.youtubevideobutton);
                        if (videoButton != null) {
                            // The argument types select the layout 3 constructor; the
                            // youtubelive_title view becomes titleText and the viewpdfbutton view
                            // becomes viewPdfText.
                            return new UpcomingLiveBinding(root, icon, root, upcomingText, viewPdfButton, liveTitle,
                                    videoButton);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the recorded id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LinearLayout getRootLayout() {
        // Both branches cast the same way. This works for layouts 0, 1 and 3, whose root slot is a
        // LinearLayout, and throws ClassCastException for layout 2, whose root slot holds a Chip.
        switch (layoutType){
            case 1:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    /**
     * Layout 0: the arguments arrive in a different order from the fields, with iconView a
     * RelativeLayout and titleText a Button.
     */
    public UpcomingLiveBinding(@NonNull RelativeLayout iconView, @NonNull Button titleText,
                               @NonNull TextView upcomingText, @NonNull TextView viewPdfText,
                               @NonNull LinearLayout rootLayout, @NonNull ui.ClickHandler videoButton,
                               @NonNull LinearLayout contentLayout) {
        layoutType=0;
        this.iconView = iconView;
        this.titleText = titleText;
        this.upcomingText = upcomingText;
        this.viewPdfText = viewPdfText;
        this.rootLayout = rootLayout;
        this.videoButton = videoButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Layout 1: titleText holds a RecyclerView and videoButton a SwipeRefreshLayout, so the names
     * do not describe these widgets.
     */
    public UpcomingLiveBinding(@NonNull LinearLayout rootLayout, @NonNull TextView upcomingText,
                               @NonNull LinearLayout contentLayout, @NonNull LinearLayout iconView,
                               @NonNull TextView viewPdfText, @NonNull RecyclerView titleText,
                               @NonNull SwipeRefreshLayout videoButton) {
        layoutType=1;
        this.rootLayout = rootLayout;
        this.upcomingText = upcomingText;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.viewPdfText = viewPdfText;
        this.titleText = titleText;
        this.videoButton = videoButton;
    }

    /**
     * Layout 2: the root slot is a Chip, while CardViews fill iconView and contentLayout.
     */
    public UpcomingLiveBinding(@NonNull CardView iconView, @NonNull Chip rootLayout,
                               @NonNull CardView contentLayout, @NonNull ImageView videoButton,
                               @NonNull TextView upcomingText, @NonNull Button titleText,
                               @NonNull TextView viewPdfText) {
        layoutType=2;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.videoButton = videoButton;
        this.upcomingText = upcomingText;
        this.titleText = titleText;
        this.viewPdfText = viewPdfText;
    }
}
