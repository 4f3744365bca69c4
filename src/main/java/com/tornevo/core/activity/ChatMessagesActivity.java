package com.tornevo.core.activity;

import com.jee.one.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.FolderCourseChatModel;

import java.util.ArrayList;
import java.util.List;

import app.util.UserSession;
import app.view.callback.FolderChatView;

/**
 * A chat screen: the messages that ChatViewModel loads show in the layout's messages_list, the
 * user's own on their side, the older ones after them and a sent one first.
 */
public abstract class ChatMessagesActivity extends BaseViewActivity implements FolderChatView {
    protected MessagesListAdapter<FolderCourseChatModel> messagesAdapter;

    /** Shows the chat's messages anew in messages_list, their images loaded by imageLoader (may be null). */
    protected void showMessages(ImageLoader imageLoader) {
        messagesAdapter = new MessagesListAdapter<>(new UserSession(this).getUserId(), imageLoader);
        ((MessagesList) findViewById(R.id.messages_list)).setAdapter(messagesAdapter);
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
}
