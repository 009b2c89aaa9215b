package com.obvivel.momo;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.parse.ParseObject;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SingletonComponentImpl;

/**
 * The app's Application: it makes the singleton component on first use and hands it to the Hilt
 * activities, fragments and receivers, which reach it through generatedComponent().
 */
public class MomoApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(this));

    /** The Parse classes of the current screens, so that queries and relations give their subclasses. */
    static final Class<?>[] PARSE_CLASSES = {
            com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator.class,
            com.obvivel.momo.chat.data.remote.model.ChatGroup.class,
            com.obvivel.momo.chat.data.remote.model.ChatUser.class,
            com.obvivel.momo.chat.data.remote.model.GroupMember.class,
            com.obvivel.momo.chat.data.remote.model.GroupMessage.class,
            com.obvivel.momo.chat.data.remote.model.Message.class,
            com.obvivel.momo.geofences.model.Geofence.class,
            com.obvivel.momo.installedapp.model.InstalledApp.class,
            com.obvivel.momo.lingo.model.LingoAbcLevel.class,
            com.obvivel.momo.lingo.model.LingoGameSettings.class,
            com.obvivel.momo.lingo.model.LingoSettings.class,
            com.obvivel.momo.models.NPSScheduler.class,
            com.obvivel.momo.models.UserWifi.class,
            com.obvivel.momo.models.WatchUser.class,
            com.obvivel.momo.models.Wearer.class,
            com.obvivel.momo.myfriends.model.WatchWearer.class,
            com.obvivel.momo.phonebook.model.phonecontact.PhoneContact.class,
            com.obvivel.momo.reminders.model.Reminder.class,
            com.obvivel.momo.sim.model.ApioCredentials.class,
            com.obvivel.momo.sim.model.MnoProvider.class,
            com.obvivel.momo.sim.model.PaymentProvider.class,
            com.obvivel.momo.sim.model.PaymentUserCard.class,
            com.obvivel.momo.sim.model.Sim.class,
            com.obvivel.momo.sim.model.SimDiscountCampaign.class,
            com.obvivel.momo.sim.model.SimOrder.class,
            com.obvivel.momo.sim.model.StripeCredentials.class,
            com.obvivel.momo.sim.model.Subscription.class,
            com.obvivel.momo.sim.model.SubscriptionPlan.class,
            com.obvivel.momo.sim.model.SubscriptionsUserInfo.class,
            com.obvivel.momo.sim.model.UpgradePopupTracking.class,
            com.obvivel.momo.steps.model.remote.Pedometer.class,
            com.obvivel.momo.steps.model.remote.PedometerSteps.class,
            com.obvivel.momo.videocall.model.VideocallFeedback.class,
            com.obvivel.momo.watchcontacts.model.Contact.class,
            com.obvivel.momo.watchinfo.model.database.StoreInfo.class,
            com.obvivel.momo.watchinfo.model.database.WatchStatus.class,
            com.obvivel.momo.watchrequests.model.UserPermission.class,
            com.obvivel.momo.watchsettings.model.WatchSettings.class
    };

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        // On a device the manifest's FirebaseInitProvider has already started Firebase and this returns that app;
        // where no provider runs first (Robolectric), this starts it.
        FirebaseApp.initializeApp(this);
        for (Class<?> parseClass : PARSE_CLASSES) ParseObject.registerSubclass((Class<? extends ParseObject>) parseClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
