/*
 * Callbacks for video playback progress and errors, and for download progress with its file path
 * and video id, or a download error.
 */
package app.view.callback;

public interface PlaybackView extends BaseView
{
    void onPlaybackUpdate(int currentTime, int duration, String videoId, String url);

    void onPlaybackError(int code, String message);

    void onDownloadProgress(int progress, int totalSize, String filePath, String videoId);

    void onDownloadError(String error);
}
