/*
 * Suspension frame for a photo-fetch await. On resume it stores the result, sets the high bit of
 * label and calls the await again with itself as the continuation.
 */
package unnamed;

import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class PhotoFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public PhotoFetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this as a resumed call rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return PlacesClientKt.awaitFetchPhoto(null, null, null, this);
    }
}
