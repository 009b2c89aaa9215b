package unnamed;

// D2: the case of ServiceProvider written for another version of a screen: id 44, the view model
// SimListViewModel (scope, dispatchers, feedback holder and the subscription/user-settings service
// SubscriptionHelper(13)) of a screen of another version of the app; no current screen asks Hilt's
// factory for it and its class is missing. Nothing creates them; left out of the build, see README.
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceProviderOtherVersionCases {
    public final SingletonComponentImpl component;
    public final int id;

    public ServiceProviderOtherVersionCases(SingletonComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    public final Object get() {
        switch (this.id) {
            case 44:
                return new SimListViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), this.component.dispatcher(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), new SubscriptionHelper(13));
            default:
                throw new AssertionError(this.id);
        }
    }
}
