package io.agora.rtc;

/**
 * Stand-in for Agora's IRtcEngineEventHandler (io.agora.rtc:full-sdk), the voice engine's event
 * callbacks: the stand-in engine carries no call, so it reports nothing here.
 */
public abstract class IRtcEngineEventHandler {
}
