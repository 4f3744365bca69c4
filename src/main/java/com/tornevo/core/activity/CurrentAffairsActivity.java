package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.CurrentAffairsFragment;
import app.listeners.PopUpFetchCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import data.ApiVersionCache;

/**
 * Current affairs (CurrentAffairsFragment: the daily posts and the videos). Extra "title". The
 * pop-ups the server has for the user (fetched through PopUpFetchCallback) are kept by position
 * (popUpIndex counts them) and shown one after the other.
 */
public class CurrentAffairsActivity extends AppCompatActivity {
    public List<PopUpModel> popUpList = new ArrayList<>();
    public Map<Integer, String> titleMap = new HashMap<>();
    public Map<Integer, String> imageLinkMap = new HashMap<>();
    public Map<Integer, String> typeFlagMap = new HashMap<>();
    public Map<Integer, String> urlMap = new HashMap<>();
    public Map<Integer, String> itemIdMap = new HashMap<>();
    /** The number of pop-ups kept so far; the next one is kept at this position. */
    public int popUpIndex;
    private int shownPopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Current Affairs" : title);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CurrentAffairsFragment(title))
                    .commit();
        }
        ApiClient.getInstance(this).getApi().getPopUpSlider(0, new UserSession(this).getUserId())
                .enqueue(new PopUpFetchCallback(this, new ApiVersionCache(this)));
    }

    /** Shows the next pop-up not shown yet; closing it shows the one after. */
    public void showPopUp() {
        if (isFinishing() || shownPopUp >= popUpIndex) {
            return;
        }
        int index = shownPopUp++;
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pop_up, null, false);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.title)).setText(titleMap.get(index));
        ImageView image = view.findViewById(R.id.image);
        String imageLink = imageLinkMap.get(index);
        if (!AppUtils.isNullOrEmpty(imageLink)) {
            Glide.with(this).load(imageLink).into(image);
        }
        String url = urlMap.get(index);
        if (!AppUtils.isNullOrEmpty(url)) {
            image.setOnClickListener(v -> {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", titleMap.get(index));
                startActivity(intent);
            });
        }
        view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> showPopUp());
        dialog.show();
    }

    /** The server refused the user's session: the user is signed out and starts over. */
    public void handleUnauthorized() {
        new UserSession(this).clear();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
