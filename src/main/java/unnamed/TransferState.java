/*
 * States of a transfer, each carrying an optional error message.
 */
package unnamed;

public enum TransferState {
    DEFAULT, TRANSFER_IN_PROGRESS, TRANSFER_SUCCESS, TRANSFER_ERROR;
    /**
     * Built once when the enum loads, from the value 12.
     */
    public static final SdkAdapter STATE_MAP;

    static {
        STATE_MAP = new SdkAdapter(12);
    }

    /**
     * Enum constants are single shared instances, so a message set on a state is seen by every
     * user of that constant until it is changed.
     */
    public String errorMessage;

    private TransferState() {
        this.errorMessage = null;
    }
}
