/*
 * Puts several SDK hooks behind one class, where the type given at construction picks what the
 * multi-case methods do. create builds an event dispatcher on a qualified Executor or a barcode
 * detector factory. parse turns a serialized AES-GCM or AES-SIV key into a key object. get reads
 * one measurement flag. The remaining methods ignore type: readFrom and writeTo store a
 * SessionConfig as UTF-8 JSON, buildFromJson fills AppSettings from a settings object with
 * defaults, and the companion holds preset instances and a permissions parser.
 */
package unnamed

// Library-internal cases moved out of SdkAdapter (1, 2, 3, 12, 14, 16-21 and the kind-free members: Firebase components and measurement flags, ML Kit barcode detector factory, Tink key parsing, DataStore session-config serializer, Facebook settings and permissions parsing, protobuf message info): no app code creates them; left out of the build, see README
import androidx.datastore.core.CorruptionException
import kotlinx.serialization.json.Json
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor

/**
 * Only create, parse and get branch on type; every other override gives the same result for all
 * instances.
 */
class SdkAdapterLibraryCases(val type: Int) : ComponentFactory,
    ConfigSerializer,
    ByteArrayTransform,
    ValueConsumer,
    SettingsParser,
    ValueExtractor,
    MessageInfoFactory,
    FlagSupplier,
    KeyFactoryEngine,
    DefaultValueProvider,
    KeyParser {
    /**
     * The container must be a RestrictedComponentContainer or the cast throws. Type 1 asks it for
     * the Executor qualified by ExecutorQualifier; any other type asks for MlSdkDependency.
     */
    override fun create(container: ComponentContainer?): Any? {
        return when (type) {
            1 -> {
                val qualified = QualifiedType(ExecutorQualifier::class.java, Executor::class.java)
                val executor = (container as RestrictedComponentContainer).get(qualified)
                EventBundles.createDispatcher(executor as Executor)
            }
            else -> BarcodeDetectorFactory(
                (container as RestrictedComponentContainer).get(MlSdkDependency::class.java) as MlSdkDependency
            )
        }
    }

    /**
     * A null source throws NullPointerException through the non-null assertion.
     */
    override fun extract(source: ProfileSource?): Any? {
        return source!!.profile
    }

    /**
     * Null passes through; a value that is not a ByteArray throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    /**
     * Returns the shared emptyConfig instance, whose five fields are all null, so callers see the
     * same object each time.
     */
    override fun getDefaultValue(): Any? {
        return emptyConfig
    }

    override fun accept(value: Any?) {}

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any? {
        // A null provider falls back to the platform's default provider lookup for the algorithm.
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }

    @Throws(CorruptionException::class)
    override fun readFrom(input: FileInputStream?): Any? {
        // Any failure is rethrown as CorruptionException: a null stream, unreadable bytes or JSON
        // that does not match SessionConfig.
        try {
            val json = Json.Default
            val bytes: ByteArray = input!!.readBytes()
            val text = String(bytes, Charsets.UTF_8)
            return json.decodeFromString(SessionConfig.serializer(), text)
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    @Throws(IOException::class)
    override fun writeTo(value: Any?, output: WrappedOutputStream?) {
        // The value must be a SessionConfig. The encoded bytes are written in one call, and this
        // method neither flushes nor closes the stream.
        val config: SessionConfig = value as SessionConfig
        val bytes = Json.Default.encodeToString(SessionConfig.serializer(), config).toByteArray(Charsets.UTF_8)
        (output!!.fileOutputStream as FileOutputStream).write(bytes)
    }

    /**
     * Each key is read inside its own try, so a missing or mistyped key leaves that field at its
     * default instead of failing the whole parse.
     */
    override fun buildFromJson(source: SettingsSource?, json: JsonObj?): AppSettings {
        val values = json!!.nameValuePairs
        // Keys that are missing or unreadable keep their defaults.
        try {
            json.getInt("settings_version")
        } catch (e: Exception) {
        }
        // Seconds, as the expiry below multiplies it by 1000 to get milliseconds.
        var cacheDuration = 3600
        try {
            cacheDuration = json.getInt("cache_duration")
        } catch (e: Exception) {
        }
        // optDouble supplies 10.0 and 1.2 when the key is absent.
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        var backoffStep = 60
        try {
            backoffStep = json.getInt("on_demand_backoff_step_duration_seconds")
        } catch (e: Exception) {
        }
        var maxCustomExceptionEvents = 8
        val sessionSettings: LogFactory
        // Without a "session" key, an empty object is read instead, so maxCustomExceptionEvents
        // stays at 8.
        if (values.containsKey("session")) {
            val session = json.getJsonObject("session")
            try {
                maxCustomExceptionEvents = session.getInt("max_custom_exception_events")
            } catch (e: Exception) {
            }
            sessionSettings = LogFactory(maxCustomExceptionEvents, 6)
        } else {
            val session = JsonObj()
            try {
                maxCustomExceptionEvents = session.getInt("max_custom_exception_events")
            } catch (e: Exception) {
            }
            sessionSettings = LogFactory(maxCustomExceptionEvents, 6)
        }
        val features = json.getJsonObject("features")
        var collectReports = true
        try {
            collectReports = features.getBoolean("collect_reports")
        } catch (e: Exception) {
        }
        // collect_anrs is read before collect_build_ids, yet FeatureSettings takes reports, ANRs,
        // then build ids.
        var collectBuildIds = false
        var collectAnrs = false
        try {
            collectAnrs = features.getBoolean("collect_anrs")
        } catch (e: Exception) {
        }
        try {
            collectBuildIds = features.getBoolean("collect_build_ids")
        } catch (e: Exception) {
        }
        val featureSettings = FeatureSettings(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at wins. Otherwise, with cache_duration 3600, the expiry is now plus
        // 3,600,000 ms; the 1000L factor keeps the product in Long.
        val expiresAt = if (values.containsKey("expires_at")) json.getLong("expires_at")
        else System.currentTimeMillis() + cacheDuration * 1000L
        return AppSettings(expiresAt, sessionSettings, featureSettings, uploadRate, backoffBase, backoffStep)
    }

    @Throws(GeneralSecurityException::class)
    override fun parse(serialization: KeyData?): Primitive? {
        var key: Primitive? = null
        when (type) {
            21 -> {
                // Type 21 handles AES-GCM. The key size comes from the key bytes' length, so a
                // 16-byte key gives size 16. IV and tag sizes use the defaults, and the variant
                // follows the output prefix type.
                if ((serialization!!.typeUrl as String?) == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    try {
                        val proto = GcmKeyProto.parseFrom(serialization.value as ByteStringSalt?, ExtensionRegistry.EMPTY)
                        if (proto.getVersion() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        val parametersBuilder = GcmKeyParameters.builder()
                        parametersBuilder.setKeySize(proto.getKeyValue().size())
                        parametersBuilder.useDefaultIvSize()
                        parametersBuilder.useDefaultTagSize()
                        parametersBuilder.variant = GcmVariantConverter.toVariant(serialization.outputPrefixType as OutputPrefixType?)
                        val parameters = parametersBuilder.build()
                        // The builder starts with key bytes and id requirement cleared, then
                        // receives the parameters, a copy of the key bytes and the serialization's
                        // id requirement.
                        val keyBuilder = KeyBuilder(2).also {
                            it.keyBytes = null
                        }.also { it.idRequirement = null }
                        keyBuilder.parameters = parameters
                        val keyValue = proto.getKeyValue().toByteArray()
                        keyBuilder.keyBytes = CallbackAdapter(KeyBytes.copyFrom(keyValue))
                        keyBuilder.idRequirement = (serialization.idRequirement as Int?)
                        key = keyBuilder.buildGcmKey()
                    } catch (e: IOException) {
                        ErrorLog.error("Parsing AesGcmKey failed")
                    }
                } else {
                    Logger3.error("Wrong type URL in call to AesGcmProtoSerialization.parseKey")
                }
            }
            else -> {
                // Every other type handles AES-SIV, which sets only key size and variant, with no
                // IV or tag sizes.
                if ((serialization!!.typeUrl as String?) == "type.googleapis.com/google.crypto.tink.AesSivKey") {
                    try {
                        val proto = SivKeyProto.parseFrom(serialization.value as ByteStringSalt?, ExtensionRegistry.EMPTY)
                        if (proto.getVersion() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        val parametersBuilder = SivKeyParameters.builder()
                        parametersBuilder.setKeySize(proto.getKeyValue().size())
                        parametersBuilder.variant = SivVariantConverter.toVariant(serialization.outputPrefixType as OutputPrefixType?)
                        val parameters = parametersBuilder.build()
                        val keyBuilder = KeyBuilder(7).also {
                            it.keyBytes = null
                        }.also { it.idRequirement = null }
                        keyBuilder.parameters = parameters
                        val keyValue = proto.getKeyValue().toByteArray()
                        keyBuilder.keyBytes = CallbackAdapter(KeyBytes.copyFrom(keyValue))
                        keyBuilder.idRequirement = (serialization.idRequirement as Int?)
                        key = keyBuilder.buildSivKey()
                    } catch (e: IOException) {
                        ErrorLog.error("Parsing AesSivKey failed")
                    }
                } else {
                    Logger3.error("Wrong type URL in call to AesSivParameters.parseParameters")
                }
            }
        }
        return key
    }

    /**
     * Reports no class as supported; any call to messageInfoFor throws IllegalStateException.
     */
    override fun isSupported(c: Class<*>?): Boolean = false

    override fun messageInfoFor(c: Class<*>?): MessageInfo? {
        throw IllegalStateException("This should never be called.")
    }

    /**
     * Each case reads the flag registry and the feature supplier before creating its flag. Types
     * 16 and 17 return the nullable Long value, 18 and any unmatched type narrow it to Int, and 19
     * returns a Boolean.
     */
    override fun get(): Any? {
        return when (type) {
            16 -> {
                val flags = FlagRegistry.flags
                UploadFeature.supplier.get()
                UploadFlags.factory.create(9, "measurement.upload.debug_upload_interval", 1000L).get() as Long?
            }
            17 -> {
                val flags = FlagRegistry.flags
                TestFeature.supplier.get()
                TestFlags.factory.create(1, "measurement.test.cached_long_flag", -1L).get() as Long?
            }
            18 -> {
                val flags = FlagRegistry.flags
                UploadFeature.supplier.get()
                (UploadFlags.factory.create(75, "measurement.upload.max_batch_size", 65536L).get() as Long).toInt()
            }
            19 -> {
                val flags = FlagRegistry.flags
                val debugFlags = DebugFeature.instance.supplier.value as DebugFlags
                DebugFlags.flag.get() as Boolean?
            }
            else -> {
                val flags = FlagRegistry.flags
                UploadFeature.supplier.get()
                (UploadFlags.factory.create(71, "measurement.upload.max_events_per_day", 100000L).get() as Long).toInt()
            }
        }
    }
    /**
     * Preset SdkAdapter instances, one per type. sdkAdapter starts null and is the only mutable
     * member.
     */
    companion object {
        val executorFactory: SdkAdapter = SdkAdapter(1)
        val keyFactory: SdkAdapter = SdkAdapter(2)
        val emptyConfig: SessionConfig = SessionConfig(null, null, null, null, null)
        val loggerFactory: SdkAdapter = SdkAdapter(3)
        var sdkAdapter: SdkAdapter? = null
        val uploadIntervalFlag: SdkAdapter = SdkAdapter(16)
        val testFlagProvider: SdkAdapter = SdkAdapter(17)
        val uploadBatchFlag: SdkAdapter = SdkAdapter(18)
        val debugFlag: SdkAdapter = SdkAdapter(19)
        val dailyEventsFlag: SdkAdapter = SdkAdapter(20)

        /**
         * Walks permissions.data and sorts each entry's permission by its status. For example,
         * {"permission":"email","status":"declined"} lands in declined. Entries with an empty
         * permission or "installed" are skipped, and any other status is dropped.
         */
        fun parsePermissions(json: JsonObj): Permissions {
            val data = json.getJsonObject("permissions").getJsonArray("data")
            val granted: MutableList<String> = ArrayList()
            val declined: MutableList<String> = ArrayList()
            val expired: MutableList<String> = ArrayList()
            // A missing data array throws NullPointerException here through the non-null
            // assertion.
            for (index in 0 until data!!.values.size) {
                val entry = data.getJsonObject(index)
                val permission = entry.optString("permission", "")
                if (permission.isEmpty() || permission == "installed") {
                    continue
                }
                when (entry.optString("status", "")) {
                    "granted" -> granted.add(permission)
                    "declined" -> declined.add(permission)
                    "expired" -> expired.add(permission)
                }
            }
            val permissions = Permissions()
            permissions.granted = granted
            permissions.declined = declined
            permissions.expired = expired
            return permissions
        }
    }
}
