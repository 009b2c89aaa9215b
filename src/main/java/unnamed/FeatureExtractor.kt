/*
 * Wraps Parse cloud functions and queries that manage SIM subscriptions for wearers' watches. Most
 * suspend methods build a string-keyed argument map, call one named cloud function, and turn any
 * failure into a log entry plus a null or empty result. activateSubscription and
 * setPermissionAndSave are the exceptions, because they let errors reach the caller. The
 * companion's getSubscriptionsForWearers is a blocking call that pages through WatchUser rows to
 * find users, then pages through matching Subscription rows. handleParseError converts Parse codes
 * 100 and 107 into a repository ConnectionException.
 */
package unnamed

import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.callCloudFunction
import com.parse.coroutines.first
import com.parse.coroutines.suspendSave
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.obvivel.momo.sim.repository.WatchUserNotActiveException
import com.obvivel.momo.watchrequests.model.UserPermissionRepository
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FeatureExtractor(@JvmField val mode: Int) {

  @Throws(Exception::class)
  suspend fun createApioAuthBypass(subscriberId: String): HashMap<*, *>? {
    Timber.d(null as String?)

    val arguments = hashMapOf<String, String>(
      "subscriberId" to subscriberId
    )

    // Every exception is caught here, so a null return can mean any failure and callers cannot
    // tell the cause apart; @Throws only matters for Java callers.
    try {
      val result = callCloudFunction<HashMap<String, String>>("createApioAuthBypass", arguments)

      Timber.d(null as String?)
      return result
    } catch (e: Exception) {
      Timber.e(e, "Failed to create APIO auth bypass")
      return null
    }
  }

  @Throws(Exception::class)
  suspend fun getApioUserCards(subscription: SubscriptionsUserInfo): List<*> {
    Timber.d(null as String?)
    // The subscription's objectId is sent under the key subscriberId.
    val arguments = hashMapOf<String, String>(
      "subscriberId" to subscription.objectId
    )
    return try {
      val result = callCloudFunction<List<HashMap<String, Any>>>("getApioUserCards", arguments)

      Timber.d(null as String?)
      result
    } catch (e: Exception) {
      Timber.e(null as String?)
      val reporter = FirebaseCrashlytics.getInstance()
      reporter.log("Failed to get APIO cards")
      reporter.recordException(e)
      // On failure the error goes to Crashlytics and an empty list comes back, so an empty result
      // can mean either no cards or a failed call.
      ArrayList<Any?>()
    }
  }

  @Throws(Exception::class)
  suspend fun createApioSubscription(
    subscriptionId: String,
    paymentUserCardId: String
  ): Subscription? {
    val arguments = hashMapOf<String, String>(
      "subscriptionId" to subscriptionId,
      "paymentUserCardId" to paymentUserCardId
    )

    Timber.d(null as String?)
    return try {
      val result = callCloudFunction<Subscription>("createApioSubscription", arguments)

      Timber.d(null as String?)
      result
    } catch (e: Exception) {
      Timber.e(e, "Failed to create APIO subscription")
      null
    }
  }

  @Throws(Exception::class)
  suspend fun activateSubscription(
    wearer: Wearer,
    iccId: String,
    planId: String,
    subscriberId: String
  ): Subscription? {
    // A missing login is reported with the same exception type as a user who is not an active
    // member.
    val currentUser = ParseUser.getCurrentUser()
      ?: throw WatchUserNotActiveException(
        "No current user when activating subscription"
      )

    val membership = try {
      ParseQuery.getQuery(WatchUser::class.java)
        .whereEqualTo("user", currentUser as Any)
        .whereEqualTo("watch", wearer as Any)
        .first()
    } catch (e: ParseException) {
      // OBJECT_NOT_FOUND is treated as "no membership row" and falls through to the check below,
      // while any other Parse error propagates to the caller.
      if (e.code != ParseException.OBJECT_NOT_FOUND) {
        throw e
      }
      null
    }

    // This check rejects both a missing membership and one whose active flag is false before any
    // cloud call is made.
    if (membership == null || !membership.active) {
      throw WatchUserNotActiveException(
        "Current user is not an active member " +
          "of watch ${wearer.objectId}"
      )
    }
    val arguments = hashMapOf(
      "watchId" to wearer.objectId,
      "imei" to wearer.imei(),
      "deviceName" to wearer.modelName(),
      "iccId" to iccId,
      "planId" to planId,
      "subscriberId" to subscriberId
    )

    Timber.d(null as String?)
    try {
      val result = callCloudFunction<Subscription>(
        "activateSimCard",
        arguments
      )
      Timber.d(null as String?)
      return result
    } catch (e: Exception) {
      Timber.e(e, "Failed to activate subscription")
      throw e
    }
  }

  @Throws(Exception::class)
  suspend fun fetchSubscription(
    subscriptionId: String
  ): Subscription? {
    Timber.d(null as String?)

    try {
      // The include calls load the plan, SIM, provider, credential, subscriber and watch pointers
      // in the same fetch, so callers can read them without further queries.
      val query = ParseQuery.getQuery(Subscription::class.java)
        .whereEqualTo("objectId", subscriptionId)
        .include("plan")
        .include("plan.mnoProvider")
        .include("plan.paymentProvider")
        .include("sim")
        .include("sim.mnoProvider")
        .include("paymentProvider")
        .include("apioCredentials")
        .include("stripeCredentials")
        .include("subscriber")
        .include("subscriber.user")
        .include("watch")

      val result = query.first()
      // A null result and any exception caught below both end in null, so callers cannot tell "not
      // found" from a failed query.
      if (result == null) {
        Timber.w(null as String?)
        return null
      }

      Timber.d(null as String?)
      return result

    } catch (e: Exception) {
      Timber.e(e, "Failed to fetch subscription")
      return null
    }
  }

  @Throws(Exception::class)
  suspend fun getPendingPaymentUrl(
    subscription: Subscription
  ): HashMap<*, *>? {
    val arguments = hashMapOf(
      "subscriptionId" to subscription.objectId
    )

    Timber.d(null as String?)
    return try {
      val result = callCloudFunction<HashMap<String, String>>(
        "getPendingPaymentUrl",
        arguments
      )
      Timber.d(null as String?)
      result
    } catch (e: Exception) {
      Timber.e(e, "Failed to get pending payment URL")
      null
    }
  }

  @Throws(Exception::class)
  suspend fun transferSubscription(
    currentIccId: String,
    newIccId: String
  ): HashMap<*, *>? {
    Timber.d(null as String?)
    return try {
      // The argument map is built inside the try, so any failure, including this step, is logged
      // and returns null.
      val arguments = hashMapOf(
        "currentIccId" to currentIccId,
        "newIccId" to newIccId
      )
      val result = callCloudFunction<HashMap<String, String>>("transferToNewSim", arguments)
      Timber.d(null as String?)
      result
    } catch (e: Exception) {
      Timber.e(e, "Failed to transfer subscription")
      null
    }
  }

  @Throws(Exception::class)
  suspend fun getManagementPortal(
    subscription: Subscription
  ): HashMap<*, *>? {
    val arguments = hashMapOf(
      "subscriptionId" to subscription.objectId
    )

    Timber.d(null as String?)
    return try {
      val result = callCloudFunction<HashMap<String, String>>(
        "getSubscriptionManagementPortal",
        arguments
      )
      Timber.d(null as String?)
      result
    } catch (e: Exception) {
      Timber.e(e, "Failed to get management portal")
      null
    }
  }

  @Throws(Exception::class)
  suspend fun setPermissionAndSave(
    watchUser: WatchUser,
    newValue: Boolean
  ) {
    // If the save fails, revert discards the unsaved permission change on the local object, and
    // handleParseError then always throws, so this method never returns normally after a failure.
    try {
      watchUser.setPermissionEnable(newValue)
      watchUser.suspendSave()
    } catch (t: Throwable) {
      watchUser.revert()
      handleParseError(t)
    }
  }

  companion object {
    @JvmStatic
    fun handleParseError(t: Throwable): Nothing {
      if (t is ParseException) {
        val recoverableCodes = intArrayOf(100, 107)
        val isRecoverable =
          recoverableCodes.contains(t.code)
        if (isRecoverable) {
          throw UserPermissionRepository.ConnectionException(
            t.localizedMessage ?: "Parse connection error"
          )
        }
      }
      throw t
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getSubscriptionsForWearers(
      wearers: List<Wearer>
    ): ArrayList<Any?> {
      wearers.size
      Timber.d(null as String?)

      if (ParseUser.getCurrentUser() == null) {
        Timber.w(null as String?)
        return ArrayList()
      }

      if (wearers.isEmpty()) {
        Timber.w(null as String?)
        return ArrayList()
      }

      // Wearers with a null objectId are skipped. The queries below still receive the full wearers
      // list.
      val watchIds = mutableListOf<String>()
      for (wearer in wearers) {
        val wearerId = wearer.objectId
        if (wearerId != null) {
          watchIds.add(wearerId)
        }
      }

      if (watchIds.isEmpty()) {
        Timber.w(null as String?)
        return ArrayList()
      }

      try {
        val watchUserQuery = ParseQuery.getQuery(WatchUser::class.java)
          .whereContainedIn("watch", wearers)

        // Paging reads 1000 rows at a time and advances skip by 1000 until a batch comes back
        // short. For example, 2300 rows give batches of 1000, 1000 and 300 at skip 0, 1000 and
        // 2000; exactly 2000 rows need a third query that returns 0.
        watchUserQuery.limit = 1000
        val watchUsers = mutableListOf<WatchUser>()
        try {
          while (true) {
            val batch = watchUserQuery.find()
            watchUsers.addAll(batch)
            if (batch.size < 1000) {
              break
            }
            watchUserQuery.skip = watchUserQuery.skip + 1000
          }
        } catch (e: ParseException) {
          // Code 101 stops paging quietly and keeps the rows gathered so far, while other Parse
          // codes go to the outer catch.
          if (e.code != 101) {
            throw e
          }
        }

        Timber.d(null as String?)

        if (watchUsers.isEmpty()) {
          Timber.d(null as String?)
          return ArrayList()
        }

        // Each WatchUser's user pointer is collected, and rows without one are skipped.
        val subscriberIds = mutableListOf<ParseObject>()
        for (watchUser in watchUsers) {
          val subscriberId = watchUser.getParseObject("user")
          if (subscriberId != null) {
            subscriberIds.add(subscriberId)
          }
        }

        Timber.d(null as String?)

        if (subscriberIds.isEmpty()) {
          Timber.d(null as String?)
          return ArrayList()
        }

        // The inner query means a subscription matches only if its subscriber is a
        // SubscriptionsUserInfo whose user is one of the collected users.
        val subscriberQuery = ParseQuery
          .getQuery(SubscriptionsUserInfo::class.java)
          .whereContainedIn("user", subscriberIds)

        // Subscriptions must also point at one of the given wearers. They are sorted newest first
        // by createdAt, with the same includes as fetchSubscription.
        val query = ParseQuery.getQuery(Subscription::class.java)
          .whereContainedIn("watch", wearers)
          .whereMatchesQuery(
            "subscriber", subscriberQuery
          )
          .addDescendingOrder("createdAt")
          .include("plan")
          .include("plan.mnoProvider")
          .include("plan.paymentProvider")
          .include("sim")
          .include("sim.mnoProvider")
          .include("paymentProvider")
          .include("apioCredentials")
          .include("stripeCredentials")
          .include("subscriber")
          .include("subscriber.user")
          .include("watch")

        // The same 1000-row paging and code 101 handling apply as for the WatchUser query above.
        query.limit = 1000
        val subscriptions = mutableListOf<Subscription>()
        try {
          while (true) {
            val batch = query.find()
            subscriptions.addAll(batch)
            if (batch.size < 1000) {
              break
            }
            query.skip = query.skip + 1000
          }
        } catch (e: ParseException) {
          if (e.code != 101) {
            throw e
          }
        }

        // The typed list is copied into an ArrayList<Any?> to match the declared return type.
        val result: ArrayList<Any?> = ArrayList(subscriptions)

        Timber.d(null as String?)

        return result

      } catch (e: Exception) {
        // Failures from either query are logged with the wearer count and rethrown, so unlike the
        // early empty returns above, the caller sees them.
        Timber.e(null as String?)

        Timber.e(
          e, "Failed to get subscriptions for " +
            "${wearers.size} wearers"
        )
        throw e
      }
    }

  }
}
