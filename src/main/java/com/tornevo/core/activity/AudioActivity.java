package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.AudioResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AudioAdapter;
import app.network.ApiClient;

import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.AudioView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The audio classes tile's screen (extra "title"): the classes in an AudioAdapter; a tapped class is
 * kept as the record to play (onRecordSelected, SELECTED_RECORD_VIDEO) and the streaming screen opens.
 * No view model in the tree loads the classes, so the screen asks the API itself.
 */
public class AudioActivity extends AppCompatActivity implements AudioView {
    private final List<AudioModel> audios = new ArrayList<>();
    private AudioAdapter adapter;
    private ProgressBar progressBar;
    private View noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView recyclerView = findViewById(R.id.audio_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioAdapter(this, audios, this::onRecordSelected);
        recyclerView.setAdapter(adapter);
        onNetworkError();
        ApiClient.getInstance(this).getApi().getAudioClasses(0).enqueue(new Callback<AudioResponseModel>() {
            @Override
            public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
                showLoading();
                if (response.code() == 401) {
                    hideLoading();
                } else if (response.body() != null && response.body().getData() != null) {
                    onAudioLoaded(response.body().getData());
                } else {
                    onAudioLoaded(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<AudioResponseModel> call, Throwable t) {
                showLoading();
                onAudioLoaded(new ArrayList<>());
                showMessage(getString(R.string.no_internet_connection));
            }
        });
    }

    @Override
    public void onAudioLoaded(List<AudioModel> list) {
        audios.clear();
        audios.addAll(list);
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(audios.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Keeps the class as the record that the streaming screen plays. */
    @Override
    public void onRecordSelected(AllRecordModel allRecordModel) {
        AppUtils.getPreferences(this).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel)).apply();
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
        if (message != null && !message.isEmpty()) {
            showMessage(message);
        }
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
    }

    @Override
    public void showDialog(String title, String message, int action) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
