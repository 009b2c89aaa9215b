/*
 * Immutable description of a data request: URI, HTTP method, optional body, headers, byte range,
 * key and flags. The constructor validates the range and normalizes the body and headers.
 * toBuilder copies every field back into a builder so derived specs can be made, and toString
 * names the method.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int TAG;

    static {
        // The module name is registered once, when the class is first initialized.
        ModuleRegistry.register("goog.exo.datasource");
        TAG = 0;
    }

    public final Uri uri;
    public final long position;
    public final long length;
    public final int flags;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpHeaders;
    public final String key;

    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Map httpHeaders, long position, long length, String key, int flags) {
        ArgChecks.checkArgument(position >= 0);
        ArgChecks.checkArgument(position >= 0);
        // Length must be positive or exactly -1; zero and any other negative value fail the check.
        ArgChecks.checkArgument(length > 0 || length == -1);
        this.uri = uri;
        this.httpMethod = httpMethod;
        // An empty body is stored as null, so readers only have to test for null.
        this.httpBody = (httpBody == null || httpBody.length == 0) ? null : httpBody;
        // Headers are copied into a new map and wrapped read-only, so later changes to the
        // caller's map do not reach this spec.
        this.httpHeaders = Collections.unmodifiableMap(new HashMap(httpHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpecBuilder toBuilder() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        // The builder gets the same read-only header map and the same body array, not copies.
        builder.httpHeaders = this.httpHeaders;
        builder.position = this.position;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DataSpec[");
        // Method 1 prints GET, 2 prints POST and 3 keeps the default HEAD; any other value goes to
        // the failure helper.
        String method = "HEAD";
        int httpMethod = this.httpMethod;
        if (httpMethod == 1) {
            method = "GET";
        } else if (httpMethod == 2) {
            method = "POST";
        } else if (httpMethod != 3) {
            ImmutableErrors.fail();
            return null;
        }
        return ExceptionFormatter.finish(builder.append(method).append(" ").append(this.uri).append(", ").append(this.position).append(", ").append(this.length).append(", ").append(this.key).append(", "), this.flags, "]");
    }
}
