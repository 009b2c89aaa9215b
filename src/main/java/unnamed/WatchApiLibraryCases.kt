/*
 * Collects unrelated interface implementations in one class. The kind field selects behaviour only
 * in the value property; every other member acts the same for any kind. value reads a measurement
 * flag chosen by kind, and processComponents rewraps the components of a registrar. encodeMessage
 * writes a Data Matrix base-256 segment, and parseParameters and createPrimitive convert Tink key
 * protos. The companion holds static helpers that build a DataStore, encode socket.io packet keys
 * and prepare a parent directory.
 */
package unnamed

// Library-internal cases moved out of WatchApi (kinds 2, 3, 15-18, 20, 22 and the kind-free members: measurement flags value, Crashlytics analytics event logger, optional-module install failure, Firebase component processing, media codec list, key pair generator, Tink AES-GCM-SIV parameters and KMS AEAD key serialisers, Data Matrix base-256 encoder, DataStore createStore, socket.io packet key encoder, Firebase sessions ensureParentDirectory, toCharSequence): no app code creates them; left out of the build, see README

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.callCloudFunction
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.logging.Level
import timber.log.Timber

class WatchApiLibraryCases(val kind: Int) : MessageEncoder, ComponentsProcessor, CodecListSource, FileCache, EventLogger,
    IndexedCallback, ValueSupplier, ParametersReader, KeyWriter, ClientCall, OnFailureListener, EngineFactory {
    override val value: Any
        get() = when (kind) {
            // Each kind from 15 to 18 builds one named flag with a default and returns its current
            // value, after first reading FlagRegistry.flags and FlagLoader.loader.
            15 -> {
                val flags = FlagRegistry.flags
                FlagLoader.loader.get()
                FlagFactory.instance.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "").get() as String
            }
            16 -> {
                val flags = FlagRegistry.flags
                FlagLoader.loader.get()
                FlagFactory.instance.longFlag(53, "measurement.upload.stale_data_deletion_interval", 86400000L)
                    .get() as Long
            }
            // Kinds 17 and 18 read long flags and narrow them with toInt, so a stored value
            // outside the Int range would wrap; with their defaults they give 50 and 90.
            17 -> {
                val flags = FlagRegistry.flags
                FlagLoader.loader.get()
                (FlagFactory.instance.longFlag(21, "measurement.experiment.max_ids", 50L).get() as Long).toInt()
            }
            18 -> {
                val flags = FlagRegistry.flags
                FlagLoader.loader.get()
                (FlagFactory.instance.longFlag(55, "measurement.rb.attribution.client.min_time_after_boot_seconds", 90L)
                    .get() as Long).toInt()
            }
            else -> {
                // Every kind not handled above, including 2, 3, 20 and 22, returns the enabled
                // boolean of BooleanFlags.
                val holder = ServiceFlags.holder.supplier.current as BooleanFlags
                BooleanFlags.enabled.get() as Boolean
            }
        }

    /**
     * Level 3 is Log.DEBUG. The event bundle is never read or forwarded, so at most this logger
     * notes that it dropped one.
     */
    override fun logCrashlyticsEvent(event: Bundle): Unit {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun isEnabled(): Boolean = false

    override fun onFailure(e: Exception) {
        // The failure is logged with its stack trace and not rethrown, so a failed module install
        // request goes no further than the log.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }


    @Suppress("UNCHECKED_CAST")
    override fun processComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = mutableListOf<ComponentSpec>()
        for (component: ComponentSpec in registrar.components as List<ComponentSpec>) {
            val name = component.name
            if (name != null) {
                val processor = ComponentProcessor(4, name, component)
                list +=
                    ComponentSpec(
                        name,
                        component.providedTypes,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        processor,
                        component.publishedEvents,
                    )
            } else {
                list += component
            }
        }
        return list
    }

    override fun accept(o: Any?, o1: Any?) {
        val taskCompletionSource = o1 as TaskCompletionSource<*>
        val dh = o as ServiceClient
        val l = ClientFeatures.level
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * i must lie in 0 until getCodecCount(); otherwise MediaCodecList.getCodecInfoAt throws
     * IllegalArgumentException.
     */
    override fun getCodecInfo(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    override fun isHardwareAccelerated(s: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // No codec counts as hardware accelerated, whatever its name or capabilities.
        return false
    }

    override fun isSecurePlaybackSupported(s: String?, s1: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // True only for the exact feature name secure-playback with the MIME type video/avc;
        // capabilities are not consulted, and nulls simply compare unequal.
        return "secure-playback" == s && "video/avc" == s1
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyPairGenerator(s: String, provider: Provider?): Any {
        // A null provider makes KeyPairGenerator search the installed providers in preference
        // order, while a given provider is used alone. An unknown algorithm throws
        // NoSuchAlgorithmException either way.
        return if (provider == null) {
            KeyPairGenerator.getInstance(s)
        } else {
            KeyPairGenerator.getInstance(s, provider)
        }
    }

    override fun getCacheDir(ql: CacheKey): File? {
        return null
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(vv: Pair3): KeyParameters? {
        val c = vv.template as TemplateProto
        // Only the AES-GCM-SIV key type URL is accepted; any other URL is reported and null is
        // returned.
        return if (c.getTypeUrl() == "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            val format: SivKeyFormat
            try {
                // Malformed format bytes surface as a GeneralSecurityException with the protobuf
                // error as its cause.
                format = SivKeyFormat.parseFrom(c.getValue(), ProtoRegistry.empty)
            } catch (e: zzale) {
                throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e)
            }
            // Only version 0 formats become parameters. The key size is copied, the variant
            // follows the template's output prefix, and the built parameters are the value
            // returned.
            if (format.getVersion() == 0) {
                val ax: SivParametersBuilder = SivParameters.builder()
                ax.setKeySize(format.getKeySize())
                ax.variant = VariantMapper.fromOutputPrefix(c.getOutputPrefix())
                ax.build()
            } else {
                SecurityErrors.report("Only version 0 parameters are accepted")
                return null
            }
        } else {
            ErrorHelper.reportSecurity("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ${c.getTypeUrl()}")
            return null
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(r: CryptoKey): ProtoKey {
        val kmsClient: KmsKey = r as KmsKey
        val keyProto = KmsKeyProto.newBuilder().apply {
            val format = KmsKeyFormatProto.newBuilder().apply {
                val keyUri = kmsClient.parameters.keyUri
                // copyOnWrite runs before each static setter so that the builder changes its own
                // copy of the message.
                copyOnWrite()
                KmsKeyFormatProto.setKeyUri(instance as KmsKeyFormatProto, keyUri)
            }.build() as KmsKeyFormatProto

            copyOnWrite()
            KmsKeyProto.setParams(instance as KmsKeyProto, format)
        }.build() as KmsKeyProto
        val keyData = keyProto.toByteString()

        val outputPrefix: OutputPrefix
        val b = kmsClient.parameters.variant
        // The TINK variant maps to the TINK output prefix and NO_PREFIX to RAW; any other variant
        // cannot be written and throws.
        outputPrefix = if (KeyVariant.TINK === b) {
            OutputPrefix.TINK
        } else if (KeyVariant.NO_PREFIX === b) {
            OutputPrefix.RAW
        } else {
            throw GeneralSecurityException("Unable to serialize variant: $b")
        }

        return ProtoKey.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", keyData, 5, outputPrefix,
            kmsClient.idRequirement)
    }

    override fun clear() {
    }

    override fun update(index: Int, item: Any?) {
    }

    override fun onConfigure(ql: CacheKey, yg: CacheWriter) {
    }

    override fun encodeMessage(de: EncoderState) {
        val messageBuilder = StringBuilder()

        // Placeholder for length byte
        messageBuilder.append('\u0000')

        // Characters are taken one at a time. After each, a lookahead from the next position
        // decides whether base 256 still wins; on any other mode the segment ends with nextMode
        // set to 0, keeping the character just taken.
        while (de.hasMoreChars()) {
            messageBuilder.append(de.currentChar())
            if (ModeLookahead.lookAhead(de.message, ++de.position, 5) != 5) {
                de.nextMode = 0
                break
            }
        }

        // messageSize leaves out the length slot, while totalSize counts the codewords already
        // written, the data and one length byte. For example, 4 written codewords and 10 data
        // characters give 15, and the symbol is sized for that.
        val messageSize = messageBuilder.length - 1
        val totalSize = de.codewords.length + messageSize + 1
        de.updateSymbol(totalSize)

        val updateNeeded = de.symbol.dataCapacity - totalSize > 0
        // The length is filled in only when input remains or the symbol still has room after this
        // segment; otherwise the slot keeps its zero.
        if (de.hasMoreChars() || updateNeeded) {
            // Up to 249, the length takes one byte. From 250 to 1555 it takes two: 300 gives 300 /
            // 250 + 249 = 250, then 300 % 250 = 50, and 1555 gives 255 and 5. Longer segments are
            // reported and no codeword is written.
            if (messageSize <= 249) {
                messageBuilder[0] = messageSize.toChar()
            } else if (messageSize <= 1555) {
                messageBuilder[0] = ((messageSize / 250) + 249).toChar()
                messageBuilder.insert(1, (messageSize % 250).toChar())
            } else {
                ErrorHelper.reportInvalid("Message length not in valid ranges: $messageSize")
                return
            }
        }

        // Each character is scrambled with a position-based pseudo-random value
        for (idx in 0 until messageBuilder.length) {
            // For position p, one more than the codewords already written, the offset is (149 * p)
            // % 255 + 1. With no codewords yet that is 150, so a byte of 120 gives 270, which the
            // wrap below turns into 14.
            var nextCipherChar =
                (de.codewords.length + 1) * 149 % 255 + 1 + messageBuilder[idx].code
            if (nextCipherChar > 255) {
                nextCipherChar -= 256
            }
            de.writeCodeword(nextCipherChar.toChar())
        }
    }

    companion object {
        @JvmField
        val TYPE_2 = WatchApi(2)
        @JvmField
        val TYPE_3 = WatchApi(3)
        @JvmField
        val TYPE_15 = WatchApi(15)
        @JvmField
        val TYPE_16 = WatchApi(16)
        @JvmField
        val TYPE_17 = WatchApi(17)
        @JvmField
        val TYPE_18 = WatchApi(18)
        @JvmField
        val TYPE_20 = WatchApi(20)
        @JvmField
        val TYPE_22 = WatchApi(22)

        /**
         * The migrations are EmptyItems.instance in every path, wrapped in one StoreTask with the
         * serializer, corruption callback, file producer and scope.
         */
        @JvmStatic
        fun createStore(
            ki: StoreSerializer,
            mg: CorruptionCallback,
            co: ViewScope,
            cx: FileProducer,
        ): StoreImpl {
            val migrations = EmptyItems.instance
            try {
                // If the native library cannot load, because it is absent or forbidden, the file
                // store uses the CoordinatorProducers.single coordinator; otherwise it uses a
                // ScopeFunction over the given scope.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                val store = FileStore(ki, CoordinatorProducers.single, cx)
                val tasks = listOf(StoreTask(migrations, null, 11))
                return StoreImpl(store, tasks, mg, co)
            } catch (e: SecurityException) {
                val store = FileStore(ki, CoordinatorProducers.single, cx)
                val tasks = listOf(StoreTask(migrations, null, 11))
                return StoreImpl(store, tasks, mg, co)
            }
            return StoreImpl(FileStore(ki, ScopeFunction(co, 5), cx), listOf(StoreTask(migrations, null, 11)), mg, co)
        }

        @JvmStatic
        fun encodeKey(vm: KeyRef): String {
            val sb = StringBuilder()
            sb.append(vm.type)
            if (5 == vm.type || 6 == vm.type) {
                sb.append(vm.attachments)
                sb.append("-")
            }
            // A namespace of / is socket.io's default and adds nothing, not even the comma; an
            // empty or null namespace is treated the same way.
            if (!vm.namespace.isNullOrEmpty() && "/" != vm.namespace) {
                sb.append(vm.namespace)
                sb.append(",")
            }
            // A negative id means there is none, and it is left out.
            if (vm.id >= 0) {
                sb.append(vm.id)
            }

            val str = vm.data

            if (str != null) {
                sb.append(str)
            }

            val logger = PacketParser.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("encoded $vm as $sb")
            }

            return sb.toString()
        }

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            val parent = file.parentFile ?: return
            if (parent.exists() && !parent.isDirectory) {
                // Only a plain file named firebaseSessions is deleted to make way; a blocking file
                // with any other name stays, so the creation below fails on it.
                if ("firebaseSessions" == parent.name && !parent.delete()) {
                    IoErrors.report(parent, "Failed to delete conflicting file: ")
                    return
                }
            }
            if (!parent.isDirectory) {
                // From API 26, Files.createDirectories is used and any failure is rethrown as
                // IOException. Earlier versions try mkdirs and only report a failure, checking
                // isDirectory again so that a directory which appeared meanwhile counts as
                // success.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        Files.createDirectories(parent.toPath())
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parent", e)
                    }
                } else if (!parent.mkdirs() && !parent.isDirectory) {
                    IoErrors.report(parent, "Failed to create directory: ")
                }
            }
        }

        @JvmStatic
        fun toCharSequence(obj: Any): CharSequence {
            // A CharSequence is returned as it is, keeping any spans; anything else becomes its
            // toString.
            return if (obj is CharSequence) obj else obj.toString()
        }
    }
}
