/*
 * Gathers unrelated library callbacks behind one class whose kind field is read only by
 * extractValue and create; every other method acts the same for any kind. readFrom and writeTo
 * turn a PreferenceMapProto into a PreferenceStore and back, and then turns a finished Task's
 * result into a FlagSnapshot. accept sends an SMS retriever request over a binder transaction, and
 * compareVersions combines the two VersionProvider statuses into one result. The companion builds
 * auth log bundles and routes button-click events, either logging them on the device or posting
 * them to the server. Reads of several SDK classes are wrapped in CrashShieldHandler checks.
 */
package unnamed

// Library-internal cases moved out of PedometerRepository (1, 2, 3, 14-18, 20, 23, 24 and the kind-free members: Firebase component and measurement flags, ExoPlayer codec adapters, DataStore preferences serializer, Dynamite versions, SMS retriever call, flag snapshot, Facebook SDK singleton and events): no app code creates them; left out of the build, see README

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.internal.measurement.zzjf
import com.google.android.gms.internal.measurement.zzjh
import com.google.android.gms.internal.measurement.zzjo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FileInputStream
import java.lang.reflect.Field
import java.util.Arrays
import org.json.JSONException

class PedometerRepositoryLibraryCases(@JvmField val kind: Int) : NameResolver, ComponentCreator,
    CodecAdapterFactory, StoreSerializer, ValueSupplier, TrackSinkProvider, VersionProvider,
    VersionSelector, Continuation<Any?, Any?>, ClientCall {
    /**
     * The ModuleScope argument is not kept. This constructor only fixes kind at 24, which falls to
     * the else branch in both extractValue and create.
     */
    constructor(scope: ModuleScope) : this(24)

    /**
     * p0 must be a SmsRetrieverClient and p1 a TaskCompletionSource, which is handed to
     * SmsResultCallback. Wrong types fail these casts with ClassCastException before any parcel is
     * taken from the pool.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val client: ServiceClient = p0 as SmsRetrieverClient
        val source: TaskCompletionSource<*> = p1 as TaskCompletionSource<*>
        val service: SmsServiceProxy = client.getService() as SmsServiceProxy
        val callback: SmsResultCallback = SmsResultCallback(source)
        // Binder parcels are read in the order they were written, so the interface token has to go
        // in before the callback binder.
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        ParcelHelper.marker
        obtain.writeStrongBinder(callback)
        val obtain2: Parcel = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking call, not a one-way one. readException
            // then rethrows any exception the remote side wrote into the reply.
            service.remote.transact(1, obtain, obtain2, 0)
            obtain2.readException()
        } finally {
            // Both parcels return to the pool in finally, so they are recycled even when transact
            // or readException throws.
            obtain.recycle()
            obtain2.recycle()
        }
    }

    /**
     * Built with true, the same argument as the store that readFrom returns at its end. The
     * builder that readFrom fills is made with false instead.
     */
    override fun createEmptyStoreValue(): Any {
        return PreferenceStore(true)
    }

    override fun resolveDynamicStatus(p0: Context?, p1: String?, p2: Boolean): Int {
        return DynamicModuleSupport.queryDynamicStatus(p0, p1, p2)
    }

    override fun getProviderStatus(p0: Context?, p1: String?): Int {
        return DynamicModuleSupport.queryProviderStatus(p0, p1)
    }

    /**
     * Kinds 15 to 18 each read one measurement flag by its name and default value. Every other
     * kind returns BooleanFlags.flag. The holder reads that open each branch run before the flag
     * itself is read.
     */
    override fun extractValue(): Any? {
        return when (kind) {
            // Kind 15 reads the flag as a Long with default 10 and narrows it with toInt, so a
            // value outside Int range keeps only its low 32 bits.
            15 -> {
                MeasurementFlags.registry
                UploadFlagsHolder.supplier.get()
                (UploadFlags.factory.longFlag(74, "measurement.upload.max_realtime_events_per_day", 10L).get() as Long)
                    .toInt()
            }
            16 -> {
                MeasurementFlags.registry
                UploadFlagsHolder.supplier.get()
                UploadFlags.factory.longFlag(79, "measurement.upload.window_interval", 3600000L).get() as Long
            }
            17 -> {
                MeasurementFlags.registry
                TestFlagsHolder.supplier.get()
                TestFlags.factory.stringFlag(5, "measurement.test.string_flag", "---").get() as String
            }
            // Kinds 17 and 18 return their string flags as they are; 17 falls back to "---" when
            // unset.
            18 -> {
                MeasurementFlags.registry
                UploadFlagsHolder.supplier.get()
                UploadFlags.factory.stringFlag(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot")
                    .get() as String
            }
            else -> {
                // Reached by every kind other than 15 to 18, including 24 from the ModuleScope
                // constructor and the kinds of the companion instances.
                MeasurementFlags.registry
                val flags = BooleanFlagsHolder.holder.delegate.value as BooleanFlags
                BooleanFlags.flag.get() as Boolean
            }
        }
    }

    /**
     * Both branches require p0 to be a ComponentLookupImpl; any other lookup fails the cast.
     */
    override fun create(p0: ComponentLookup): Any? {
        return when (this.kind) {
            // Kind 3 gathers the set of all VersionEntry components into a VersionPublisher. Any
            // other kind wraps a MeasurementService provider in a ProviderHolder.
            3 -> {
                val type = QualifiedType.of(VersionEntry::class.java)
                val entries = (p0 as ComponentLookupImpl).setOf(type)
                VersionPublisher(entries)
            }
            else -> ProviderHolder((p0 as ComponentLookupImpl).provider(MeasurementService::class.java))
        }
    }

    override fun createCodecAdapter(mediaDecoderConfig: CodecConfig): CodecAdapter {
        val sdkInt = DeviceUtil.SDK_INT
        // From API 31 up, the track type comes from the format's sample MIME type, is logged by
        // name and keys an asynchronous adapter. Below 31, a SyncCodecAdapterFactory made with 12
        // builds the adapter.
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType: Int = MimeTypeUtil.trackTypeOf(mediaDecoderConfig.format.sampleMimeType)
            LogUtil.info(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ".plus(DeviceUtil.trackTypeName(trackType))
            )
            return AsyncCodecAdapterFactory(trackType).createCodecAdapter(mediaDecoderConfig)
        }
        return SyncCodecAdapterFactory(12).createCodecAdapter(mediaDecoderConfig)
    }

    override fun readFrom(p0: FileInputStream): Any? {
        val preferencesProto: PreferenceMapProto
        // A malformed proto becomes CorruptionException, and the parse error is kept as its cause.
        try {
            preferencesProto = PreferenceMapProto.parseFrom(p0)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val pairs = emptyArray<PreferencePair>()
        val preferencesBuilder: PreferenceStore = PreferenceStore(false)
        val createInitial: PreferenceStore = preferencesBuilder
        val vvs: Array<out PreferencePair> = Arrays.copyOf(pairs, 0)
        // checkNotFrozen runs before any put. Every put below goes into this builder, the store
        // made with false.
        createInitial.checkNotFrozen()
        if (vvs.isNotEmpty()) {
            throw NullPointerException()
        }
        val map: Map<String, PreferenceValue> = preferencesProto.getPreferences()
        for (entry in map.entries) {
            val key: String = entry.key
            val value: PreferenceValue = entry.value
            val valueCase: Int = value.getValueCase()
            // A value case of 0 becomes -1 without a table lookup. Any other case is looked up in
            // ValueCaseMapping.cases at the position that Ordinals.indexOf gives, and that mapped
            // number picks the branch.
            val x: Int = if (valueCase == 0) -1 else ValueCaseMapping.cases[Ordinals.indexOf(valueCase)]
            // -1, meaning case 0, fails the whole read with "Value case is null". No partial store
            // is returned.
            when (x) {
                -1 -> throw CorruptionException("Value case is null.", null)
                1 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: Boolean = value.getBoolean()
                    createInitial.put(key2, value2)
                }
                2 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: Float = value.getFloat()
                    createInitial.put(key2, value2)
                }
                3 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: Double = value.getDouble()
                    createInitial.put(key2, value2)
                }
                4 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: Int = value.getInteger()
                    createInitial.put(key2, value2)
                }
                5 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: Long = value.getLong()
                    createInitial.put(key2, value2)
                }
                6 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val value2: String = value.getString()
                    createInitial.put(key2, value2)
                }
                7 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    // The proto's string list becomes a Set, so repeated strings collapse into one
                    // entry.
                    val n: List<String> = value.getStringSet().getStrings()
                    createInitial.put(key2, n.toSet())
                }
                8 -> {
                    val key2: PreferenceKey = PreferenceKey(key)
                    val u: ByteBlock = value.getBytes()
                    val size: Int = u.size()
                    val value2: ByteArray
                    // An empty bytes field maps to the shared ByteArrays.EMPTY. Otherwise size
                    // bytes are copied into a fresh array, so a 3-byte block gives a new 3-byte
                    // ByteArray.
                    if (size == 0) {
                        value2 = ByteArrays.EMPTY
                    } else {
                        value2 = ByteArray(size)
                        u.copyTo(size, value2)
                    }
                    createInitial.put(key2, value2)
                }
                // Mapped case 9 also ends the whole read, with "Value not set".
                9 -> throw CorruptionException("Value not set.", null)
                else -> {
                    // Any number with no branch hands off to WhenBranches.noMatch, and the read
                    // returns null instead of a store.
                    WhenBranches.noMatch()
                    return null
                }
            }
        }
        // The loaded map is copied into a new LinkedHashMap, keeping asMap's iteration order, and
        // wrapped in a store made with true. The returned store therefore holds its own map, not
        // the builder's.
        val a: Map<PreferenceKey, Any> = createInitial.asMap()
        return PreferenceStore(LinkedHashMap(a), true)
    }

    /**
     * p0 must be a PreferenceStore. Each entry becomes one PreferenceValue put under the key's
     * name, and p1 is written only once the loop has finished.
     */
    override fun writeTo(p0: Any?, p1: OutputTarget?) {
        val a2: Map<PreferenceKey, Any> = (p0 as PreferenceStore).asMap()
        val builder: ProtoBuilder = PreferenceMapProto.newBuilder()
        for (entry in a2.entries) {
            val key: PreferenceKey = entry.key
            val value: Any = entry.value
            val name: String = key.name
            val dw: PreferenceValue

            // Each branch makes a fresh value builder, calls copyOnWrite before the setter and
            // then builds. The type checks run Boolean, Float, Double, Int, Long, String, Set and
            // finally ByteArray.
            if (value is Boolean) {
                val boolean: Boolean = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setBoolean(valueBuilder.instance as PreferenceValue, boolean)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is Float) {
                val float: Float = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setFloat(valueBuilder.instance as PreferenceValue, float)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is Double) {
                val double: Double = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setDouble(valueBuilder.instance as PreferenceValue, double)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is Int) {
                val int: Int = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setInteger(valueBuilder.instance as PreferenceValue, int)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is Long) {
                val long: Long = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setLong(valueBuilder.instance as PreferenceValue, long)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is String) {
                val string: String = value
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                PreferenceValue.setString(valueBuilder.instance as PreferenceValue, string)
                dw = valueBuilder.build() as PreferenceValue
            } else if (value is Set<*>) {
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                val setBuilder: ProtoBuilder = StringSetProto.newBuilder()
                val set: Set<String> = value as Set<String>
                setBuilder.copyOnWrite()
                StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, set)
                valueBuilder.copyOnWrite()
                PreferenceValue.setStringSet(valueBuilder.instance as PreferenceValue, setBuilder.build() as StringSetProto)
                dw = valueBuilder.build() as PreferenceValue
            } else {
                // Any other type hands its class name to Errors.illegalState and returns. Because
                // writing to p1 comes after the loop, entries handled earlier are not written
                // either.
                if (value !is ByteArray) {
                    Errors.illegalState("PreferencesSerializer does not support type: ".plus(value.javaClass.name))
                    return
                }
                val valueBuilder: ProtoBuilder = PreferenceValue.newBuilder()
                val bArr: ByteArray = value
                // The whole array, from offset 0 for its full length, is copied into a ByteBlock.
                val k: ByteBlock = ByteBlock.copyFrom(0, bArr.size, bArr)
                valueBuilder.copyOnWrite()
                PreferenceValue.setBytes(valueBuilder.instance as PreferenceValue, k)
                dw = valueBuilder.build() as PreferenceValue
            }
            // copyOnWrite runs before each change to the map builder, as it does for the value
            // builders. A later put under the same name replaces the earlier value.
            builder.copyOnWrite()
            PreferenceMapProto.mutablePreferences(builder.instance as PreferenceMapProto).put(name, dw)
        }
        val build: androidx.datastore.preferences.protobuf.e = builder.build() as PreferenceMapProto
        val serializedSize: Int = build.a(null)
        CodedOutput.logger
        // The output buffer is sized from serializedSize, capped at 4096. A value of 300 gives a
        // 300-byte buffer, and 10000 gives 4096.
        val bufferSize: Int = if (serializedSize > 4096) 4096 else serializedSize
        val output: CodedOutput = CodedOutput(p1, bufferSize)
        build.b(output)
        // Flushes only while bytes are still buffered. At position 0 there is nothing left to push
        // to p1.
        if (output.position > 0) {
            output.flush()
        }
    }

    /**
     * Returns null for any pair of names.
     */
    override fun resolveName(p0: String?, p1: String?): String? {
        return null
    }

    /**
     * Provider status is queried first, then dynamic status with true as the third argument, and
     * both are kept in the result.
     */
    override fun compareVersions(context: Context?, dynamicPackage: String?, factory: VersionProvider): VersionComparison {
        val result = VersionComparison()
        result.providerVersion = factory.getProviderStatus(context, dynamicPackage)
        result.dynamicVersion = factory.resolveDynamicStatus(context, dynamicPackage, true)
        val a = result.providerVersion
        val b = result.dynamicVersion
        // Gives 0 only when both values are 0, -1 when the provider value is at least the dynamic
        // one, and 1 otherwise. Provider 5 with dynamic 3 gives -1, 4 with 4 gives -1, and 0 with
        // 7 gives 1.
        val cmp = if (a == 0 && b == 0) 0 else if (a >= b) -1 else 1
        result.result = cmp
        return result
    }

    /**
     * This method, createSpan and registerCallback throw UnsupportedOperationException on any
     * call, for every kind.
     */
    override fun resetState() {
        throw UnsupportedOperationException()
    }

    override fun createSpan(p0: Int, p1: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun registerCallback(p0: SeekIndex?) {
        throw UnsupportedOperationException()
    }

    /**
     * Reading task.result throws if the task did not succeed. The zzjh fields are copied into the
     * snapshot's token, server token, delta flag and version, each after a copyOnWrite.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.result as zzjh
        val builder: SnapshotBuilder = FlagSnapshot.newBuilder()
        val token: String = result.a
        builder.copyOnWrite()
        (builder.instance as FlagSnapshot).setToken(token)
        val serverToken: String = result.c
        builder.copyOnWrite()
        (builder.instance as FlagSnapshot).setServerToken(serverToken)
        val delta: Boolean = result.f
        builder.copyOnWrite()
        (builder.instance as FlagSnapshot).setDelta(delta)
        val version: Long = result.t
        builder.copyOnWrite()
        (builder.instance as FlagSnapshot).setVersion(version)
        // Token bytes are set only when present; a null array leaves that field unset rather than
        // empty.
        val bArr: ByteArray? = result.b
        if (bArr != null) {
            val k = ByteChunks.copyFrom(0, bArr.size, bArr)
            builder.copyOnWrite()
            (builder.instance as FlagSnapshot).setTokenBytes(k)
        }
        // Within each config, all its flags are added first and then its names. One config's names
        // therefore follow its own flags and come before the next config's flags.
        for (config: zzjf in result.d) {
            for (flagEntry: zzjo in config.b) {
                val g: Int = flagEntry.t
                val flagName: String = flagEntry.a
                val flag: FlagValue
                // The type code picks the setter: 1 long, 2 boolean, 3 double, 4 string, 5 bytes.
                // Each value is stored under the flag's name.
                when (g) {
                    1 -> {
                        val valueBuilder: FlagValueBuilder = FlagValue.newBuilder()
                        valueBuilder.setName(flagName)
                        if (g != 1) {
                            Errors.illegalArgument("Not a long type")
                            return null
                        }
                        val value: Long = flagEntry.b
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as FlagValue).setLong(value)
                        flag = valueBuilder.build() as FlagValue
                    }
                    2 -> {
                        val valueBuilder: FlagValueBuilder = FlagValue.newBuilder()
                        valueBuilder.setName(flagName)
                        if (g != 2) {
                            Errors.illegalArgument("Not a boolean type")
                            return null
                        }
                        val value2: Boolean = flagEntry.c
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as FlagValue).setBoolean(value2)
                        flag = valueBuilder.build() as FlagValue
                    }
                    3 -> {
                        val valueBuilder: FlagValueBuilder = FlagValue.newBuilder()
                        valueBuilder.setName(flagName)
                        if (g != 3) {
                            Errors.illegalArgument("Not a double type")
                            return null
                        }
                        val value3: Double = flagEntry.d
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as FlagValue).setDouble(value3)
                        flag = valueBuilder.build() as FlagValue
                    }
                    4 -> {
                        val valueBuilder: FlagValueBuilder = FlagValue.newBuilder()
                        valueBuilder.setName(flagName)
                        if (g != 4) {
                            Errors.illegalArgument("Not a String type")
                            return null
                        }
                        val str: String? = flagEntry.e
                        // A string flag with a null value fails checkNotNull with
                        // IllegalStateException, which ends the whole conversion. The bytes case
                        // does the same.
                        checkNotNull(str)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as FlagValue).setString(str)
                        flag = valueBuilder.build() as FlagValue
                    }
                    5 -> {
                        val valueBuilder: FlagValueBuilder = FlagValue.newBuilder()
                        valueBuilder.setName(flagName)
                        if (g != 5) {
                            Errors.illegalArgument("Not a bytes type")
                            return null
                        }
                        val bArr2: ByteArray? = flagEntry.f
                        checkNotNull(bArr2)
                        val k2 = ByteChunks.copyFrom(0, bArr2!!.size, bArr2)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as FlagValue).setBytes(k2)
                        flag = valueBuilder.build() as FlagValue
                    }
                    else -> {
                        // The builder's capacity is the code's digit count plus 24, the length of
                        // the prefix. Code 7 gives 25 and code -12 gives 27. After
                        // Errors.illegalArgument the method returns null, so no snapshot is built.
                        val length = g.toString().length
                        Errors.illegalArgument(
                            StringBuilders.appendAll(StringBuilder(length + 24), "Unrecognized flag type: ", g)
                        )
                        return null
                    }
                }
                builder.copyOnWrite()
                (builder.instance as FlagSnapshot).addFlag(flag)
            }
            val names: Array<String>? = config.c
            if (names != null) {
                for (i in names.indices) {
                    val str2 = names[i]
                    builder.copyOnWrite()
                    (builder.instance as FlagSnapshot).addName(str2)
                }
            }
        }
        // The built snapshot becomes the continuation's result, and that result goes on to the
        // next task in the chain.
        return builder.build() as FlagSnapshot
    }

    /**
     * A fast read comes first. Under the lock, an instance is created and published only once
     * SdkConfig reports it is initialized; before that, the method returns null. Classes already
     * marked crashing in CrashShieldHandler are never touched, and their read or write is skipped.
     */
    fun getInstance(): SdkSingleton? {
        var instance: SdkSingleton? = null
        val current: SdkSingleton? = if (!CrashShieldHandler.isObjectCrashing(SdkSingleton::class.java)) {
            try {
                SdkSingleton.instance
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, SdkSingleton::class.java)
                null
            }
        } else {
            null
        }
        if (current == null) {
            synchronized(this) {
                if (SdkConfig.initialized.get()) {
                    if (!CrashShieldHandler.isObjectCrashing(SdkSingleton::class.java)) {
                        try {
                            // Reading the instance again under the lock lets a caller that waited
                            // on the same object find the instance an earlier caller published,
                            // instead of making a second one.
                            instance = SdkSingleton.instance
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, SdkSingleton::class.java)
                        }
                    }
                    if (instance == null) {
                        instance = SdkSingleton(0.toByte(), 0)
                        if (!CrashShieldHandler.isObjectCrashing(SdkSingleton::class.java)) {
                            try {
                                SdkSingleton.instance = instance
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(th, SdkSingleton::class.java)
                            }
                        }
                    }
                    return instance
                }
            }
            return null
        }
        return current
    }

    companion object {
        /**
         * Shared PedometerRepository instances for kinds 1, 2, 3, 14 to 18 and 20, made once when
         * the companion loads.
         */
        @JvmField
        val TYPE_ONE = PedometerRepository(1)
        @JvmField
        val TYPE_TWO = PedometerRepository(2)
        @JvmField
        val TYPE_THREE = PedometerRepository(3)
        @JvmField
        val TYPE_FOURTEEN = PedometerRepository(14)
        @JvmField
        val TYPE_FIFTEEN = PedometerRepository(15)
        @JvmField
        val TYPE_SIXTEEN = PedometerRepository(16)
        @JvmField
        val TYPE_SEVENTEEN = PedometerRepository(17)
        @JvmField
        val TYPE_EIGHTEEN = PedometerRepository(18)
        @JvmField
        val TYPE_TWENTY = PedometerRepository(20)

        /**
         * The timestamp is the current wall-clock time in milliseconds and the logger id is str.
         * Method, result, error message, error code and extras all start as empty strings.
         */
        fun createAuthLogBundle(str: String): Bundle {
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", str)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        /**
         * Returns false when str has no entry in EventNameMapping.mapping, or when the mapping
         * cannot be read because its class is marked crashing or threw. A mapped name of "other"
         * returns true without sending anything.
         */
        fun trySendEvent(str: String, str2: String): Boolean {
            ButtonClickListener.attachedViews
            var mappedName: String? = null
            if (!CrashShieldHandler.isObjectCrashing(EventNameMapping::class.java)) {
                try {
                    val mapping = EventNameMapping.mapping
                    if (mapping.containsKey(str)) {
                        mappedName = mapping[str] as String?
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, EventNameMapping::class.java)
                }
            }
            if (mappedName == null) {
                return false
            }
            if (mappedName != "other") {
                // Any other mapped name goes to the SDK executor with str2 as DeferredTask(12,
                // ...). If getting the executor or queueing the task throws, that is ignored and
                // the call still returns true.
                try {
                    SdkConfig.executor().execute(DeferredTask(12, mappedName, str2))
                } catch (e: Exception) {
                }
            }
            return true
        }

        fun attachClickListener(view: View, view2: View, activityName: String) {
            val hashCode = view.hashCode()
            ButtonClickListener.attachedViews
            val attached = if (!CrashShieldHandler.isObjectCrashing(ButtonClickListener::class.java)) {
                try {
                    ButtonClickListener.attachedViews
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, ButtonClickListener::class.java)
                    null
                }
            } else {
                null
            }
            // Views are tracked by hashCode in ButtonClickListener.attachedViews. A view whose
            // hash is already recorded keeps its current listener, and the call ends here.
            if (attached!!.contains(hashCode)) {
                return
            }
            val listener = ButtonClickListener(view, view2, activityName)
            if (!CrashShieldHandler.isObjectCrashing(TextExtractor::class.java)) {
                var field: Field? = null
                try {
                    var declaredField: Field? = null
                    try {
                        // Reaches the click listener through View's private mListenerInfo and
                        // ListenerInfo.mOnClickListener. If either class or field cannot be found,
                        // the code falls back to plain setOnClickListener.
                        field = Class.forName("android.view.View").getDeclaredField("mListenerInfo")
                        declaredField = Class.forName("android.view.View\$ListenerInfo")
                            .getDeclaredField("mOnClickListener")
                    } catch (unused: ClassNotFoundException) {
                        declaredField = null
                    } catch (unused2: NoSuchFieldException) {
                        declaredField = null
                    }
                    // Replace the click listener stored in the view's listener info, if reachable
                    if (field != null && declaredField != null) {
                        field.isAccessible = true
                        declaredField.isAccessible = true
                        var obj: Any? = null
                        try {
                            field.isAccessible = true
                            obj = field.get(view)
                        } catch (unused3: IllegalAccessException) {
                        }
                        // A view with no listener info object yet gets the listener through
                        // setOnClickListener. Otherwise the listener is written straight into the
                        // existing info's click field.
                        if (obj == null) {
                            view.setOnClickListener(listener)
                        } else {
                            declaredField.set(obj, listener)
                        }
                    } else {
                        view.setOnClickListener(listener)
                    }
                } catch (exception: Exception) {
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, TextExtractor::class.java)
                }
            }
            var hashSet = if (false) attached else null
            if (!CrashShieldHandler.isObjectCrashing(ButtonClickListener::class.java)) {
                try {
                    hashSet = ButtonClickListener.attachedViews
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(th2, ButtonClickListener::class.java)
                }
            }
            // The hash is recorded after the attempt, even when TextExtractor was marked crashing
            // and no listener was set. Later calls then skip this view as well.
            hashSet!!.add(hashCode)
        }

        /**
         * Events in loggedEvents are logged on the device with their button text, and loggedEvents
         * is checked first. Events only in uploadedEvents are posted with their feature values,
         * and an event in neither set is dropped.
         */
        fun logSuggestedEvent(str: String, str2: String, fArr: FloatArray) {
            var contains = false
            if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsRules::class.java)) {
                try {
                    if (SuggestedEventsRules.loggedEvents.contains(str)) {
                        contains = true
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, SuggestedEventsRules::class.java)
                }
            }
            if (contains) {
                val context = SdkConfig.applicationContext()
                // A new EventLogger is made for each logged event, on the application context with
                // a null second argument.
                val logger = EventLogger(context, null as String?)
                if (!CrashShieldHandler.isObjectCrashing(logger)) {
                    try {
                        val bundle = Bundle()
                        bundle.putString("_is_suggested_event", "1")
                        bundle.putString("_button_text", str2)
                        logger.logEvent(bundle, str)
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, logger)
                    }
                }
            } else {
                var z = false
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsRules::class.java)) {
                    try {
                        if (SuggestedEventsRules.uploadedEvents.contains(str)) {
                            z = true
                        }
                    } catch (th3: Throwable) {
                        CrashShieldHandler.handleThrowable(th3, SuggestedEventsRules::class.java)
                    }
                }
                if (z) {
                    val bundle2 = Bundle()
                    try {
                        bundle2.putString("event_name", str)
                        val json = JsonBuilder()
                        val sb = StringBuilder()
                        // The floats are joined with a comma after each one, trailing comma
                        // included. [0.5, 2.0] gives "0.5,2.0,", and an empty array gives an empty
                        // string.
                        for (f in fArr) {
                            sb.append(f)
                            sb.append(",")
                        }
                        json.put("dense", sb.toString())
                        json.put("button_text", str2)
                        bundle2.putString("metadata", json.toString())
                        ApiRequest.tag
                        // The POST path is the application id followed by /suggested_events,
                        // formatted with Locale.US. It carries bundle2 as its parameters and runs
                        // asynchronously. A JSONException while building the metadata skips the
                        // request.
                        val request = ApiRequests.newPost(
                            null,
                            String.format(Locale.US, "%s/suggested_events", *arrayOf<Any?>(SdkConfig.applicationId())),
                            null,
                            null
                        )
                        request.parameters = bundle2
                        request.executeAsync()
                    } catch (unused: JSONException) {
                    }
                }
            }
        }
    }
}
