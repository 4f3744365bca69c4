package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.MessagesBinding;
import app.binding.TestBinding;
import app.listeners.MultiCallback;
import app.listeners.SwitchObserver;
import app.util.UserSession;
import app.view.callback.FolderChatView;

/**
 * The user's chat with the admin (MessagesBinding): the messages list, the message field and the
 * header's icon to the admin's broadcasts. The chat is set up for the user (chatViewModel.initializeUser) once the
 * user's blocked count is known: only a user with no blocks may write.
 */
public class AdminUserChatActivity extends AppCompatActivity implements FolderChatView {
    public ChatViewModel chatViewModel;
    private MessagesListAdapter<FolderCourseChatModel> messagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_user_chat);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Chat");
        }
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        messagesAdapter = new MessagesListAdapter<>(new UserSession(this).getUserId(), new MultiCallback(this, 0));
        MessagesBinding binding = new MessagesBinding((RelativeLayout) findViewById(R.id.chat_root), (MessageInput) findViewById(R.id.message_input),
                (MessagesList) findViewById(R.id.messages_list), TestBinding.bind(findViewById(R.id.header)), 0);
        binding.list.setAdapter(messagesAdapter);
        binding.input.setInputListener(input -> {
            chatViewModel.sendToAdmin(this, input.toString().trim());
            return true;
        });
        // The header's broadcast icon opens the admin's broadcasts.
        ((View) binding.header.mainView).setOnClickListener(new ClickDispatcher(this, 2));
        chatViewModel.blockedCount.observe(this, new SwitchObserver(this, 0));
        chatViewModel.loadBlockedCount();
        chatViewModel.getAdminChat(this);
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
