/*
 * Holds one of five layouts behind a variant number; every field is final and every constructor
 * sets all of them. Variants 0, 2 and 3 all go through the private ten-argument constructor, which
 * stores eight views into comment through viewAllReplies by position, whatever their real role.
 * Variants 1 and 4 fill the live-class fields instead. Fields the chosen variant does not use are
 * null, and the Object type lets a FrameLayout or a progress bar sit in a field named for text.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding shared by several layouts; variant tells which one the fields belong to, and callers
 * cast the fields to match it.
 * 0: a recorded-video comment row (recorded_comment_item_layout).
 * 1: the live classes list screen (fragment_dance_classes).
 * 2 and 3: the bottom bar and the toolbar of the fourth test page; their views land in the
 * comment-row fields in the order their constructors list them.
 * 4: a row of a folder course's contents.
 */
public final class CenterSubmitBinding {
    public final int variant;
    public final ViewGroup root;
    public final Object comment;
    public final Object name;
    public final Object reply;
    public final Object replyComment;
    public final Object replyLayout;
    public final Object replyName;
    public final Object time;
    public final Object viewAllReplies;
    public final Object rootLayout;
    public final Object liveClassLayout;
    public final Object mainTitle;
    public final Object noLiveClassLayout;
    public final Object noLiveCourseImage;
    public final Object noNetworkLayout;
    public final Object recycler;
    public final Object swipeRefresh;

    public CenterSubmitBinding(LinearLayout root, TextView comment, TextView name, TextView reply, TextView replyComment,
            LinearLayout replyLayout, TextView replyName, TextView time, TextView viewAllReplies) {
        // Variant 0 is the one case where the eight views match the field names.
        this(0, root, comment, name, reply, replyComment, replyLayout, replyName, time, viewAllReplies);
    }

    /**
     * Variant 1 sets its own eight fields and nulls the comment-row ones, so it does not use the
     * positional constructor.
     */
    public CenterSubmitBinding(LinearLayout root, LinearLayout rootLayout, LinearLayout liveClassLayout, TextView mainTitle,
            RelativeLayout noLiveClassLayout, ImageView noLiveCourseImage, LinearLayout noNetworkLayout,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.variant = 1;
        this.root = root;
        this.rootLayout = rootLayout;
        this.liveClassLayout = liveClassLayout;
        this.mainTitle = mainTitle;
        this.noLiveClassLayout = noLiveClassLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.noNetworkLayout = noNetworkLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.comment = null;
        this.name = null;
        this.reply = null;
        this.replyComment = null;
        this.replyLayout = null;
        this.replyName = null;
        this.time = null;
        this.viewAllReplies = null;
    }

    /**
     * Variant 2: the bottom bar of the fourth test page.
     */
    public CenterSubmitBinding(LinearLayout root, Button submitSection, Button submitTest, TextView clearResponse,
            TextView markAndNext, FrameLayout navigation, ImageView next, ImageView previous, Button saveAndNext) {
        // Positions map as follows: submitSection to comment, submitTest to name, clearResponse to
        // reply, markAndNext to replyComment, navigation to replyLayout, next to replyName,
        // previous to time and saveAndNext to viewAllReplies.
        this(2, root, submitSection, submitTest, clearResponse, markAndNext, navigation, next, previous, saveAndNext);
    }

    /**
     * Variant 3: the toolbar of the fourth test page.
     */
    public CenterSubmitBinding(FrameLayout root, RelativeLayout layout, ImageView navImage, ImageView pauseImage,
            CircularProgressBar progress, RelativeLayout progressLayout, TextView timer, TextView title,
            ImageView translate) {
        // Positions map as follows: layout to comment, navImage to name, pauseImage to reply,
        // progress to replyComment, progressLayout to replyLayout, timer to replyName, title to
        // time and translate to viewAllReplies. root is a FrameLayout, which the ViewGroup
        // parameter admits.
        this(3, root, layout, navImage, pauseImage, progress, progressLayout, timer, title, translate);
    }

    /**
     * Because it is private, the variant number can come only from the public constructors, and
     * each passes a fixed value; this constructor nulls the live-class fields.
     */
    private CenterSubmitBinding(int variant, ViewGroup root, View comment, View name, View reply, View replyComment,
            View replyLayout, View replyName, View time, View viewAllReplies) {
        this.variant = variant;
        this.root = root;
        this.comment = comment;
        this.name = name;
        this.reply = reply;
        this.replyComment = replyComment;
        this.replyLayout = replyLayout;
        this.replyName = replyName;
        this.time = time;
        this.viewAllReplies = viewAllReplies;
        this.rootLayout = null;
        this.liveClassLayout = null;
        this.mainTitle = null;
        this.noLiveClassLayout = null;
        this.noLiveCourseImage = null;
        this.noNetworkLayout = null;
        this.recycler = null;
        this.swipeRefresh = null;
    }

    /**
     * Variant 4: a row of a folder course's contents (item_folder_content); rootLayout is the row,
     * mainTitle its title.
     */
    public CenterSubmitBinding(RelativeLayout rootLayout, TextView title) {
        // The row serves as both root and rootLayout, so getRoot and rootLayout return the same
        // view.
        this.variant = 4;
        this.root = rootLayout;
        this.rootLayout = rootLayout;
        this.mainTitle = title;
        this.comment = null;
        this.name = null;
        this.reply = null;
        this.replyComment = null;
        this.replyLayout = null;
        this.replyName = null;
        this.time = null;
        this.viewAllReplies = null;
        this.liveClassLayout = null;
        this.noLiveClassLayout = null;
        this.noLiveCourseImage = null;
        this.noNetworkLayout = null;
        this.recycler = null;
        this.swipeRefresh = null;
    }

    /**
     * Returns root as a View whatever the variant; for variants 2 and 3 this is the bar or the
     * toolbar itself.
     */
    public final View getRoot() {
        return root;
    }
}
