package app.listeners;

import android.widget.RatingBar;

import app.ref.ValueRef;

/**
 * The rating bar of VideoDoubtPlayerActivity's rating dialog (ClickDispatcher5 kind 1): each
 * change is kept as a Float in the ValueRef that the dialog's submit handler reads. 1 is the only
 * kind used.
 */
public final class RatingChangeDispatcher implements RatingBar.OnRatingBarChangeListener {
    public final ValueRef ratingRef;

    public RatingChangeDispatcher(ValueRef ratingRef, int kind) {
        this.ratingRef = ratingRef;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ratingRef.element = rating;
    }
}
