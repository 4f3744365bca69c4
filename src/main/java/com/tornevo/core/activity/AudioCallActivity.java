package com.tornevo.core.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.appx.dispatch.ResultDispatcher;
import app.listeners.ClickDispatcher;
import app.util.UserSession;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * A voice call about a doubt. Extras: "callId" (the call's node), "callerId" and "receiverId".
 * Once the microphone permission is granted, the call's room and token are fetched; the mic
 * button mutes the local stream and the end button ends the call.
 */
public class AudioCallActivity extends AppCompatActivity implements FirebaseViewModel.VoiceCallView {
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

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** The session is no longer valid (the server answered 401): the user signs in again. */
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
        statusText.setText(message);
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    /** A purchase is done. */
    @Override
    public void onNoData() {
        Toast.makeText(this, R.string.transaction_successful, Toast.LENGTH_LONG).show();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("Connecting…");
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
