/*
 * Asks SensexDataViewModel once, in onCreate, for one share's details using the ticker from the
 * intent, and receives them through this activity's ShareDetailsView callbacks.
 * onShareDetailsLoaded fills the three text views; the other callbacks drive the progress bar, the
 * empty text or a toast.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.ShareDetailsModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import app.view.callback.ShareDetailsView;

/**
 * The detail page of one share, opened from the gainers and losers lists, the share search and the
 * stock tracker with extra "TICKER_ID": its name, last traded price and the day's change.
 */
public class ShareDetailPageActivity extends BaseViewActivity implements ShareDetailsView {
    private TextView titleText;
    private TextView priceText;
    private TextView changeText;
    private TextView noDataText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail_page);
        String tickerId = getIntent().getStringExtra("TICKER_ID");
        // A missing ticker leaves the default title, but the request below is still made with the
        // null value.
        if (tickerId != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(tickerId);
        }
        titleText = findViewById(R.id.share_title);
        priceText = findViewById(R.id.share_price);
        changeText = findViewById(R.id.share_change);
        noDataText = findViewById(R.id.no_data_text);
        progressBar = findViewById(R.id.progress_bar);
        new ViewModelProvider(this).get(SensexDataViewModel.class).getShareDetails(this, tickerId);
    }

    @Override
    public void onShareDetailsLoaded(ShareDetailsModel shareDetails) {
        titleText.setText(shareDetails.getTitle());
        // A null price shows as empty text rather than "null".
        priceText.setText(shareDetails.getLTP() == null ? "" : String.valueOf(shareDetails.getLTP()));
        // Change and percent are shown as the model gives them, for example "-1.25 (-0.8%)".
        changeText.setText(shareDetails.getChange() + " (" + shareDetails.getPChange() + "%)");
        // Only a leading minus sign means a fall: "-1.25" turns the text red, while "1.25" or
        // "0.00" turn it green.
        boolean up = !shareDetails.getChange().startsWith("-");
        changeText.setTextColor(ContextCompat.getColor(this, up ? R.color.green : R.color.red));
    }

    @Override
    public void onError(String msg) {
        noDataText.setText(msg);
        noDataText.setVisibility(View.VISIBLE);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        // A message also ends the wait, so the progress bar is hidden before the toast.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
