/*
 * Fixed-capacity stack of reusable instances. release pushes an instance if there is room, and
 * acquire pops the one released most recently; size counts the filled slots at the front of the
 * elements array.
 */
package unnamed;

public class ObjectPool implements InstancePool {
    public final Object[] elements;
    public int size;

    public ObjectPool() {
        this(256);
    }

    public ObjectPool(int maxSize) {
        // A zero or negative size is rejected before any array is allocated.
        if (maxSize > 0) {
            this.elements = new Object[maxSize];
        } else {
            Logger3.invalidArgument("The max pool size must be > 0");
            throw null;
        }
    }

    @Override // unnamed.InstancePool
    public boolean release(Object instance) {
        Object[] items;
        instance.getClass();
        int index = 0;
        // Linear scan by identity, so each release costs up to size comparisons, and an object
        // that is already pooled is refused with false.
        while (true) {
            int size = this.size;
            items = this.elements;
            if (index >= size) {
                break;
            }
            if (items[index] == instance) {
                Logger3.invalidState("Already in the pool!");
                return false;
            }
            index++;
        }
        int size = this.size;
        // A full pool drops the instance and returns false instead of growing.
        if (size >= items.length) {
            return false;
        }
        items[size] = instance;
        this.size = size + 1;
        return true;
    }

    /**
     * Skips the duplicate scan; when the pool is full, the item is dropped without any signal.
     */
    public void releaseUnchecked(PooledItem item) {
        int size = this.size;
        Object[] items = this.elements;
        if (size < items.length) {
            items[size] = item;
            this.size = size + 1;
        }
    }

    @Override // unnamed.InstancePool
    public Object acquire() {
        int size = this.size;
        // An empty pool returns null rather than creating an instance.
        if (size <= 0) {
            return null;
        }
        int last = size - 1;
        Object[] items = this.elements;
        Object instance = items[last];
        instance.getClass();
        // Clearing the vacated slot means the pool no longer holds a reference to an instance it
        // has handed out.
        items[last] = null;
        this.size--;
        return instance;
    }
}
