package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.zzale;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One class serves many interfaces. The selector picks the branch that shared methods such as
 * serializeKey, create and getValue take, so an instance only fits the interfaces whose branch its
 * selector reaches.
 */
public final class ComponentFactory implements ObjectFactory, DigestUpdater, RangeCopier, KeySerializer, CodecStarter, FileResolver, ParameterParser, DataReader, CrashlyticsLogger, PrimitiveFactory {
    public static final ComponentFactory codecInstance = new ComponentFactory(0);
    public static final ComponentFactory cryptoInstance = new ComponentFactory(1);
    public static final ComponentFactory wrapperInstance = new ComponentFactory(2);
    public static final ComponentFactory measurementFlagInstance = new ComponentFactory(15);
    public static final ComponentFactory uploadDelayInstance = new ComponentFactory(16);
    public static final ComponentFactory queueTimeInstance = new ComponentFactory(17);
    public static final ComponentFactory booleanFlagInstance = new ComponentFactory(19);

    /**
     * Fixed at construction. Any method that switches on it takes its default branch for values it
     * does not list.
     */
    public final int selector;

    public ComponentFactory(int selector) {
        this.selector = selector;
    }

    /**
     * Requires config.codecInfo to be non-null. The trace section is labelled with the codec name
     * being created.
     */
    public static MediaCodec createCodec(final CodecConfig config) throws IOException {
        final CodecInfo codecInfo = config.codecInfo;
        Objects.requireNonNull(codecInfo);

        final String codecName = codecInfo.name;
        TraceUtil.beginSection("createCodec:" + codecName);
        final MediaCodec codec = MediaCodec.createByCodecName(codecName);
        TraceUtil.endSection();
        return codec;
    }

    // Decodes the payload of a base64 "data:image" URL, or returns null if the URL is not one
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (url.startsWith("data:image")) {
            // 44 is the character code of ','. Only the text before the first comma is checked for
            // the ";base64" marker, and only the text after it is decoded. For example,
            // "data:image/png;base64,AAAA" has header "data:image/png;base64" and payload "AAAA".
            int commaIndex = url.indexOf(44);
            if (commaIndex != -1) {
                if (url.substring(0, commaIndex).endsWith(";base64")) {
                    commaIndex++;
                    // Flag 0 is Base64.DEFAULT. A malformed payload makes decode throw
                    // IllegalArgumentException instead of returning null.
                    byte[] bytes = Base64.decode(url.substring(commaIndex), 0);
                    return new ByteArrayInputStream(bytes);
                }
                // Each rejection reports its own message, so the failed check can be told apart,
                // then returns null.
                ArgumentErrors.report("Not a base64 image data URL.");
                return null;
            }
            ArgumentErrors.report("Missing comma in data URL.");
            return null;
        }
        ArgumentErrors.report("Not a valid image data URL.");
        return null;
    }

    // Collects lowercase hints (name, tag, description, resource entry name) describing a view
    public static final ArrayList collectViewHints(final View input) {
        // Returns null, not an empty list, when this class is disabled in ErrorGuard or when
        // anything throws, so callers must handle null.
        if (ErrorGuard.disabledClasses.contains(ComponentFactory.class)) {
            return null;
        }
        try {
            final ArrayList<String> list = new ArrayList<String>();
            list.add(ViewTreeUtils.getViewName(input));
            final Object tag = input.getTag();
            if (tag != null) {
                list.add(tag.toString());
            }
            final CharSequence contentDescription = input.getContentDescription();
            if (contentDescription != null) {
                list.add(contentDescription.toString());
            }

            String[] split = new String[0];

            try {
                // -1 is View.NO_ID. A view without an id adds no resource entry name.
                if (input.getId() != -1) {
                    final CharSequence resourceName = input.getResources().getResourceName(input.getId());
                    // A full resource name looks like "package:type/entry". Only a split into
                    // exactly two parts adds the entry, so "app:id/login_button" adds
                    // "login_button".
                    final Pattern compile = Pattern.compile("/");
                    StringUtils.requireNonNegativeLimit(0);
                    final Matcher matcher = compile.matcher(resourceName);
                    Collection parts;
                    if (!matcher.find()) {
                        parts = ArrayUtils.splitToCollection(resourceName.toString());
                    } else {
                        ArrayList<String> list2 = new ArrayList<String>(10);
                        int end = 0;
                        do {
                            list2.add(resourceName.subSequence(end, matcher.start()).toString());
                            end = matcher.end();
                        } while (matcher.find());
                        // The tail after the last '/' is always appended, so n separators give n+1
                        // parts, empty ones included.
                        list2.add(resourceName.subSequence(end, resourceName.length()).toString());
                        parts = list2;
                    }
                    split = (String[]) parts.toArray(new String[0]);
                    if (split.length == 2) {
                        list.add(split[1]);
                    }
                }
            } catch (Resources.NotFoundException ex5) {}
            final ArrayList<String> list3 = new ArrayList<String>();
            for (final String s : list) {
                // Keeps hints of 1 to 100 characters, inclusive. collectTextHints instead requires
                // fewer than 100.
                if (s.length() > 0 && s.length() <= 100) {
                    // toLowerCase() without a locale follows the device's default locale.
                    final String lowerCase = s.toLowerCase();
                    list3.add(lowerCase);
                }
            }
            return list3;
        } catch (Throwable ex) {
            ErrorGuard.report(ComponentFactory.class, ex);
            return null;
        }
    }

    /**
     * True as soon as any input string matches any hint under sameText with false as its third
     * argument. An error in the inner scan is reported against codecInstance, and the outer loop
     * goes on with the next input.
     */
    public static final boolean containsAnyMatch(final ArrayList input, final ArrayList htmlHints) {
        if (ErrorGuard.disabledClasses.contains(ComponentFactory.class)) {
            return false;
        }
        try {
            for (final Object item : input) {
                final String str = (String) item;
                // The inner scan has its own disable switch, keyed on codecInstance rather than on
                // the class.
                if (!ErrorGuard.disabledClasses.contains(ComponentFactory.codecInstance)) {
                    try {
                        for (final Object str2 : htmlHints) {
                            if (StringUtils.sameText(str, (String) str2, false)) {
                                return true;
                            }
                        }
                    } catch (Throwable ex) {
                        ErrorGuard.report(ComponentFactory.codecInstance, ex);
                    }
                }
            }
            return false;
        } catch (Throwable ex2) {
            ErrorGuard.report(ComponentFactory.class, ex2);
            return false;
        }
    }

    /**
     * Reads the list held at field offset n of o. If it is not marked mutable, it is swapped for a
     * mutable copy, so the returned list can always be changed in place.
     */
    public static final ProtobufList ensureMutableList(final Object o, final long n) {
        ProtobufList list = (ProtobufList) UnsafeAccess.getObject(o, n);
        if (!((MutableMarker) list).mutable) {
            final int size = list.size();
            // The new capacity is twice the size, or 10 when empty. Size 6 gives 12.
            list = list.mutableCopyWithCapacity((size == 0) ? 10 : (size + size));
            UnsafeAccess.putObject(o, n, list);
        }
        return list;
    }

    /**
     * The shared DEFAULT_INSTANCE is replaced by a fresh set before being returned, so writes
     * never reach the shared instance.
     */
    public static UnknownFieldSetLite getUnknownFields(final Object o) {
        final GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) o;
        UnknownFieldSetLite unknownFields;
        if ((unknownFields = generatedMessageLite.unknownFields) == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFields = UnknownFieldSetLite.newInstance();
            generatedMessageLite.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Stores the field of the last read tag into o, which must be an UnknownFieldSetLite. n is the
     * current group depth. Returning false stops the caller's loop, both at an end-group tag and
     * on errors.
     */
    public static boolean skipField(final int n, final CodedReader codedReader, final Object o) throws IOException {
        final StreamReader streamReader = (StreamReader) codedReader.input;
        final int lastTag = codedReader.tag;
        // The low three bits hold the wire type and the rest hold the field number. Tag 0x1A is
        // field 3 with wire type 2.
        final int n2 = lastTag >>> 3;
        switch (lastTag & 0x7) {
            case 0: {
                codedReader.setLastTag(0);
                ((UnknownFieldSetLite) o).addField(n2 << 3 | 0x0, streamReader.readUInt64());
                return true;
            }
            case 1: {
                codedReader.setLastTag(1);
                ((UnknownFieldSetLite) o).addField(n2 << 3 | 0x1, streamReader.readFixed64());
                return true;
            }
            case 2: {
                final ProtoBytes bytes = codedReader.readBytes();
                ((UnknownFieldSetLite) o).addField(n2 << 3 | 0x2, bytes);
                return true;
            }
            case 3: {
                final UnknownFieldSetLite instance = UnknownFieldSetLite.newInstance();
                final int n3 = n2 << 3 | 0x3;
                // Each group recurses one level deeper. Reaching depth 100 is refused, so nested
                // input cannot recurse without bound.
                final int n4 = n + 1;
                if (n4 >= 100) {
                    ProtoLog.log("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                // readTag returns Integer.MAX_VALUE at the end of input. The loop also stops when
                // skipField returns false, normally at the group's end tag.
                while (codedReader.readTag() != Integer.MAX_VALUE) {
                    if (!skipField(n4, codedReader, instance)) {
                        break;
                    }
                }
                final int n5 = n2 << 3 | 0x4;
                // The group is kept only if it closed with the end tag for the same field. Field 3
                // opens with tag 27 and must close with 28.
                if (n5 == codedReader.tag) {
                    // The nested set is frozen before it is added to the parent.
                    if (instance.mutable) {
                        instance.mutable = false;
                    }
                    ((UnknownFieldSetLite) o).addField(n3, instance);
                    return true;
                }
                ProtoLog.log("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            case 4: {
                // An end-group tag always returns false, which ends the enclosing group's loop. At
                // depth 0 no group is open, so it is also logged.
                if (n == 0) {
                    ProtoLog.log("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
                return false;
            }
            case 5: {
                codedReader.setLastTag(5);
                ((UnknownFieldSetLite) o).addField(n2 << 3 | 0x5, streamReader.readFixed32());
                return true;
            }
            // Wire types 6 and 7 are not handled and stop the parse.
            default: {
                ErrorLog.logUnknownTag();
                return false;
            }
        }
    }

    @Override
    public void updateDigest(final byte[] array, final Object o, final MessageDigest messageDigest) {
    }

    @Override
    public byte[] copyRange(final int n, final int n2, final byte[] array) {
        // n is the start and n2 is the length, not the end: (2, 3) copies indices 2 to 4. A range
        // past the array's end is padded with zeros.
        return Arrays.copyOfRange(array, n, n2 + n);
    }

    @Override
    public Pair3 serializeKey(final AvailabilityCheck key) throws GeneralSecurityException {
        // Selector 20 serializes a KMS envelope key. Every other selector casts the key to an
        // ECIES private key.
        switch (this.selector) {
            case 20:
                KmsEnvelopeAeadKey kmsKey = (KmsEnvelopeAeadKey) key;
                final KeyDataBuilder keyDataBuilder = KeyData.newBuilder();
                keyDataBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                keyDataBuilder.setValue(KmsEnvelopeSerializer.serialize(kmsKey).toByteString());
                OutputPrefix prefix;
                KmsVariant variant = kmsKey.variant;
                // Only the TINK and RAW variants map to an output prefix. Any other variant
                // throws.
                if (KmsVariant.TINK == variant) {
                    prefix = OutputPrefix.TINK;
                } else {
                    if (KmsVariant.RAW != variant) {
                        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                    }
                    prefix = OutputPrefix.RAW;
                }
                keyDataBuilder.setKeyMaterialType(prefix);
                return Pair3.of((KeyData) keyDataBuilder.build());
            default:
                final EciesPrivateKey eciesKey = (EciesPrivateKey) key;
                final KeyDataBuilder keyDataBuilder2 = KeyData.newBuilder();
                keyDataBuilder2.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
                final AdapterBase paramsBuilder = EciesParamsProto.newBuilder();
                final EciesPublicKeyProto publicKeyProto = EciesKeyConverter.toProto(eciesKey);
                paramsBuilder.clear();
                EciesParamsProto.setPublicKey((EciesParamsProto) paramsBuilder.instance, publicKeyProto);
                final EciesParamsProto eciesParamsProto = (EciesParamsProto) paramsBuilder.build();
                keyDataBuilder2.setValue(eciesParamsProto.toByteString());
                keyDataBuilder2.setKeyMaterialType((OutputPrefix) EciesKeyConverter.outputPrefixMap.convert(eciesKey.outputPrefixType));
                return Pair3.of((KeyData) keyDataBuilder2.build());
        }
    }

    @Override
    public Object create(final ComponentContainer componentContainer) {
        // Selector 18 builds a cleaner registry and starts its drain thread. Any other selector
        // builds an InstanceIdProvider from the container's Context.
        switch (this.selector) {
            case 18: {
                CleanerRegistry registry = new CleanerRegistry();
                CleanupAction action = new CleanupAction(3);
                ReferenceQueue queue = registry.referenceQueue;
                Set references = registry.references;
                references.add(new CleanerReference(registry, queue, references, action));
                TaskRunnable drainTask = new TaskRunnable(13, queue, references, false);
                Thread thread = new Thread(drainTask, "MlKitCleaner");
                // Being a daemon, the cleaner thread never keeps the process alive.
                thread.setDaemon(true);
                thread.start();
                return registry;
            }
            default:
                return new InstanceIdProvider((Context) ((ItemRemindersBinding) componentContainer).get(Context.class));
        }
    }

    @Override
    public CodecAdapter startCodec(final CodecConfig codecConfig) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecConfig);
            TraceUtil.beginSection("configureCodec");
            // Flag 0 configures the codec as a decoder, not an encoder.
            codec.configure(codecConfig.format, codecConfig.surface, codecConfig.crypto, 0);
            TraceUtil.endSection();
            TraceUtil.beginSection("startCodec");
            codec.start();
            TraceUtil.endSection();
            return new MediaCodecWrapper(codec);
        } catch (IOException | RuntimeException ex) {
            if (codec != null) {
                codec.release();
            }
            throw ex;
        }
    }

    @Override
    public int readData(final ExtractorInput extractorInput, final SampleInputBuffer buffer, final int n) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public AvailabilityCheck parseParameters(final Pair3 serialization) throws GeneralSecurityException {
        final KeyData keyData = (KeyData) serialization.keyData;
        if (keyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            final AesEaxKey instance;
            try {
                instance = AesEaxKey.parseFrom(keyData.getValue(), ExtensionRegistry.EMPTY);
            } catch (zzale ex) {
                throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", ex);
            }
            ScriptContext scriptContext = ScriptContexts.create();
            scriptContext.setKeyValue(instance.getKeyValue());
            final int ivSize = instance.getParams().getIvSize();
            scriptContext.setIvSize(ivSize);
            scriptContext.validate();
            scriptContext.idRequirement = OptionalIdParser.parse(keyData.getIdRequirement());
            return scriptContext.build();
        }
        ArgumentErrors.report(StringBuilderHelper.concat("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ", keyData.getTypeUrl()));
        return null;
    }

    @Override
    public KeyEntry createPrimitive(final KeyInput keyInput) throws GeneralSecurityException {
        final XAesGcmKeyInput xAesGcmKeyInput = (XAesGcmKeyInput) keyInput;
        final AdapterBase keyProtoBuilder = XAesGcmKeyProto.newBuilder();
        final SecretData secretData = (SecretData) xAesGcmKeyInput.keyMaterial.secret;
        byte[] byteArray = secretData.toByteArray();
        // Copies the whole secret: offset 0 through its full length.
        ByteStringValue byteStringValue = ByteStringSalt.copyFrom(0, byteArray.length, byteArray);
        keyProtoBuilder.clear();
        XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) keyProtoBuilder.instance, byteStringValue);
        final AdapterBase protoBuilder = XAesGcmParamsProto.newBuilder();
        XAesGcmParameters parameters = xAesGcmKeyInput.parameters;
        final int saltSizeBytes = parameters.saltSizeBytes;
        protoBuilder.clear();
        XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) protoBuilder.instance, saltSizeBytes);
        final XAesGcmParamsProto params = (XAesGcmParamsProto) protoBuilder.build();
        keyProtoBuilder.clear();
        XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyProtoBuilder.instance, params);
        final ByteStringValue byteString = ((XAesGcmKeyProto) keyProtoBuilder.build()).toByteString();
        SettingsRequest variant = parameters.variant;
        OutputPrefix prefix;
        if (SettingsRequest.TINK == variant) {
            prefix = OutputPrefix.TINK;
        } else {
            if (SettingsRequest.RAW != variant) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefix = OutputPrefix.RAW;
        }
        return KeyEntry.of("type.googleapis.com/google.crypto.tink.XAesGcmKey", byteString, 2, prefix, xAesGcmKeyInput.idRequirement);
    }

    @Override
    public void reset() {
    }

    @Override
    public int readSize(final long n) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Collects lowercase text of the view, or of its descendants, skipping editable fields
    public ArrayList collectTextHints(View view) {
        // Returns null when disabled or on any error. A child that returns null makes addAll
        // throw, so the whole call then returns null.
        if (ErrorGuard.disabledClasses.contains(this)) {
            return null;
        }
        try {
            ArrayList<String> list = new ArrayList<String>();
            // Editable fields give an empty list, so typed input is never collected.
            if (view instanceof EditText) {
                return list;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // Text must be 1 to 99 characters. A TextView whose text fails this check returns
                // an empty list and is not searched further.
                if (text.length() > 0 && text.length() < 100) {
                    String lowerCase = text.toLowerCase();
                    list.add(lowerCase);
                    return list;
                }
            } else {
                ArrayList children = ViewTreeUtils.getChildViews(view);
                int size = children.size();
                int i = 0;
                while (i < size) {
                    Object child = children.get(i);
                    i++;
                    list.addAll(collectTextHints((View) child));
                }
            }
            return list;
        } catch (Throwable ex) {
            ErrorGuard.report(this, ex);
            return null;
        }
    }

    @Override
    public Object getValue() {
        // Selector 15 reads a string flag, 16 and 17 read long flags with defaults 5000 and
        // 605000, and any other selector reads a boolean flag.
        switch (this.selector) {
            case 15: {
                List flagEntries = FlagRegistry.entries;
                DefaultHolder2 flagHolder = (DefaultHolder2) DefaultProvider.INSTANCE.lazy.value;
                return (String) DefaultHolder2.flagValue.get();
            }
            case 16: {
                List flagEntries = FlagRegistry.entries;
                LazyHolderProvider.INSTANCE.get();
                return (Long) ConfigHolder2.FLAGS.getLongFlag(50, "measurement.sgtm.upload.min_delay_after_startup", 5000L).get();
            }
            case 17: {
                List flagEntries = FlagRegistry.entries;
                LazyHolderProvider.INSTANCE.get();
                return (Long) ConfigHolder2.FLAGS.getLongFlag(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
            }
            default: {
                List flagEntries = FlagRegistry.entries;
                BooleanHolder flagHolder = (BooleanHolder) MemoryRepository.INSTANCE.holder.value;
                return (Boolean) BooleanHolder.flagValue.get();
            }
        }
    }
}
