/*
 * Lists the broadcast messages in the chat message screen's list under the title "Broadcasts". It
 * asks ChatViewModel for them and shows the no-data text when none come back.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.viewmodel.ChatViewModel;

import java.util.List;

import app.appx.dispatch.ResultDispatcher;

/** The admin's broadcast messages to every user, opened from the admin chat. */
public class BroadcastActivity extends ChatMessagesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The titled layout must be set first, because it finds the no-data text that showEmpty
        // later uses.
        setContentView(R.layout.activity_broadcast, "Broadcasts");
        showMessages(new ResultDispatcher(this, 0));
        new ViewModelProvider(this).get(ChatViewModel.class).getBroadcasts(this);
    }

    @Override
    public void onMessagesLoaded(List<? extends FolderCourseChatModel> list) {
        super.onMessagesLoaded(list);
        showEmpty(list);
    }
}
