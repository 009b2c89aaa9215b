/*
 * Four load phases in order: not loaded, loading, success and error.
 */
package unnamed;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR;

    private LoadState() {
    }
}
