/*
 * Runs one of four actions, chosen by the kind passed to invoke, over the mutable fields first and
 * second. Those fields must be set beforehand to the types that kind expects. Kinds 2 and 7
 * unsubscribe a held ParseQuery from a live-query client and swallow any exception. Kind 3 hands a
 * held value to a Function1. Any other kind treats the pair as a UnifiedChatFragment and a
 * MessageItem, and launches a ChatSendTask when the chat is in reply mode with a non-null current
 * user. Every branch returns Unit.
 */
package unnamed;

// D2: cases moved out of DispatchTask (kinds 2, 3, 7 and the default: LiveQuery unsubscribes through
// MutableResultHolder/LiveQuerySubscriber/LiveQueryWatcher, and the chat reply action of another version of
// UnifiedChatFragment with ChatViewModel/ReplyMode/MediaAttachment): written for another version of these
// screens, whose types are missing; nothing creates them; left out of the build, see README
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;

final class DispatchTaskOtherVersionCases {
    /**
     * Both fields start as null and are public and non-final, so whoever creates this object
     * assigns them before calling invoke.
     */
    public Object first;
    public Object second;

    final Object invoke(int kind) {
        switch (kind) {
            case 2: {
                MutableResultHolder subscription = (MutableResultHolder) this.first;
                LiveQuerySubscriber subscriber = (LiveQuerySubscriber) this.second;
                Timber.wtf((String) null, new Object[0]);
                try {
                    // If no query is held, or the subscriber has no client, nothing is
                    // unsubscribed and the branch still returns Unit.
                    ParseQuery query = (ParseQuery) subscription.value;
                    if (query != null) {
                        ParseLiveQueryClient parseLiveQueryClient = subscriber.liveQueryClient;
                        if (parseLiveQueryClient != null) {
                            parseLiveQueryClient.unsubscribe(query);
                        }
                    }
                } catch (Exception e) {
                    Timber.v((String) null, new Object[0]);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1) this.first).invoke(((MutableResultHolder) this.second).value);
                return Unit.INSTANCE;
            }
            case 7: {
                // This branch does the same as kind 2, except that the client comes from a
                // LiveQueryWatcher instead of a LiveQuerySubscriber.
                MutableResultHolder subscription = (MutableResultHolder) this.first;
                LiveQueryWatcher watcher = (LiveQueryWatcher) this.second;
                Timber.w((String) null, new Object[0]);
                try {
                    ParseQuery query = (ParseQuery) subscription.value;
                    if (query != null) {
                        ParseLiveQueryClient parseLiveQueryClient2 = watcher.liveQueryClient;
                        if (parseLiveQueryClient2 != null) {
                            parseLiveQueryClient2.unsubscribe(query);
                        }
                    }
                } catch (Exception e) {
                    Timber.v((String) null, new Object[0]);
                }
                return Unit.INSTANCE;
            }
            default: {
                UnifiedChatFragment fragment = (UnifiedChatFragment) this.first;
                MessageItem item = (MessageItem) this.second;
                ChatViewModel viewModel = fragment.getViewModel();
                String messageId = item.messageId;
                ChatMode mode = viewModel.mode;
                ReplyMode replyMode;
                // Only a ReplyMode continues; any other mode leaves replyMode null, and nothing is
                // sent.
                if (mode instanceof ReplyMode) {
                    replyMode = (ReplyMode) mode;
                } else {
                    replyMode = null;
                }
                if (replyMode != null) {
                    ParseUser user = viewModel.currentUser;
                    if (user != null) {
                        // The search scans the current UI state's messages and takes the first one
                        // whose id equals the tapped item's messageId.
                        Iterator iterator = ((ChatUiState) viewModel.uiState.getValue()).messages.iterator();
                        ChatMessage match = null;
                        while (iterator.hasNext()) {
                            ChatMessage candidate = (ChatMessage) iterator.next();
                            if (Intrinsics.areEqual(candidate.id, messageId)) {
                                match = candidate;
                                break;
                            }
                        }
                        MediaAttachment attachment;
                        if (match != null) {
                            // An image takes precedence over audio: a message with both attaches
                            // its image URL with type "image". A message with neither, or no
                            // matching message at all, sends a null attachment.
                            String imageUrl = FileUrls.urlOf(match.imageFile);
                            if (imageUrl != null) {
                                attachment = new MediaAttachment(imageUrl, "image");
                            } else {
                                String audioUrl = FileUrls.urlOf(match.audioFile);
                                attachment = audioUrl != null ? new MediaAttachment(audioUrl, "audio") : null;
                            }
                        } else {
                            attachment = null;
                        }
                        // The send is launched in the view model's scope and context with DEFAULT
                        // start, so invoke returns Unit without waiting for it.
                        BuildersKt.launch(viewModel.scope, viewModel.context, CoroutineStart.DEFAULT, new ChatSendTask(viewModel, replyMode, messageId, user, attachment, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
