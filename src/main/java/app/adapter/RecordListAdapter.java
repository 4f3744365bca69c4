/*
 * Binds RecordAdapter to the compact item_course_row layout, whose thumbnail view has the id
 * R.id.image.
 */
package app.adapter;

import android.app.Activity;

import app.view.callback.RecordShareView;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Recorded classes as a compact list (download: ClickDispatcher3 14).
 */
public final class RecordListAdapter extends RecordAdapter {
    public RecordListAdapter(Activity activity, List<AllRecordModel> records, RecordListener listener, RecordShareView recordShareView) {
        super(activity, records, listener, recordShareView, R.layout.item_course_row, R.id.image, 14);
    }
}
