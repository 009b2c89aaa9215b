/*
 * Lazily supplies one of three view-model components from the chat list activity. The kind code is
 * fixed at construction: 0 gives the default provider factory, 1 the view-model store, and any
 * other value the default creation extras.
 */
package unnamed;

import com.obvivel.momo.chat.presentation.activity.ChatListActivity;
import kotlin.jvm.functions.Function0;

public final class ChatListViewModelSupplier implements Function0 {
    public final ChatListActivity activity;
    public final int kind;

    public ChatListViewModelSupplier(ChatListActivity chatListActivity, int i) {
        this.kind = i;
        this.activity = chatListActivity;
    }

    @Override
    public final Object invoke() {
        // Each call asks the activity again, so the answer comes from the activity's state at call
        // time.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
