package com.tornevo.core.activity;

import android.os.Bundle;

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
import app.view.callback.AudioView;

/**
 * The audio classes tile's screen (extra "title"): the classes in an AudioAdapter; a tapped class is
 * kept as the record to play (onRecordSelected, SELECTED_RECORD_VIDEO) and the streaming screen opens.
 * No view model in the tree loads the classes, so the screen asks the API itself.
 */
public class AudioActivity extends BaseViewActivity implements AudioView {
    private final List<AudioModel> audios = new ArrayList<>();
    private AudioAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio, getIntent().getStringExtra("title"));
        adapter = new AudioAdapter(this, audios, this::onRecordSelected);
        list(R.id.audio_recycler).setAdapter(adapter);
        load(ApiClient.getInstance(this).getApi().getAudioClasses(0), AudioResponseModel::getData, this::onAudioLoaded);
    }

    @Override
    public void onAudioLoaded(List<AudioModel> list) {
        audios.clear();
        audios.addAll(list);
        adapter.notifyDataSetChanged();
        showEmpty(audios);
    }

    /** Keeps the class as the record that the streaming screen plays. */
    @Override
    public void onRecordSelected(AllRecordModel allRecordModel) {
        AppUtils.getPreferences(this).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel)).apply();
    }
}
