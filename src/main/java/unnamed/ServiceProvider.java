/*
 * Supplies objects for a dependency graph. Each ServiceProvider is bound to one id, and get()
 * switches on that id to build a new instance on every call. Shared dependencies come from the
 * component's provider fields through get() and are cast to the type each constructor takes. Small
 * helpers such as CountryRepository, ErrorMapper or WatchSettingsSaver are created with new each
 * time, so no two results share them. A few bindings read through the module holder's component or
 * its SavedStateHandle instead of this.component. Ids 0 to 54 are handled except 44, and any other
 * id ends in an AssertionError.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivel.momo.phonebook.model.phonecontact.DeviceContactReader;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContactRepository;
import com.obvivel.momo.reminders.model.RemindersRepository;
import com.obvivel.momo.videocall.model.VideocallFeedbackRepository;
import com.obvivel.momo.watchinfo.model.database.StoreInfoRepository;
import com.obvivel.momo.watchinfo.model.database.WatchStatusRepository;
import com.obvivel.momo.watchinfo.model.jsonparse.WatchInfoParser;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ServiceProvider implements Provider {
    public final SingletonComponentImpl component;
    public final ModuleHolder module;
    /**
     * Chosen at construction and never changed, so one instance always yields the same kind of
     * object.
     */
    public final int id;

    /**
     * Keeps both the component and the module holder, because the switch below reads from each.
     */
    public ServiceProvider(SingletonComponentImpl singletonComponent, ModuleHolder moduleHolder, int i) {
        this.component = singletonComponent;
        this.module = moduleHolder;
        this.id = i;
    }

    // Builds the binding selected by id; subclasses of WatchSettingsViewModel get their shared dependencies as fields.
    @Override
    public final Object get() {
        // Every branch returns a new object; any sharing comes only from what the component's
        // providers hand back.
        switch (this.id) {
            case 0: {
                // configOwner is cast to CoroutineDispatcher, and many bindings below take it as
                // their dispatcher.
                CoroutineDispatcher configOwner = (CoroutineDispatcher) this.component.configOwner.get();
                DispatcherHolder sessionHolder = (DispatcherHolder) this.component.sessionHolder.get();
                // SdkAdapter(13) is created per call rather than drawn from the component;
                // case 48 builds its own in the same way.
                SdkAdapter connectionManager = new SdkAdapter(13);
                // The accountRepository provider is cast to CoroutineDispatchers. The arguments
                // below follow AddWatchViewModel's constructor order: dispatcher, session holder,
                // adapter, dispatchers, tracker.
                CoroutineDispatchers accountRepository = (CoroutineDispatchers) this.component.accountRepository.get();
                // The preferences provider yields an AnalyticsTracker here and in cases 28 and 53;
                // the cast, not the field name, fixes the type.
                AnalyticsTracker preferences = (AnalyticsTracker) this.component.preferences.get();
                return new AddWatchViewModel(configOwner, sessionHolder, connectionManager, accountRepository, preferences);
            }
            case 1:
                // chatGroupRepository() is a method on the component rather than a provider field,
                // as are chatGroupSender() and dispatcher() in later cases.
                return new AddGroupMembersViewModel(this.component.context, (CoroutineDispatcher) this.component.configOwner.get(), (SessionSettings) this.component.sessionSettings.get(), this.component.chatGroupRepository());
            case 2:
                return new WatchSessionState(this.component.context, (SessionSettings) this.component.sessionSettings.get());
            case 3: {
                CoroutineDispatcher configOwner2 = (CoroutineDispatcher) this.component.configOwner.get();
                ContactRepository contactRepository = (ContactRepository) this.component.contactRepository.get();
                // A fresh ValueFactory(4) is made on each call, so each ContactFetcher gets its
                // own.
                ValueFactory valueFactory = new ValueFactory(4);
                return new ContactFetcher(configOwner2, contactRepository, valueFactory);
            }
            case 4: {
                // Built with no arguments, then given its three dependencies by field assignment,
                // so the object is incomplete until all three are set. Cases 5, 8, 12 and 38
                // repeat this after their own constructors, each with a new
                // WatchSettingsSaver(11).
                WatchSettingsViewModel watchSettingsViewModel = new WatchSettingsViewModel();
                // The injected fields are read through module.component, not this.component.
                watchSettingsViewModel.ioContext = (CoroutineDispatcher) this.module.component.configOwner.get();
                watchSettingsViewModel.watchStateSource = (ContactRepository) this.module.component.contactRepository.get();
                watchSettingsViewModel.settingsRepository = new WatchSettingsSaver(11);
                return watchSettingsViewModel;
            }
            case 5: {
                // The scope passed to the constructor comes from this.component, and only the
                // three fields are injected afterwards.
                BatterySaveViewModel batterySaveViewModel = new BatterySaveViewModel((CoroutineScope) this.component.scope.get());
                batterySaveViewModel.ioContext = (CoroutineDispatcher) this.module.component.configOwner.get();
                batterySaveViewModel.watchStateSource = (ContactRepository) this.module.component.contactRepository.get();
                batterySaveViewModel.settingsRepository = new WatchSettingsSaver(11);
                return batterySaveViewModel;
            }
            case 6:
                // WatchListViewModel gets the scope's CoroutineContext, not the CoroutineScope
                // itself.
                return new WatchListViewModel(this.component.context, ((CoroutineScope) this.component.scope.get()).getCoroutineContext(), (CoroutineDispatcher) this.component.configOwner.get(), this.component.chatGroupSender(), this.component.chatGroupRepository());
            case 7:
                // Takes the FirebaseAnalytics object from the analytics provider, as cases 20 and
                // 43 do; cases 28, 33, 37 and 40 take analyticsLogger instead.
                return new PhotoShareViewModel((CoroutineDispatcher) this.component.configOwner.get(), (ShareImageRenderer) this.component.shareImageRenderer.get(), (ImageLoader) this.component.imageLoader.get(), (FirebaseAnalytics) this.component.analytics.get());
            case 8: {
                ScopedWatchSettingsViewModel scopedWatchSettingsViewModel = new ScopedWatchSettingsViewModel((CoroutineScope) this.component.scope.get());
                scopedWatchSettingsViewModel.ioContext = (CoroutineDispatcher) this.module.component.configOwner.get();
                scopedWatchSettingsViewModel.watchStateSource = (ContactRepository) this.module.component.contactRepository.get();
                scopedWatchSettingsViewModel.settingsRepository = new WatchSettingsSaver(11);
                return scopedWatchSettingsViewModel;
            }
            case 9: {
                CoroutineDispatcher configOwner3 = (CoroutineDispatcher) this.component.configOwner.get();
                // The view model takes the module's context, not the component's.
                Context moduleContext = this.module.component.context;
                return new DispatchViewModel(configOwner3, moduleContext);
            }
            case 10:
                // CountryRepository is created new in cases 10, 18, 19, 25 and 31, so these
                // bindings never share one.
                return new AccountViewModel(new CountryRepository(), (ParseAccountUtils) this.component.accountUtils.get());
            case 11:
                // dispatcher() is called on the component here and in cases 38 and 50 instead of
                // being fetched from a provider field.
                return new PendingStore((FeedbackRepositoryHolder) this.component.feedbackHolder.get(), this.component.dispatcher());
            case 12: {
                WatchSettingsViewModel2 watchSettingsViewModel2 = new WatchSettingsViewModel2((CoroutineScope) this.component.scope.get());
                watchSettingsViewModel2.ioContext = (CoroutineDispatcher) this.module.component.configOwner.get();
                watchSettingsViewModel2.watchStateSource = (ContactRepository) this.module.component.contactRepository.get();
                watchSettingsViewModel2.settingsRepository = new WatchSettingsSaver(11);
                return watchSettingsViewModel2;
            }
            case 13:
                return new GroupMembersViewModel(this.component.context, (CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), this.component.chatGroupRepository());
            case 14:
                return new ContactListViewModel((CoroutineDispatcher) this.component.configOwner.get(), (ContactRepository) this.component.contactRepository.get());
            case 15:
                // Cases 15, 16 and 17 take nothing from the component or the module.
                return new HeyMomoHistoryViewModel();
            case 16:
                // The installed-app screens read the apps' store info themselves.
                return new InstalledAppViewModel();
            case 17:
                return new LingoProgressViewModel();
            case 18:
                return new PhoneInputState(new CountryRepository());
            case 19:
                return new CountryPickerViewModel(new CountryRepository(), (CoroutineDispatcher) this.component.configOwner.get(), (DispatcherHolder) this.component.sessionHolder.get());
            case 20:
                // configOwner.get() runs twice: once for SessionStore and once for the
                // WearerRepository it receives. ReminderStore takes the component's context.
                return new SessionStore((CoroutineDispatcher) this.component.configOwner.get(), new ReminderStore(this.component.context), new WearerRepository((CoroutineDispatcher) this.component.configOwner.get()), (FirebaseAnalytics) this.component.analytics.get());
            case 21:
                return new LocationHistoryViewModel((CoroutineDispatcher) this.component.configOwner.get(), (ContactRepository) this.component.contactRepository.get());
            case 22:
                return new WatchSettingsViewModel3((CoroutineDispatcher) this.component.configOwner.get(), (ContactRepository) this.component.contactRepository.get(), new ImageCompressor(11));
            case 23: {
                // accountUtils is read from both this.component and module.component. The first
                // goes straight to LoginViewModel, and the second reaches it only through
                // InitializerBuilder. Case 39 has the same shape for TermsViewModel.
                ParseAccountUtils parseAccountUtils = (ParseAccountUtils) this.component.accountUtils.get();
                ParseAccountUtils accountUtils = (ParseAccountUtils) this.module.component.accountUtils.get();
                InitializerBuilder initializerBuilder = new InitializerBuilder(accountUtils);
                return new LoginViewModel(parseAccountUtils, initializerBuilder);
            }
            case 24: {
                CoroutineScope appScope = (CoroutineScope) this.component.scope.get();
                CoroutineDispatcher configOwner2 = (CoroutineDispatcher) this.component.configOwner.get();
                // This is the only binding that uses the module holder's SavedStateHandle rather
                // than its component.
                SavedStateHandle sharedState = this.module.sharedState;
                return new FlowValue(appScope, configOwner2, new UserRepository(), new InstallationRepository(), sharedState);
            }
            case 25:
                return new MissingDataViewModel(new CountryRepository(), (ParseAccountUtils) this.component.accountUtils.get(), new PhoneNumberParser());
            case 26:
                return new WearerListViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), new SwitchedFactory(13));
            case 27:
                return new PreferencesViewModel(this.component.context, (CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), this.component.chatGroupRepository(), (SessionSettings) this.component.sessionSettings.get());
            case 28:
                // Nine arguments in a fixed order. The helpers built inline (FeatureExtractor,
                // ErrorMapper and SubscriptionHelper with 12, WatchApi with 11) are new for each
                // view model.
                return new SimSubscriptionViewModel((CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), new FeatureExtractor(12), new ErrorMapper(12), new SubscriptionHelper(12), new WatchApi(11), (SubscriptionRepository) this.component.subscriptionRepository.get(), (AnalyticsTracker) this.component.preferences.get(), (FirebaseAnalyticsLogger) this.component.analyticsLogger.get());
            case 29:
                // The phone-book sources take the module's context, not the component's.
                return new PhoneContactDataSource((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), new PhoneContactRepository(this.module.component.context), new DeviceContactReader(this.module.component.context), (ContactRepository) this.component.contactRepository.get());
            case 30:
                return new PlanUpgradeViewModel((CoroutineDispatcher) this.component.configOwner.get(), new ErrorMapper(12));
            case 31:
                return new RegisterViewModel(new CountryRepository(), (ParseAccountUtils) this.component.accountUtils.get(), new PhoneNumberParser());
            case 32: {
                CoroutineScope appScope2 = (CoroutineScope) this.component.scope.get();
                CoroutineDispatcher configOwner2 = (CoroutineDispatcher) this.component.configOwner.get();
                return new RemindersViewModel(appScope2, configOwner2, new RemindersRepository());
            }
            case 33:
                // ImageCompressor is built with 13 here and in case 37 but with 11 in case 22, so
                // keep each case's own integer when editing these lines.
                return new ChatSyncer((CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), new ImageCompressor(13), new FeatureExtractor(12), new ErrorMapper(12), new WatchApi(11), (SubscriptionRepository) this.component.subscriptionRepository.get(), (FirebaseAnalyticsLogger) this.component.analyticsLogger.get());
            case 34:
                return new RatingPrompt((ReviewPromptRepository) this.component.reviewPromptRepository.get());
            case 35:
                // Takes a new UserRepository and InstallationRepository, as cases 24 and 43 do;
                // the component context sits fifth in its argument list.
                return new SettingsAppMainViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), new UserRepository(), new InstallationRepository(), this.component.context, (ProximityLocationUploader) this.component.proximityLocationUploader.get());
            case 36:
                return new SimSetupViewModel((SessionSettings) this.component.sessionSettings.get());
            case 37:
                // Main: its coroutines set the detail's LiveData states with setValue.
                return new SimViewModel(Dispatchers.getMain(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), new ImageCompressor(13), new FeatureExtractor(12), new ErrorMapper(12), (FirebaseAnalyticsLogger) this.component.analyticsLogger.get());
            case 38: {
                // Receives a new PedometerRepository(10) and the component's dispatcher() in its
                // constructor, then the same three injected fields as case 4.
                PedometerDataLoader pedometerDataLoader = new PedometerDataLoader(new PedometerRepository(10), this.component.dispatcher());
                pedometerDataLoader.ioContext = (CoroutineDispatcher) this.module.component.configOwner.get();
                pedometerDataLoader.watchStateSource = (ContactRepository) this.module.component.contactRepository.get();
                pedometerDataLoader.settingsRepository = new WatchSettingsSaver(11);
                return pedometerDataLoader;
            }
            case 39: {
                ParseAccountUtils parseAccountUtils2 = (ParseAccountUtils) this.component.accountUtils.get();
                ParseAccountUtils accountUtils = (ParseAccountUtils) this.module.component.accountUtils.get();
                InitializerBuilder initializerBuilder2 = new InitializerBuilder(accountUtils);
                return new TermsViewModel(parseAccountUtils2, initializerBuilder2);
            }
            case 40:
                return new SimTransferReporter((CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), new FeatureExtractor(12), new WatchApi(11), (FirebaseAnalyticsLogger) this.component.analyticsLogger.get());
            case 41:
                // ChatMemberRepository and ChatContextProvider each take the module's context, while the view model itself
                // takes the component's.
                return new UnifiedChatViewModel(this.component.context, (CoroutineDispatcher) this.component.configOwner.get(), (CoroutineScope) this.component.scope.get(), this.component.chatGroupSender(), new ChatMemberRepository(this.module.component.context), new ChatContextProvider(this.module.component.context), this.component.chatGroupRepository());
            case 42:
                // retryingParseSaver is fetched from the component only in this binding.
                return new UpgradePlanViewModel((CoroutineDispatcher) this.component.configOwner.get(), new ErrorMapper(12), (RetryingParseSaver) this.component.retryingParseSaver.get());
            case 43:
                return new AnalyticsFlowViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), (ContactRepository) this.component.contactRepository.get(), new UserRepository(), new InstallationRepository(), new FeatureExtractor(12), (FirebaseAnalytics) this.component.analytics.get());
            case 45:
                // VideocallFeedbackRepository is made new here and in case 47; callStateStore is
                // read only by case 47.
                return new FeedbackViewModel((CoroutineDispatcher) this.component.configOwner.get(), new VideocallFeedbackRepository(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), (ContactRepository) this.component.contactRepository.get());
            case 46: {
                this.component.scope.get();
                this.component.configOwner.get();
                VideocallStatsViewModel videocallStatsViewModel = new VideocallStatsViewModel();
                // The view model is constructed empty and then given a fresh VideoStatsMonitor, so
                // no component dependency reaches it.
                videocallStatsViewModel.connectionMachine = new VideoStatsMonitor();
                return videocallStatsViewModel;
            }
            case 47:
                return new VideocallViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), new VideocallFeedbackRepository(), (VideoCallStateStore) this.component.callStateStore.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), (ContactRepository) this.component.contactRepository.get());
            case 48:
                return new SimOrderViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), (ContactRepository) this.component.contactRepository.get(), new SdkAdapter(13));
            case 49:
                // The three watch-info helpers are created directly, with no arguments.
                return new PackageInfoViewModel((CoroutineDispatcher) this.component.configOwner.get(), new WatchStatusRepository(), new StoreInfoRepository(), new WatchInfoParser());
            case 50:
                return new WearerViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), this.component.dispatcher(), (ContactRepository) this.component.contactRepository.get());
            case 51:
                // SubscriptionHelper(4) and FeatureExtractor(13) differ from the
                // SubscriptionHelper(12) and FeatureExtractor(12) used in cases such as 28.
                return new UserPermissionViewModel((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), (ContactRepository) this.component.contactRepository.get(), new SubscriptionHelper(4), new FeatureExtractor(13));
            case 52:
                // MultiTypeFactory(13) is made per call, and no other binding uses it.
                return new WatchSettingsViewModel4((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), (ContactRepository) this.component.contactRepository.get(), new MultiTypeFactory(13), new SubscriptionHelper(4));
            case 53:
                // WatchApi(13) is used here, while cases 28, 33 and 40 use WatchApi(11).
                return new SetupAclCoordinator((CoroutineScope) this.component.scope.get(), (CoroutineDispatcher) this.component.configOwner.get(), (FeedbackRepositoryHolder) this.component.feedbackHolder.get(), (ContactRepository) this.component.contactRepository.get(), new WatchApi(13), new WatchSettingsSaver(11), new SubscriptionHelper(4), (AnalyticsTracker) this.component.preferences.get());
            case 54:
                // This is the last handled id; a new id needs its own case before default, or
                // get() throws.
                return new EditGroupViewModel(this.component.context, (CoroutineDispatcher) this.component.configOwner.get(), this.component.chatGroupRepository());
            default:
                // Reached for id 44 and any id outside 0 to 54; the id becomes the
                // AssertionError's detail message.
                throw new AssertionError(this.id);
        }
    }
}
