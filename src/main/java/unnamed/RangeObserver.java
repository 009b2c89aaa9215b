/*
 * Callback base for range changes: subclasses must handle moves, other hooks are optional no-ops,
 * and onRangeChanged forwards to onDataChanged.
 */
package unnamed;

public abstract class RangeObserver {
    public abstract void onRangeMoved(int i, int i2);

    public void onRangeInserted(int i, int i2) {
    }

    public void onRangeRemoved(int i, int i2) {
    }

    public void onDataChanged() {
    }

    public void onRangeChanged(int i, int i2, Object obj) {
        onDataChanged();
    }

    public void onStructureChanged() {
    }

    public void onPoliciesChanged() {
    }
}
