/*
 * Declares session creation from a name, config, flag and callback, plus a stored exception.
 */
package unnamed;

public interface ConnectionFactory extends SessionConnection {
    SessionHandle createSession(String str, SessionConfig config, boolean flag, SessionCallback callback);

    Exception getException();
}
