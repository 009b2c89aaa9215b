/*
 * Adds no behaviour of its own and passes its fragment source unchanged to BaseFragmentWrapper.
 */
package unnamed;

public final class ReadOnlyFragmentWrapper extends BaseFragmentWrapper {
    public ReadOnlyFragmentWrapper(FragmentSource source) {
        super(source);
    }
}
