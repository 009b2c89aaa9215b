/*
 * Fills the nine notification handler fields of a PushNotificationReceiver from nine providers
 * given in a fixed order. create stores the providers. injectMembers asks each one for a value,
 * casts it to the handler type and writes it through a matching static setter. The setters assign
 * the receiver's fields directly, so those fields must stay visible to this package. The Object
 * overload lets the injector be used through the raw MembersInjector interface.
 */
package com.obvivel.momo.pushnotifications.ui;

import com.obvivel.momo.pushnotifications.ui.handlers.GeofenceNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.GroupMembershipNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.LingoNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.MarketingNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.MessagesNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.SubscriptionNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.VideocallNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.WatchActionsNotificationHandler;
import com.obvivel.momo.pushnotifications.ui.handlers.WatchOwnershipNotificationHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushNotificationReceiver_MembersInjector implements MembersInjector {
  /**
   * Each field holds one handler source; the raw Provider type means its value is type-checked
   * only by the casts in injectMembers.
   */
  private final Provider geofenceNotificationHandlerProvider;

  private final Provider watchActionsNotificationHandlerProvider;

  private final Provider watchOwnershipNotificationHandlerProvider;

  private final Provider messageNotificationHandlerProvider;

  private final Provider groupMembershipNotificationHandlerProvider;

  private final Provider videocallNotificationHandlerProvider;

  private final Provider subscriptionNotificationHandlerProvider;

  private final Provider marketingNotificationHandlerProvider;

  private final Provider lingoNotificationHandlerProvider;

  /**
   * All nine parameters share the type Provider, so swapping two of them still compiles. The
   * mistake then shows up only at injection, as a ClassCastException in injectMembers.
   */
  private PushNotificationReceiver_MembersInjector(
      Provider geofenceNotificationHandlerProvider,
      Provider watchActionsNotificationHandlerProvider,
      Provider watchOwnershipNotificationHandlerProvider,
      Provider messageNotificationHandlerProvider,
      Provider groupMembershipNotificationHandlerProvider,
      Provider videocallNotificationHandlerProvider,
      Provider subscriptionNotificationHandlerProvider,
      Provider marketingNotificationHandlerProvider,
      Provider lingoNotificationHandlerProvider) {
    // Providers are stored without null checks; a null one surfaces only as a NullPointerException
    // when injectMembers calls get on it.
    this.geofenceNotificationHandlerProvider = geofenceNotificationHandlerProvider;
    this.watchActionsNotificationHandlerProvider = watchActionsNotificationHandlerProvider;
    this.watchOwnershipNotificationHandlerProvider = watchOwnershipNotificationHandlerProvider;
    this.messageNotificationHandlerProvider = messageNotificationHandlerProvider;
    this.groupMembershipNotificationHandlerProvider = groupMembershipNotificationHandlerProvider;
    this.videocallNotificationHandlerProvider = videocallNotificationHandlerProvider;
    this.subscriptionNotificationHandlerProvider = subscriptionNotificationHandlerProvider;
    this.marketingNotificationHandlerProvider = marketingNotificationHandlerProvider;
    this.lingoNotificationHandlerProvider = lingoNotificationHandlerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor: geofence, watch actions, watch
   * ownership, message, group membership, videocall, subscription, marketing, lingo. injectMembers
   * fills the fields in this same order.
   */
  public static MembersInjector create(
      Provider geofenceNotificationHandlerProvider,
      Provider watchActionsNotificationHandlerProvider,
      Provider watchOwnershipNotificationHandlerProvider,
      Provider messageNotificationHandlerProvider,
      Provider groupMembershipNotificationHandlerProvider,
      Provider videocallNotificationHandlerProvider,
      Provider subscriptionNotificationHandlerProvider,
      Provider marketingNotificationHandlerProvider,
      Provider lingoNotificationHandlerProvider) {
    // Returns a new injector on each call; unlike the factories with no dependencies, no single
    // shared instance is kept.
    return new PushNotificationReceiver_MembersInjector(geofenceNotificationHandlerProvider, watchActionsNotificationHandlerProvider, watchOwnershipNotificationHandlerProvider, messageNotificationHandlerProvider, groupMembershipNotificationHandlerProvider, videocallNotificationHandlerProvider, subscriptionNotificationHandlerProvider, marketingNotificationHandlerProvider, lingoNotificationHandlerProvider);
  }

  /**
   * Each static setter is public and can be called without an injector instance; it overwrites the
   * field with no null check, so a null argument is stored as given.
   */
  public static void injectGeofenceNotificationHandler(PushNotificationReceiver instance,
      GeofenceNotificationHandler geofenceNotificationHandler) {
    instance.geofenceNotificationHandler = geofenceNotificationHandler;
  }

  public static void injectGroupMembershipNotificationHandler(PushNotificationReceiver instance,
      GroupMembershipNotificationHandler groupMembershipNotificationHandler) {
    instance.groupMembershipNotificationHandler = groupMembershipNotificationHandler;
  }

  public static void injectLingoNotificationHandler(PushNotificationReceiver instance,
      LingoNotificationHandler lingoNotificationHandler) {
    instance.lingoNotificationHandler = lingoNotificationHandler;
  }

  public static void injectMarketingNotificationHandler(PushNotificationReceiver instance,
      MarketingNotificationHandler marketingNotificationHandler) {
    instance.marketingNotificationHandler = marketingNotificationHandler;
  }

  public static void injectMessageNotificationHandler(PushNotificationReceiver instance,
      MessagesNotificationHandler messageNotificationHandler) {
    instance.messageNotificationHandler = messageNotificationHandler;
  }

  public static void injectSubscriptionNotificationHandler(PushNotificationReceiver instance,
      SubscriptionNotificationHandler subscriptionNotificationHandler) {
    instance.subscriptionNotificationHandler = subscriptionNotificationHandler;
  }

  public static void injectVideocallNotificationHandler(PushNotificationReceiver instance,
      VideocallNotificationHandler videocallNotificationHandler) {
    instance.videocallNotificationHandler = videocallNotificationHandler;
  }

  public static void injectWatchActionsNotificationHandler(PushNotificationReceiver instance,
      WatchActionsNotificationHandler watchActionsNotificationHandler) {
    instance.watchActionsNotificationHandler = watchActionsNotificationHandler;
  }

  public static void injectWatchOwnershipNotificationHandler(PushNotificationReceiver instance,
      WatchOwnershipNotificationHandler watchOwnershipNotificationHandler) {
    instance.watchOwnershipNotificationHandler = watchOwnershipNotificationHandler;
  }

  /**
   * Calls get on every provider each time it runs, so whether a receiver gets a new handler or a
   * shared one is decided by the provider, not here. Steps run top to bottom: if a get or cast
   * throws partway, the fields set before it keep their new values and the rest keep their old
   * ones.
   */
  public void injectMembers(PushNotificationReceiver instance) {
    // Geofence comes first; the order follows the fields, not the alphabetical order of the
    // setters.
    injectGeofenceNotificationHandler(instance, (GeofenceNotificationHandler) geofenceNotificationHandlerProvider.get());
    injectWatchActionsNotificationHandler(instance, (WatchActionsNotificationHandler) watchActionsNotificationHandlerProvider.get());
    injectWatchOwnershipNotificationHandler(instance, (WatchOwnershipNotificationHandler) watchOwnershipNotificationHandlerProvider.get());
    // The setter and field use the singular message name, though the type is
    // MessagesNotificationHandler.
    injectMessageNotificationHandler(instance, (MessagesNotificationHandler) messageNotificationHandlerProvider.get());
    injectGroupMembershipNotificationHandler(instance, (GroupMembershipNotificationHandler) groupMembershipNotificationHandlerProvider.get());
    injectVideocallNotificationHandler(instance, (VideocallNotificationHandler) videocallNotificationHandlerProvider.get());
    injectSubscriptionNotificationHandler(instance, (SubscriptionNotificationHandler) subscriptionNotificationHandlerProvider.get());
    injectMarketingNotificationHandler(instance, (MarketingNotificationHandler) marketingNotificationHandlerProvider.get());
    // Lingo is filled last, so it is left unchanged if any earlier provider throws.
    injectLingoNotificationHandler(instance, (LingoNotificationHandler) lingoNotificationHandlerProvider.get());
  }

  /**
   * Bridge for callers holding the raw MembersInjector type; passing anything other than a
   * PushNotificationReceiver throws ClassCastException at this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushNotificationReceiver) instance);
  }
}
