package app.adapter;

import com.tornevo.core.model.NewBlogsDataModel;

/**
 * The blog list's row taps: ItemAdapter type 10 hands a tapped blog to the handler, which opens
 * it.
 */
public final class RefreshListener {

    public interface RefreshHandler {
        void onBlogClick(NewBlogsDataModel blog);
    }

    public final RefreshHandler handler;

    public RefreshListener(RefreshHandler handler) {
        this.handler = handler;
    }
}
