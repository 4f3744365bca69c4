package com.tornevo.core.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.appx.dispatch.ResultDispatcher;
import app.listeners.ClickDispatcher;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * A voice call about a doubt. Extras: "callId" (the call's node), "callerId" and "receiverId".
 * Once the microphone permission is granted, the call's room and token are fetched; the mic
 * button mutes the local stream and the end button ends the call.
 */
public class AudioCallActivity extends BaseViewActivity implements FirebaseViewModel.VoiceCallView {
    public FirebaseViewModel firebaseViewModel;
    /** The voice engine of the joined room; null until a room is joined. */
    public RtcEngine rtcEngine;
    public String callId;
    public String callerId;
    public String receiverId;
    public boolean isMuted;
    public ImageView micButton;
    private TextView statusText;
    private ProgressBar progressBar;
    private ActivityResultLauncher<String> micPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);
        callId = getIntent().getStringExtra("callId");
        callerId = getIntent().getStringExtra("callerId");
        receiverId = getIntent().getStringExtra("receiverId");
        micButton = findViewById(R.id.mic_button);
        micButton.setOnClickListener(new a_2(this, 2));
        findViewById(R.id.end_call_button).setOnClickListener(new ClickDispatcher(this, 1));
        statusText = findViewById(R.id.call_status);
        progressBar = findViewById(R.id.progress_bar);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        micPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 3));
        micPermission.launch(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onVoiceCallReady(String roomId, String token) {
        rtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), new IRtcEngineEventHandler() {
        });
        rtcEngine.joinChannel(token, roomId, "", 0);
        statusText.setText("Connected");
    }

    @Override
    protected void onDestroy() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine = null;
        }
        super.onDestroy();
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("Connecting…");
    }
}
