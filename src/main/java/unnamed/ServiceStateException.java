/*
 * Unchecked illegal-state exception for service errors that carries only a message.
 */
package unnamed;

public final class ServiceStateException extends IllegalStateException {
    public ServiceStateException(String message) {
        super(message);
    }
}
