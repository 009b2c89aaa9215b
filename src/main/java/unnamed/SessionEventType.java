/*
 * Enumerates session event types, each carrying a fixed integer reported through getNumber.
 */
package unnamed;

public enum SessionEventType implements NumberedValue {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);
    
    public final int number;

    SessionEventType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
