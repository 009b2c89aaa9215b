/*
 * Names four message kinds: send, ask for, turn and invite.
 */
package unnamed;

public enum MessageType {
    SEND,
    ASKFOR,
    TURN,
    INVITE;

    private MessageType() {
    }
}
