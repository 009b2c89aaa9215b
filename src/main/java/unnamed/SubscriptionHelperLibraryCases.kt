// LoginLogger is internal to the Facebook SDK.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

// Library-internal cases moved out of SubscriptionHelper (kinds 0, 1, 2, 15, 16, 18, 19 (companion instances) and the kind-free members: Hilt managed factory, Facebook in-app purchase logging (filterNewPurchases, buildPackageMap, updateLastLoggedTime(s), clearPurchaseCache, markAppLaunched, logPurchases) and getLoginManager, kotlinx-datetime now(), ML Kit component create, Tink primitive/parameters/key parsers, measurement flags getFlagValue, display bounds, Navigation back-stack entry, protobuf mergeParams): no app code creates them; left out of the build, see README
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
 * Collects routines for the Facebook purchase-logging cache, Tink key parsing and AEAD wrapping,
 * kotlinx-datetime's clock, measurement flags, navigation entries and display geometry behind one
 * class, where kind picks the branch in parseParameters, parseKey and getFlagValue. The
 * purchase-logging members form one pipeline: logPurchases filters the purchases against the
 * last-logged times in shared preferences, builds purchase-to-store-response string pairs, then
 * logs each pair, while updateLastLoggedTime(s) and clearPurchaseCache move those times forward
 * and empty the caches. Every Facebook member first asks CrashShieldHandler whether its object is
 * marked crashing and gives up early if so, and hands any Throwable back to it. The companion
 * keeps the prebuilt helpers by kind and one lazily made LoginLogger that all callers share.
 */
class SubscriptionHelperLibraryCases(@JvmField val kind: Int) : KeyManager, TimeSource, Factory, PrimitiveFactory, Resolver,
  KeyParser, Provider {

  /**
   * Builds a fresh factory on each call; the container argument is not read.
   */
  override fun provideFactory(container: DependencyContainer): ManagedFactory {
    return WrappedList(
      ExtensionRegistryHolder(5),
      0
    )
  }

  /**
   * Returns the purchases newer than the last logged time of their kind and moves that time
   * forward. It removes entries from the given map itself, so the caller's map shrinks too, and it
   * returns a HashMap copy. It returns null when the crash shield is active or any Throwable
   * escapes, such as a value that is not a JsonObj.
   */
  fun filterNewPurchases(purchases: MutableMap<String, Any?>, isSubscription: Boolean): HashMap<String, Any?>? {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return null
    }
    try {
      // Subscriptions and one-time purchases keep separate thresholds; when none is stored, a
      // fixed default threshold is used instead.
      val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0)
      val oldestRequiredLogDate = if (isSubscription) {
        sharedPreferences.getLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", 1736528400000L)
      } else {
        sharedPreferences.getLong("TIME_OF_LAST_LOGGED_PURCHASE", 1736528400000L)
      }
      var newestLogDateSeen: Long = 0
      // Iterating over a toMap() snapshot lets the loop remove keys from purchases without
      // disturbing its own iteration.
      for ((key, value) in purchases.toMap().entries) {
        val saIAPMacro = value as JsonObj
        try {
          // Entries lacking purchaseToken or purchaseTime are kept untouched, and an entry whose
          // read fails is skipped silently and also stays in the map.
          if (saIAPMacro.nameValuePairs.containsKey("purchaseToken") && saIAPMacro.nameValuePairs.containsKey("purchaseTime")) {
            val purchaseLogDate = saIAPMacro.getLong("purchaseTime")
            if (purchaseLogDate <= oldestRequiredLogDate) {
              purchases.remove(key)
            }
            // Dropped purchases also count toward the newest time. Example: with a threshold of
            // 100 and purchase times 90 and 150, the 90 entry is removed, 150 stays, and 150 is
            // stored.
            newestLogDateSeen = Math.max(newestLogDateSeen, purchaseLogDate)
          }
        } catch (logErr: Exception) {
        }
      }
      // The stored time only moves when a purchase at or after the threshold was seen, so an empty
      // map or entries without times leave it as it was.
      if (newestLogDateSeen >= oldestRequiredLogDate) {
        if (isSubscription) {
          sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", newestLogDateSeen).apply()
        } else {
          sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_PURCHASE", newestLogDateSeen).apply()
        }
      }
      return HashMap(purchases)
    } catch (th: Throwable) {
      CrashShieldHandler.handleThrowable(th, this)
      return null
    }
  }

  /**
   * Splits the current epoch milliseconds into whole seconds and nanoseconds with floor semantics,
   * so the nanosecond part always lies in 0 to 999999999 even before the epoch.
   */
  override fun now(): Timestamp {
    val currentTimeMillis = System.currentTimeMillis()
    // Floor division of the current time into whole seconds and the remaining nanoseconds
    var seconds = currentTimeMillis / 1000L
    // Kotlin division truncates toward zero, so for a negative time with a remainder one second is
    // taken off. Example: -1500 ms gives -1 s by truncation, corrected to -2 s.
    if ((currentTimeMillis xor 0x3e8L) < 0L && seconds * 1000L != currentTimeMillis) {
      seconds += -1L
    }
    val millis = currentTimeMillis % 1000L
    // Adds 1000 to a negative, nonzero remainder; the and-ed sign mask is all ones only in that
    // case. Example: -1500 ms leaves -500, which becomes 500, giving 500000000 ns, so -2 s plus
    // 0.5 s equals -1.5 s.
    val nanos = ((millis + (0x3e8L and (((millis xor 0x3e8L) and (-millis or millis)) shr 63))) * 1000000L).toInt()
    // Seconds beyond the representable range are clamped to the library's distant past or future
    // values rather than built as a Timestamp.
    if (seconds < -31557014167219200L) {
      return Timestamp.DISTANT_PAST
    }
    if (seconds > 31556889864403199L) {
      return Timestamp.DISTANT_FUTURE
    }
    return Timestamps.fromEpoch(nanos, seconds)
  }

  /**
   * Returns a new WearerStore of kind 0 on each call; the container must be a LocalRegistry or the
   * cast throws.
   */
  override fun create(container: ComponentLookup): Any {
    val mlSdkDependency = (container as LocalRegistry).get(MlSdkDependency::class.java)
    return WearerStore(0)
  }

  /**
   * Pairs each purchase, stamped with the app package name, with the store response under the same
   * purchase token, both as JSON strings, keeping the order of purchasesToLog. Purchases without a
   * store response get no pair. It returns null under the crash shield or on an escaped Throwable.
   */
  fun buildPackageMap(purchasesToLog: HashMap<String, Any?>, storeResponses: Map<String, Any?>, appPackageName: String): LinkedHashMap<String, String>? {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return null
    }
    try {
      val loggingTuples = LinkedHashMap<String, String>()
      for (entry in purchasesToLog.entries) {
        val purchaseToken = entry.key
        val purchase = entry.value as JsonObj
        val storeResponse = storeResponses[purchaseToken] as JsonObj?
        try {
          // The package name is written into the purchase object itself, even when no store
          // response follows.
          purchase.put("packageName", appPackageName)
          if (storeResponse != null) {
            val purchaseString = purchase.toString()
            val storeResponseString = storeResponse.toString()
            // Keys are the purchase's JSON text, so two purchases with identical text collapse
            // into one pair.
            loggingTuples[purchaseString] = storeResponseString
          }
        } catch (logErr: Exception) {
        }
      }
      return loggingTuples
    } catch (th: Throwable) {
      CrashShieldHandler.handleThrowable(th, this)
      return null
    }
  }

  /**
   * Builds one AEAD over the keyset: enabled entries are grouped by their output prefix so
   * decryption can find candidate keys by the ciphertext prefix, and the primary entry encrypts.
   * Any other requested primitive class is reported through SecurityLog.fail and gives null.
   */
  @Throws(GeneralSecurityException::class)
  override fun getPrimitive(keyset: KeysetEntries, primitiveClass: Class<*>): Any? {
    if (primitiveClass != AeadPrimitive::class.java) {
      SecurityLog.fail("AeadConfigurationV1 can only create AEADs")
      return null
    }
    val creator = KeyPrimitiveCreator(
      17
    )
    val map = HashMap<ByteSequence, MutableList<PrimitiveEntry>>()
    for (i in 0 until (keyset.entries as List<*>).size) {
      val entry = keyset.entryAt(i)
      // Entries that are not ENABLED are left out of the lookup entirely.
      if (entry.status == EntryStatus.ENABLED) {
        val key = entry.key()
        // Only AEAD and legacy keys expose an output prefix; any other key type aborts with a
        // GeneralSecurityException naming its class and parameters.
        val prefix: ByteSequence = if (key is AeadCryptoKey) {
          key.outputPrefix()
        } else if (key is LegacyCryptoKey) {
          key.outputPrefix()
        } else {
          throw GeneralSecurityException("Cannot get output prefix for key of class " + key.javaClass.name + " with parameters " + key.parameters())
        }
        val primitiveEntry = PrimitiveEntry(creator.create(entry) as AeadPrimitive, entry.id)
        val prefixBytes = prefix.bytes
        // Only empty or 5-byte prefixes are allowed; any other length stops the build with null.
        if (prefixBytes.size != 0 && prefixBytes.size != 5) {
          SecurityLog.fail("PrefixMap only supports 0 and 5 byte prefixes")
          return null
        }
        val list: MutableList<PrimitiveEntry>
        if (map.containsKey(prefix)) {
          list = map[prefix] as MutableList<PrimitiveEntry>
        } else {
          list = ArrayList<PrimitiveEntry>()
          map[prefix] = list
        }
        list.add(primitiveEntry)
      }
    }
    // Validation runs after grouping, so a failing keyset throws only once every enabled entry has
    // been converted.
    keyset.validate()
    return primitiveClass.cast(AeadWrapper(PrimitiveEntry(creator.create(keyset.primary()) as AeadPrimitive, keyset.primary().id), PrefixLookup(map)))
  }

  /**
   * Kind 21 reads AES-CTR-HMAC AEAD parameters; every other kind reads HMAC parameters. A template
   * with the wrong type URL goes to CoroutineStateError.illegalArgument and otherwise gives null,
   * and a protobuf parse error becomes a GeneralSecurityException.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseParameters(serialization: SerializedParameters): CryptoParameters? {
    val template = serialization.template as SerializedTemplate
    when (this.kind) {
      21 -> {
        if (template.typeUrl() == "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
          val format: AesCtrHmacFormat
          try {
            format = AesCtrHmacFormat.parseFrom(template.value(), ProtoRegistry.EMPTY)
          } catch (zzale: zzale) {
            throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", zzale)
          }
          // Only version 0 HMAC formats are accepted here; others are reported through
          // SecurityLog.fail and give null, whereas the HMAC branch below throws instead.
          if (format.hmacFormat().version() != 0) {
            SecurityLog.fail("Only version 0 keys are accepted")
            return null
          }
          val ck = AesCtrHmacSettings.builder()
          ck.setAesKeySizeBytes(format.aesCtrFormat().keySize())
          ck.setHmacKeySizeBytes(format.hmacFormat().keySize())
          ck.setIvSizeBytes(format.aesCtrFormat().params().ivSize())
          ck.setTagSizeBytes(format.hmacFormat().params().tagSize())
          // Hash type and variant come from the conversion helpers, the variant from the
          // template's output prefix type.
          ck.hashType = AesCtrHmacConversions.toHashType(format.hmacFormat().params().hash())
          ck.variant = AesCtrHmacConversions.toVariant(template.outputPrefixType())
          return ck.build()
        }
        CoroutineStateError.illegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: " + template.typeUrl())
        return null
      }
      else -> {
        if (template.typeUrl() == "type.googleapis.com/google.crypto.tink.HmacKey") {
          val format: HmacFormat
          try {
            format = HmacFormat.parseFrom(template.value(), ProtoRegistry.EMPTY)
          } catch (zzale: zzale) {
            throw GeneralSecurityException("Parsing HmacParameters failed: ", zzale)
          }
          if (format.version() != 0) {
            throw GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.version())
          }
          val ea = HmacSettings.builder()
          ea.keySizeBytes = format.keySize()
          ea.tagSizeBytes = format.params().tagSize()
          ea.hashType = (HmacEnumMappings.HASH_TYPES.fromProto(format.params().hash()) as HmacHashType)
          ea.variant = (HmacEnumMappings.VARIANTS.fromProto(template.outputPrefixType()) as HmacVariant)
          return ea.build()
        }
        CoroutineStateError.illegalArgument("Wrong type URL in call to HmacProtoSerialization.parseParameters: " + template.typeUrl())
        return null
      }
    }
  }

  /**
   * Kind 22 parses a ChaCha20Poly1305 key; every other kind parses an HPKE public key. Version
   * checks throw, while a protobuf parse failure is reported through SecurityLog.fail and gives
   * null.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseKey(serialization: SerializedKey): CryptoKey? {
    when (this.kind) {
      22 -> {
        if ((serialization.typeUrl as String) == "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
          try {
            val keyProto = ChaChaKeyProto.parseFrom(serialization.value as ProtoBytes, ProtoRegistry.EMPTY)
            if (keyProto.version() != 0) {
              throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val variant = ChaChaConversions.toVariant(serialization.outputPrefixType as OutputPrefixProto)
            val bs = keyProto.keyValue().toByteArray()
            // The raw key bytes are copied into a new ByteSequence, and the id requirement is
            // passed through as given, possibly null.
            return ChaChaKeyFactory.create(variant, SecretKeyBytes(ByteSequence.copyFrom(bs)), serialization.idRequirement as Int?)
          } catch (zzale: zzale) {
            SecurityLog.fail("Parsing ChaCha20Poly1305Key failed")
            return null
          }
        }
        CoroutineStateError.illegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey")
        return null
      }
      else -> {
        val typeUrl = serialization.typeUrl as String
        if (typeUrl == "type.googleapis.com/google.crypto.tink.HpkePublicKey") {
          try {
            val keyProto = TinkRegistryB.parseFrom(serialization.value as ProtoBytes, ProtoRegistry.EMPTY)
            if (keyProto.version() != 0) {
              throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val settings = HpkeConversions.toParameters(serialization.outputPrefixType as OutputPrefixProto, keyProto.params())
            // The public key bytes are checked against the KEM id taken from the parsed
            // parameters.
            return HpkePrivateKeyProto.create(settings, HpkeConversions.toPublicKeyBytes(settings.kemId, keyProto.publicKey().toByteArray()), serialization.idRequirement as Int?)
          } catch (zzale: zzale) {
            SecurityLog.fail("Parsing HpkePublicKey failed")
            return null
          }
        }
        CoroutineStateError.illegalArgument("Wrong type URL in call to HpkeProtoSerialization.parsePublicKey: " + typeUrl)
        return null
      }
    }
  }

  /**
   * Reads one measurement flag chosen by kind: 15 gives the string flag for campaign parameters,
   * 16 and 18 give long flags, and any other kind gives the long flag under the numeric name. Each
   * flag is registered with its name and a default value.
   */
  override fun getFlagValue(): Any? {
    when (kind) {
      15 -> {
        val s = ListHolder.values
        val v = ValueHolder.current.get()
        return FlagHolder.registry.stringFlag(
          4,
          "measurement.gbraid_campaign.campaign_params_triggering_info_update",
          "gclid,gbraid,gad_campaignid"
        ).get() as String
      }
      16 -> {
        val s = ListHolder.values
        val v = ValueHolder.current.get()
        return FlagHolder.registry.longFlag(43, "measurement.sgtm.batch.retry_max_wait", 21600000L).get() as Long
      }
      18 -> {
        val s = ListHolder.values
        val v = ValueHolder.current.get()
        return FlagHolder.registry.longFlag(62, "measurement.redaction.app_instance_id.ttl", 7200000L).get() as Long
      }
      else -> {
        val s = ListHolder.values
        val v = ValueHolder.current.get()
        return FlagHolder.registry.longFlag(11, "45769094", 3600000L).get() as Long
      }
    }
  }

  /**
   * Returns the one shared LoginLogger, creating it on first use. A null context falls back to the
   * application context, and only the first call's context is ever used.
   */
  @Synchronized
  fun getLoginManager(context: Context?): LoginLogger {
    var mContext: Context? = context
    if (mContext == null) {
      mContext = FacebookSdk.getApplicationContext()
    }
    synchronized(SubscriptionHelperLibraryCases::class.java) {
      if (loginManager == null) {
        loginManager = LoginLogger(mContext, FacebookSdk.getApplicationId())
      }
      return loginManager as LoginLogger
    }
  }

  companion object {
    /**
     * The kinds below select the branches of the kind-switched methods on the prebuilt helpers.
     */
    const val DEFAULT_KIND = 0

    @JvmField
    val DISPLAY_HELPER = SubscriptionHelper(DEFAULT_KIND)

    @JvmField
    val PARSER_HELPER = SubscriptionHelper(1)

    @JvmField
    val CRYPTO_HELPER = SubscriptionHelper(2)

    @JvmField
    val FLAG_HELPER = SubscriptionHelper(15)

    @JvmField
    val LIMIT_HELPER = SubscriptionHelper(16)

    @JvmField
    val ID_HELPER = SubscriptionHelper(18)

    @JvmField
    val TTL_HELPER = SubscriptionHelper(19)

    /**
     * The shared LoginLogger that getLoginManager fills lazily; it stays null until the first
     * call.
     */
    @JvmField
    var loginManager: LoginLogger? = null

    /**
     * Computes the activity's window bounds from the hidden windowConfiguration field through
     * reflection, then widens them over the navigation bar and display cutout insets when they
     * touch the screen edges.
     */
    @JvmStatic
    fun getDisplayBounds(activity: Activity): Rect {
      val bounds = Rect()
      val config: Configuration = activity.getResources().getConfiguration()
      var cutout: DisplayCutout? = null
      try {
        val windowConfigurationField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
        windowConfigurationField.isAccessible = true
        val windowConfiguration: Any = windowConfigurationField.get(config)
        // In multi-window mode the task bounds are used; otherwise the app bounds, which can leave
        // out system bars.
        if (activity.isInMultiWindowMode()) {
          val getBoundsMethod: Method = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
          bounds.set(getBoundsMethod.invoke(windowConfiguration) as Rect)
        } else {
          val getAppBoundsMethod: Method = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
          bounds.set(getAppBoundsMethod.invoke(windowConfiguration) as Rect)
        }
      } catch (ex: NoSuchFieldException) {
        // When the reflection fails, the display's rect size is used instead, and the steps below
        // still adjust it.
        Log.w("bd2", ex)
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds)
      } catch (ex: NoSuchMethodException) {
        Log.w("bd2", ex)
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds)
      } catch (ex: IllegalAccessException) {
        Log.w("bd2", ex)
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds)
      } catch (ex: InvocationTargetException) {
        Log.w("bd2", ex)
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds)
      }

      val defDisplay = activity.getWindowManager().getDefaultDisplay()
      val totalBounds = Point()
      defDisplay.getRealSize(totalBounds)
      // If the bounds plus the navigation bar height reach the real screen size, the bar's edge is
      // added back. Example: real height 2400, bottom 2274 and a 126 px bar make the bottom 2400;
      // otherwise the right edge is tried, and a left edge equal to the bar height is reset to 0.
      if (!activity.isInMultiWindowMode()) {
        val resources = activity.getResources()
        val navbarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navbarHeight = if (navbarHeightId > 0) resources.getDimensionPixelSize(navbarHeightId) else 0
        if (bounds.bottom + navbarHeight == totalBounds.y) {
          bounds.bottom = bounds.bottom + navbarHeight
        } else if (bounds.right + navbarHeight == totalBounds.x) {
          bounds.right = bounds.right + navbarHeight
        } else if (bounds.left == navbarHeight) {
          bounds.left = 0
        }
      }

      // Only when the window is still smaller than the real screen outside multi-window mode is
      // the display cutout read, through the hidden DisplayInfo class, with every reflection
      // failure logged and skipped.
      if ((bounds.width() < totalBounds.x ||
          bounds.height() < totalBounds.y) &&
        !activity.isInMultiWindowMode()
      ) {
        try {
          val displayInfoClass = Class.forName("android.view.DisplayInfo")
          val displayInfoConstructor = displayInfoClass.getConstructor()
          displayInfoConstructor.isAccessible = true
          val displayInfoObj = displayInfoConstructor.newInstance()
          val getDisplayInfoMethod = defDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfoObj.javaClass)
          getDisplayInfoMethod.isAccessible = true
          getDisplayInfoMethod.invoke(defDisplay, displayInfoObj)
          val displayCutoutField = displayInfoObj.javaClass.getDeclaredField("displayCutout")
          displayCutoutField.isAccessible = true
          val displayCutoutObj = displayCutoutField.get(displayInfoObj)
          if (displayCutoutObj is DisplayCutout) {
            cutout = displayCutoutObj
          }
        } catch (ex: ClassNotFoundException) {
          Log.w("bd2", ex)
        } catch (ex: NoSuchMethodException) {
          Log.w("bd2", ex)
        } catch (ex: NoSuchFieldException) {
          Log.w("bd2", ex)
        } catch (ex: IllegalAccessException) {
          Log.w("bd2", ex)
        } catch (ex: InvocationTargetException) {
          Log.w("bd2", ex)
        } catch (ex: InstantiationException) {
          Log.w("bd2", ex)
        }
        // Each edge that sits exactly one safe inset from the screen edge is pushed out to cover
        // that inset; a missing cutout leaves the bounds as they are.
        if (cutout != null) {
          if (bounds.left == cutout.getSafeInsetLeft()) {
            bounds.left = 0
          }
          if (totalBounds.x - bounds.right == cutout.getSafeInsetRight()) {
            bounds.right = bounds.right + cutout.getSafeInsetRight()
          }
          if (bounds.top == cutout.getSafeInsetTop()) {
            bounds.top = 0
          }
          if (totalBounds.y - bounds.bottom == cutout.getSafeInsetBottom()) {
            bounds.bottom = bounds.bottom + cutout.getSafeInsetBottom()
          }
        }
      }
      return bounds
    }

    /**
     * Creates a back-stack entry with a new random UUID as its id, so every call gives a distinct
     * entry even for the same destination.
     */
    @JvmStatic
    fun createBackStackEntry(
      context: NavigationContext?,
      destination: Destination,
      arguments: Bundle?,
      lifecycleStage: LifecycleStage,
      storeProvider: StoreProvider?
    ): BackStackEntry {
      val id = UUID.randomUUID().toString()
      return BackStackEntry(context, destination, arguments, lifecycleStage, storeProvider, id, null)
    }

    /**
     * Marks the app launched, then sets both last-logged times to now, so later filtering drops
     * every purchase made up to this moment. Preference write errors are ignored.
     */
    @JvmStatic
    fun updateLastLoggedTime() {
      if (CrashShieldHandler.isObjectCrashing(SubscriptionHelper::class.java)) {
        return
      }
      try {
        markAppLaunched()
        try {
          val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0)
          val now = System.currentTimeMillis()
          sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", now).apply()
          sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_PURCHASE", now).apply()
        } catch (logErr: Exception) {
        }
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, SubscriptionHelper::class.java)
      }
    }

    /**
     * Empties the SKU details, purchase and product details preference files, so cached purchase
     * data is gone after this call.
     */
    @JvmStatic
    fun clearPurchaseCache() {
      if (CrashShieldHandler.isObjectCrashing(SubscriptionHelper::class.java)) {
        return
      }
      try {
        val skuDetailsSharedPrefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.SKU_DETAILS", 0)
        val inAppPurchaseSkuDetailsSharedPrefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.PURCHASE", 0)
        skuDetailsSharedPrefs.edit().clear().apply()
        inAppPurchaseSkuDetailsSharedPrefs.edit().clear().apply()
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.PRODUCT_DETAILS", 0).edit().clear().apply()
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, SubscriptionHelper::class.java)
      }
    }

    /**
     * Stores the launched flag in the same cache file that holds the last-logged times.
     */
    @JvmStatic
    fun markAppLaunched() {
      if (CrashShieldHandler.isObjectCrashing(SubscriptionHelper::class.java)) {
        return
      }
      try {
        val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0)
        try {
          sharedPreferences.edit().putBoolean("APP_HAS_BEEN_LAUNCHED_KEY", true).apply()
        } catch (logErr: Exception) {
        }
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, SubscriptionHelper::class.java)
      }
    }

    /**
     * Runs the logging pipeline: filter by last-logged time, pair purchases with store responses,
     * then log each pair through Encoders. A null from the filter step throws at the non-null
     * assertion and ends in the outer handler with nothing logged.
     */
    @JvmStatic
    fun logPurchases(purchasesToLog: ConcurrentHashMap<String, Any?>, storeResponses: ConcurrentHashMap<String, Any?>, isSubscription: Boolean, appPackageName: String, appId: Int, eagerFlushingEnabled: Boolean) {
      if (CrashShieldHandler.isObjectCrashing(SubscriptionHelper::class.java)) {
        return
      }
      try {
        val helper = DISPLAY_HELPER
        val loggingTuples = helper.buildPackageMap(helper.filterNewPurchases(purchasesToLog, isSubscription)!!,
          storeResponses,
          appPackageName)
        // A crash-shielded helper skips logging, but the filter step has already moved the stored
        // times.
        if (!CrashShieldHandler.isObjectCrashing(helper)) {
          try {
            for ((purchase, storeResponse) in loggingTuples!!) {
              Encoders.logPurchase(purchase, storeResponse, isSubscription, appId, eagerFlushingEnabled)
            }
          } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, helper)
          }
        }
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, SubscriptionHelper::class.java)
      }
    }

    /**
     * Returns params1 with params2's entries added. When params2 is empty, params1 comes back as
     * is; an immutable params1 is first replaced by a copy marked mutable, so callers must use the
     * return value.
     */
    @JvmStatic
    fun mergeParams(params1: Any?, params2: Any?): ImmutableByteMap {
      var p1 = params1 as ImmutableByteMap
      val p2 = params2 as ImmutableByteMap
      if (!p2.isEmpty()) {
        if (!p1.mutable) {
          p1 = if (p1.isEmpty()) {
            ImmutableByteMap()
          } else {
            ImmutableByteMap(p1).also {
              it.mutable = true
            }
          }
        }
        p1.checkMutable()
        if (!p2.isEmpty()) {
          p1.putAll(p2)
        }
      }
      return p1
    }

    /**
     * Moves both last-logged times to the latest of the stored times, a fixed floor and any usable
     * purchase time in the cached purchase details set, then clears the purchase caches.
     */
    @JvmStatic
    fun updateLastLoggedTimes() {
      if (CrashShieldHandler.isObjectCrashing(SubscriptionHelper::class.java)) {
        return
      }
      try {
        val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0)
        val timeOfLastLoggedPurchase = sharedPreferences.getLong("TIME_OF_LAST_LOGGED_PURCHASE", 0)
        val timeOfLastLoggedSubscription = sharedPreferences.getLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", 0)
        // Missing stored times read as 0, so the fixed floor is the smallest value that can ever
        // be written.
        var lastLoggedTime = Math.max(Math.max(timeOfLastLoggedPurchase, timeOfLastLoggedSubscription), 1736528400000L)
        val purchasesToLog = CopyOnWriteArraySet<String>()
        val productDetailsSharedPrefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.PRODUCT_DETAILS", 0)
        if (productDetailsSharedPrefs.contains("PURCHASE_DETAILS_SET")) {
          purchasesToLog.addAll(productDetailsSharedPrefs.getStringSet("PURCHASE_DETAILS_SET", HashSet<String>()) ?: HashSet<String>())
          for (purchaseString in purchasesToLog) {
            try {
              // Each cached entry is split once at the first semicolon, and the part after it is
              // read as seconds. Example: "x;5" gives 5000 ms. A missing part or non-numeric text
              // throws and the entry is skipped.
              val purchaseData = purchaseString.split(";", limit = 2)
              val purchaseTime = purchaseData[1].toLong() * 1000
              // log10(1000.0) is 3, so only millisecond values of 11 to 15 digits count. Example:
              // 5000 has 4 digits, |4 - 13| = 9 is not below 3, and it is ignored.
              if (Math.abs(purchaseTime.toString().length - 13) < Math.log10(1000.0)) {
                lastLoggedTime = Math.max(lastLoggedTime, purchaseTime)
              }
            } catch (th: Exception) { }
          }
        }
        sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", lastLoggedTime).apply()
        sharedPreferences.edit().putLong("TIME_OF_LAST_LOGGED_PURCHASE", lastLoggedTime).apply()
        // The caches are cleared only after the set was read, since clearing empties the product
        // details file that holds it.
        clearPurchaseCache()
      } catch (th: Throwable) {
        CrashShieldHandler.handleThrowable(th, SubscriptionHelper::class.java)
      }
    }
  }
}
