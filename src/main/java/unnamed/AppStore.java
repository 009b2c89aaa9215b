/*
 * Holds one Store, obtained once at class initialization from ThreadExecutor.appContext.
 */
package unnamed;

public abstract class AppStore {
    public static final Store store;

    static {
        store = StoreOwners.of(ThreadExecutor.appContext).value;
    }
}
