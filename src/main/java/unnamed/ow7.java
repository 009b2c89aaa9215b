/*
 * Provides a shared fx7 instance whose zza does nothing.
 */
package unnamed;

public final class ow7 implements fx7 {
    public static final ow7 a = new ow7();

    @Override
    public final void zza() {
    }
}
