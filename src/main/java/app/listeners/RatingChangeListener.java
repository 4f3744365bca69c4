package app.listeners;

import android.widget.RatingBar;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

/**
 * The "Rate this Teacher" dialog's rating bar: each change is stored on the player screen, whose
 * submit button sends it. Kind 0 serves StreamingActivity; the one-argument form serves
 * VideoDownloadActivity.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Object target;
    public final int kind;

    public RatingChangeListener(VideoDownloadActivity activity) {
        this(activity, 1);
    }

    public RatingChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (kind) {
            case 0:
                ((StreamingActivity) target).rating = rating;
                break;
            default:
                ((VideoDownloadActivity) target).rating = rating;
                break;
        }
    }
}
