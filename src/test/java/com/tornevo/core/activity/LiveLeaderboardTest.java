/*
 * Opens the live player for a class and fires its leaderboard click listener directly, then reads
 * the ranking from the list of the alert dialog that appears. A second class whose quizzes have no
 * stored attempts yields a toast instead. The signed-in user and token are committed before either
 * activity is built, so the leaderboard request can carry them.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.LivePlayerClickListener2;
import stubs.server.TestServer;

/** The live class's poll leaderboard: the server ranks the stored attempts of the class's live quizzes. */
@RunWith(TestServer.Runner.class)
public class LiveLeaderboardTest {
    @Test
    public void theLeaderboardRanksTheTakersOfTheClassesLiveQuiz() {
        TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        LivePlayer1Activity live = Robolectric.buildActivity(LivePlayer1Activity.class,
                new Intent().putExtra("classid", "901").putExtra("title", "Thermodynamics")).setup().get();
        // The listener is invoked directly on a throwaway View rather than through a button in the
        // player's layout.
        new LivePlayerClickListener2(live, 1).onClick(new View(live));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Kabir 2, Diya's best of 1 and 2: both first
        assertEquals(2, rows.getAdapter().getCount());
        // Both takers tie at 2, so each row carries rank 1; a row reads rank, a dot, the name, two
        // spaces, then the score.
        assertEquals("1. Diya Patel  2", rows.getAdapter().getItem(0));
        assertEquals("1. Kabir Verma  2", rows.getAdapter().getItem(1));

        // a class whose quizzes nobody took has no leaderboard yet
        LivePlayer1Activity other = Robolectric.buildActivity(LivePlayer1Activity.class,
                new Intent().putExtra("classid", "902")).setup().get();
        new LivePlayerClickListener2(other, 1).onClick(new View(other));
        TestServer.await(() -> "No data available".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
