package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuickLinkResponseModel;

import app.adapter.QuickLinkAdapter;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quick links tile's screen (extra "title"): the links in a QuickLinkAdapter, whose card and
 * button open a link here (openQuickLink). No view model in the tree loads the links, so the screen
 * asks the API itself; the empty state shows when none come.
 */
public class QuickLinksActivity extends AppCompatActivity implements QuickLinkAdapter.QuickLinkListener {
    private QuickLinkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_links);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        adapter = new QuickLinkAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.quick_links_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        View noDataText = findViewById(R.id.no_data_text);
        ApiClient.getInstance(this).getApi().getQuickLinks(0).enqueue(new Callback<QuickLinkResponseModel>() {
            @Override
            public void onResponse(Call<QuickLinkResponseModel> call, Response<QuickLinkResponseModel> response) {
                if (response.body() != null && response.body().getData() != null) {
                    adapter.items.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
                noDataText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<QuickLinkResponseModel> call, Throwable t) {
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Opens a quick link; the model carries its title and its image, which is the link's content. */
    public void openQuickLink(QuickLinkDataModel item) {
        if (AppUtils.isBlank(item.getImage())) {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", item.getImage());
        intent.putExtra("title", item.getTitle());
        startActivity(intent);
    }
}
