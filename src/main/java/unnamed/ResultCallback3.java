/*
 * Callback that receives a result object together with the ResultSource it came from.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object result, ResultSource source);
}
