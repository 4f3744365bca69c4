/*
 * Inflates the live-class navigation layout and checks that its fragment container and toolbar
 * exist before wrapping them; inflate always sets viewVariant to 4. getRoot returns the root
 * LinearLayout in every branch.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jee.one.R;

import common.ClickHandler;
import views.ViewFinder;

public final class NavigationLiveClassBinding {
    // which layout this holder was created for
    public final int viewVariant;
    public final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ClickHandler toolbar;

    public static NavigationLiveClassBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View root = inflater.inflate(R.layout.activity_navigation_live_class, null, false);
        // missingId is set before each lookup, so when a lookup returns null it still names the
        // view that failed. For example, a missing toolbar leaves it at R.id.toolbar.
        int missingId = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(root, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            missingId = R.id.toolbar;
            View toolbar0 = ViewFinder.findChildViewById(root, R.id.toolbar);
            if (toolbar0 != null) {
                ClickHandler toolbar = ClickHandler.bind(toolbar0);
                return new NavigationLiveClassBinding((LinearLayout) root, fragmentContainer, toolbar, 4);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Throws NullPointerException whose message ends in the missing view's resource name,
        // instead of returning a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LinearLayout getRoot() {
        switch (viewVariant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            default:
                return rootView;
        }
    }

    public NavigationLiveClassBinding(LinearLayout rootView, FrameLayout fragmentContainer, ClickHandler toolbar,
            int variant) {
        this.viewVariant = variant;
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
