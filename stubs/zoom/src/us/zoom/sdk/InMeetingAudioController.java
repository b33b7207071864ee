// Stand-in for the Zoom Meeting SDK: the local user's meeting audio (VoIP) state.
package us.zoom.sdk;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError { MICROPHONE_NO_PERMISSION, MICROPHONE_UNAVAILABLE }

    private final ZoomSDK sdk;
    private boolean audioConnected;
    private boolean muteOnEntry;

    InMeetingAudioController(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public boolean isAudioConnected() { return audioConnected; }

    /** Connects only while in the meeting; returns whether audio is connected. */
    public boolean connectAudioWithVoIP() {
        if (sdk.getInMeetingService().inMeeting()) audioConnected = true;
        return audioConnected;
    }

    public boolean disconnectAudio() {
        boolean was = audioConnected;
        audioConnected = false;
        return was;
    }

    public void setMuteOnEntry(boolean on) { muteOnEntry = on; }
    public boolean isMuteOnEntryOn() { return muteOnEntry; }
}
