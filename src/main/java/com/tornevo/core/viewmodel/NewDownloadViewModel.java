package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.NewDownloadModel;

import java.util.List;

/**
 * The downloads lists kept in the app preferences (VIDEO_DOWNLOAD_LIST...), and the PDF just
 * handed to the downloads screen.
 */
public class NewDownloadViewModel extends AndroidViewModel {

    private static final String LATEST_PDF_DOWNLOAD = "LATEST_PDF_DOWNLOAD";

    public NewDownloadViewModel(@NonNull Application application) {
        super(application);
    }

    /** The list stored under key (an empty list when none is). */
    public List<NewDownloadModel> getNewDownloadModelList(String key) {
        return StudyStore.list(getApplication(), key, NewDownloadModel.class);
    }

    /** The PDF the downloads screen is opened for. */
    public void setLatestPdfDownloadModel(NewDownloadModel model) {
        StudyStore.put(getApplication(), LATEST_PDF_DOWNLOAD, model);
    }

    /** The PDF last handed to the downloads screen, or null. */
    public NewDownloadModel getLatestPdfDownloadModel() {
        return StudyStore.get(getApplication(), LATEST_PDF_DOWNLOAD, NewDownloadModel.class);
    }
}
