/*
 * Zero-argument function that yields a view-model store owner, picked by a kind code fixed at
 * construction. Some kinds return the target itself, which is one of the chat, group or share
 * fragments. Other kinds call the target as a function, a fragment provider or another
 * IndexedInvoker. This lets calls chain until a fragment is reached. Kinds not listed, such as 1,
 * 11 or 14 to 19, return null.
 */
package unnamed;

import com.obvivel.momo.chat.presentation.fragment.CreateGroupFragment;
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment;
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;

import java.io.File;
import java.math.BigInteger;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndexedInvoker extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedInvoker(Object target, int kind) {
        // The Kotlin Lambda base is given arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the target, so its type must match the kind. For example, kind 9
        // expects an EditGroupFragment, while kind 10 expects another invoker whose result is cast
        // to ViewModelStoreOwner.
        switch (kind) {
            case 0: return (ViewModelStoreOwner) ((FragmentViewModelProvider) target).invoke();
            case 2: return (ViewModelStoreOwner) ((Function0) target).invoke();
            case 3: return (ViewModelStoreOwner) ((Function0) target).invoke();
            case 4: return (ChatPhotoShareFragment) target;
            case 5: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 6: return (ViewModelStoreOwner) ((Function0) target).invoke();
            case 7: return (CreateGroupFragment) target;
            case 8: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 9: return (EditGroupFragment) target;
            case 10: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 12: return (GroupMembersFragment) target;
            case 13: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 20: return (UnifiedChatFragment) target;
            case 21: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
        }
        return null;
    }
}
