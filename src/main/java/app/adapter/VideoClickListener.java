/*
 * Handles a tap on a recorded-video row. A locked video only shows a purchase prompt. An unlocked
 * one first reports its position to the holder's position view. It then either shows a toast for a
 * not-yet-live or still-transcoding status, or passes the course id, the YtFlag value as text and
 * the video id to the holder's record listener.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.view.callback.PositionView;
import app.view.callback.RecordShareView;

import com.tornevo.core.model.AllRecordModel;

public final class VideoClickListener implements View.OnClickListener {
    public final boolean locked;
    public final ProgressDialogHolder owner;
    public final int position;
    public final AllRecordModel video;

    @Override
    public final void onClick(final View view) {
        final boolean locked = this.locked;
        final ProgressDialogHolder owner = this.owner;
        final int position = this.position;
        final AllRecordModel video = this.video;
        if (!locked) {
            final PositionView positionView = owner.positionView;
            // Both callbacks are optional, and a null one is skipped.
            if (positionView != null) {
                positionView.onPositionSelected(position);
            }
            // Statuses "2" and "0" each get a toast and no playback; any other status counts as
            // playable. A null status throws here, since equals is called on it.
            if (video.getLiveStatus().equals("2")) {
                Toast.makeText(owner.activity, (CharSequence)"Video is not yet live", Toast.LENGTH_SHORT).show();
            }
            else if (video.getLiveStatus().equals("0")) {
                Toast.makeText(owner.activity, (CharSequence)"Transcoding in progress. Video will be live soon", Toast.LENGTH_SHORT).show();
            }
            else {
                final RecordShareView recordShareView = owner.recordListener;
                if (recordShareView != null) {
                    recordShareView.onRecordShared(owner, video.getCourseId(), String.valueOf(video.getYtFlag()), video.getId());
                }
            }
        }
        else {
            Toast.makeText(owner.context, (CharSequence)"Purchase the course to play this video", Toast.LENGTH_SHORT).show();
        }
    }

    public VideoClickListener(final boolean locked, final ProgressDialogHolder owner, final int position, final AllRecordModel video) {
        this.locked = locked;
        this.owner = owner;
        this.position = position;
        this.video = video;
    }
}
