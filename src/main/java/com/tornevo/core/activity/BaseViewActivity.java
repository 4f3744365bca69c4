package com.tornevo.core.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.listeners.BaseActivity;
import app.util.UserSession;
import app.view.callback.BaseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen answering its view models through BaseView in the roles the app gives its methods: a
 * 401 (hideLoading) signs the user out, a finished purchase (onNoData) is told, messages and
 * dialogs show as toasts; the wait (onNetworkError, showLoading) shows nothing. Its layout may
 * hold a list with a "no data" text (setContentView with a title, list, showEmpty).
 */
public abstract class BaseViewActivity extends BaseActivity implements BaseView {
    protected View noDataText;

    /** Shows the layout under the title, when there is one, and finds its "no data" text. */
    protected void setContentView(int layout, String title) {
        setContentView(layout);
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        noDataText = findViewById(R.id.no_data_text);
    }

    /** The layout's list with the id given, its rows going down. */
    protected RecyclerView list(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    /** Shows the "no data" text when the list is empty, else hides it. */
    protected void showEmpty(List<?> items) {
        noDataText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * For a screen that no view model serves: asks the API (call) with the layout's progress bar
     * shown, then hands the answer's list (data) to show, an empty one when the answer has none or
     * the call failed ("no internet" is told); a 401 signs the user out.
     */
    protected <A, T> void load(Call<A> call, Function<A, List<T>> data, Consumer<List<T>> show) {
        View progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<A>() {
            @Override
            public void onResponse(Call<A> call, Response<A> response) {
                progressBar.setVisibility(View.GONE);
                List<T> list = response.body() != null ? data.apply(response.body()) : null;
                if (response.code() == 401) {
                    hideLoading();
                } else {
                    show.accept(list != null ? list : new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<A> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                show.accept(new ArrayList<>());
                showMessage(getString(R.string.no_internet_connection));
            }
        });
    }

    /** The request ended. */
    @Override
    public void showLoading() {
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
    }

    @Override
    public void showDialog(String title, String message, int action) {
        showMessage(message);
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
