/*
 * Gathers several unrelated factory roles in one class, chosen per instance by an integer kind.
 * These roles are loader creation, ByteBuffer building, serialization of key parameters and keys
 * to protocol-buffer formats, a track output that keeps nothing, and flag value lookup. Methods
 * that vary by kind switch on the final kind field and send unlisted kinds to a default branch;
 * the other methods ignore kind. Static instances for kinds 1, 2, 14, 16, 18, 19 and 20 are
 * created at class load. Static and instance helpers also locate billing classes by reflection and
 * lazily create shared singletons.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

public final class MultiFactory implements ContextKey, LoaderFactory, ByteArrayConverter, TrackOutputSink, FileResolver, ProtoSerializer, PrimitiveFactory {
    /**
     * Set by ensureInstance, which is synchronized so that concurrent first calls create one
     * instance.
     */
    public static MultiFactory sharedInstance;
    public static final MultiFactory kindOne;
    public static final MultiFactory kindTwo;
    public static final MultiFactory kindFourteen;
    public static final MultiFactory kindSixteen;
    public static final MultiFactory kindEighteen;
    public static final MultiFactory kindNineteen;
    public static final MultiFactory kindTwenty;
    /**
     * Chooses the branch in createLoader, serializeKey and getValue; every other method behaves
     * the same for all kinds.
     */
    public final int kind;

    static {
        kindOne = new MultiFactory(1);
        kindTwo = new MultiFactory(2);
        kindFourteen = new MultiFactory(14);
        kindSixteen = new MultiFactory(16);
        kindEighteen = new MultiFactory(18);
        kindNineteen = new MultiFactory(19);
        kindTwenty = new MultiFactory(20);
    }

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    // Looks up the billing library's SkuDetailsParams builder by reflection and caches it.
    public static ClientSettings findSkuParamsFactory() {
        Class skuParamsClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class builderClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        ClientSettings result = null;
        // A null from either class lookup makes the method return null without looking up any
        // methods.
        if (skuParamsClass != null) {
            if (builderClass != null) {
                Method newBuilderMethod = ReflectionUtils.findMethod(skuParamsClass, "newBuilder", new Class[0]);
                Method setTypeMethod = ReflectionUtils.findMethod(builderClass, "setType", String.class);
                Method setSkusListMethod = ReflectionUtils.findMethod(builderClass, "setSkusList", List.class);
                Method buildMethod = ReflectionUtils.findMethod(builderClass, "build", new Class[0]);
                // All four methods must resolve; if any one is missing, result stays null.
                if (newBuilderMethod != null && setTypeMethod != null && setSkusListMethod != null && buildMethod != null) {
                    ClientSettings created = new ClientSettings(skuParamsClass, builderClass, newBuilderMethod, setTypeMethod, setSkusListMethod, buildMethod);
                    // Each access to ClientSettings.instance is skipped once ErrorGuard lists
                    // ClientSettings as failed. Any Throwable is passed to ErrorGuard.report
                    // instead of propagating.
                    if (!ErrorGuard.failedClasses.contains(ClientSettings.class)) {
                        try {
                            ClientSettings.instance = created;
                        } catch (Throwable e) {
                            ErrorGuard.report(ClientSettings.class, e);
                        }
                    }
                    // The returned value is read back from the static field, not from the local
                    // variable. If the write was skipped or threw, the result is whatever the
                    // field holds, or null if the guard also blocks this read.
                    if (!ErrorGuard.failedClasses.contains(ClientSettings.class)) {
                        ClientSettings existing = null;
                        try {
                            existing = ClientSettings.instance;
                        } catch (Throwable e) {
                            ErrorGuard.report(ClientSettings.class, e);
                        }
                        result = existing;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Synchronized on the class, so two threads calling it together still create only one kind 0
     * instance.
     */
    public static synchronized void ensureInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MultiFactory(0);
        }
    }

    // Always throws after null-checking the entry's key.
    public static void processEntry(WriterHolder writer, Map.Entry entry) {
        ExtensionField key = (ExtensionField) entry.getKey();
        WireType type = WireType.GROUP;
        key.getClass();
        throw null;
    }

    @Override
    public final DataLoader createLoader(DependencyContainer container) {
        // Kind 2 returns EmptyLoader.INSTANCE, and kind 11 wraps the container's loader for Uri to
        // InputStream. Every other kind, including 0, wraps the loader for RemoteUrl to
        // InputStream.
        switch (kind) {
            case 2:
                return EmptyLoader.INSTANCE;
            case 11:
                return new UriStreamLoader(container.loaderFor(Uri.class, InputStream.class), 0);
            default:
                return new UrlStreamLoader(container.loaderFor(RemoteUrl.class, InputStream.class));
        }
    }

    @Override
    public final Class getDataClass() {
        // Matches build, which wraps raw bytes in a ByteBuffer.
        return ByteBuffer.class;
    }

    @Override
    public final Pair3 serializeParameters(AvailabilityCheck availabilityCheck) throws GeneralSecurityException {
        // The cast expects ChaCha20-Poly1305 parameters; any other AvailabilityCheck type throws
        // ClassCastException.
        ChaChaParameters parameters = (ChaChaParameters) availabilityCheck;
        KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The key format is its default instance, so only the output prefix, taken from the
        // parameters' variant, differs between templates.
        builder.setValue(ChaChaKeyFormat.getDefaultInstance().toByteString());
        builder.setOutputPrefixType(VariantConverter.toOutputPrefix(parameters.variant));
        return Pair3.create((KeyTemplateProto) builder.build());
    }

    // Lazily creates the shared instance with double-checked locking.
    public final ActivitySettingsButtonBinding getSharedBinding() {
        // The first read happens outside the lock. The second read inside the lock stops two
        // threads that both saw null from each creating an instance.
        ActivitySettingsButtonBinding current = ActivitySettingsButtonBinding.instance;
        if (current == null) {
            ActivitySettingsButtonBinding created;
            synchronized (this) {
                created = ActivitySettingsButtonBinding.instance;
                if (created == null) {
                    // The base binding comes from the application context; getClass throws
                    // NullPointerException if fromContext returned null.
                    ActivitySettingsButtonBinding base = ActivitySettingsButtonBinding.fromContext(AppContextHolder.getContext());
                    base.getClass();
                    EmptyOptions options = new EmptyOptions();
                    created = ActivitySettingsButtonBinding.instance = new ActivitySettingsButtonBinding(base, options);
                }
            }
            return created;
        }
        return current;
    }

    @Override
    public final Object build(byte[] bytes) {
        // wrap shares the array without copying it, so later changes to bytes show through the
        // buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final SerializedKey serializeKey(KeyObject proto) throws GeneralSecurityException {
        // Kind 22 converts an HPKE private key to its public-key proto before serializing, so only
        // public key material is written. Every other kind treats the input as an AES-CMAC key.
        switch (this.kind) {
            case 22:
                HpkePrivateKeyProto pk = (HpkePrivateKeyProto) proto;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.HpkePublicKey", HpkeProtoConverter.toPublicKeyProto(pk).toByteString(), 4, (PrefixType) HpkeProtoConverter.PREFIX_TYPES.toProto(pk.parameters.variant), pk.idRequirement);
            default:
                AesCmacKeyObject proto2 = (AesCmacKeyObject) proto;
                AdapterBase keyBuilder = AesCmacKeyProto.newBuilder();
                AesCmacParameters params = proto2.parameters;
                AdapterBase paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = params.tagSize;
                // copyOnWrite is called before each direct write to the builder's instance, so the
                // write goes to the builder's own copy of the message.
                paramsBuilder.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.instance, tagSize);
                AesCmacParamsProto params2 = (AesCmacParamsProto) paramsBuilder.build();
                keyBuilder.copyOnWrite();
                AesCmacKeyProto.setParams((AesCmacKeyProto) keyBuilder.instance, params2);
                // The secret's bytes are turned into an array, and then the full range from offset
                // 0 to its length becomes the key value.
                byte[] keyBytes = ((ByteSequence) proto2.secret.data).toByteArray();
                ByteStringValue keyValue = ByteStrings.copyFrom(0, keyBytes.length, keyBytes);
                keyBuilder.copyOnWrite();
                AesCmacKeyProto.setKeyValue((AesCmacKeyProto) keyBuilder.instance, keyValue);
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((AesCmacKeyProto) keyBuilder.build()).toByteString(), 2, AesCmacProtoConverter.toPrefixType(proto2.parameters.variant), proto2.idRequirement);
        }
    }

    @Override
    public final void finish() {
    }

    @Override
    public final EventDispatcher openTrack(int id, int type) {
        // A new output object is returned on every call; id and type are not used.
        return new DiscardingTrackOutput();
    }

    @Override
    public final void onSeekInfo(SeekInfo seekInfo) {
    }

    @Override
    public final Object getValue() {
        // Kind 14 and the default box a flag's value as a new Boolean. Kinds 16 and 18 read named
        // flags, and kind 19 returns a service flag.
        switch (this.kind) {
            case 14:
                MeasurementFlags2 flags = (MeasurementFlags2) MeasurementFlags2Supplier.INSTANCE.supplier.value;
                boolean enabled = (Boolean) MeasurementFlags2.EDPB_SERVICE_FLAG.get();
                // new Boolean creates a new box on every call, unlike Boolean.valueOf.
                return new Boolean(enabled);
            case 16:
                List entries = FlagDefaults.ENTRIES;
                // Called for its effect before the flag is read; its result is discarded.
                LazyHolderProvider.INSTANCE.get();
                // 15000L is passed as this flag's default value.
                return (Long) ConfigHolder2.FLAGS.longFlag(64, "measurement.upload.initial_upload_delay_time", 15000L).get();
            case 18:
                List entries2 = FlagDefaults.ENTRIES;
                LazyHolderProvider.INSTANCE.get();
                return (Boolean) ConfigHolder2.FLAGS.booleanFlag(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            case 19:
                List entries3 = FlagDefaults.ENTRIES;
                ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagsSupplier.INSTANCE.supplier.value;
                return (Boolean) ServiceFlags.FLAG.get();
            default:
                ClientFlags clientFlags = (ClientFlags) ClientFlagsSupplier.INSTANCE.supplier.value;
                boolean clientEnabled = (Boolean) ClientFlags.FLAG.get();
                return new Boolean(clientEnabled);
        }
    }
}
