package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;

import app.view.callback.PositionView;

/**
 * The records of one course (courseId; null or "0" when the course is not bought): a row's video,
 * PDF and notes open through RecordClickListener2 (kinds 0, 1 and 2). A record that is not free
 * stays locked while the course is not bought.
 */
public final class CourseFragment {
    public final Context context;
    public final String courseId;
    public final PositionView positionView;
    public final ConfirmDialog.RecordHelper recordHelper;

    public CourseFragment(Context context, String courseId, PositionView positionView) {
        this.context = context;
        this.courseId = courseId;
        this.positionView = positionView;
        this.recordHelper = new ConfirmDialog.RecordHelper(context);
    }

    /** The same rule as the video check of RecordClickListener2: no bought course and not free. */
    public final boolean isLocked(AllRecordModel record) {
        return (courseId == null || courseId.equals("0")) && "0".equals(record.getFreeFlag());
    }

    public static void openPdf(CourseFragment outer, AllRecordModel record) {
        Intent intent = new Intent(outer.context, PdfViewerActivity.class);
        intent.putExtra("url", record.getFileLink());
        intent.putExtra("title", record.getTitle());
        outer.context.startActivity(intent);
    }

    /** Notes are read in the web PDF viewer. */
    public static void openNotes(CourseFragment outer, AllRecordModel record) {
        Intent intent = new Intent(outer.context, PdfWebViewActivity.class);
        intent.putExtra("url", record.getFileLink());
        intent.putExtra("title", record.getTitle());
        outer.context.startActivity(intent);
    }

    /** The record becomes the selected video, which StreamingActivity plays. */
    public static void openVideo(CourseFragment outer, AllRecordModel record) {
        outer.recordHelper.setSelectedRecord(record);
        outer.context.startActivity(new Intent(outer.context, StreamingActivity.class));
    }

    /** One record row. */
    public final class CourseHolder extends RecyclerView.ViewHolder {
        public final CourseFragment fragment = CourseFragment.this;

        public CourseHolder(View itemView) {
            super(itemView);
        }
    }
}
