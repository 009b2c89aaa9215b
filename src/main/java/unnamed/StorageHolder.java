/*
 * Holds a CallbackAdapter's delegate cast to StorageBackend; any other type throws
 * ClassCastException.
 */
package unnamed;

public final class StorageHolder {
   public final StorageBackend storage;

   public StorageHolder(CallbackAdapter adapter) {
      this.storage = (StorageBackend)adapter.delegate;
   }
}
