/*
 * Continuation for a suspended text search: on resume it stores the result, sets the sign bit of
 * resumeState and calls the search again with itself as the continuation.
 */
package unnamed;

import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class PlacesSearchContinuation extends SuspendContinuation {
    public Object result;
    public int resumeState;

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower state bits intact.
        this.resumeState |= Integer.MIN_VALUE;
        return PlacesClientKt.awaitSearchByText(null, null, null, null, this);
    }

    public PlacesSearchContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
