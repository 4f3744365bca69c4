package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;

import app.binding.UnpurchasedCourseSliderItemLayoutBinding;

/**
 * Buy and watch buttons of list rows; kind fixes how target and data are cast. 0: the buy button
 * of a marketing notification opens the promoted test series or course on its own page, where it
 * is bought; any other kind: the watch button of a free live class plays it (a Vimeo link in the
 * web view, any other link in the YouTube player).
 */
public final class NotificationBuyListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public NotificationBuyListener(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            MarketingNotification notification = (MarketingNotification) target;
            UnpurchasedCourseSliderItemLayoutBinding binding = (UnpurchasedCourseSliderItemLayoutBinding) data;
            Context context = binding.getRootCard().getContext();
            Intent intent = new Intent(context, notification.getType() == PurchaseType.TestSeries
                    ? SliderTestSeriesActivity.class : SliderCourseActivity.class);
            intent.putExtra("id", notification.getId());
            context.startActivity(intent);
            return;
        }
        YoutubeLiveAdapter adapter = (YoutubeLiveAdapter) target;
        FreeClassModel liveClass = (FreeClassModel) data;
        Intent intent;
        if (liveClass.getFile_link().contains("vimeo.com")) {
            intent = new Intent(adapter.context, WebViewActivity.class);
            intent.putExtra("url", liveClass.getFile_link());
        } else {
            intent = new Intent(adapter.context, YoutubePlayer2Activity.class);
            intent.putExtra("videoId", liveClass.getFile_link());
            intent.putExtra("title", liveClass.getTitle());
        }
        adapter.context.startActivity(intent);
    }
}
