package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.tornevo.core.viewmodel.ChatViewModel;

import app.listeners.MultiCallback;
import app.listeners.SwitchObserver;

/**
 * The user's chat with the admin: the messages list, the message field and a button to the
 * admin's broadcasts. The chat is set up for the user (chatViewModel.initializeUser) once the
 * user's blocked count is known: only a user with no blocks may write.
 */
public class AdminUserChatActivity extends ChatMessagesActivity {
    public ChatViewModel chatViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_user_chat, "Chat");
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        showMessages(new MultiCallback(this, 0));
        ((MessageInput) findViewById(R.id.message_input)).setInputListener(input -> {
            chatViewModel.sendToAdmin(this, input.toString().trim());
            return true;
        });
        findViewById(R.id.broadcast_button).setOnClickListener(new ClickDispatcher(this, 2));
        chatViewModel.blockedCount.observe(this, new SwitchObserver(this, 0));
        chatViewModel.loadBlockedCount();
        chatViewModel.getAdminChat(this);
    }
}
