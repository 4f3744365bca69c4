package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChatRoomAdapter;
import app.util.UserSession;
import app.view.callback.ChatRoomListView;
import app.view.callback.FolderChatView;

/**
 * The chat rooms of the user's courses, opened from a folder course's contents ("isFolder" true)
 * or from My Courses ("isFolder" false). A room opens its messages over the list, where the user
 * writes to the room; back returns to the rooms.
 */
public class FolderCourseChatRoomsActivity extends AppCompatActivity
        implements ChatRoomListView, FolderChatView, ChatRoomAdapter.OnRoomSelectedListener {
    private ChatViewModel chatViewModel;
    private ChatRoomAdapter roomAdapter;
    private MessagesListAdapter<FolderCourseChatModel> messagesAdapter;
    private TextView noDataText;
    private View chatLayout;
    /** The room whose messages are shown, or null while the rooms are. */
    private FolderCourseChatRoomModel openRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat_rooms);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Chat Rooms");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        noDataText = findViewById(R.id.no_data_text);
        chatLayout = findViewById(R.id.chat_layout);
        RecyclerView roomList = findViewById(R.id.room_list);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        roomAdapter = new ChatRoomAdapter(this);
        roomList.setAdapter(roomAdapter);
        ((MessageInput) findViewById(R.id.message_input)).setInputListener(input -> {
            chatViewModel.sendRoomMessage(this, openRoom.getId(), input.toString().trim());
            return true;
        });
        chatViewModel.getChatRooms(this);
    }

    @Override
    public void onChatRoomsLoaded(List<? extends FolderCourseChatRoomModel> chatRoomList) {
        roomAdapter.differ.submitList(new ArrayList<>(chatRoomList));
        noDataText.setVisibility(chatRoomList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the room's messages over the list. */
    @Override
    public void onRoomSelected(FolderCourseChatRoomModel chatRoom) {
        openRoom = chatRoom;
        messagesAdapter = new MessagesListAdapter<>(new UserSession(this).getUserId(), null);
        ((MessagesList) findViewById(R.id.messages_list)).setAdapter(messagesAdapter);
        chatLayout.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(chatRoom.getRoom_name());
        }
        chatViewModel.getRoomMessages(this, chatRoom.getId());
    }

    @Override
    public void onMessagesLoaded(List<? extends FolderCourseChatModel> list) {
        messagesAdapter.addToEnd(new ArrayList<>(list), true);
    }

    @Override
    public void onMessageSent(FolderCourseChatModel msgModel) {
        messagesAdapter.addToStart(msgModel, true);
    }

    @Override
    public void setTyping(boolean isTyping) {
    }

    @Override
    public void onOlderMessagesLoaded(List<? extends FolderCourseChatModel> list) {
        messagesAdapter.addToEnd(new ArrayList<>(list), true);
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

    @Override
    public void showLoading() {
    }

    /** The session is no longer valid: the user signs in again. */
    @Override
    public void hideLoading() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showDialog(String title, String message, int action) {
        showMessage(message);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
