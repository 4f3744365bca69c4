/*
 * Plays a live class stream alongside its chat. onCreate sets up the views through Binding and
 * wires the buttons to listener classes that receive this activity and a number. It then asks
 * FirebaseViewModel for the chat of the class in liveId, and the answer arrives through the
 * LiveChatView callbacks. postComment writes a message and passes sendLiveChat a callback that
 * reloads the chat, and each load replaces the shown list in onChatMessagesLoaded. The ExoPlayer
 * is paused in onStop and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.PollLeaderboardModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.binding.ChatHeaderBinding;
import app.binding.LiveChatBinding;
import app.binding.TestNavBinding;
import app.binding.VariantItemBinding;
import app.layout.AdapterLinker;
import app.listeners.LivePlayer1ClickListener;
import app.listeners.LivePlayerClickListener;
import app.listeners.LivePlayerClickListener2;
import app.util.UserSession;
import app.view.callback.LiveChatView;
import app.view.callback.PollView;
import app.util.AppUtils;

/**
 * A live class with its chat, opened from the live class list with "url", "title", "image",
 * "classid", "courseID", "liveCourseID", "ytFlag", "chat_status" and "live_quiz_id". The chat panel
 * (binding.liveChat) shows the class's live chat (live_chat/{classid} in the realtime database)
 * and takes comments from its box or from the comment dialog (postComment); the chat header gives
 * way to the chat; the report dialog's options live in reportBinding; the leaderboard comes from
 * liveViewModel for liveId.
 */
public class LivePlayer1Activity extends BaseViewActivity implements PollView, LiveChatView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final PlayerView playerView;
        public final LiveChatBinding liveChat;
        public final ChatHeaderBinding chatHeader;

        /**
         * Reads views from the activity's content view, so it must be built after setContentView,
         * and the layout must contain live_chat_panel, chat_header and header_layout.
         */
        Binding(AppCompatActivity activity) {
            playerView = activity.findViewById(R.id.player_view);
            liveChat = LiveChatBinding.bind(activity.findViewById(R.id.live_chat_panel));
            chatHeader = new ChatHeaderBinding(activity.findViewById(R.id.chat_header),
                    (RelativeLayout) activity.findViewById(R.id.header_layout));
        }
    }

    /** The comment dialog's views. */
    public static final class CommentBinding {
        public final ImageButton sendButton;
        public final EditText commentInput;

        /**
         * Looks the views up inside the dialog, so the dialog's content view must be set first, as
         * onCreate does.
         */
        CommentBinding(Dialog dialog) {
            sendButton = dialog.findViewById(R.id.send_button);
            commentInput = dialog.findViewById(R.id.message_edit_text);
        }
    }

    public Binding binding;
    public AdapterLinker reportBinding;
    public AppCompatActivity activity;
    public Context activityContext;
    public Dialog commentDialog;
    public CommentBinding commentBinding;
    public QuizLiveViewModel liveViewModel;
    /**
     * The chat is both read and written under this id.
     */
    public String liveId;
    private FirebaseViewModel chatViewModel;
    /**
     * chatAdapter is given this same list object, so changes made here appear only after the
     * adapter is notified.
     */
    private final List<LiveChatModel> chatMessages = new ArrayList<>();
    private LiveChatAdapter chatAdapter;
    private RecyclerView chatRecycler;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player1);
        activity = this;
        activityContext = this;
        binding = new Binding(this);
        liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        liveId = getIntent().getStringExtra("classid");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        chatRecycler = findViewById(R.id.chat_list);
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new LiveChatAdapter(chatMessages);
        chatRecycler.setAdapter(chatAdapter);

        // The comment dialog is created once and reused, and it is not shown here.
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.live_chat_dialog_layout);
        commentBinding = new CommentBinding(commentDialog);

        // chat switched off for this class leaves no way into it
        if ("0".equals(String.valueOf(getIntent().getSerializableExtra("chat_status")))) {
            // String.valueOf lets the test match the extra whether it was put as the String "0" or
            // the Integer 0. A missing extra becomes "null" and leaves the header shown.
            binding.chatHeader.root.setVisibility(View.GONE);
        }
        findViewById(R.id.chat_button).setOnClickListener(new LivePlayer1ClickListener(this, 3));
        findViewById(R.id.comment_button).setOnClickListener(new LivePlayer1ClickListener(this, 0));
        findViewById(R.id.report_button).setOnClickListener(new LivePlayer1ClickListener(this, 1));
        TestNavBinding poll = (TestNavBinding) binding.liveChat.commentBox;
        ((View) poll.navFourth).setOnClickListener(new LivePlayer1ClickListener(this, 2));
        ((View) poll.navSecond).setOnClickListener(new LivePlayerClickListener(this, 1));
        binding.liveChat.leaderboardText.setOnClickListener(new LivePlayerClickListener(this, 0));
        binding.liveChat.hideText.setOnClickListener(new LivePlayerClickListener2(this, 1));
        binding.liveChat.sendButton.setOnClickListener(new LivePlayerClickListener2(this, 0));
        chatViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // postComment reloads the chat with the same liveId and "1" arguments.
        chatViewModel.getLiveChat(this, liveId, "1");

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        String url = getIntent().getStringExtra("url");
        // Without a url the player stays idle while the chat still works.
        if (url != null && !url.isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Adds the user's comment to the class's live chat, under the user's name and the current
     * time, and shows the chat again once the database has it.
     */
    public final void postComment(String comment) {
        JsonObject message = new JsonObject();
        // The message is built as JSON and converted by Gson, so these keys must match
        // LiveChatModel's serialized names. By default Gson drops any key that matches no field.
        message.addProperty("user_id", new UserSession(this).getUserId());
        message.addProperty("user_name", userName(this));
        message.addProperty("user_comment", comment);
        // The device clock in milliseconds since the epoch, stored as a string.
        message.addProperty("posted_at", String.valueOf(System.currentTimeMillis()));
        // The callback reloads the whole chat, which ends in onChatMessagesLoaded replacing the
        // shown list.
        chatViewModel.sendLiveChat(liveId, new Gson().fromJson(message, LiveChatModel.class),
                () -> chatViewModel.getLiveChat(this, liveId, "1"));
    }

    @Override
    public void onChatMessagesLoaded(List<? extends LiveChatModel> messages) {
        // Each load delivers the full chat, so the list is replaced rather than appended. Using
        // clear and addAll keeps the same list object that the adapter holds.
        chatMessages.clear();
        chatMessages.addAll(messages);
        chatAdapter.notifyDataSetChanged();
        if (!chatMessages.isEmpty()) {
            // Scrolls to the last position, so 5 messages scroll to position 4. The emptiness
            // check prevents scrolling to position -1.
            chatRecycler.scrollToPosition(chatMessages.size() - 1);
        }
    }

    /** The latest pinned message shows above the chat. */
    @Override
    public void onPinnedMessagesLoaded(List<? extends LiveAdminPinnedModel> pinned) {
        VariantItemBinding card = (VariantItemBinding) binding.liveChat.liveClassPoll;
        // An empty pinned list hides the card.
        if (pinned.isEmpty()) {
            card.layoutA.setVisibility(View.GONE);
            return;
        }
        // The last entry is shown, so with three pinned messages index 2 appears.
        LiveAdminPinnedModel latest = pinned.get(pinned.size() - 1);
        ((TextView) card.timeText).setText(latest.getUserName());
        ((TextView) card.titleText).setText(latest.getMessage());
        card.layoutA.setVisibility(View.VISIBLE);
    }

    /** The class's poll leaderboard (LivePlayerClickListener2, kind 1): one line a taker, best first. */
    @Override
    public void onLeaderboardLoaded(List<PollLeaderboardModel> list) {
        if (list.isEmpty()) {
            showMessage(getResources().getString(R.string.no_data_available));
            return;
        }
        List<String> rows = new ArrayList<>();
        for (PollLeaderboardModel row : list) {
            // Each row reads as rank, a period, the name, two spaces and the score, in the order
            // the list arrived.
            rows.add(row.getRank() + ". " + row.getName() + "  " + row.getScore());
        }
        new AlertDialog.Builder(this).setTitle("Leaderboard")
                .setItems(rows.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** No poll is answered on this screen. */
    @Override
    public void onPollSubmitted(HashMap<String, Object> body) {
    }

    @Override
    public void onPollError(String message, String error) {
        showMessage(message);
    }

    @Override
    public void onSelectedOptions(List<Integer> selectedOption) {
    }

    @Override
    public void onPollClosed(Long pollId) {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }

    /** The signed-in user's name from the stored user details, else "You". */
    static String userName(Context context) {
        // Any unreadable value, including the empty default, fails in parsing or in
        // getAsJsonObject and falls through to "You".
        String details = AppUtils.getPreferences(context).getString("USER_DETAILS", "");
        try {
            JsonObject user = JsonParser.parseString(details).getAsJsonObject();
            // An absent or null name also ends in "You". A name that is not a primitive makes
            // getAsString throw, and that exception is caught the same way.
            if (user.has("name") && !user.get("name").isJsonNull()) {
                return user.get("name").getAsString();
            }
        } catch (RuntimeException e) {
            // no stored details: fall through
        }
        return "You";
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the stream loaded, and nothing in this class starts playback again when
        // the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here and must not be used afterwards.
        player.release();
    }
}
