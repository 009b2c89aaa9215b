/*
 * Singleton provider of one MemoryStore, which is created in the constructor and held in a lazy
 * holder. get returns that held store.
 */
package unnamed;

import javax.inject.Provider;

public final class MemoryRepository implements Provider {
    public static final MemoryRepository INSTANCE = new MemoryRepository();
    public final LazyProvider2 holder;

    public MemoryRepository() {
        MemoryStore memoryStore = new MemoryStore();
        this.holder = new LazyProvider2(memoryStore);
    }

    /**
     * Only reads the shared instance's held store; touching INSTANCE also runs the class's static
     * setup.
     */
    public static void initialize() {
        MemoryStore memoryStore = (MemoryStore) INSTANCE.holder.value;
    }

    @Override
    public final Object get() {
        return (MemoryStore) this.holder.value;
    }
}
