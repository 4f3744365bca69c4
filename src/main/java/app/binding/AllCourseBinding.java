/*
 * Keeps references to the child views of the all-courses screen, or of one of five other layouts,
 * in Object fields, so that six constructors can each store their own view types under the same
 * names. Each constructor sets variant to its own number from 0 to 5. getRootLayout and
 * getRelativeRoot switch on that number to cast the right field back to a concrete type. inflate
 * inflates fragment_all_course, looks up nine children in a fixed order, and builds a variant 3
 * instance, or throws if a child is absent. Code that reads a field directly must know the variant
 * before it casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;

import holders.AdapterLinker;
import views.ViewFinder;
import ui.ClickHandler;

public final class AllCourseBinding {
    // Which of the merged layouts this instance holds
    public final int variant;
    /**
     * Holds a ClickHandler in variants 0 and 1, a LinearLayout in 3 (the one inflate fills), a
     * plain View in 5, a Button in 4 and a TextView in 2.
     */
    public final Object noNetworkLayout;
    /**
     * Holds an AdapterLinker in variants 0 and 1, an ImageView in 2 and 3, a plain View in 4, and
     * the layout's RelativeLayout root in 5, which is why getRelativeRoot reads this field by
     * default.
     */
    public final Object noCourseImage;
    /**
     * A RecyclerView in every variant except 2, which stores an ImageView here, so a RecyclerView
     * cast first needs variant != 2.
     */
    public final Object courseList;
    /**
     * Every constructor passes a TextView here, so a TextView cast holds in any variant.
     */
    public final Object tapToRetry;
    /**
     * A TextView in all variants except 2, where it is a LinearLayout.
     */
    public final Object browseCourseView;
    public final Object noPurchaseView;
    /**
     * Only variants 0 and 3 store a SwipeRefreshLayout here. The others store a RecyclerView (1),
     * ImageView (5), Button (4) or LinearLayout (2) under this name.
     */
    public final Object swipeRefresh;
    /**
     * Every constructor takes a LinearLayout for this field, which lets getRootLayout use the same
     * cast in every branch.
     */
    public final Object rootView;
    /**
     * A TextView except in variant 4, where it is the RelativeLayout that getRelativeRoot returns.
     */
    public final Object titleView;
    /**
     * A LinearLayout in variants 0, 3, 4 and 5, a RecyclerView in 1 and an ImageView in 2.
     */
    public final Object noCourseLayout;


    /**
     * Variant 1: the AdapterLinker and ClickHandler go into noCourseImage and noNetworkLayout, and
     * a second and third RecyclerView go into noCourseLayout and swipeRefresh.
     */
    public AllCourseBinding(LinearLayout rootView,
            TextView browseCourseView,
            RecyclerView courseList,
            AdapterLinker noCourseImage,
            TextView tapToRetry,
            RecyclerView noCourseLayout,
            TextView titleView,
            ClickHandler noNetworkLayout,
            TextView noPurchaseView,
            RecyclerView swipeRefresh) {
        this.variant = 1;
        this.rootView = rootView;
        this.browseCourseView = browseCourseView;
        this.courseList = courseList;
        this.noCourseImage = noCourseImage;
        this.tapToRetry = tapToRetry;
        this.noCourseLayout = noCourseLayout;
        this.titleView = titleView;
        this.noNetworkLayout = noNetworkLayout;
        this.noPurchaseView = noPurchaseView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Variant 0 matches the inflate result's types for rootView, noCourseLayout, courseList,
     * swipeRefresh and the text views. It differs in noCourseImage and noNetworkLayout, which take
     * an AdapterLinker and a ClickHandler.
     */
    public AllCourseBinding(LinearLayout rootView,
            LinearLayout noCourseLayout,
            TextView browseCourseView,
            TextView tapToRetry,
            TextView titleView,
            AdapterLinker noCourseImage,
            RecyclerView courseList,
            SwipeRefreshLayout swipeRefresh,
            TextView noPurchaseView,
            ClickHandler noNetworkLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.noCourseLayout = noCourseLayout;
        this.browseCourseView = browseCourseView;
        this.tapToRetry = tapToRetry;
        this.titleView = titleView;
        this.noCourseImage = noCourseImage;
        this.courseList = courseList;
        this.swipeRefresh = swipeRefresh;
        this.noPurchaseView = noPurchaseView;
        this.noNetworkLayout = noNetworkLayout;
    }

    /**
     * Variant 3, the constructor inflate calls. Its parameters follow inflate's lookup order, and
     * four of them are TextViews, so swapping two of those still compiles while putting views in
     * the wrong fields.
     */
    public AllCourseBinding(LinearLayout rootView,
            TextView browseCourseView,
            RecyclerView courseList,
            SwipeRefreshLayout swipeRefresh,
            ImageView noCourseImage,
            LinearLayout noCourseLayout,
            LinearLayout noNetworkLayout,
            TextView tapToRetry,
            TextView titleView,
            TextView noPurchaseView) {
        this.variant = 3;
        this.rootView = rootView;
        this.browseCourseView = browseCourseView;
        this.courseList = courseList;
        this.swipeRefresh = swipeRefresh;
        this.noCourseImage = noCourseImage;
        this.noCourseLayout = noCourseLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.tapToRetry = tapToRetry;
        this.titleView = titleView;
        this.noPurchaseView = noPurchaseView;

    }

    /**
     * Variant 5: the first argument is a RelativeLayout kept in noCourseImage and returned by
     * getRelativeRoot's default branch, while rootView still gets the LinearLayout passed third.
     */
    public AllCourseBinding(RelativeLayout noCourseImage,
            TextView browseCourseView,
            LinearLayout rootView,
            ImageView swipeRefresh,
            View noNetworkLayout,
            LinearLayout noCourseLayout,
            TextView tapToRetry,
            TextView titleView,
            RecyclerView courseList,
            TextView noPurchaseView) {
        this.variant = 5;
        this.noCourseImage = noCourseImage;
        this.browseCourseView = browseCourseView;
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.noNetworkLayout = noNetworkLayout;
        this.noCourseLayout = noCourseLayout;
        this.tapToRetry = tapToRetry;
        this.titleView = titleView;
        this.courseList = courseList;
        this.noPurchaseView = noPurchaseView;

    }

    /**
     * Variant 4: titleView gets the RelativeLayout that getRelativeRoot returns for this variant,
     * and noPurchaseView also holds a RelativeLayout.
     */
    public AllCourseBinding(RelativeLayout titleView,
            RelativeLayout noPurchaseView,
            TextView browseCourseView,
            TextView tapToRetry,
            RecyclerView courseList,
            LinearLayout rootView,
            View noCourseImage,
            LinearLayout noCourseLayout,
            Button swipeRefresh,
            Button noNetworkLayout) {
        this.variant = 4;
        this.titleView = titleView;
        this.noPurchaseView = noPurchaseView;
        this.browseCourseView = browseCourseView;
        this.tapToRetry = tapToRetry;
        this.courseList = courseList;
        this.rootView = rootView;
        this.noCourseImage = noCourseImage;
        this.noCourseLayout = noCourseLayout;
        this.swipeRefresh = swipeRefresh;
        this.noNetworkLayout = noNetworkLayout;
    }

    /**
     * Variant 2 stores mostly LinearLayouts and ImageViews, including an ImageView in courseList
     * and a TextView in noNetworkLayout, so casts that suit the other variants throw on it.
     */
    public AllCourseBinding(LinearLayout rootView,
            LinearLayout browseCourseView,
            ImageView courseList,
            LinearLayout swipeRefresh,
            ImageView noCourseImage,
            ImageView noCourseLayout,
            TextView noNetworkLayout,
            TextView tapToRetry,
            TextView titleView,
            LinearLayout noPurchaseView) {
        this.variant = 2;
        this.rootView = rootView;
        this.noCourseLayout = noCourseLayout;
        this.noPurchaseView = noPurchaseView;
        this.noCourseImage = noCourseImage;
        this.courseList = courseList;
        this.swipeRefresh = swipeRefresh;
        this.browseCourseView = browseCourseView;
        this.tapToRetry = tapToRetry;
        this.titleView = titleView;
        this.noNetworkLayout = noNetworkLayout;
    }


    /**
     * Every branch makes the same cast because each constructor stores a LinearLayout in rootView.
     * Variants 3, 4 and 5 reach it through default.
     */
    public final LinearLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    // Layouts whose root is a RelativeLayout keep it in different fields
    public final RelativeLayout getRelativeRoot() {
        // Only variants 4 and 5 hold a RelativeLayout in the field read. Variants 2 and 3,
        // including the instance inflate builds, keep an ImageView in noCourseImage, so the
        // default cast throws ClassCastException for them.
        switch (variant) {
            case 4:
                return (RelativeLayout) titleView;
            default:
                return (RelativeLayout) noCourseImage;
        }
    }

    public static AllCourseBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached; the caller adds
        // it to a hierarchy.
        View root = inflater.inflate(R.layout.fragment_all_course, null, false);
        
        // id is declared outside the labeled block and set before each lookup, so after a break it
        // still holds the ID that came back null, and the code below can name it.
        int id;
        // Any null lookup leaves the block through break and skips the return. Reaching the return
        // means all nine children were found.
        missingId: {
            id = R.id.browse_course;
            TextView browseCourseView = (TextView) ViewFinder.findChildViewById(root, id);
            if (browseCourseView == null) {
                break missingId;
            }

            id = R.id.course_list;
            RecyclerView courseList = (RecyclerView) ViewFinder.findChildViewById(root, id);
            if (courseList == null) {
                break missingId;
            }

            id = R.id.course_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(root, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.no_corse_image;
            ImageView noCourseImage = (ImageView) ViewFinder.findChildViewById(root, id);
            if (noCourseImage == null) {
                break missingId;
            }

            id = R.id.no_course_layout;
            LinearLayout noCourseLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (noCourseLayout == null) {
                break missingId;
            }

            id = R.id.no_network_layout;
            LinearLayout noNetworkLayout = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (noNetworkLayout == null) {
                break missingId;
            }

            id = R.id.tap_to_retry;
            TextView tapToRetry = (TextView) ViewFinder.findChildViewById(root, id);
            if (tapToRetry == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.ypu_have_no_purchase;
            TextView noPurchaseView = (TextView) ViewFinder.findChildViewById(root, id);
            if (noPurchaseView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException here, not the missing-view error.
            return new AllCourseBinding((LinearLayout) root, browseCourseView, courseList, swipeRefresh, noCourseImage,
                noCourseLayout, noNetworkLayout, tapToRetry, titleView, noPurchaseView);
        }
        // Example: if course_list is absent, id still equals R.id.course_list, and the message is
        // "Missing required view with ID: " followed by its package:id/course_list name. The label
        // and this local can share the name missingId because Java keeps labels in their own
        // namespace.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
