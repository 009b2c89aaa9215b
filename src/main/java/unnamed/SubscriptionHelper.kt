// LoginLogger is internal to the Facebook SDK.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.DisplayCutout
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.callCloudFunction
import com.parse.coroutines.suspendSave
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.obvivel.momo.usersettings.model.UserSettingsRepository
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import timber.log.Timber

/**
 * Holds a kind value fixed at construction. Its instance methods create subscription records and
 * call the ACL cloud function, and they share the parsing and query helpers kept in the companion
 * object.
 */
class SubscriptionHelper(@JvmField val kind: Int) {

  /**
   * Returns the stored record when one exists. Otherwise it builds a new SubscriptionsUserInfo
   * from fields, saves it and returns it. Any validation failure throws IllegalArgumentException
   * before anything is saved. For example, if fields has country as "  ", the blank value becomes
   * null and defaultCountry is used for both the lookup and the new record.
   */
  suspend fun createSubscriptionInfo(fields: LinkedHashMap<String, Any?>, defaultCountry: String): SubscriptionsUserInfo? {
    Timber.w(null as String?)
    FirebaseCrashlytics.getInstance().log("Creating subscription user info")
    val user = ParseUser.getCurrentUser()
    // An existing record for this user and country (or defaultCountry) is returned as is, and fields
    // are not validated in that case.
    val userInfo = fetchSubscriptionInfo(user, getOptionalString("country", fields) ?: defaultCountry)
    if (userInfo != null) {
      Timber.d("Using existing subscription info")
      return userInfo
    }

    // Email is checked first and must match Android's EMAIL_ADDRESS pattern. A malformed email
    // throws before the other required keys are read, so problems with them only show once the
    // email passes.
    val email = getRequiredString("email", fields)
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Timber.wtf(null as String?)
      FirebaseCrashlytics.getInstance().log("Invalid email format provided")
      throw IllegalArgumentException("Invalid email format")
      return null
    }
    // Required keys are read in this order: name, lastname, birthday, phone. The first one that is
    // missing, blank or not a String throws, and the message names that key.
    val name = getRequiredString("name", fields)
    val lastname = getRequiredString("lastname", fields)
    val birthday = getRequiredString("birthday", fields)
    val phone = getRequiredString("phone", fields)
    val personalId = getOptionalString("personalId", fields)
    val state = getOptionalString("state", fields)
    val city = getOptionalString("city", fields)
    val address = getOptionalString("address", fields)
    val postalCode = getOptionalString("postalCode", fields)
    // A missing or blank country falls back to defaultCountry. The same country is used by the
    // lookup above.
    val country = getOptionalString("country", fields) ?: defaultCountry

    val newUserInfo = SubscriptionsUserInfo()
    Timber.w(null as String?)
    newUserInfo.setUser(user)
    newUserInfo.setEmail(email)
    newUserInfo.setName(name)
    newUserInfo.setLastname(lastname)
    newUserInfo.setBirthday(birthday)
    newUserInfo.setPhone(phone)
    newUserInfo.setCountry(country)

    // Optional values are set only when non-blank. A blank input leaves the column unset rather
    // than storing an empty string.
    personalId?.let { newUserInfo.setPersonalId(it) }
    state?.let { newUserInfo.setState(it) }
    city?.let { newUserInfo.setCity(it) }
    address?.let { newUserInfo.setAddress(it) }
    postalCode?.let { newUserInfo.setPostalCode(it) }

    // The record is returned only after the suspending save completes. A save failure propagates
    // to the caller instead of returning an unsaved object.
    newUserInfo.suspendSave()
    Timber.d("Created new subscription info")
    return newUserInfo
  }

  /**
   * Sends the wearer's deviceId to the setUpGlobalACL cloud function and ignores the result. Any
   * failure of the call propagates to the caller.
   */
  suspend fun setUpGlobalAcl(wearer: Wearer) {
    FirebaseCrashlytics.getInstance().log("Calling cloud function setUpGlobalACL by deviceId")
    val params = hashMapOf<String, Any?>("deviceId" to wearer.deviceId)
    callCloudFunction<Any>("setUpGlobalACL", params)
  }

  companion object {
    @JvmStatic
    fun getOptionalString(key: String, map: Map<String, Any?>): String? {
      val value = map[key] as? String
      if (value != null && !value.isBlank()) {
        return value
      }
      return null
    }

    @JvmStatic
    fun getRequiredString(key: String, map: Map<String, Any?>): String? {
      var value = map[key] as? String
      if (value == null || value.isBlank()) {
        value = null
      }
      if (value != null) {
        return value
      }
      Timber.wtf(null as String?)
      FirebaseCrashlytics.getInstance().log("Required parameter validation failed")
      throw IllegalArgumentException("Missing or invalid required parameter: " + key)
      return null
    }

    @JvmStatic
    fun fetchSubscriptionInfo(user: ParseUser, country: String): SubscriptionsUserInfo? {
      Timber.w(null as String?)
      FirebaseCrashlytics.getInstance().log("Getting subscription info in $country")
      try {
        // Only the first match is used, and mnoProvider is fetched with it. A query with no match is
        // reported as no record; other exceptions are logged and rethrown.
        val subscriptionInfo = ParseQuery.getQuery<SubscriptionsUserInfo>("SubscriptionsUserInfo")
          .whereEqualTo("user", user)
          .whereEqualTo("country", country)
          .include("mnoProvider")
          .first
        if (subscriptionInfo != null) {
          Timber.w(null as String?)
          FirebaseCrashlytics.getInstance().log("Found subscription info")
          return subscriptionInfo
        }
        Timber.w(null as String?)
        FirebaseCrashlytics.getInstance().log("No subscription info found")
        return null
      } catch (e: Exception) {
        Timber.e(e, "Failed to fetch subscription info")
        if (e is ParseException && e.code == ParseException.OBJECT_NOT_FOUND) {
          return null
        }
        throw e
      }
    }

    @JvmStatic
    fun validateUserSettings(user: ParseUser) {
      Timber.w(null as String?)
      FirebaseCrashlytics.getInstance().log("UserSettingsRepository getting settings for user ${user.getObjectId()}")

      val result = runCatching {
        // The filter compares the user column with the objectId string, not with the ParseUser
        // object as fetchSubscriptionInfo does.
        ParseQuery(WatchUser::class.java)
          .whereEqualTo("user", user.getObjectId())
          .include("watch")
          .find()
      }
      result.onSuccess { wearerUsers ->
        Timber.w(null as String?)
        FirebaseCrashlytics.getInstance().log("UserSettingsRepository found ${wearerUsers.size} watch users")
      }
      val exception = result.exceptionOrNull()
      if (exception != null) {
        Timber.wtf(null as String?)
        val crashReporter = FirebaseCrashlytics.getInstance()
        crashReporter.log("Error getting user settings")
        crashReporter.recordException(exception)
        Timber.d("UserSettingsRepository checking exception type")
        // Only ParseException codes 100 and 107 become ConnectionException. For example, code 100
        // yields ConnectionException carrying the localized message, or "Parse connection error"
        // when that message is null. Code 101, or any non-Parse exception, is rethrown as is.
        if (exception is ParseException && arrayListOf(100, 107).contains(exception.code)) {
          Timber.wtf(null as String?)
          FirebaseCrashlytics.getInstance().log("UserSettingsRepository throwing connection exception")
          throw UserSettingsRepository.ConnectionException(exception.localizedMessage ?: "Parse connection error")
        } else {
          Timber.d("UserSettingsRepository rethrowing original exception")
          throw exception
        }
      }
    }

  }
}
