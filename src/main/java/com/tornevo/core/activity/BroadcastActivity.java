package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.util.UserSession;
import app.view.callback.FolderChatView;

/** The admin's broadcast messages to every user, opened from the admin chat. */
public class BroadcastActivity extends AppCompatActivity implements FolderChatView {
    private MessagesListAdapter<FolderCourseChatModel> messagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Broadcasts");
        }
        messagesAdapter = new MessagesListAdapter<>(new UserSession(this).getUserId(), new ResultDispatcher(this, 0));
        ((MessagesList) findViewById(R.id.messages_list)).setAdapter(messagesAdapter);
        new ViewModelProvider(this).get(ChatViewModel.class).getBroadcasts(this);
    }

    @Override
    public void onMessagesLoaded(List<? extends FolderCourseChatModel> list) {
        messagesAdapter.addToEnd(new ArrayList<>(list), true);
        ((TextView) findViewById(R.id.no_data_text)).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageSent(FolderCourseChatModel msgModel) {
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
