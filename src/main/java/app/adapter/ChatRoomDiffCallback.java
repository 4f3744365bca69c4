package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.Objects;

/**
 * Diffs the chat room list of ChatRoomAdapter. Rooms carry no id, so a room is known by its name;
 * its picture and creation time are the contents.
 */
public final class ChatRoomDiffCallback extends DiffUtil.ItemCallback<FolderCourseChatRoomModel> {
    @Override
    public boolean areItemsTheSame(@NonNull FolderCourseChatRoomModel oldItem, @NonNull FolderCourseChatRoomModel newItem) {
        return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name());
    }

    @Override
    public boolean areContentsTheSame(@NonNull FolderCourseChatRoomModel oldItem, @NonNull FolderCourseChatRoomModel newItem) {
        return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name())
                && Objects.equals(oldItem.getRoom_image(), newItem.getRoom_image())
                && Objects.equals(String.valueOf(oldItem.getCreated_at()), String.valueOf(newItem.getCreated_at()));
    }
}
