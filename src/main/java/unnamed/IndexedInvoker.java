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
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return (ViewModelStoreOwner) ((FragmentViewModelProvider) target).invoke();
            case 1: return (ViewModelStoreOwner) ((LazyInitializer) target).invoke();
            case 2: return (ViewModelStoreOwner) ((BindingSupplier) target).invoke();
            case 3: return (ViewModelStoreOwner) ((ArgumentsProvider) target).invoke();
            case 4: return (ChatPhotoShareFragment) target;
            case 5: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 6: return (ViewModelStoreOwner) ((ResultSupplier) target).invoke();
            case 7: return (CreateGroupFragment) target;
            case 8: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 9: return (EditGroupFragment) target;
            case 10: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 11: {
                Object lock = FileCacheRegistry.activeFilesLock;
                File file = (File) target;
                synchronized (lock) {
                    FileCacheRegistry.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 12: return (GroupMembersFragment) target;
            case 13: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            case 14: {
                ((ViewerDialog) ((VariantHolder) target).target).dismiss();
                return Unit.INSTANCE;
            }
            case 15: {
                ((SubscriptionHandle) target).dispose();
                return Unit.INSTANCE;
            }
            case 16: return (ViewModelStoreOwner) ((ComponentSupplier) target).invoke();
            case 17: return (ViewModelStoreOwner) ((ScopeSupplier) target).invoke();
            case 18: {
                File file = (File) ((PreferencesFileProducer) target).invoke();
                String name = file.getName();
                String extension = "";
                int dotIndex = name.lastIndexOf('.');
                if (dotIndex != -1) {
                    dotIndex++;
                    extension = name.substring(dotIndex, name.length());
                }
                // Only files with the preferences_pb extension are accepted
                File absoluteFile;
                if (extension.equals("preferences_pb")) {
                    absoluteFile = file.getAbsoluteFile();
                } else {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
                }
                return absoluteFile;
            }
            case 19: {
                ExecutionHolder holder = (ExecutionHolder) target;
                RunState state = (RunState) holder.state;
                if (!state.finished) {
                    state.scheduled = false;
                    ((PendingAction) holder.action).invoke();
                }
                return Unit.INSTANCE;
            }
            case 20: return (UnifiedChatFragment) target;
            case 21: return (ViewModelStoreOwner) ((IndexedInvoker) target).invoke();
            default: {
                IntTriple triple = (IntTriple) target;
                return BigInteger.valueOf(triple.first).shiftLeft(32).or(BigInteger.valueOf(triple.second)).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.third));
            }
        }
    }
}
