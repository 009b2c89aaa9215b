/*
 * Gathers many small callback and helper implementations in one class; get() is the only method
 * that branches on the constructor's type. The companion starts focus tracking on an activity's
 * views and normalizes user-data values by key into a caller's map. Instance methods open and
 * close read-only file descriptors, build an AES-GCM-SIV key template, look up signatures, log
 * profile-installer results, give fixed answers to seek, keyframe and progress queries, scale
 * parsed floats and pass bundles on as finished tasks. No state outlives a call apart from the
 * type.
 */
package unnamed

// Library-internal cases moved out of MultiTypeFactory (1-12, 14-20 (companion instances) and all interface members: Facebook metadata view observer and user-data normalisation, profile installer results, Tink parameter sets and signatures, ExoPlayer seek maps, Lottie keyframes and JSON parsing, FCM bundle continuation, optional-module failures, measurement flags): no app code creates them; left out of the build, see README
import android.app.Activity
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.facebook.appevents.aam.MetadataViewObserver
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.security.Provider
import java.security.Signature
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.regex.Matcher
import java.util.regex.Pattern

open class MultiTypeFactoryLibraryCases(@JvmField val type: Int) : ResultDiagnostics, SuccessContinuation<Any?, Any?>, FileCodec,
    CodecSupportChecker, FileResolver, SeekSource, KeyframeSource, JsonValueParser, FragmentCallback,
    OnFailureListener, ValueSupplier
{
    companion object {
        /**
         * Starts watching focus changes in [activity]'s views, reusing one watcher per activity.
         */
        @JvmStatic
        fun startTracking(activity: Activity) {
            MetadataViewObserver.startTrackingActivity(activity)
        }

        /**
         * Normalizes [value] according to [key] and stores the result in [map].
         *
         * @param map target map
         * @param key rule key
         * @param value raw value
         */
        @JvmStatic
        fun putNormalized(map: HashMap<String, String>, key: String, value: String) {
            var normalized = value;
            // For r3 the value becomes "m" when it starts with "m", "b" or "ge", and "f"
            // otherwise. The check is case-sensitive, so "mx" gives "m" while "Mx" gives "f".
            when (key) {
                "r3" -> normalized =
                    if (normalized.startsWith("m", false) || normalized.startsWith("b", false) || normalized.startsWith("ge", false)
                    ) "m" else "f"

                "r4", "r5" -> {
                    // For r4 and r5 every run of characters outside lowercase a to z is deleted,
                    // uppercase letters included: "ab-12c" becomes "abc" and "Ab" becomes "b". A
                    // value with no lowercase letters ends up empty.
                    val p: Pattern = Pattern.compile("[^a-z]+")
                    val m: Matcher = p.matcher(normalized)
                    normalized = m.replaceAll("");
                }

                "r6" -> {
                    // For r6 a value with no dash is kept as it is. Otherwise it is split by hand
                    // on every dash and only the first piece is kept, so "12345-6789" becomes
                    // "12345" and "-x" becomes an empty string.
                    if (normalized.contains("-", false)) {
                        val pat: Pattern = Pattern.compile("-")
                        val match: Matcher = pat.matcher(normalized)
                        val parts: List<String> = if (match.find() == false) {
                            listOf(normalized.toString())
                        } else {
                            val result: ArrayList<String> = ArrayList(10)
                            var start: Int = 0
                            // Each match ends the current piece at the dash and starts the next
                            // one after it, so two adjacent dashes give an empty piece between
                            // them.
                            do {
                                val e: Int = match.start();
                                result.add(normalized.subSequence(start, e).toString())
                                start = match.end()
                            } while (match.find())

                            result.add(normalized.subSequence(start, normalized.length).toString())
                            result
                        }
                        // keep only the part before the first dash
                        normalized = parts[0]
                    }
                }
            }
            // Keys other than r3 to r6 arrive here unchanged, and any earlier value for the same
            // key in the caller's map is replaced.
            map.set(key, normalized)
        }

        @JvmField val TYPE_AES_GCM_SIV = MultiTypeFactory(1)
        @JvmField val TYPE_SIX = MultiTypeFactory(2)
        @JvmField val TYPE_THREE = MultiTypeFactory(3)
        @JvmField val TYPE_FOURTEEN = MultiTypeFactory(14)
        @JvmField val TYPE_FIFTEEN = MultiTypeFactory(15)
        @JvmField val TYPE_SIXTEEN = MultiTypeFactory(16)
        @JvmField val TYPE_SEVENTEEN = MultiTypeFactory(17)
        @JvmField val TYPE_EIGHTEEN = MultiTypeFactory(18)
        @JvmField val TYPE_NINETEEN = MultiTypeFactory(19)
        @JvmField val TYPE_TWENTY = MultiTypeFactory(20)
    }

    // Works together with open and close: open hands out a read-only ParcelFileDescriptor, close
    // takes one back and releases it, and this method names that class.
    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    // Anything other than a ParcelFileDescriptor makes the cast throw ClassCastException.
    override fun close(o: Any) {
        (o as ParcelFileDescriptor).close()
    }

    // Builds a key template whose value is a serialized key-format message holding only the key
    // size in bytes. The output prefix comes from the parameters' variant, and any other parameter
    // type fails the cast.
    override fun serializeParameters(parameters: KeyParameters): ParametersSerialization {
        val m = parameters as AesGcmSivParams
        val builder = KeyTemplateMessage.newBuilder()
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey")
        val r = AesGcmSivKeyFormat.newBuilder()
        val keySize = m.keySizeBytes
        r.copyOnWrite()
        AesGcmSivKeyFormat.setKeySize(r.instance as AesGcmSivKeyFormat, keySize)
        builder.setValue((r.build() as AesGcmSivKeyFormat).toByteString())
        builder.setOutputPrefixType(OutputPrefixMapper.toProto(m.variant))
        return ParametersSerialization.create(builder.build() as KeyTemplateMessage)
    }

    // A null provider searches the installed providers in order. A named provider must itself
    // support the algorithm, or the call throws.
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    override fun read(input: MediaInput): Long {
        return -1L
    }


    // Looks up the constant name used as the log message. Codes with no mapping, such as 0 or 9,
    // log an empty message.
    override fun onResultReceived(resultCode: Int, getCompressionLevel: Any?) {
        val resultConstant: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Codes 6, 7 and 8 are logged as errors, with the second argument attached as a
            // Throwable that may be null; an argument that is not a Throwable makes the cast
            // throw. All other codes go to the debug log, and the argument is ignored.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", resultConstant, getCompressionLevel as Throwable?)
            }
            else -> {
                Log.d("ProfileInstaller", resultConstant)
            }
        }
    }

    // Throws on every call, as isCachedValueEnabled also does.
    override fun getCurrentKeyframe(): AnimationKeyframe {
        throw IllegalStateException("not implemented")
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Together with a start of 0, an end of 1 and isValueChanged returning false, this reports an
    // empty source that covers the whole progress range and never changes.
    override fun isEmpty(): Boolean {
        return true
    }

    override fun open(file: File): Any? {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun onAttach(context: FragmentActivity) {

    }

    // The returned map cannot seek and is built with a fixed constant, so startSeek has nothing to
    // do.
    override fun createSeekMap(): MediaSeekMap {
        return UnseekableMap(-9223372036854775807L)
    }

    override fun getEndProgress(): Float {
        return 1f
    }

    override fun getStartDelayProgress(): Float {
        return 0f
    }

    override fun startSeek(l: Long) {}

    // Reads one float and multiplies it by f: 0.5 read with f = 2 returns 1.0.
    override fun parse(reader: JsonStreamReader, f: Float): Any {
        return JsonValues.readFloat(reader) * f
    }

    fun isMarkedText(c: CharSequence): Boolean = (c is MarkedText)

    override fun isValueChanged(f: Float): Boolean {
        return false
    }

    // A null input skips the key check through the elvis default and also ends as a finished task
    // with a null result. Any bundle without the key is passed on unchanged.
    override fun then(data: Any?): Task<Any?> {
        val bundle = data as Bundle?
        // Bundles carrying a "google.messenger" entry resolve to a null result.
        val isDeliveryMessage = bundle?.containsKey("google.messenger") ?: false
        if(isDeliveryMessage)
            return Tasks.forResult(null)
        else
            return Tasks.forResult(bundle)
    }

    override fun onFailure(e: Exception) {
        android.util.Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    // Types 14 to 20 each read one configuration flag or value. Any other type builds and returns
    // a new set of AEAD parameter objects on every call.
    override fun get(): Any {
            when (type) {
        14 -> return FeatureFlagHolder.flag.get() as Boolean
        // Cases 15 to 18 call the lazy supplier first, and only then create and read a value from
        // the config factory using its key and default.
        15 -> {
            LazyHolderProvider.supplier.get()
            val service = ConfigHolder2.factory
            return service.createString(45,"measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String
        }
        16 -> {
            LazyHolderProvider.supplier.get()
            val service = ConfigHolder2.factory
            return service.createLong(34,"measurement.upload.refresh_blacklisted_config_interval", 604800000L).get() as Long
        }
        17 -> {
            LazyHolderProvider.supplier.get()
            val service = ConfigHolder2.factory
            // Cases 17 and 18 read a Long and narrow it with toInt(), which keeps only the low 32
            // bits if the value is outside the Int range.
            return (service.createLong(
                23,
                "measurement.upload.max_item_scoped_custom_parameters",
                27L
            ).get() as Long).toInt()
        }
        18 -> {
            LazyHolderProvider.supplier.get()
            val service = ConfigHolder2.factory
            return (service.createLong(
                25,
                "measurement.rb.attribution.max_trigger_uris_queried_at_once",
                0L
            ).get() as Long).toInt()
        }
        19 -> return RolloutFlagHolder.flag.get() as Boolean
        20 -> return GbraidFlags.flag.get() as Boolean
        else -> {
            // Collects six parameter objects in a HashSet and wraps it read-only. Objects that
            // compare equal would count once, and the iteration order is not defined.
            val hashSet: HashSet<Any> = HashSet<Any>()
            val gcm: AeadKeyParamsBuilder = AeadKeyParams.builder()
            gcm.useDefaultNonceSize()
            gcm.setKeySizeBytes(16)
            gcm.useDefaultTagSize()
            // Captures the variant here, and the hash kind and composite variant below, from the
            // first builder of each pair, then reuses them for the second so both members share
            // them.
            val variant: AeadVariant = AeadVariant.DEFAULT.also { gcm.variant=it }
            hashSet.add(gcm.build())
            val gcm2: AeadKeyParamsBuilder = AeadKeyParams.builder()
            gcm2.useDefaultNonceSize()
            gcm2.setKeySizeBytes(32)
            gcm2.useDefaultTagSize()
            gcm2.variant = variant
            hashSet.add(gcm2.build())
            val ctrHmac: CompositeAeadParamsBuilder = CompositeAeadParams.builder()
            ctrHmac.setCipherKeySizeBytes(16)
            ctrHmac.setMacKeySizeBytes(32)
            ctrHmac.setTagSizeBytes(16)
            ctrHmac.setIvSizeBytes(16)
            val hashKind: HashKind = HashKind.DEFAULT.also{ ctrHmac.hashKind = it }
            val ctrHmacVariant: CompositeAeadVariant = CompositeAeadVariant.DEFAULT.also{ ctrHmac.variant = it }

            hashSet.add(ctrHmac.build())
            // The second composite set differs from the first only in its 32-byte cipher key and
            // 32-byte tag.
            val ctrHmac2: CompositeAeadParamsBuilder = CompositeAeadParams.builder()
            ctrHmac2.setCipherKeySizeBytes(32)
            ctrHmac2.setMacKeySizeBytes(32)
            ctrHmac2.setTagSizeBytes(32)
            ctrHmac2.setIvSizeBytes(16)
            ctrHmac2.hashKind = hashKind
            ctrHmac2.variant = ctrHmacVariant
            hashSet.add(ctrHmac2.build())
            // Adds a parameter object that carries only the alternate variant, then a
            // deterministic set with a 64-byte key.
            hashSet.add(VariantAeadParams(AeadVariant.ALTERNATE))
            val siv: DeterministicAeadParamsBuilder = DeterministicAeadParams.builder()
            siv.setKeySizeBytes(64)
            siv.variant = DeterministicAeadVariant.DEFAULT
            hashSet.add(siv.build())
            return Collections.unmodifiableSet(hashSet)
        }
    }
}
}
