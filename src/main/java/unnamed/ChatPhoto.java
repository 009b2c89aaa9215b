package unnamed;

/** A photo of a chat message as the photo viewer shows it; chatId holds the message's time. */
public final class ChatPhoto {
    public final String id;
    public final String imageUrl;
    public final long chatId;

    public ChatPhoto(String id, String imageUrl, long chatId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.chatId = chatId;
    }
}
