package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

// Library-internal cases moved out of InsetsPaddingListener (the mode-free members execute, a logging store's
// row selection, and create, okhttp's EventListener.Factory): no app code creates them; left out of the build,
// see README
public final class InsetsPaddingListenerLibraryCases implements Executable, EventListener.Factory {
    public final Object target;

    public InsetsPaddingListenerLibraryCases(Object capturedVar) {
        this.target = capturedVar;
    }

    @Override
    public final Object execute() {
        // target must be a ScriptContext. rowBinding.apply runs once per selected entry, in the
        // order the selection yields them, always with 1 and false.
        ScriptContext scriptContext = (ScriptContext) this.target;
        for (StoredEntry entry : (Iterable<StoredEntry>) ((LogStorage) scriptContext.storage).select(new ImmutableErrors(13))) {
            ((BulletRowBinding) scriptContext.rowBinding).apply(entry, 1, false);
        }
        return null;
    }

    @Override
    public final EventListener create(Call call) {
        // target must be an EventListener, and the same one is used for every call.
        return _UtilJvmKt.b((EventListener) this.target, call);
    }
}
