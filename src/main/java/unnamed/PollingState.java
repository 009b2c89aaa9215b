/*
 * Lists the idle, live-query-plus-polling, polling-only and retry-scheduled polling states.
 */
package unnamed;

public enum PollingState {
    IDLE,
    LIVEQUERY_AND_POLLING,
    POLLING_ONLY,
    POLLING_ONLY_RETRY_SCHEDULED;

    private PollingState() {
    }
}
