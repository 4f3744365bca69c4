/*
 * Callbacks for a folder chat: the initial message list, older messages delivered through their
 * own callback, a sent message passed back, and a typing indicator toggle.
 */
package app.view.callback;

import com.tornevo.core.model.FolderCourseChatModel;

import java.util.List;

public interface FolderChatView extends BaseView
{
    void onMessagesLoaded(List<? extends FolderCourseChatModel> list);

    void onMessageSent(FolderCourseChatModel msgModel);

    void setTyping(boolean isTyping);

    void onOlderMessagesLoaded(List<? extends FolderCourseChatModel> list);
}
