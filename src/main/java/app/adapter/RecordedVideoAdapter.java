package app.adapter;

import android.app.Activity;

import app.view.callback.RecordShareView;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Recorded videos of a course as thumbnails with titles (download: ClickDispatcher3 12).
 */
public final class RecordedVideoAdapter extends RecordAdapter {
    public RecordedVideoAdapter(Activity activity, List<AllRecordModel> records, RecordListener listener, RecordShareView recordShareView) {
        super(activity, records, listener, recordShareView, R.layout.item_check, R.id.thumbnail, 12);
    }
}
