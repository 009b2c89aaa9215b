/*
 * Prepares the process before any screen runs: onCreate starts Firebase and registers every class
 * in PARSE_CLASSES with Parse, while the singleton component is built only when
 * generatedComponent() is first called. That component is the shared state here, because the
 * WorkManager worker factory reads the same instance that generatedComponent() hands out.
 * WorkManager builds its workers through getWorkManagerConfiguration(). Its factory makes
 * BleProximityScanWorker itself and leaves every other worker class to WorkManager's default
 * creation.
 */
package com.obvivel.momo;

import android.app.Application;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.firebase.FirebaseApp;
import com.obvivel.momo.ble.BleProximityScanWorker;
import com.parse.ParseObject;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ProximityLocationUploader;
import unnamed.SingletonComponentImpl;

/**
 * The app's Application: it makes the singleton component on first use and hands it to the Hilt
 * activities, fragments and receivers, which reach it through generatedComponent().
 */
public class MomoApplication extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    /**
     * The supplier is not run here: the manager calls it on the first generatedComponent() call
     * and keeps the result, so every later call, including the one in the worker factory, gets the
     * same component.
     */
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
        // Each entry must be a ParseObject subclass carrying a @ParseClassName, and the compiler
        // does not check this because the cast is unchecked. Registering at process start lets
        // later queries and relations return these subclasses, for example a MobileNetworkOperator
        // object for the Parse class "MobileNetworkOperator".
        for (Class<?> parseClass : PARSE_CLASSES) ParseObject.registerSubclass((Class<? extends ParseObject>) parseClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** WorkManager's set-up: the BLE proximity worker is made with the Bluetooth service and the component's uploader. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager is told to schedule work from the process named after the package, which is
        // the app's main process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).setWorkerFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
                // Returning null makes WorkManager fall back to its default factory, so other
                // workers are still built by reflection. A request naming
                // com.obvivel.momo.ble.BleProximityScanWorker is built below; any other name gets
                // null.
                if (!BleProximityScanWorker.class.getName().equals(workerClassName)) return null;
                // The cast holds because the component manager's supplier only ever makes a
                // SingletonComponentImpl.
                SingletonComponentImpl component = (SingletonComponentImpl) generatedComponent();
                // Each created worker gets a fresh get() from the component's uploader provider,
                // plus the Bluetooth system service looked up from the given context.
                return new BleProximityScanWorker(appContext, workerParameters, (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE),
                        (ProximityLocationUploader) component.proximityLocationUploader.get());
            }
        }).build();
    }
}
