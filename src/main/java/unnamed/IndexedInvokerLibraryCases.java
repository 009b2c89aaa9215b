package unnamed;

import kotlin.Unit;

// Library-internal cases moved out of IndexedInvoker (kinds 14: the StfalconImageViewer dialog's dismiss callback, created only by that library's ImageViewerDialog constructor in VariantHolder; the app opens unnamed.ViewerDialog instead; and kinds 1, 16, 17: view-model store owner producers over lazy/component suppliers, 11: DataStore's active-file registry cleanup, 15: a subscription handle's dispose, 18: DataStore preferences file producer, 19: a scheduled pending action, and the default: a BigInteger from an int triple): no app code creates them; left out of the build, see README
public final class IndexedInvokerLibraryCases {
    public Object target;

    public final Object invoke(int kind) {
        switch (kind) {
            case 14: {
                ((ViewerDialog) ((VariantHolder) target).target).dismiss();
                return Unit.INSTANCE;
            }
            case 1: return (ViewModelStoreOwner) ((LazyInitializer) target).invoke();
            case 11: {
                Object lock = FileCacheRegistry.activeFilesLock;
                File file = (File) target;
                synchronized (lock) {
                    FileCacheRegistry.activeFiles.remove(file.getAbsolutePath());
                }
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
            default: {
                IntTriple triple = (IntTriple) target;
                return BigInteger.valueOf(triple.first).shiftLeft(32).or(BigInteger.valueOf(triple.second)).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.third));
            }
        }
        return null;
    }
}
