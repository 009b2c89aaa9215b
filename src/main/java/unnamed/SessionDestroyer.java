/*
 * A destroy handle that passes both the key and the value given at construction to store.remove on
 * its KeyedStore.
 */
package unnamed;

public final class SessionDestroyer implements DestroyHandle {
    public final KeyedStore store;
    public final String key;
    public final StoredValue value;

    public SessionDestroyer(KeyedStore store, String key, StoredValue value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void destroy() {
        java.lang.String k = this.key;
        StoredValue e = this.value;
        store.remove(k, e);
    }
}
