/*
 * Writes a formatted download size onto one of a StreamingActivity's two download buttons,
 * packaged as a Runnable. FileSizeFormatter formats the byte count. Blank text or "0K" leaves both
 * labels unchanged. HIGH_QUALITY updates the high-quality button, and any other quality updates
 * the low-quality one.
 */
package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;
import formatting.FileSizeFormatter;
import helpers.AppUtils2;

import java.util.Objects;

public final class DownloadLabelUpdater implements Runnable {
    public final StreamingActivity activity;
    public final long sizeBytes;
    public final VideoDownloadQuality quality;

    public DownloadLabelUpdater(StreamingActivity activity, long sizeBytes, VideoDownloadQuality quality) {
        this.activity = activity;
        this.sizeBytes = sizeBytes;
        this.quality = quality;
    }

    @Override
    public final void run() {
        StreamingActivity streamingActivity = this.activity;
        long size = this.sizeBytes;
        VideoDownloadQuality videoDownloadQuality = this.quality;
        Objects.requireNonNull(streamingActivity);
        String sizeText = FileSizeFormatter.format(size);
        if (!AppUtils2.isBlank(sizeText) && !sizeText.equals("0K")) {
            if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                // If the formatter returns "12M", the label becomes "Download Video (12M)".
                streamingActivity.binding.highQualityDownload.setText(String.format("Download Video (%s)", sizeText));
                return;
            }
            streamingActivity.binding.lowQualityDownload.setText(String.format("Download Video (%s)", sizeText));
        }
    }
}
