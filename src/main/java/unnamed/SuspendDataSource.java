/*
 * Declares a value source that is read through a continuation and written directly.
 */
package unnamed;

public interface SuspendDataSource {
    Object read(final Continuation continuation);

    void write(final Object value);
}
