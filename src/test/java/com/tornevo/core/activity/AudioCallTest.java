/*
 * Drives the audio call screen for one call against the server TestServer starts. A user id and
 * token go into the default preferences and the microphone permission is granted before the
 * activity is built with callId, callerId and receiverId extras. The test then waits for the
 * screen's voice engine and its token request, mutes, and ends the call, which must send a PATCH
 * for that call's record.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The audio call about a doubt, up to the voice engine's stand-in. */
@RunWith(TestServer.Runner.class)
public class AudioCallTest {

    @Test
    public void aRingingCallJoinsItsRoomMutesAndEnds() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "2").putString("TOKEN", "8b7e1d52-3c6a-4f0e-9d21-7a6b5c4d3e22").commit();
        // The grant comes before setup so that the screen's start can go on to the token request
        // and engine join the test then waits for.
        shadowOf(Appx.instance).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(Appx.instance, AudioCallActivity.class)
                .putExtra("callId", "call_1002").putExtra("callerId", "2").putExtra("receiverId", "t2");
        AudioCallActivity call = Robolectric.buildActivity(AudioCallActivity.class, intent).setup().get();
        // the microphone may be used: the room's token is asked for and the engine joins the room
        TestServer.await(() -> call.rtcEngine != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST livedoubts/generateVoiceCallToken")));

        // One click must flip the screen's isMuted field to true.
        call.micButton.performClick();
        assertTrue(call.isMuted);
        call.findViewById(R.id.end_call_button).performClick();
        // Ending is checked only through the server's request log: a PATCH line that mentions
        // audio_calls/call_1002, the same callId passed in the intent.
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.startsWith("PATCH") && r.contains("audio_calls/call_1002")));
    }
}
