/*
 * Deferred call on an HTTP/2 connection for one stream and one error code. The which value, fixed
 * at construction, chooses which of two static connection methods runs when invoked.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class StreamResetTask implements Producer {
    public final int which;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public StreamResetTask(Http2Connection http2Connection, int streamId, ErrorCode errorCode, int which) {
        this.which = which;
        this.connection = http2Connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return Http2Connection.q(this.connection, this.streamId, this.errorCode);
            // Any value other than 0 takes this branch.
            default:
                return Http2Connection.h(this.connection, this.streamId, this.errorCode);
        }
    }
}
