package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.model.ShortsResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.util.UserSession;
import app.view.callback.ShortsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The shorts tile's screen (extra "title"): the short videos by title. No view model in the tree
 * loads them, so the screen asks the API itself and answers its own ShortsView.
 */
public class ShortsActivity extends AppCompatActivity implements ShortsView {
    private ProgressBar progressBar;
    private ListView shortsList;
    private View noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorts);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        progressBar = findViewById(R.id.progress_bar);
        shortsList = findViewById(R.id.shorts_list);
        noDataText = findViewById(R.id.no_data_text);
        onNetworkError();
        ApiClient.getInstance(this).getApi().getShorts("0").enqueue(new Callback<ShortsResponseModel>() {
            @Override
            public void onResponse(Call<ShortsResponseModel> call, Response<ShortsResponseModel> response) {
                showLoading();
                if (response.code() == 401) {
                    hideLoading();
                } else if (response.body() != null && response.body().getData() != null) {
                    onShortsLoaded(response.body().getData());
                } else {
                    onShortsLoaded(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ShortsResponseModel> call, Throwable t) {
                showLoading();
                onShortsLoaded(new ArrayList<>());
                showMessage(getString(R.string.no_internet_connection));
            }
        });
    }

    @Override
    public void onShortsLoaded(List<ShortsDataModel> shortsVideos) {
        List<String> titles = new ArrayList<>();
        for (ShortsDataModel video : shortsVideos) {
            titles.add(video.getTitle());
        }
        shortsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        noDataText.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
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
