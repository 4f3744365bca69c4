/*
 * Handles a tap on a course list row and picks the action from the kind given at construction.
 * Kind 0 runs the video path, and kind 1 opens the PDF. Any other kind opens notes. The PDF and
 * notes actions are refused with a toast while the fragment reports the record as locked. The
 * video path first reports the row position to the fragment's position listener if one is set. It
 * then gates playback on premium and login state, the record's live status and free flag, and
 * whether the fragment has a course id.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.logging.Logger2;
import app.helper.AppHelper;

import com.tornevo.core.model.AllRecordModel;
import com.jee.one.R;

public final class RecordClickListener2 implements View.OnClickListener {

    // Selects which of the three click actions runs.
    public final int kind;
    public final CourseFragment.CourseHolder holder;
    public final AllRecordModel record;

    public RecordClickListener2(CourseFragment.CourseHolder holder, AllRecordModel record, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 opens a video and kind 1 a PDF; every other value, such as 2, falls to the
        // default branch and opens notes.
        switch (kind) {
            case 0:
                onClickCourse(view);
                return;
            case 1:
                if (holder.fragment.isLocked(record)) {
                    Toast.makeText(holder.fragment.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    CourseFragment.openPdf(holder.fragment, record);
                    return;
                }
            default:
                if (holder.fragment.isLocked(record)) {
                    Toast.makeText(holder.fragment.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    CourseFragment.openNotes(holder.fragment, record);
                    return;
                }
        }
    }

    private void onClickCourse(View view) {
        CourseFragment.CourseHolder courseHolder = holder;
        AllRecordModel allRecordModel = record;
        // The row position is reported before any access check, so the selection moves even when
        // playback is then refused.
        if (courseHolder.fragment.positionView != null) {
            courseHolder.fragment.positionView.onPositionSelected(courseHolder.getAdapterPosition());
        }
        Logger2.log("onClick: %s", allRecordModel.toString());
        if (AppHelper.isPremium()) {
            if (AppHelper.isLoggedIn()) {
                // With no course id, or the id "0", a record whose free flag is "0" is refused;
                // with a course id such as "12" the free flag is not consulted. In the no-course
                // case the free flag must be non-null, as equals is called on it.
                if (courseHolder.fragment.courseId == null || courseHolder.fragment.courseId.equals("0")) {
                    if (allRecordModel.getFreeFlag().equals("0")) {
                        Toast.makeText(courseHolder.fragment.context, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                CourseFragment.openVideo(courseHolder.fragment, allRecordModel);
                return;
            } else if ("0".equals(allRecordModel.getLiveStatus())) {
                Toast.makeText(courseHolder.fragment.context, courseHolder.fragment.context.getResources().getString(R.string.processing_video_message), Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (courseHolder.fragment.courseId == null || courseHolder.fragment.courseId.equals("0")) {
                    if (allRecordModel.getFreeFlag().equals("0")) {
                        Toast.makeText(courseHolder.fragment.context, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                CourseFragment.openVideo(courseHolder.fragment, allRecordModel);
                return;
            }
        } else if (AppHelper.isLoggedIn()) {
            CourseFragment.openVideo(courseHolder.fragment, allRecordModel);
            return;
        } else if ("0".equals(allRecordModel.getLiveStatus())) {
            Toast.makeText(courseHolder.fragment.context, courseHolder.fragment.context.getResources().getString(R.string.processing_video_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            CourseFragment.openVideo(courseHolder.fragment, allRecordModel);
            return;
        }
    }
}
