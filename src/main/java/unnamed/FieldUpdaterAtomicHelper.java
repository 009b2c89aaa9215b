package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AtomicHelper {
    public final AtomicIntegerFieldUpdater countUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater stateUpdater, AtomicIntegerFieldUpdater countUpdater) {
        super();
        this.stateUpdater = stateUpdater;
        this.countUpdater = countUpdater;
    }

    @Override
    public final int decrementCount(AggregateState state) {
        // Returns the count after the decrement.
        return this.countUpdater.decrementAndGet(state);
    }

    @Override
    public final void trySetSet(AggregateState state, Set set) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
        } while (!updater.compareAndSet(state, (Object) null, set) && updater.get(state) == null);

    }
}
