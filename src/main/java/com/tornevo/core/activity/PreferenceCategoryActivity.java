/*
 * Loads the category list once in onCreate and keeps two parallel lists: categories holds the
 * models and the adapter holds their titles in the same order, so a tapped row's position indexes
 * the matching model. A tap sends that model's title with the user id to the server. The screen
 * finishes only when the answer is successful and carries status 200; otherwise it stays open
 * after showing the server's message or a generic error.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The preference categories screen, opened from a pricing plan's row and from the settings: the app's
 * categories (get/app_categories) are listed, and the one the user taps becomes their category
 * (post/update_user_app_category); the server's answer shows and the screen closes.
 */
public class PreferenceCategoryActivity extends AppCompatActivity {
    /**
     * Same order and size as the adapter's rows; both are refilled together in onResponse.
     */
    private final List<AppCategoryDataModel> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView noDataText;
    /**
     * Read from the session once and sent with both the list request and the update.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        userId = new UserSession(this).getUserId();
        noDataText = findViewById(R.id.no_data_text);
        ListView list = findViewById(R.id.category_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(categories.get(position)));
        // the screen's two click cases do nothing (ClickDispatcher#21, devmenu.ClickDispatcher#23): a tap on the empty text or the screen stops there
        noDataText.setOnClickListener(new app.listeners.ClickDispatcher(this, 21));
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 23));
        ApiClient.getInstance(this).getApi().getAppCategories(0, userId).enqueue(new Callback<AppCategoryResponseModel>() {
            @Override
            public void onResponse(Call<AppCategoryResponseModel> call, Response<AppCategoryResponseModel> response) {
                AppCategoryResponseModel body = response.body();
                // Both lists are cleared even on an error answer, so such an answer leaves an
                // empty list with the empty text shown.
                categories.clear();
                adapter.clear();
                // A non-2xx answer, a missing body or null data all add nothing, which leads to
                // the empty text below.
                if (response.isSuccessful() && body != null && body.getData() != null) {
                    for (AppCategoryDataModel category : body.getData()) {
                        categories.add(category);
                        adapter.add(category.getTitle());
                    }
                }
                noDataText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<AppCategoryResponseModel> call, Throwable t) {
                // Only the text changes here; the list and the text's visibility stay as they
                // were.
                noDataText.setText(R.string.no_internet_connection);
            }
        });
    }

    private void choose(AppCategoryDataModel category) {
        // The category is sent by its title, not by any id.
        ApiClient.getInstance(this).getApi().updateAppCategory(userId, category.getTitle()).enqueue(new Callback<AppCategoryPostResponseModel>() {
            @Override
            public void onResponse(Call<AppCategoryPostResponseModel> call, Response<AppCategoryPostResponseModel> response) {
                AppCategoryPostResponseModel body = response.body();
                // The body's message shows whatever its status: a body with status 400 and a
                // message shows that message and keeps the screen open. With no body, the server
                // error string shows.
                Toast.makeText(PreferenceCategoryActivity.this, body != null ? body.getMessage() : getString(R.string.server_error),
                        Toast.LENGTH_SHORT).show();
                // Closing the screen needs both HTTP success and a body status of exactly 200.
                if (response.isSuccessful() && body != null && body.getStatus() == 200) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AppCategoryPostResponseModel> call, Throwable t) {
                Toast.makeText(PreferenceCategoryActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
