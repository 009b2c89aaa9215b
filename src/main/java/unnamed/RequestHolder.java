/*
 * Pairs a Request, which must be non-null, with RequestOptions, which may be null.
 */
package unnamed;

import java.util.Objects;

public final class RequestHolder {
	public final Request request;
	public final RequestOptions options;

	public RequestHolder(Request request, RequestOptions options) {
		Objects.requireNonNull(request);
		this.request = request;
		this.options = options;
	}
}
