/*
 * Error handler whose handle never returns normally, because throw null raises a
 * NullPointerException.
 */
package unnamed;

public final class ThrowingErrorHandler extends ErrorHandler {
    @Override
    public final boolean handle(Throwable th) {
        throw null;
    }
}
