/*
 * Callback receiving either a failure Throwable or a success result.
 */
package unnamed;

public interface ResultCallback2 {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}
