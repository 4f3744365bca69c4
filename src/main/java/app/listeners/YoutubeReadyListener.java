/*
 * Waits for the YouTube player library's ready callback, then starts playback in
 * YoutubePlayer2Activity. It stores the player on the activity first. A null or empty videoId
 * shows an "Invalid Url" toast and finishes the activity. Otherwise videoId is replaced with the
 * id extracted from it, and that video is loaded from the start.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.common.Checks;
import app.util.AppUtils;

public final class YoutubeReadyListener extends AbstractYouTubePlayerListener {
    public final YoutubePlayer2Activity activity;

    public YoutubeReadyListener(YoutubePlayer2Activity youtubePlayer2Activity) {
        super();
        this.activity = youtubePlayer2Activity;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        Checks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
        // The player is stored before the videoId check, so the activity holds it even on the path
        // that finishes.
        this.activity.youTubePlayer = youTubePlayer;
        if (AppUtils.isNullOrEmpty(this.activity.videoId)) {
            Toast.makeText(this.activity, "Invalid Url", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            YoutubePlayer2Activity youtubePlayer2Activity = this.activity;
            String videoIdFromUrl = AppUtils.getYoutubeVideoIdFromUrl(youtubePlayer2Activity.videoId);
            Checks.checkExpressionNotNull(videoIdFromUrl, "getYoutubeVideoIdFromUrl(...)");
            // The field is overwritten with the extracted id, so later reads get the bare id
            // instead of the value first stored there.
            youtubePlayer2Activity.videoId = videoIdFromUrl;
            // 0.0f is the start position in seconds, so playback begins at the start of the video.
            youTubePlayer.loadVideo(this.activity.videoId, 0.0f);
        }
    }
}
