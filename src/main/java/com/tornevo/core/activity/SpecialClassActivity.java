package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;

import app.adapter.ExamSpecialListener;
import app.adapter.SpecialLiveAdapter;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The special classes tile's screen: the exam special classes in a SpecialLiveAdapter, whose card and
 * button (ClickHandler2#13, DispatchingClickListener#4) open the tapped class in EPSpecialWatchActivity.
 * No view model in the tree loads them, so the screen asks the API itself.
 */
public class SpecialClassActivity extends AppCompatActivity implements ExamSpecialListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        RecyclerView recyclerView = findViewById(R.id.special_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpecialLiveAdapter adapter = new SpecialLiveAdapter(recyclerView);
        adapter.loadMoreListener = this;
        recyclerView.setAdapter(adapter);
        View progressBar = findViewById(R.id.progress_bar);
        View noDataText = findViewById(R.id.no_data_text);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this).getApi().getExamSpecial("0").enqueue(new Callback<EPSpecialResponse>() {
            @Override
            public void onResponse(Call<EPSpecialResponse> call, Response<EPSpecialResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().getData() != null) {
                    adapter.items.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
                noDataText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<EPSpecialResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Opens the tapped class's video in the special class watch screen, under its title. */
    @Override
    public void onExamSpecialClick(ExamSpecialModel model) {
        Intent intent = new Intent(this, EPSpecialWatchActivity.class);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("url", model.getLink());
        startActivity(intent);
    }
}
