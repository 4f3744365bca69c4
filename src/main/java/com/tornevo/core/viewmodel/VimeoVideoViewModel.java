package com.tornevo.core.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import java.util.List;

import app.network.ApiService;
import app.util.AppUtils;
import app.view.callback.RecordProgressView;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Vimeo video's plain-file (progressive) links, for the player: nothing is played here, the
 * screen gets the links. A video's player config lives under its own address,
 * {base}/vimeo/{video id}/config, so each fetch uses a client on that address.
 */
public class VimeoVideoViewModel extends AndroidViewModel {

    public VimeoVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /** The Vimeo id of a link such as https://vimeo.com/76979871 (its last path segment). */
    static String videoId(String link) {
        if (link == null) return "";
        String path = link.split("[?#]")[0];
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void fetchVideoLinks(RecordProgressView view, AllRecordModel record) {
        String id = videoId(record.getFileLink());
        if (id.isEmpty()) {
            view.showMessage(getApplication().getString(R.string.no_data_available));
            return;
        }
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiService config = new Retrofit.Builder()
                .baseUrl(AppUtils.getBaseUrl() + "vimeo/" + id + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
        config.getVimeoConfig().enqueue(new ViewCall<VimeoVideoRequestResponse>(getApplication(), view) {
            @Override
            void onData(VimeoVideoRequestResponse body) {
                List<Progressive> files = body.getRequest() == null || body.getRequest().getFiles() == null
                        ? null : body.getRequest().getFiles().getProgressive();
                if (files == null || files.isEmpty()) {
                    onNothing();
                } else {
                    view.showRecordProgress(record, files);
                }
            }
        });
    }

    /** A free class's Vimeo link, resolved as a record of its title and link (a free class has no id). */
    public void fetchVideoLinks(RecordProgressView view, FreeClassModel freeClass) {
        fetchVideoLinks(view, new AllRecordModel(null, freeClass.getTitle(), freeClass.getFile_link()));
    }

    /** A live class's Vimeo link, resolved as a record of its id, title and link. */
    public void fetchVideoLinks(RecordProgressView view, LiveVideoModel liveVideo) {
        fetchVideoLinks(view, new AllRecordModel(liveVideo.getId(), liveVideo.getTitle(), liveVideo.getFileLink()));
    }
}
