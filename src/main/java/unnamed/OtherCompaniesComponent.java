package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the OtherCompanies screen.
 */
public interface OtherCompaniesComponent {
}
