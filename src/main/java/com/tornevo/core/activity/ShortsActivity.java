package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jee.one.R;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.model.ShortsResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.view.callback.ShortsView;

/**
 * The shorts tile's screen (extra "title"): the short videos by title. No view model in the tree
 * loads them, so the screen asks the API itself and answers its own ShortsView.
 */
public class ShortsActivity extends BaseViewActivity implements ShortsView {
    private ListView shortsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorts, getIntent().getStringExtra("title"));
        shortsList = findViewById(R.id.shorts_list);
        load(ApiClient.getInstance(this).getApi().getShorts("0"), ShortsResponseModel::getData, this::onShortsLoaded);
    }

    @Override
    public void onShortsLoaded(List<ShortsDataModel> shortsVideos) {
        List<String> titles = new ArrayList<>();
        for (ShortsDataModel video : shortsVideos) {
            titles.add(video.getTitle());
        }
        shortsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        showEmpty(titles);
    }
}
