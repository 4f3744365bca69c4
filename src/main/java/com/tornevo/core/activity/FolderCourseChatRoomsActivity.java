package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChatRoomAdapter;
import app.view.callback.ChatRoomListView;

/**
 * The chat rooms of the user's courses, opened from a folder course's contents ("isFolder" true)
 * or from My Courses ("isFolder" false). A room opens its messages over the list, where the user
 * writes to the room; back returns to the rooms.
 */
public class FolderCourseChatRoomsActivity extends ChatMessagesActivity
        implements ChatRoomListView, ChatRoomAdapter.OnRoomSelectedListener {
    private ChatViewModel chatViewModel;
    private ChatRoomAdapter roomAdapter;
    private View chatLayout;
    /** The room whose messages are shown, or null while the rooms are. */
    private FolderCourseChatRoomModel openRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat_rooms, "Chat Rooms");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatLayout = findViewById(R.id.chat_layout);
        roomAdapter = new ChatRoomAdapter(this);
        list(R.id.room_list).setAdapter(roomAdapter);
        ((MessageInput) findViewById(R.id.message_input)).setInputListener(input -> {
            chatViewModel.sendRoomMessage(this, openRoom.getId(), input.toString().trim());
            return true;
        });
        chatViewModel.getChatRooms(this);
    }

    @Override
    public void onChatRoomsLoaded(List<? extends FolderCourseChatRoomModel> chatRoomList) {
        roomAdapter.differ.submitList(new ArrayList<>(chatRoomList));
        showEmpty(chatRoomList);
    }

    /** Opens the room's messages over the list. */
    @Override
    public void onRoomSelected(FolderCourseChatRoomModel chatRoom) {
        openRoom = chatRoom;
        showMessages(null);
        chatLayout.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(chatRoom.getRoom_name());
        }
        chatViewModel.getRoomMessages(this, chatRoom.getId());
    }

    @Override
    public void onBackPressed() {
        if (openRoom != null) {
            openRoom = null;
            chatLayout.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Chat Rooms");
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
