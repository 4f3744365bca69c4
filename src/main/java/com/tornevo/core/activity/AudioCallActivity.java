package com.tornevo.core.activity;

import android.Manifest;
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

import com.jee.one.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.appx.dispatch.ResultDispatcher;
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
        statusText = findViewById(R.id.call_status);
        progressBar = findViewById(R.id.progress_bar);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        micPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 3));
        micPermission.launch(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onVoiceCallReady(String roomId, String token) {
        statusText.setText("Connected");
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("Connecting…");
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
        statusText.setText(message);
    }

    @Override
    public void onFlagUpdated(String flag, Boolean isFlagged) {
    }

    @Override
    public void onNoData() {
        statusText.setText("Call ended");
    }

    @Override
    public void onNetworkError() {
        statusText.setText(R.string.no_internet_connection);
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
