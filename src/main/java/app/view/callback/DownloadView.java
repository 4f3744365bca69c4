/*
 * Declares callbacks for clearing downloads, looking one up, reporting progress and setting a
 * count.
 */
package app.view.callback;

import com.tornevo.core.model.NewDownloadModel;

import download.DownloadProgress;

public interface DownloadView extends BaseView {
    void clearDownloads();

    /**
     * Unlike the other callbacks, this returns a value: the download found for the given uid.
     */
    NewDownloadModel findDownload(String uid);

    void showDownloadProgress(DownloadProgress progressMessage);

    void setDownloadCount(int size);
}
