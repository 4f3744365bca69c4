package io.agora.rtc;

import android.content.Context;

/**
 * Stand-in for Agora's RtcEngine (io.agora.rtc:full-sdk), the voice-call engine: no registry here
 * serves it. No voice service exists here, so this engine joins no channel and carries no audio;
 * it only keeps whether the local microphone stream is muted.
 */
public class RtcEngine {
    private boolean localAudioMuted;

    /** An engine for the app id given; its events go to handler (none come from this one). */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine();
    }

    /** Asks to join channelName with token; no voice service exists here, so no one is heard. Answers 0. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return 0;
    }

    /** Leaves the channel; no channel is ever joined, so there is nothing to leave. Answers 0 (done). */
    public int leaveChannel() {
        return 0;
    }

    /** Stops (muted) or resumes sending the local microphone stream. Answers 0 (done). */
    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }
}
