package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video players that no list opens with a class of its own. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {

    @Test
    public void theExo2PlayerChangesSpeedAndGoesFullScreenAndBack() {
        // nothing in the app starts this player: it is opened here with the extras it reads
        Intent intent = new Intent(Appx.instance, Exo2Activity.class)
                .putExtra("url", "https://vod.example/vimeo/76979871/720p.mp4").putExtra("title", "Kinematics");
        Exo2Activity player = Robolectric.buildActivity(Exo2Activity.class, intent).setup().visible().get();
        assertEquals("https://vod.example/vimeo/76979871/720p.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // the list leaves out the speed chosen (1x), so its second row is 1.5x
        ((MaterialSpinner) player.findViewById(R.id.speed_spinner)).getListView().performItemClick(null, 1, 0);
        assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0f);

        player.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(player.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.fullscreen_button).performClick();
        assertFalse(player.isFullscreen);
        assertEquals(player.getResources().getDimensionPixelSize(R.dimen.potrairtsize2), player.binding.playerView.getLayoutParams().height);
    }
}
