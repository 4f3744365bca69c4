/*
 * Click handler built by LiveVideoAdapter for one video row, where mode chooses the action: 0
 * opens the live video and any other value opens the row's PDF. Both paths consult
 * AppUtils.isPaidUser and the adapter's isFreeVideo. From these they choose between opening the
 * content through the adapter and showing a short purchase toast.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.tornevo.core.model.LiveVideoModel;
import com.jee.one.R;

public final class LiveVideoClickListener2 implements View.OnClickListener {
    public final LiveVideoAdapter owner;
    public final LiveVideoModel video;
    /**
     * Mode 0 selects the video path. Every other value, not only 1, falls to the PDF path in the
     * default branch.
     */
    public final int mode;

    public LiveVideoClickListener2(LiveVideoAdapter owner, LiveVideoModel video, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        switch(mode){
            case 0:
                LiveVideoAdapter liveAdapter = owner;
                LiveVideoModel videoModel = video;
                // Only the video path checks whether the adapter's navigator is playing. If it is,
                // a short toast built from a string resource is shown and nothing opens.
                if (liveAdapter.navigator.isPlaying()) {
                    Toast.makeText(liveAdapter.activity, app.util.AppUtils.getString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppUtils.isPaidUser()){
                    liveAdapter.openLiveVideo(videoModel);
                }else if (liveAdapter.isFreeVideo(videoModel)) {
                    Toast.makeText(liveAdapter.activity, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
                } else {
                    liveAdapter.openLiveVideo(videoModel);
                }
                return;
            default:
                LiveVideoAdapter pdfAdapter = owner;
                LiveVideoModel pdfModel = video;
                if (!AppUtils.isPaidUser()){
                    pdfAdapter.openPdf(pdfModel);
                }else if (pdfAdapter.isFreeVideo(pdfModel)) {
                    Toast.makeText(pdfAdapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    pdfAdapter.openPdf(pdfModel);
                }
                return;
        }

    }
}
