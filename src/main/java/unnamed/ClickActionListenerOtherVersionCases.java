/*
 * Handles three click actions chosen by actionId, each casting the shared target, payload and host
 * to its own types. Actions 1 and 2 drive one AudioPlayer and its ChatSession for a chat message:
 * 1 stops any playback and opens a video dialog, and 2 toggles audio playback. Only action 2
 * writes playingMessageId and playingHolder, which record the message that plays; action 1 only
 * reads the id. Action 11 moves a TimelineAdapter's single selection to the tapped row and passes
 * the item to the adapter's click callback.
 */
package unnamed;

// D2: cases moved out of ClickActionListener (actionIds 1 and 2: chat video/audio message playback with
// AudioPlayer, VideoViewHolder, ChatSession, ListenerRegistry; 11: TimelineAdapter single selection), written
// for another version of the chat and timeline screens, whose types are missing; nothing creates them; left
// out of the build, see README

final class ClickActionListenerOtherVersionCases {
    public final void onClick(View v) {
        // Any actionId other than 1, 2 or 11 falls through, and the click does nothing.
        switch (actionId) {
            // If a message is already playing, the session is released and the player stopped
            // before the video URL is played and the dialog is shown. The host view's context must
            // be an AppCompatActivity. Any failure is logged with the message id and not rethrown.
            case 1: {
                // These casts run before either try block, so a target, payload or host of the
                // wrong type throws ClassCastException instead of being logged.
                ChatEntity message = (ChatEntity) target;
                AudioPlayer audioPlayer = (AudioPlayer) payload;
                VideoViewHolder holder = (VideoViewHolder) host;
                Timber.Forest logger = Timber.Forest;
                String messageId = message.id;
                logger.getClass();
                Timber.w((String) null, new Object[0]);
                try {
                    ChatSession chatSession = audioPlayer.session;
                    try {
                        String playingMessageId = audioPlayer.playingMessageId;
                        if (playingMessageId != null) {
                            chatSession.release();
                            audioPlayer.stop();
                        }
                        DialogFragment dialogFragment = new ShowVideoDialog(chatSession);
                        String videoUrl = message.videoUrl;
                        // Action 1 never sets playingMessageId or playingHolder, so a later action
                        // 2 still sees whatever state was there before the video started.
                        audioPlayer.play(videoUrl);
                        Context context = holder.itemView.getContext();
                        context.getClass();
                        dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "video");
                        Timber.w((String) null);
                        return;
                    } catch (Exception e) {
                        Timber.Forest.getClass();
                        Timber.v((String) null, new Object[0]);
                        Timber.e(e, "ChatAdapter: Error showing video dialog for message id=" + messageId);
                        return;
                    }
                } catch (Exception e) {
                    // This outer handler only sees failures from reading audioPlayer.session,
                    // because the inner handler catches every Exception thrown after that read;
                    // both log the same message.
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    Timber.e(e, "ChatAdapter: Error showing video dialog for message id=" + messageId);
                    return;
                }
            }
            case 2: {
                ChatEntity message = (ChatEntity) target;
                AudioPlayer audioPlayer = (AudioPlayer) payload;
                AudioViewHolder audioViewHolder = (AudioViewHolder) host;
                Timber.Forest logger = Timber.Forest;
                String audioFile = message.audioUrl;
                logger.getClass();
                Timber.w((String) null, new Object[0]);
                String string = audioPlayer.playingMessageId;
                AudioSource audioSource = audioPlayer.audioSource;
                ChatSession chatSession = audioPlayer.session;
                String messageId = message.id;
                // There are three outcomes. If the tapped id equals the playing id, playback
                // stops. If nothing plays, this message starts. If another message plays, that one
                // is stopped and this one starts. Example: "a" playing, tap "a" stops it; tap "b"
                // releases and stops, then plays "b". areEqual is true for two nulls, so a message
                // with a null id stops playback when nothing is recorded.
                if (Intrinsics.areEqual(string, messageId)) {
                    Timber.w((String) null);
                    chatSession.release();
                    audioPlayer.stop();
                } else {
                    if (audioPlayer.playingMessageId == null) {
                        Timber.w((String) null);
                        // The holder and id are set before play(), so if play throws they still
                        // name this message.
                        audioPlayer.playingHolder = audioViewHolder;
                        audioPlayer.playingMessageId = messageId;
                        ListenerRegistry listenerRegistry = chatSession.listenerRegistry;
                        audioSource.getClass();
                        // The audio source is registered on every start, but release() runs first
                        // only when another message was playing.
                        listenerRegistry.register(audioSource);
                        try {
                            audioFile.getClass();
                            audioPlayer.play(audioFile);
                            return;
                        } catch (Exception e) {
                            Timber.Forest.getClass();
                            Timber.v((String) null, new Object[0]);
                            Timber.e(e, "ChatAdapter: Error preparing player for audio message id=" + messageId);
                            return;
                        }
                    }
                    // This is reached only when a different message is playing, so the
                    // stop-and-release happens before the new holder and id are recorded.
                    Timber.w((String) null);
                    chatSession.release();
                    audioPlayer.stop();
                    audioPlayer.playingHolder = audioViewHolder;
                    audioPlayer.playingMessageId = messageId;
                    ListenerRegistry listenerRegistry = chatSession.listenerRegistry;
                    audioSource.getClass();
                    listenerRegistry.register(audioSource);
                    try {
                        audioFile.getClass();
                        audioPlayer.play(audioFile);
                        return;
                    } catch (Exception e) {
                        Timber.Forest.getClass();
                        Timber.v((String) null, new Object[0]);
                        Timber.e(e, "ChatAdapter: Error preparing player for audio message id=" + messageId);
                        return;
                    }
                }
                // This is reached only after the stop branch, because both start paths return from
                // inside their try blocks.
                return;
            }
            case 11: {
                TimelineAdapter adapter = (TimelineAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                TimelineItem timelineItem = (TimelineItem) host;
                // prev keeps the old selection so that both the old and the new row are redrawn;
                // NO_POSITION means nothing was selected. Example: selection 2, tap row 5, rows 2
                // and 5 rebind, and onItemClick gets the item with position 5.
                int prev = adapter.selectedPosition;
                adapter.selectedPosition = holder.getAdapterPosition();
                if (prev != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(prev);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                DispatchingFunction onItemClick = adapter.onItemClick;
                timelineItem.getClass();
                onItemClick.invoke(timelineItem, holder.getAdapterPosition());
                return;
            }
        }
    }
}
