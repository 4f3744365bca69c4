/*
 * Callbacks for sharing a record, which pass a RecordView with share details, and for share
 * progress keyed by a string.
 */
package app.view.callback;

public interface RecordShareView extends BaseView
{
    void onRecordShared(RecordView recordView, String urlType, String message, String body);

    void onShareProgress(String key, int record);
}
