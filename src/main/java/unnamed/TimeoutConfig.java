/*
 * Holds a short and a long timeout in seconds, defaulting to 60 and 43200 (12 hours). Only the
 * long value can change after construction.
 */
package unnamed;

public final class TimeoutConfig {
	public final long shortSeconds;
	public long longSeconds;

	public TimeoutConfig() {
		this.shortSeconds = 60L;
		this.longSeconds = 43200L;
	}

	public TimeoutConfig(long shortSeconds, int dummy, long longSeconds) {
		this.shortSeconds = shortSeconds;
		this.longSeconds = longSeconds;
	}

	public TimeoutConfig(TimeoutConfig config) {
		this.shortSeconds = config.shortSeconds;
		this.longSeconds = config.longSeconds;
	}
}
