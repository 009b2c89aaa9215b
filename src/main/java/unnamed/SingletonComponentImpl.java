/*
 * Builds and caches the app-wide objects: most are DoubleCheck providers that create their object
 * on the first get() and hand back that same object afterwards. Objects that need others, such as
 * the chat group repository, the analytics logger and the location uploader, read them through
 * those providers, so the same database, dispatcher, scope and analytics instances are shared. The
 * constructor must run before any provider is read, since the lazy lambdas use context. The push
 * receiver is injected from here, and each activity's retained AppComponent is built with this
 * component as its parent.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivel.momo.chat.data.local.database.ChatDatabase;
import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's singleton component, made once by the application. It holds the application context
 * and the app-wide bindings, and builds the retained component of each activity.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        com.obvivel.momo.pushnotifications.ui.PushNotificationReceiver_GeneratedInjector {
    /** Not final: the lazy providers of the field initializers read it, after the constructor has set it. */
    public Context context;
    /** The dispatcher that background work runs on. */
    public final Provider configOwner = (Provider<Object>) Dispatchers::getIO;
    /** One scope for work that outlives a screen. */
    public final Provider scope = DoubleCheck.provider((Provider<Object>) () -> CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
    /**
     * Set in the constructor together with the providers that read it, so analyticsLogger and
     * preferences wrap the same FirebaseAnalytics instance.
     */
    public final Provider analytics;
    public final Provider analyticsLogger;
    /**
     * Each DoubleCheck.provider here builds its object once on first get(), so later gets return
     * the same instance. configOwner is not wrapped and calls Dispatchers.getIO on every get.
     */
    public final Provider accountUtils = DoubleCheck.provider((Provider<Object>) ParseAccountUtils::new);
    public final Provider retryingParseSaver = DoubleCheck.provider((Provider<Object>) RetryingParseSaver::new);
    public final Provider subscriptionRepository = DoubleCheck.provider((Provider<Object>) SubscriptionRepository::new);
    public final Provider shareImageRenderer;
    public final Provider proximityLocationUploader;
    public final Provider reviewPromptRepository;
    /** The chat database, its repositories and what the chat screens share. */
    public final Provider chatDatabase = DoubleCheck.provider((Provider<Object>) () -> androidx.room.Room.databaseBuilder(
            this.context, ChatDatabase.class, "chat_database")
            .addMigrations(ChatDatabase.Companion.getMIGRATION_4_5(), ChatDatabase.Companion.getMIGRATION_5_6(), ChatDatabase.Companion.getMIGRATION_6_7(), ChatDatabase.Companion.getMIGRATION_7_8(), ChatDatabase.Companion.getMIGRATION_8_9(), ChatDatabase.Companion.getMIGRATION_9_10(), ChatDatabase.Companion.getMIGRATION_10_11(), ChatDatabase.Companion.getMIGRATION_11_12(), ChatDatabase.Companion.getMIGRATION_12_13()).build());
    public final Provider chatNetworkDataSource = DoubleCheck.provider((Provider<Object>) ChatNetworkDataSource::new);
    public final Provider groupChatEventBusProvider = DoubleCheck.provider((Provider<Object>) GroupChatEventBus::new);
    public final Provider sessionSettings = DoubleCheck.provider((Provider<Object>) SessionSettings::new);
    public final Provider photoShareDependencyProvider = DoubleCheck.provider((Provider<Object>) PhotoShareDependency::new);
    public final Provider imageLoader = DoubleCheck.provider((Provider<Object>) () -> new ImageLoadingHelper(this.context, 0));
    /**
     * Not wrapped in DoubleCheck, so whether each get() makes a new builder is left to the
     * factory.
     */
    public final Provider chatMessagingNotificationBuilderProvider = com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder_Factory.create();
    public final Provider feedbackHolder = DoubleCheck.provider((Provider<Object>) FeedbackRepositoryHolder::new);
    public final Provider contactRepository = DoubleCheck.provider((Provider<Object>) ContactRepository::new);
    /** The add-watch flow's server side (find, link and describe a watch). */
    public final Provider sessionHolder = DoubleCheck.provider((Provider<Object>) DispatcherHolder::new);
    /** The add-watch flow's dispatchers. */
    public final Provider accountRepository = DoubleCheck.provider((Provider<Object>) CoroutineDispatchers::new);
    /** The add-watch and SIM flows' analytics events. */
    public final Provider preferences;
    /** The add-watch flow's search for the powered-on watch over Bluetooth. */
    public final Provider bluetoothHelperProvider = DoubleCheck.provider((Provider<Object>) () -> new BluetoothHelper(this.context));
    /** The link-watch flow's operators: the list offered and the one set on a watch. */
    public final Provider dispatcherProvider = DoubleCheck.provider((Provider<Object>) Dispatcher::new);
    /** The state of the ongoing videocall, one for the app. */
    public final Provider callStateStore = DoubleCheck.provider((Provider<Object>) VideoCallStateStore::new);
    /**
     * Built once on first use. It reads chatDatabase, configOwner, sessionSettings and
     * groupChatEventBusProvider, so it shares those single instances. configOwner's dispatcher is
     * passed once as a CoroutineDispatcher and once as a CoroutineContext, which a dispatcher also
     * is. The two network data sources and the sync manager are created inside this lambda, so
     * there is one of each for the app.
     */
    private final Provider chatGroupRepositoryProvider = DoubleCheck.provider((Provider<Object>) () -> new ChatGroupRepository(this.context,
            (ChatDatabase) chatDatabase.get(), (kotlinx.coroutines.CoroutineDispatcher) configOwner.get(),
            new GroupNetworkDataSource(), new ChatGroupSyncManager(this.context, (SessionSettings) sessionSettings.get(),
            (kotlin.coroutines.CoroutineContext) configOwner.get()), new GroupMemberNetworkDataSource(), (GroupChatEventBus) groupChatEventBusProvider.get()));

    /** The camera's photo file maker of the current TakePictureFragment screens. */
    public PermissionRequester providePictureDependency() {
        // Not cached: each call makes a new PermissionRequester on the application context.
        return new PermissionRequester(this.context, 0);
    }

    /** The camera's photo file maker of the add-watch screens that take a photo. */
    public PermissionRequester provideDependency() {
        // Delegates to providePictureDependency, so this also returns a new object per call.
        return providePictureDependency();
    }

    public ChatGroupRepository chatGroupRepository() {
        // Returns the one repository cached by its DoubleCheck provider, the same object on every
        // call.
        return (ChatGroupRepository) chatGroupRepositoryProvider.get();
    }

    /** The signed-in user's settings. */
    public UserPreference dispatcher() {
        // A new UserPreference per call; nothing here keeps it.
        return new UserPreference();
    }

    public ChatGroupSender chatGroupSender() {
        // A new sender per call, but every sender shares the single chat database and network data
        // source.
        return new ChatGroupSender((ChatDatabase) chatDatabase.get(),
                (ChatNetworkDataSource) chatNetworkDataSource.get());
    }

    public SingletonComponentImpl(Context context) {
        // Must come first: every lazy lambda below reads this.context when its provider is first
        // read. Nothing is built here; each provider only stores its lambda.
        this.context = context;
        this.analytics = DoubleCheck.provider((Provider<Object>) () -> FirebaseAnalytics.getInstance(this.context));
        this.analyticsLogger = DoubleCheck.provider((Provider<Object>) () -> new FirebaseAnalyticsLogger((FirebaseAnalytics) analytics.get()));
        this.preferences = DoubleCheck.provider((Provider<Object>) () -> new AnalyticsTracker((FirebaseAnalytics) analytics.get()));
        this.shareImageRenderer = DoubleCheck.provider((Provider<Object>) () -> new ShareImageRenderer(this.context));
        // Gets the app-wide supervisor scope and the IO dispatcher from their providers, so
        // uploads outlive any screen and one child's failure does not cancel the others.
        this.proximityLocationUploader = DoubleCheck.provider((Provider<Object>) () -> new ProximityLocationUploader(
                (kotlinx.coroutines.CoroutineScope) scope.get(), (kotlinx.coroutines.CoroutineDispatcher) configOwner.get()));
        this.reviewPromptRepository = DoubleCheck.provider((Provider<Object>) () -> new ReviewPromptRepository(this.context));
    }

    /** The push receiver's nine handlers, each made new with what its factory injects. */
    @Override
    public void injectPushNotificationReceiver(com.obvivel.momo.pushnotifications.ui.PushNotificationReceiver receiver) {
        // A Provider that calls chatGroupRepository() on each get, which still returns the one
        // cached repository.
        Provider chatGroupRepository = this::chatGroupRepository;
        // The factories receive providers, not objects, so each handler gets its dependencies when
        // the members injector builds it. All handlers but the last read configOwner and scope, so
        // their work runs on the IO dispatcher within the app-wide scope.
        com.obvivel.momo.pushnotifications.ui.PushNotificationReceiver_MembersInjector.create(
                com.obvivel.momo.pushnotifications.ui.handlers.GeofenceNotificationHandler_Factory.create(configOwner, scope, reviewPromptRepository),
                com.obvivel.momo.pushnotifications.ui.handlers.WatchActionsNotificationHandler_Factory.create(configOwner, scope),
                com.obvivel.momo.pushnotifications.ui.handlers.WatchOwnershipNotificationHandler_Factory.create(configOwner, scope),
                com.obvivel.momo.pushnotifications.ui.handlers.MessagesNotificationHandler_Factory.create(configOwner, scope, contactRepository,
                        chatMessagingNotificationBuilderProvider, chatGroupRepository, this::chatGroupSender, reviewPromptRepository),
                com.obvivel.momo.pushnotifications.ui.handlers.GroupMembershipNotificationHandler_Factory.create(configOwner, scope, chatGroupRepository,
                        chatMessagingNotificationBuilderProvider),
                com.obvivel.momo.pushnotifications.ui.handlers.VideocallNotificationHandler_Factory.create(configOwner, scope),
                com.obvivel.momo.pushnotifications.ui.handlers.SubscriptionNotificationHandler_Factory.create(configOwner, scope),
                com.obvivel.momo.pushnotifications.ui.handlers.MarketingNotificationHandler_Factory.create(configOwner, scope),
                com.obvivel.momo.pushnotifications.ui.handlers.LingoNotificationHandler_Factory.create()).injectMembers(receiver);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder per call. The saved-state holder is accepted but not kept, so build does
        // not depend on it.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public AppComponent build() {
                // Each build makes a new AppComponent holding this component, so each activity's
                // retained objects can reach the app-wide providers.
                return new AppComponent(SingletonComponentImpl.this);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Contributes no value to Hilt's fragment getContext flag.
        return Collections.emptySet();
    }
}
