/*
 * Lets an implementer supply the default creation extras and default factory for building view
 * models.
 */
package unnamed;

public interface ViewModelDefaultsProvider {
    ViewModelCreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
