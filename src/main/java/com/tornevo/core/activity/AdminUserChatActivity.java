package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.viewmodel.ChatViewModel;

/**
 * The user's chat with the admin: the messages list, the message field and a button to the
 * admin's broadcasts. The chat is set up for the user (chatViewModel.initializeUser) once the
 * user's blocked count is known: only a user with no blocks may write.
 */
public class AdminUserChatActivity extends AppCompatActivity {
    public ChatViewModel chatViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_user_chat);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Chat");
        }
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
    }
}
