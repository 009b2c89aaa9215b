package unnamed;

/** The audio outputs that a videocall can play through (CallAudioManager). */
public enum AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH,
    NONE
}
