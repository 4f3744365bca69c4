/*
 * Callbacks that deliver live chat messages and admin pinned messages as lists; this interface
 * does not extend BaseView, so it has no loading or error callbacks.
 */
package app.view.callback;

import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;

import java.util.List;

public interface LiveChatView {
    void onChatMessagesLoaded(List<? extends LiveChatModel> messages);

    void onPinnedMessagesLoaded(List<? extends LiveAdminPinnedModel> pinned);
}
