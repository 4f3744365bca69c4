package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.layout.AdapterLinker;
import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher3;
import app.listeners.ComboListener;
import app.listeners.DialogDismissListener;
import app.listeners.ExoLiveRunnable;
import app.util.UserSession;
import app.view.callback.LiveChatView;

/**
 * A live class played with ExoPlayer, with its chat below. Opened from the live class lists and the
 * special class slider with "url", "title", "image", "chatID", "chat_status", "courseID",
 * "liveCourseID", "ytFlag", "isPremiere", "isVideoSeekable", "live_quiz_id",
 * "qualitySelectionEnabled", "quality", "specialClass", "specialCourseModel" and "mainModel".
 * The quality spinner switches the stream (changeQuality), the chat mode spinner picks everyone's
 * chat or the user's own ("Self Chat", chatMode "2") and reloads it (loadChat). The chat is the
 * class's live chat under "chatID" (live_chat/{chatID} in the realtime database); the chat dialog's
 * send button adds the user's message to it. The report dialog's options live in reportBinding.
 */
public class ExoLiveActivity extends BaseActivity implements LiveChatView {

    /** The chat panel's views. */
    public static final class ChatLayout {
        public final RecyclerView chatRecycler;
        public final View chatInputLayout;

        ChatLayout(AppCompatActivity activity) {
            chatRecycler = activity.findViewById(R.id.chat_recycler);
            chatInputLayout = activity.findViewById(R.id.chat_input_layout);
        }
    }

    /** The collapsible list under the player. */
    public static final class ListLayout {
        public final ImageView arrowIcon;
        public final RecyclerView recyclerView;

        ListLayout(AppCompatActivity activity) {
            arrowIcon = activity.findViewById(R.id.arrow_icon);
            recyclerView = activity.findViewById(R.id.list_recycler_view);
        }
    }

    /** The views the dispatchers read. */
    public static final class Binding {
        public final PlayerView playerView;
        public final ChatLayout chatLayout;
        public final ListLayout listLayout;

        Binding(AppCompatActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
            chatLayout = new ChatLayout(activity);
            listLayout = new ListLayout(activity);
        }
    }

    /** The chat dialog's views. */
    public static final class ChatDialogBinding {
        public final EditText messageEditText;
        public final ImageButton sendButton;

        ChatDialogBinding(Dialog dialog) {
            messageEditText = dialog.findViewById(R.id.message_edit_text);
            sendButton = dialog.findViewById(R.id.send_button);
        }
    }

    public Binding binding;
    public ChatDialogBinding chatDialogBinding;
    public AdapterLinker reportBinding;
    public AppCompatActivity activity;
    public String chatMode = "1";
    public String originalUrl;
    public final List<LiveChatModel> chatMessages = new ArrayList<>();
    private final List<String> qualityUrls = new ArrayList<>();
    private SimpleExoPlayer player;
    private LiveChatAdapter chatAdapter;
    private FirebaseViewModel chatViewModel;
    private String chatId;
    private Dialog chatDialog;
    private Dialog reportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_live);
        activity = this;
        binding = new Binding(this);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        originalUrl = getIntent().getStringExtra("url");
        qualityUrls.add(originalUrl);

        MaterialSpinner qualitySpinner = findViewById(R.id.quality_spinner);
        String quality = getIntent().getStringExtra("quality");
        qualitySpinner.setItems(Arrays.asList(quality == null || quality.isEmpty() ? "Auto" : quality));
        qualitySpinner.setVisibility(getIntent().getBooleanExtra("qualitySelectionEnabled", false) ? View.VISIBLE : View.GONE);
        qualitySpinner.setOnItemSelectedListener(new ResultDispatcher(this, 5));
        MaterialSpinner chatModeSpinner = findViewById(R.id.chat_mode_spinner);
        List<String> chatModes = Arrays.asList("All Chat", "Self Chat");
        chatModeSpinner.setItems(chatModes);
        chatModeSpinner.setOnItemSelectedListener(new ComboListener(chatModes, this, 2));

        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.chatLayout.chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new LiveChatAdapter(new ArrayList<>());
        binding.chatLayout.chatRecycler.setAdapter(chatAdapter);
        // Chat that is switched off for this class hides the panel.
        boolean chatEnabled = !"0".equals(String.valueOf(getIntent().getSerializableExtra("chat_status")));
        findViewById(R.id.chat_layout).setVisibility(chatEnabled ? View.VISIBLE : View.GONE);

        chatDialog = new Dialog(this);
        chatDialog.setContentView(R.layout.live_chat_dialog_layout);
        chatDialogBinding = new ChatDialogBinding(chatDialog);
        chatDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        chatDialogBinding.sendButton.setOnClickListener(v -> {
            String message = chatDialogBinding.messageEditText.getText().toString();
            chatDialogBinding.messageEditText.setText("");
            chatDialog.dismiss();
            sendChat(message);
        });
        binding.chatLayout.chatInputLayout.setOnClickListener(v -> {
            binding.chatLayout.chatInputLayout.setVisibility(View.GONE);
            chatDialog.show();
            chatDialogBinding.messageEditText.post(new ExoLiveRunnable(this, 0));
        });

        findViewById(R.id.report_button).setOnClickListener(v -> showReportDialog());

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        changeQuality(originalUrl);
        chatId = getIntent().getStringExtra("chatID");
        chatViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        loadChat();
    }

    /**
     * The report dialog: the issue picked (the first: ClickDispatcher2 4) is sent by its button
     * (ClickDispatcher3 2), which asks for an issue while none is picked.
     */
    private void showReportDialog() {
        Dialog dialog = new Dialog(this);
        reportDialog = dialog;
        reportBinding = AdapterLinker.inflate(getLayoutInflater());
        dialog.setContentView(reportBinding.getRoot());
        Boolean[] selected = {Boolean.FALSE};
        reportBinding.firstOption.setOnClickListener(new ClickDispatcher2(this, "", selected, 4));
        reportBinding.secondOption.setOnClickListener(v -> {
            reportBinding.firstOption.setBackgroundColor(-1);
            reportBinding.secondOption.setBackgroundResource(R.drawable.option_selected_drawable_ui4);
            selected[0] = Boolean.TRUE;
        });
        reportBinding.confirmButton.setOnClickListener(new ClickDispatcher3(this, selected, dialog, 2));
        dialog.show();
    }

    /** Plays the given stream from where the current one is. */
    public final void changeQuality(String url) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
            return;
        }
        long position = player.getCurrentPosition();
        player.setMediaItem(MediaItem.fromUri(url), position);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** The stream of the quality at this position; unknown positions give the original stream. */
    public final String getQuality(int position) {
        return position >= 0 && position < qualityUrls.size() ? qualityUrls.get(position) : originalUrl;
    }

    /** The stream of the quality at this position of the quality list (0 is the original). */
    public final String getQualityUrl(int position) {
        return getQuality(position);
    }

    /** Shows the chat of the current chat mode. */
    public final void loadChat() {
        chatViewModel.getLiveChat(this, chatId, chatMode);
    }

    /** Adds the user's message to the class's live chat and shows the chat again once it is kept. */
    private void sendChat(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("user_id", new UserSession(this).getUserId());
        message.addProperty("user_name", LivePlayer1Activity.userName(this));
        message.addProperty("user_comment", text);
        message.addProperty("posted_at", String.valueOf(System.currentTimeMillis()));
        chatViewModel.sendLiveChat(chatId, new Gson().fromJson(message, LiveChatModel.class), this::loadChat);
    }

    /** The chat's messages, newest at the bottom. */
    @Override
    public void onChatMessagesLoaded(List<? extends LiveChatModel> messages) {
        chatMessages.clear();
        chatMessages.addAll(messages);
        chatAdapter.items = new ArrayList<>(chatMessages);
        chatAdapter.notifyDataSetChanged();
        if (!chatMessages.isEmpty()) {
            binding.chatLayout.chatRecycler.scrollToPosition(chatMessages.size() - 1);
        }
    }

    /** The live chat here has no pinned card. */
    @Override
    public void onPinnedMessagesLoaded(List<? extends LiveAdminPinnedModel> pinned) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        if (chatDialog != null) {
            chatDialog.dismiss();
        }
        if (reportDialog != null) {
            reportDialog.dismiss();
        }
        super.onDestroy();
        player.release();
    }
}
