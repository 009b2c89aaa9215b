/*
 * Unchecked Error carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class LibraryError extends Error
{
    public LibraryError(final String message) {
        super(message);
    }
    
    public LibraryError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
