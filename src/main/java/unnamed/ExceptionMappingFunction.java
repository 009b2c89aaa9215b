/*
 * Future transform whose behavior is chosen by kind. Kind 0 rethrows its ApiException as a zzmk
 * that carries the status code, the message and the original exception as cause. Any kind other
 * than 0 or 1 ignores its Uri input and returns an already-completed future holding an empty
 * string.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExceptionMappingFunction implements FutureTransform {
    public static final ExceptionMappingFunction apiExceptionMapper = new ExceptionMappingFunction(0);
    public static final ExceptionMappingFunction uriEmptyFutureMapper = new ExceptionMappingFunction(2);
    /**
     * Fixed at construction; the two shared instances use 0 and 2.
     */
    public final int kind;

    public ExceptionMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                throw new zzmk(((ApiException) obj).getStatusCode(), ((ApiException) obj).getMessage(), (ApiException) obj);
            case 1:
                CallbackResult result = (CallbackResult) obj;
                throw null;
            default:
                Uri uri = (Uri) obj;
                return FutureHelpers.immediateFuture("");
        }
    }
}
