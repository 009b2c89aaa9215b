package unnamed;

/**
 * A message row of the chat lists as their data-binding layouts read it: who sent it, its text,
 * image, audio and the playback state of an audio message.
 */
public class AlertKey {
    public String id;
    /** "app" for a message sent from the phone, else "watch". */
    public String source;
    public String sourceId;
    public long timestamp;
    public String title;
    public String text;
    public String senderName;
    public String imageUrl;
    public String audioUrl;
    /** Length of an audio message in milliseconds. */
    public long duration;
    /** Played part of an audio message in milliseconds. */
    public long progress;
    public Boolean mine;
    public Boolean showImage;
}
