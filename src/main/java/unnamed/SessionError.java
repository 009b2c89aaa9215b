/*
 * Enumerates four session failures: connection, invalid session, timeout and unknown.
 */
package unnamed;

public enum SessionError
{
    CONNECTION_ERROR, 
    INVALID_SESSION, 
    TIMEOUT, 
    UNKNOWN_ERROR;
}
