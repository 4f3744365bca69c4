/*
 * Handles taps on a live video row. Action 0 opens the video's PDF through the adapter, and any
 * other action opens the live player.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.LiveVideoModel;

import app.core.CoreUtils;

public final class LiveVideoClickListener implements View.OnClickListener {

    public final LiveVideoAdapter owner;
    public final LiveVideoModel model ;
    public final int action;

    public LiveVideoClickListener(LiveVideoAdapter liveVideoAdapter, LiveVideoModel modelViewHolder, int action) {
        this.action = action;
        this.owner=liveVideoAdapter;
        this.model=modelViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveVideoAdapter adapter = this.owner;
                LiveVideoModel video = this.model;

                // With the content lock off, the PDF always opens. With it on, isFreeVideo
                // decides: true shows a short purchase toast on the adapter's activity, and false
                // opens the PDF.
                if (!CoreUtils.isContentLockEnabled()) {
                    adapter.openPdf(video);

                } else if (adapter.isFreeVideo(video)) {
                    Toast.makeText(adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.openPdf(video);
                }
                break;
            default:
                owner.openLivePlayer(model);
                break;
        }
    }
}
