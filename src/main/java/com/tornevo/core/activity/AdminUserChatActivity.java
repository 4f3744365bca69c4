package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.tornevo.core.viewmodel.ChatViewModel;

import app.binding.MessagesBinding;
import app.binding.TestBinding;
import app.listeners.MultiCallback;
import app.listeners.SwitchObserver;

/**
 * The user's chat with the admin (MessagesBinding): the messages list, the message field and the
 * header's icon to the admin's broadcasts. The chat is set up for the user (chatViewModel.initializeUser) once the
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
        MessagesBinding binding = new MessagesBinding((RelativeLayout) findViewById(R.id.chat_root), (MessageInput) findViewById(R.id.message_input),
                (MessagesList) findViewById(R.id.messages_list), TestBinding.bind(findViewById(R.id.header)), 0);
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
}
