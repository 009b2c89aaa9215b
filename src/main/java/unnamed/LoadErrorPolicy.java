/*
 * Loader callbacks: decide whether to retry after an I/O error, and observe load start and
 * completion.
 */
package unnamed;

import java.io.IOException;

public interface LoadErrorPolicy {

    RetryDecision handleLoadError(LoadTask loadable, IOException exception, int errorCount);

    void onLoadStarted(LoadTask loadable);

    void onLoadCompleted(LoadTask loadable, boolean endedWithError);
}
