/*
 * Handles taps on CheckAdapter's recorded-class rows, reaching the adapter through the holder's
 * adapter field. Code 0 picks a way to play the row's AllRecordYoutubeClassModel and checks
 * options in order: a config flag that redirects free videos to YouTube, a Vimeo link, a non-empty
 * download link, and finally a player-choice dialog. The first option that matches wins. Any other
 * code hands the model to CheckAdapter.handleRecordClick.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.helper.AppHelper;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.util.AppUtils;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.jee.one.R;

public final class RecordClickListener implements View.OnClickListener {

    public final CheckAdapter.CheckViewHolder listener;
    public final AllRecordYoutubeClassModel model;
    
    public final int action;
    
    public RecordClickListener(CheckAdapter.CheckViewHolder listener, AllRecordYoutubeClassModel model, int action) {
        this.action = action;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
               CheckAdapter adapter = listener.adapter;
               AllRecordYoutubeClassModel model1 = model;
               // The redirect applies only once the config is loaded and the flag is exactly "1";
               // before the config loads, the redirect counts as off.
               boolean isYoutube = AppHelper.instance.isConfigLoaded() ? AppHelper.areEqual("1", AppHelper.instance.getConfig().getCourse().getREDIRECT_FREE_VIDEOS_TO_YOUTUBE()) : false;
               // Because this check runs first, a Vimeo link is also opened on YouTube whenever
               // the flag is on.
               if(isYoutube) {
                  String id = AppUtils.extractYoutubeId(model1.getFile_link());
                  String url = "https://www.youtube.com/watch?v="+id;
                  Logger2.log(url);
                  adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               }
               else if(adapter.videoListener != null && !(model1.getFile_link() == null) && model1.getFile_link().contains("vimeo.com")) {
                  // This is a plain substring test. A Vimeo link containing "event" opens in
                  // WebViewActivity with the rotate extra set to true; other Vimeo links play
                  // through the video listener.
                  if(model1.getFile_link().contains("event")) {
                     Intent intent = new Intent(adapter.context, WebViewActivity.class);
                     intent.putExtra("url", model1.getFile_link());
                     intent.putExtra("is_notification", false);
                     intent.putExtra("rotate", true);
                     adapter.context.startActivity(intent);
                  }
                  else {
                     adapter.videoListener.playVimeoVideo(model1);
                  }
               }
               else if(model1.getDownload_link() != null && !model1.getDownload_link().isEmpty()) {
                  AllRecordModel model3 = new AllRecordModel(model1, model1.getDownload_link(), "", model1.getThumbnail());
                  // The record is handed to the video listener before StreamingActivity starts.
                  adapter.videoListener.setStreamingRecord(model3);
                  adapter.context.startActivity(new Intent(adapter.context, StreamingActivity.class));
               }
               else {
                  AllRecordYoutubeClassModel model2 = model1;
                  // The adapter's single dialog is reused, so its content is reset and its buttons
                  // are rewired each time it is shown. The third player button is then hidden.
                  adapter.dialog.setContentView(R.layout.select_player_layout);
                  adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                  Button btn1 = adapter.dialog.findViewById(R.id.player1);
                  Button btn2 = adapter.dialog.findViewById(R.id.player2);
                  Button btn3 = adapter.dialog.findViewById(R.id.player3);
                  ImageView imageView = adapter.dialog.findViewById(R.id.close);
                  btn3.setVisibility(View.GONE);
                  // The two visible buttons and the close icon get handlers built with the adapter
                  // and codes 19, 20 and 7.
                  btn1.setOnClickListener(new ClickHandler(adapter, model2, 19));
                  btn2.setOnClickListener(new ClickDispatcher4(adapter, model2, 20));
                  imageView.setOnClickListener(new DispatchingClickListener(adapter, 7));
                  adapter.dialog.show();
               }
               return;
            default:
               CheckAdapter.CheckViewHolder listener = this.listener;
               AllRecordYoutubeClassModel model = this.model;
               CheckAdapter.handleRecordClick(listener.adapter, model);
        }
    }	
}
