/*
 * Builds a live class screen from intent extras: a YouTube player fragment at the top, a chat list
 * fed through the LiveChatView callbacks, and click listeners that act on the activity's public
 * fields. youTubePlayer is filled asynchronously by the player's init callback, so it is null
 * until then. chatMode is read on each loadChat call, so a new mode shows only after loadChat runs
 * again. onCreate must build the binding before wiring the listeners, and must create the view
 * model and adapter before the first load.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.binding.LiveChatBinding;
import app.binding.TestNavBinding;
import app.listeners.BaseActivity;
import app.listeners.ComboListener;
import app.listeners.LivePlayerClickListener3;
import app.view.callback.LiveChatView;
import layouts.OptionsDialogBinding;

/**
 * A live class played in the YouTube player, with its chat below. Extras: "url" (the YouTube video
 * id), "title" and "classid" (the class whose live chat, live_chat/{classid} in the realtime
 * database, shows). Pause and +5 s act on youTubePlayer; the chat mode spinner picks everyone's chat
 * or the user's own ("Self Chat", chatMode "2") and reloads it (loadChat); the report dialog's
 * options live in optionsDialogBinding.
 */
public class LivePlayer2Activity extends BaseActivity implements LiveChatView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final ImageView pauseButton;
        public final ImageView playButton;
        public final ImageView forwardButton;
        public final LiveChatBinding liveChat;

        /**
         * Each lookup searches the activity's current content view, so this is built only after
         * setContentView; an id that is not in that layout gives a null field.
         */
        Binding(AppCompatActivity activity) {
            pauseButton = activity.findViewById(R.id.pause_button);
            playButton = activity.findViewById(R.id.play_button);
            forwardButton = activity.findViewById(R.id.forward_button);
            liveChat = LiveChatBinding.bind(activity.findViewById(R.id.live_chat_panel));
        }
    }

    public Binding binding;
    public Context context;
    /**
     * Set only when the player fragment reports success and reset to null on failure, so it is
     * null while initialization is pending.
     */
    public YouTubePlayer youTubePlayer;
    public OptionsDialogBinding optionsDialogBinding;
    /**
     * Starts at "1", matching the spinner's first item, and is passed unchanged to getLiveChat.
     */
    public String chatMode = "1";
    private FirebaseViewModel chatViewModel;
    private LiveChatAdapter chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player2);
        context = this;
        binding = new Binding(this);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The same list object is given to the spinner and to ComboListener, so both see the
        // labels in one order.
        List<String> chatModes = Arrays.asList("All Chat", "Self Chat");
        MaterialSpinner chatModeSpinner = findViewById(R.id.chat_mode);
        chatModeSpinner.setItems(chatModes);
        chatModeSpinner.setOnItemSelectedListener(new ComboListener(chatModes, this, 3));
        // All four views share one listener class; the second argument tells their actions apart.
        binding.forwardButton.setOnClickListener(new LivePlayerClickListener3(this, 0));
        binding.pauseButton.setOnClickListener(new LivePlayerClickListener3(this, 1));
        findViewById(R.id.report_button).setOnClickListener(new LivePlayerClickListener3(this, 2));
        ((ImageView) ((TestNavBinding) binding.liveChat.commentBox).navFourth).setOnClickListener(new LivePlayerClickListener3(this, 3));
        RecyclerView chatRecycler = findViewById(R.id.chat_list);
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; onChatMessagesLoaded swaps in each loaded list.
        chatAdapter = new LiveChatAdapter(new ArrayList<>());
        chatRecycler.setAdapter(chatAdapter);

        String videoId = getIntent().getStringExtra("url");
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, so it is already added when initialize is
        // called on it below.
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_player_container, playerFragment).commitNow();
        playerFragment.initialize("", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
                // A null or empty video id leaves the player ready with nothing cued.
                if (videoId != null && !videoId.isEmpty()) {
                    // cueVideo only loads the video; play starts it.
                    player.cueVideo(videoId);
                    player.play();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                youTubePlayer = null;
            }
        });
        // Scoped to this activity; getLiveChat is handed this activity, which receives the results
        // through the LiveChatView methods.
        chatViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        loadChat();
    }

    /** Shows the chat of the current chat mode. */
    public final void loadChat() {
        // classid is read from the intent on each call; with no such extra, null is passed on.
        chatViewModel.getLiveChat(this, getIntent().getStringExtra("classid"), chatMode);
    }

    @Override
    public void onChatMessagesLoaded(List<? extends LiveChatModel> messages) {
        // Copies into a new list and redraws the whole list, so each load replaces what was shown
        // rather than adding to it.
        chatAdapter.items = new ArrayList<>(messages);
        chatAdapter.notifyDataSetChanged();
    }

    /** The live chat here has no pinned card. */
    @Override
    public void onPinnedMessagesLoaded(List<? extends LiveAdminPinnedModel> pinned) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen rather than navigating to a parent activity.
        finish();
        return true;
    }
}
