/*
 * Switches the YouTube player screen in and out of fullscreen when the player library reports it.
 * Entry marks the activity fullscreen and hides the inline player, title, header and footer list.
 * It then shows the player container, puts the library's fullscreen view in it, hides the system
 * bars and action bar, and locks landscape. Exit reverses these steps and returns to portrait. The
 * activity's isFullscreen flag and binding are shared with the activity, and binding must be set
 * before the library calls either method.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.ContentBinding;

/**
 * Entering fullscreen hides the normal page and moves the player's fullscreen view into a
 * container. onExitFullscreen() undoes each step.
 */
public final class YoutubeFullscreenListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {
    public final YoutubePlayer2Activity activity;

    public YoutubeFullscreenListener(YoutubePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnterFullscreen(View fullscreenView, kotlin.jvm.functions.Function0<kotlin.Unit> exitFullscreen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenView, "fullscreenView");
        // The flag is set before any view changes, so it is already true if a missing binding
        // throws below.
        this.activity.isFullscreen = true;
        ContentBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView)binding.youtubePlayer).setVisibility(View.GONE);
        ContentBinding binding1 = this.activity.binding;
        if (binding1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)binding1.titleText).setVisibility(View.GONE);
        ContentBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.headerLayout.setVisibility(View.GONE);
        ContentBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding3.footerView).setVisibility(View.GONE);
        ContentBinding binding4 = this.activity.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout)binding4.player).setVisibility(View.VISIBLE);
        ContentBinding binding5 = this.activity.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout)binding5.player).addView(fullscreenView);
        Window window = this.activity.getWindow();
        View v = window.getDecorView();
        // IMMERSIVE_STICKY keeps the bars hidden after a swipe reveals them briefly; FULLSCREEN
        // hides the status bar and HIDE_NAVIGATION the navigation bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        v.setSystemUiVisibility(uiOptions);
        // getSupportActionBar returns null when the theme has no action bar, and hiding is then
        // skipped.
        if (this.activity.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
            kotlin.jvm.internal.Intrinsics.checkNotNull(actionBar);
            actionBar.hide();
        }
        // SENSOR_LANDSCAPE lets the sensor pick either landscape side.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onExitFullscreen() {
        // This mirrors onEnterFullscreen(). Each view hidden there is shown again, and the container is emptied
        // and hidden.
        this.activity.isFullscreen = false;
        ContentBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView)binding.youtubePlayer).setVisibility(View.VISIBLE);
        ContentBinding binding1 = this.activity.binding;
        if (binding1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)binding1.titleText).setVisibility(View.VISIBLE);
        ContentBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.headerLayout.setVisibility(View.VISIBLE);
        ContentBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView)binding3.footerView).setVisibility(View.VISIBLE);
        ContentBinding binding4 = this.activity.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout)binding4.player).setVisibility(View.GONE);
        ContentBinding binding5 = this.activity.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout)binding5.player).removeAllViews();
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, not just the three set
        // on entry.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (this.activity.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
            kotlin.jvm.internal.Intrinsics.checkNotNull(actionBar);
            actionBar.show();
        }
        // Exit always locks portrait, whatever orientation the screen had before entering
        // fullscreen.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
