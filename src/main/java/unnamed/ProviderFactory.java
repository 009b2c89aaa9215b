/*
 * Creates a view model from the type fixed at construction: 0 gives
 * FragmentManagerViewModel(true), and any other type gives PlaceholderViewModel; the requested
 * class is ignored.
 */
package unnamed;

public final class ProviderFactory implements ViewModelFactory {
    public final int type;
    public ProviderFactory(int i) {
        this.type = i;
    }
    @Override
    public final BaseViewModel create(Class cls) {
        switch (this.type) {
            case 0:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            default:
                return new PlaceholderViewModel();
        }
    }
}
