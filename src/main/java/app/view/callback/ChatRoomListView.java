/*
 * Callback that delivers a list of chat rooms and accepts a list of any FolderCourseChatRoomModel
 * subtype.
 */
package app.view.callback;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

public interface ChatRoomListView extends BaseView {
    void onChatRoomsLoaded(List<? extends FolderCourseChatRoomModel> chatRoomList);
}
