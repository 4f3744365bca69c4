/*
 * Handles clicks for a course detail fragment's video player and payments dialog, choosing the
 * action by a mode number fixed when the listener is created. Mode 0 starts playback and hides the
 * clicked view. Mode 1 pauses playback and records the pause in shared preferences. Mode 2 shows
 * the coupon layout in the payments dialog binding. Any other mode clears the payment helper and
 * dismisses the payments dialog.
 */
package app.home;

import android.view.View;

import app.payment.PaymentHelper;
import app.binding.PaymentsDialogBinding;
import app.helper.AppHelper;
import android.app.Dialog;

public final class PlayerClickListener implements View.OnClickListener{
    public final int mode;
    public final CourseDetailFragment owner;

    @Override
    public final void onClick(View v){
        switch(mode){
            case 0:
                int defaultValue = CourseDetailFragment.DEFAULT_VALUE;
                AppHelper.checkParameter(owner,"this$0");
                // Mode 0 requires a player, because checkNotNull rejects a null one. Mode 1 below
                // accepts a missing player.
                com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = owner.getExoPlayer();
                AppHelper.checkNotNull(exoPlayer);
                exoPlayer.setPlayWhenReady(true);
                v.setVisibility(View.GONE);
                return;
             case 1:
                int defaultValue_2 = CourseDetailFragment.DEFAULT_VALUE;
                AppHelper.checkParameter(owner,"this$0");
                com.google.android.exoplayer2.SimpleExoPlayer exoPlayer_2 = owner.getExoPlayer();
                if (exoPlayer_2 != null) {
                     exoPlayer_2.setPlayWhenReady(false);
                }
                // The pause flag is written even when there is no player. apply saves it to disk
                // in the background.
                owner.sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                return;
             case 2:
                int defaultValue_3 = CourseDetailFragment.DEFAULT_VALUE;
                AppHelper.checkParameter(owner,"this$0");
                PaymentsDialogBinding paymentsDialogBinding = owner.paymentsBinding;
                // The payments binding, and in the default branch the helper, must be set before
                // these buttons are clicked. throwUninitialized names the one that is missing.
                if (paymentsDialogBinding == null) {
                     AppHelper.throwUninitialized("paymentsBinding");
                     throw null;
                }
                paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
             default:
                int defaultValue_4 = CourseDetailFragment.DEFAULT_VALUE;
                AppHelper.checkParameter(owner,"this$0");
                PaymentHelper playBillingHelper = owner.helper;
                if (playBillingHelper == null) {
                    AppHelper.throwUninitialized("playBillingHelper");
                    throw null;
                }
                // The helper is cleared before the dialog is checked, so a null dialog fails the
                // check only after clearing.
                playBillingHelper.clear();
                Dialog paymentsDialog = owner.getPaymentsDialog();
                AppHelper.checkNotNull(paymentsDialog);
                paymentsDialog.dismiss();
                return;
        }
    }
    
    public PlayerClickListener(CourseDetailFragment owner, int mode){
       this.mode = mode;
       this.owner = owner;
    }
}
