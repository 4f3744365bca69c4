/*
 * Keeps the references of the video player screen with each field typed exactly as its constructor
 * parameter, so, unlike the other bindings here, no field needs a cast and no variant is kept. The
 * single constructor copies its thirty arguments into final fields without checks, so a null
 * argument stays null for the object's life. Several fields hold objects of other classes in this
 * package, such as TestNavBinding, LiveChatBinding and MaxTestAttemptBinding, and their children
 * are reached through those objects.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.ClickHandler;

public final class VideoPlayerBinding {
    public final LinearLayout rootLayout;
    public final TestNavBinding headerBinding;
    public final LiveChatBinding infoBinding;
    public final CircleImageView avatarView;
    public final TextView titleView;
    /**
     * backButton and settingsButton are both ImageButtons and sit next to each other in the
     * constructor, so swapping them compiles.
     */
    public final ImageButton backButton;
    public final ImageButton settingsButton;
    /**
     * controlsLayout, playerContainer and videoContainer are the three RelativeLayout fields and
     * are told apart only by constructor position.
     */
    public final RelativeLayout controlsLayout;
    public final LinearLayout bottomLayout;
    public final ImageView thumbnailView;
    public final TextView durationView;
    public final ImageView lockView;  
    public final ImageView fullscreenView ;
    public final ProviderFactory chapterBinding;
    public final LinearLayout sideLayout ;
    public final QuizQuestionBinding notesBinding;
    public final ChatHeaderBinding commentsBinding ;
    public final TextView countView ;
    public final ComboFragment playlistBinding;
    public final RelativeLayout playerContainer ;
    public final QualitySelectionSpinner qualitySpinner;
    /**
     * A plain ImageView, separate from watermarkBinding below.
     */
    public final ImageView watermarkView ;
    public final Button playButton ;
    /**
     * The ExoPlayer PlayerView, kept as given.
     */
    public final PlayerView playerView ;
    public final RelativeLayout videoContainer ;
    public final TextView timeView;
    /**
     * The same ClickHandler type that ExoPlayerBinding.inflate builds for its toolbar child
     * through ClickHandler.bind.
     */
    public final ClickHandler toolbarBinding ;
    public final TextView subtitleView;
    public final Button retryButton; 
    /**
     * The same MaxTestAttemptBinding type that ExoPlayerBinding.inflate builds from its
     * watermark_layout child.
     */
    public final MaxTestAttemptBinding watermarkBinding; 

    /**
     * Parameters follow field declaration order, and many share a type: five TextViews, four
     * ImageViews, three RelativeLayouts and three LinearLayouts. A call with two same-typed
     * arguments swapped compiles and stores views under the wrong names.
     */
    public VideoPlayerBinding(LinearLayout rootLayout,
            TestNavBinding headerBinding,
            LiveChatBinding infoBinding,
            CircleImageView avatarView,
            TextView titleView,
            ImageButton backButton,
            ImageButton settingsButton,
            RelativeLayout controlsLayout,
            LinearLayout bottomLayout,
            ImageView thumbnailView,
            TextView durationView,
            ImageView lockView,
            ImageView fullscreenView,
            ProviderFactory chapterBinding, 
            LinearLayout sideLayout,
            QuizQuestionBinding notesBinding, 
            ChatHeaderBinding commentsBinding,
            TextView countView, 
            ComboFragment playlistBinding,
            RelativeLayout playerContainer,
            QualitySelectionSpinner qualitySpinner,
            ImageView watermarkView,
            Button playButton,
            PlayerView playerView,
            RelativeLayout videoContainer,
            TextView timeView,
            ClickHandler toolbarBinding,
            TextView subtitleView,
            Button retryButton,
            MaxTestAttemptBinding watermarkBinding) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.infoBinding = infoBinding;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.thumbnailView = thumbnailView;
        this.durationView = durationView;
        this.lockView = lockView;
        this.fullscreenView = fullscreenView;
        this.chapterBinding = chapterBinding;
        this.sideLayout = sideLayout;
        this.notesBinding = notesBinding;
        this.commentsBinding = commentsBinding;
        this.countView = countView;
        this.playlistBinding = playlistBinding;
        this.playerContainer = playerContainer;
        this.qualitySpinner = qualitySpinner;
        this.watermarkView = watermarkView;
        this.playButton = playButton;
        this.playerView = playerView;
        this.videoContainer = videoContainer;
        this.timeView = timeView;
        this.toolbarBinding = toolbarBinding;
        this.subtitleView = subtitleView;
        this.retryButton = retryButton;
        this.watermarkBinding = watermarkBinding;
    }

}
