/*
 * Several unrelated library callbacks share one class: it implements nine interfaces, and the int
 * kind is read by only two of its methods, create(ComponentContainer) and getFlagValue. The other
 * members ignore kind and behave the same on every instance. Some are static helpers: one collects
 * view text into a Bundle and one builds a one-segment Path. Others register encoders, build a
 * Tink AES-GCM key serialization, compare local and remote module versions, and read measurement
 * flags. The only shared state is static: the SwitchedFactory constants built at class
 * initialization, and CropRotateHolder.instance, which getInstance reads and may fill.
 */
package unnamed;

// Library-internal cases moved out of SwitchedFactory (1, 2, 3, 5, 14-20 and the kind-free members: Firebase component factories and measurement flags, Facebook codeless and crash-shield helpers, Tink key factories, encoder registry, Dynamite version selection, protobuf schema): no app code creates them; left out of the build, see README

import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executor;
import javax.crypto.KeyAgreement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each interface method answers on its own; no method here calls another. A change to one callback
 * therefore cannot alter the others, except through the static CropRotateHolder field.
 */
public final class SwitchedFactoryLibraryCases implements ComponentFactory, ComponentRegistrar, ObjectCreator, FlagSource, FileResolver, UnsupportedChecker, PrimitiveFactory, DisplayStateResolver, CloudFunctionCaller {
    /**
     * Set once in the constructor and never changed. In create(ComponentContainer) only 1 has its
     * own branch, and in getFlagValue only 15 to 18 do; any other value takes the default branch
     * of each.
     */
    public final int kind;

    public SwitchedFactoryLibraryCases(int kind) {
        this.kind = kind;
    }

    /**
     * These are SwitchedFactory objects, not instances of this class, created once when this class
     * is first initialized. Kinds 4 to 13 and 19 have no constant here.
     */
    public static final SwitchedFactory ONE,TWO,THREE,FOURTEEN,FIFTEEN,SIXTEEN,SEVENTEEN,EIGHTEEN,TWENTY;
    static {
        ONE = new SwitchedFactory(1);
        TWO = new SwitchedFactory(2);
        THREE = new SwitchedFactory(3);
        FOURTEEN = new SwitchedFactory(14);
        FIFTEEN = new SwitchedFactory(15);
        SIXTEEN = new SwitchedFactory(16);
        SEVENTEEN = new SwitchedFactory(17);
        EIGHTEEN = new SwitchedFactory(18);
        TWENTY = new SwitchedFactory(20);
    }
    /**
     * Builds one Bundle entry per binding at most. A non-empty static value wins. Otherwise the
     * binding's resource-id path is resolved under either the popup root or the main root, and the
     * first matching view with non-empty text supplies the value. A null bindings argument gives
     * an empty Bundle. For example, a binding with key "name", an empty value, pathType "relative"
     * and a one-id path is looked up under popupRoot, and the first view whose text is not empty
     * is stored under "name".
     */
    public static Bundle collectAttributeBundle(ProfileBindings bindings, View rootView, View popupRoot) {
        final Bundle bundle = new Bundle();
        if (bindings == null) return bundle;

        for (BindingEntry binding : (List<BindingEntry>) Collections.unmodifiableList(bindings.entries)) {
            final String key = binding.key;
            final String staticValue = binding.value;
            final ArrayList resourceIds = binding.path;

            // A static value with at least one character is stored as it is, and no views are
            // searched for that key.
            if (staticValue != null && staticValue.length() > 0) {
                bundle.putString(key, binding.value);
                continue;
            }

            // With no usable static value and an empty path, nothing can be looked up, so the key
            // is left out of the Bundle entirely instead of being stored empty.
            if (resourceIds.isEmpty()) continue;
            // Only the exact string "relative" selects popupRoot. Any other pathType, including
            // null, which areEqual handles without throwing, resolves against rootView.
            final boolean isRelative = Intrinsics.areEqual(binding.pathType, "relative");
            final View scope = isRelative ? popupRoot : rootView;
            // The simple class name of the chosen root is passed along with the path. The matches
            // come back as a list, and the loop below walks them in that order.
            final List<ViewHolderRef> refs = ViewFinder.findViews(scope, resourceIds, 0, -1, scope.getClass().getSimpleName());
            Iterator<ViewHolderRef> it = refs.iterator();

            for (; it.hasNext(); ) {
                final View view = it.next().getView();
                // A reference whose view is gone is skipped instead of ending the search.
                if (view == null) continue;
                final String text = ViewHierarchy.getTextOfView(view);
                // The break keeps the first non-empty text. If every match has empty text, the key
                // is never put.
                if (text.length() > 0) {
                    bundle.putString(key, text);
                    break;
                }
            }
        }
        return bundle;
    }

    /**
     * The path holds a single straight segment: moveTo sets the start point and lineTo adds the
     * line to the end point, with no close. Equal start and end points give a zero-length segment.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }



    /**
     * Returns the source's stored value directly, with no conversion and no null check on the
     * value itself.
     */
    @Override
    public Object extractValue(ProfileSource source) {
        return source.value;
    }

    /**
     * Every step is guarded by CrashShieldHandler. When the holder class is flagged as crashing, a
     * step is skipped, and a Throwable inside a step goes to handleThrowable instead of
     * propagating. The method reads the static instance, creates and stores a new holder only if
     * that read gave null, and then reads the field again. A flagged class therefore yields null.
     */
    public synchronized CropRotateHolder getInstance() {
        CropRotateHolder cropRotateHolder = null;

        if (!CrashShieldHandler.isObjectCrashing(CropRotateHolder.class)) {

            try {
                cropRotateHolder = CropRotateHolder.instance;


            } catch (Throwable throwable) {

                CrashShieldHandler.handleThrowable(throwable, CropRotateHolder.class);
            }
        }
        // A new holder is built whenever the first read gave null, even when the class is flagged.
        // In that case the store below is skipped and the object is discarded.
        if (cropRotateHolder == null) {
            CropRotateHolder newInstance = new CropRotateHolder();
            if (!CrashShieldHandler.isObjectCrashing(CropRotateHolder.class)) {
                try {
                    CropRotateHolder.instance = newInstance;
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(error, CropRotateHolder.class);
                }
            }
        }
        // The result is reread from the static field instead of returning newInstance, so the
        // caller gets whatever the field holds after the store. That is null if the store was
        // skipped or threw.
        CropRotateHolder result = null;
        if (!CrashShieldHandler.isObjectCrashing(CropRotateHolder.class)) {
            try {
                result = CropRotateHolder.instance;
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, CropRotateHolder.class);
            }
        }
        return result;
    }
    /**
     * Each call pairs one class with the singleton encoder the registry will use for it. Adding a
     * type means adding one line of the same form.
     */
    @Override
    public void configure(BindingRegistry registry) {
        registry.bind(SessionStartEvent.class, SessionStartEventEncoder.INSTANCE);
        registry.bind(SessionEndEvent.class, SessionEndEventEncoder.INSTANCE);
        registry.bind(ColorUtils2.class, ColorUtils2Encoder.INSTANCE);
        registry.bind(ModelLoadEvent.class, ModelLoadEventEncoder.INSTANCE);
        registry.bind(ModelUnloadEvent.class, ModelUnloadEventEncoder.INSTANCE);
        registry.bind(DownloadStartEvent.class, DownloadStartEventEncoder.INSTANCE);
        registry.bind(DownloadEndEvent.class, DownloadEndEventEncoder.INSTANCE);
        registry.bind(DownloadFailureEvent.class, DownloadFailureEventEncoder.INSTANCE);
        registry.bind(InferenceEvent.class, InferenceEventEncoder.INSTANCE);
        registry.bind(ListFactory.class, ListFactoryEncoder.INSTANCE);
        registry.bind(InferenceOptions.class, InferenceOptionsEncoder.INSTANCE);
        registry.bind(InferenceResult.class, InferenceResultEncoder.INSTANCE);
        registry.bind(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        registry.bind(ImageFormat.class, ImageFormatEncoder.INSTANCE);
        registry.bind(FrameInfo.class, FrameInfoEncoder.INSTANCE);
        registry.bind(FrameStats.class, FrameStatsEncoder.INSTANCE);
        registry.bind(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
        registry.bind(DetectorResult.class, DetectorResultEncoder.INSTANCE);
        registry.bind(ClassifierOptions.class, ClassifierOptionsEncoder.INSTANCE);
        registry.bind(ClassifierResult.class, ClassifierResultEncoder.INSTANCE);
        registry.bind(LabelerOptions.class, LabelerOptionsEncoder.INSTANCE);
        registry.bind(KeyWrapper.class, KeyWrapperEncoder.INSTANCE);
        registry.bind(LabelerResult.class, LabelerResultEncoder.INSTANCE);
        registry.bind(ScannerOptions.class, ScannerOptionsEncoder.INSTANCE);
        registry.bind(ScannerResult.class, ScannerResultEncoder.INSTANCE);
        registry.bind(ResultReporter.class, ResultReporterEncoder.INSTANCE);
        registry.bind(RecognizerOptions.class, RecognizerOptionsEncoder.INSTANCE);
        registry.bind(RecognizerResult.class, RecognizerResultEncoder.INSTANCE);
        registry.bind(TranslatorOptions.class, TranslatorOptionsEncoder.INSTANCE);
        registry.bind(TranslatorResult.class, TranslatorResultEncoder.INSTANCE);
        registry.bind(IdentifierOptions.class, IdentifierOptionsEncoder.INSTANCE);
        registry.bind(IdentifierResult.class, IdentifierResultEncoder.INSTANCE);
        registry.bind(TrackerOptions.class, TrackerOptionsEncoder.INSTANCE);
        registry.bind(TrackerResult.class, TrackerResultEncoder.INSTANCE);
        registry.bind(SegmenterOptions.class, SegmenterOptionsEncoder.INSTANCE);
        registry.bind(SegmenterResult.class, SegmenterResultEncoder.INSTANCE);
        registry.bind(ExtractorOptions.class, ExtractorOptionsEncoder.INSTANCE);
        registry.bind(ExtractorResult.class, ExtractorResultEncoder.INSTANCE);
        registry.bind(PipelineConfig.class, PipelineConfigEncoder.INSTANCE);
        registry.bind(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        registry.bind(AcceleratorConfig.class, AcceleratorConfigEncoder.INSTANCE);
        registry.bind(CoroutineScopeUtils.class, CoroutineScopeUtilsEncoder.INSTANCE);
        registry.bind(AcceleratorStats.class, AcceleratorStatsEncoder.INSTANCE);
        registry.bind(DelegateConfig.class, DelegateConfigEncoder.INSTANCE);
        registry.bind(Target.class, TargetEncoder.INSTANCE);
        registry.bind(DelegateStats.class, ThrowingEncoder14.INSTANCE);
        registry.bind(CacheStats.class, CacheStatsEncoder.INSTANCE);
        registry.bind(CacheConfig.class, CacheConfigEncoder.INSTANCE);
        registry.bind(StorageStats.class, ThrowingEncoder.INSTANCE);
        registry.bind(StorageConfig.class, StorageConfigEncoder.INSTANCE);
        registry.bind(NetworkStats.class, NetworkStatsEncoder.INSTANCE);
        registry.bind(WindowFlags.class, WindowFlagsEncoder.INSTANCE);
        registry.bind(InsetsTypes.class, ThrowingEncoder3.INSTANCE);
        registry.bind(InsetsController.class, InsetsControllerEncoder.INSTANCE);
        registry.bind(TextViewHelperBase.class, TextViewHelperBaseEncoder.INSTANCE);
        registry.bind(NetworkConfig.class, NetworkConfigEncoder.INSTANCE);
        registry.bind(LatencyStats.class, LatencyStatsEncoder.INSTANCE);
        registry.bind(LatencyBucket.class, LatencyBucketEncoder.INSTANCE);
        registry.bind(MemoryStats.class, MemoryStatsEncoder.INSTANCE);
        registry.bind(MemoryBucket.class, MemoryBucketEncoder.INSTANCE);
        registry.bind(EventBundles.class, EventBundlesEncoder.INSTANCE);
        registry.bind(BatteryStats.class, ThrowingObjectEncoder.INSTANCE);
        registry.bind(Preconditions.class, PreconditionsEncoder.INSTANCE);
        registry.bind(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        registry.bind(ProcessInfoUtils.class, ProcessInfoUtilsEncoder.INSTANCE);
        registry.bind(HybridCryptoUtil.class, ThrowingEncoder12.INSTANCE);
        registry.bind(SystemInfo.class, ThrowingEncoderV1.INSTANCE);
        registry.bind(PlatformInfo.class, SchemaRegistry.INSTANCE);
        registry.bind(DataBundle.class, DataBundleEncoder.INSTANCE);
        registry.bind(LibraryInfo.class, LibraryInfoEncoder.INSTANCE);
        registry.bind(VersionInfo.class, VersionInfoEncoder.INSTANCE);
        registry.bind(BuildInfo.class, ThrowingEncoder21.INSTANCE);
        registry.bind(ResultKt.class, ResultKtEncoder.INSTANCE);
        registry.bind(LocaleInfo.class, ThrowingEncoderV2.INSTANCE);
        registry.bind(TimezoneInfo.class, TimezoneInfoEncoder.INSTANCE);
        registry.bind(Reporter.class, ReporterEncoder.INSTANCE);
        registry.bind(PermissionChecker.class, ThrowingEncoder10.INSTANCE);
        registry.bind(DefaultConstants2.class, DefaultConstants2Encoder.INSTANCE);
        registry.bind(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        registry.bind(FragmentUtils.class, ThrowingEncoder26.INSTANCE);
        registry.bind(ThemeColorUtils.class, ThemeColorUtilsEncoder.INSTANCE);
        registry.bind(RouteMarkers.class, RouteMarkersEncoder.INSTANCE);
        registry.bind(RequestInfo.class, RequestInfoEncoder.INSTANCE);
        registry.bind(MapUtils.class, MapUtilsEncoder.INSTANCE);
        registry.bind(ResponseInfo.class, ResponseInfoEncoder.INSTANCE);
        registry.bind(ErrorInfo.class, ErrorInfoEncoder.INSTANCE);
        registry.bind(ErrorDetail.class, ThrowingEventEncoder2.INSTANCE);
        registry.bind(WarningInfo.class, WarningInfoEncoder.INSTANCE);
        registry.bind(StatusInfo.class, StatusInfoEncoder.INSTANCE);
        registry.bind(MathUtils4.class, ThrowingEventEncoder.INSTANCE);
        registry.bind(MathUtils2.class, ThrowingEncoder23.INSTANCE);
        registry.bind(ElevationUtils.class, ElevationUtilsEncoder.INSTANCE);
        registry.bind(CmacFactory.class, CmacFactoryEncoder.INSTANCE);
        registry.bind(RetryInfo.class, RetryInfoEncoder.INSTANCE);
        registry.bind(TimeoutInfo.class, TimeoutInfoEncoder.INSTANCE);
        registry.bind(QuotaInfo.class, QuotaInfoEncoder.INSTANCE);
        registry.bind(PhoneCredentials.class, PhoneCredentialsEncoder.INSTANCE);
        registry.bind(UsageInfo.class, UsageInfoEncoder.INSTANCE);
        registry.bind(UsageBucket.class, ThrowingEncoder29.INSTANCE);
        registry.bind(FeatureInfo.class, FeatureInfoEncoder.INSTANCE);
        registry.bind(FeatureFlag.class, FeatureFlagEncoder.INSTANCE);
        registry.bind(FeatureUsage.class, FeatureUsageEncoder.INSTANCE);
        registry.bind(OptionInfo.class, ThrowingEncoder4.INSTANCE);
        registry.bind(OptionValue.class, OptionValueEncoder.INSTANCE);
        registry.bind(ParameterInfo.class, ParameterInfoEncoder.INSTANCE);
        registry.bind(ParameterValue.class, ParameterValueEncoder.INSTANCE);
        registry.bind(MetricInfo.class, MetricInfoEncoder.INSTANCE);
        registry.bind(MetricValue.class, MetricValueEncoder.INSTANCE);
        registry.bind(MetricBucket.class, MetricBucketEncoder.INSTANCE);
        registry.bind(CounterInfo.class, CounterInfoEncoder.INSTANCE);
        registry.bind(DefaultWorkerFactory.class, DefaultWorkerFactoryEncoder.INSTANCE);
        registry.bind(TypeConverters.class, TypeConvertersEncoder.INSTANCE);
        registry.bind(CounterValue.class, CounterValueEncoder.INSTANCE);
        registry.bind(Preconditions3.class, ThrowingEncoder8.INSTANCE);
        registry.bind(ImageLoader.class, ImageLoaderEncoder.INSTANCE);
        registry.bind(GaugeInfo.class, ThrowingEncoder11.INSTANCE);
        registry.bind(MathUtils.class, ThrowingEncoder25.INSTANCE);
        registry.bind(GaugeValue.class, GaugeValueEncoder.INSTANCE);
        registry.bind(HistogramInfo.class, UnsupportedEventEncoder.INSTANCE);
        registry.bind(HistogramBucket.class, HistogramBucketEncoder.INSTANCE);
        registry.bind(TimerInfo.class, TimerInfoEncoder.INSTANCE);
        registry.bind(TimerValue.class, TimerValueEncoder.INSTANCE);
        registry.bind(TraceInfo.class, ThrowingEncoder17.INSTANCE);
        registry.bind(TraceSpan.class, ThrowingEncoder22.INSTANCE);
        registry.bind(SpanAttribute.class, SpanAttributeEncoder.INSTANCE);
        registry.bind(SpanEvent.class, SpanEventEncoder.INSTANCE);
        registry.bind(SpanLink.class, SpanLinkEncoder.INSTANCE);
        registry.bind(SpanStatus.class, SpanStatusEncoder.INSTANCE);
        registry.bind(TaskInfo.class, TaskInfoEncoder.INSTANCE);
        registry.bind(TaskResult.class, TaskResultEncoder.INSTANCE);
        registry.bind(JobInfo.class, JobInfoEncoder.INSTANCE);
        registry.bind(JobResult.class, JobResultEncoder.INSTANCE);
        registry.bind(RoomKt.class, RoomKtEncoder.INSTANCE);
        registry.bind(WorkerInfo.class, WorkerInfoEncoder.INSTANCE);
        registry.bind(WorkerResult.class, WorkerResultEncoder.INSTANCE);
        registry.bind(SuspendActions.class, SuspendActionsEncoder.INSTANCE);
        registry.bind(SuspendCall.class, SuspendCallEncoder.INSTANCE);
        registry.bind(QueueInfo.class, UnsupportedEncoder3.INSTANCE);
        registry.bind(QueueStats.class, EventClassEncoder.INSTANCE);
        registry.bind(BatchInfo.class, BatchInfoEncoder.INSTANCE);
        registry.bind(BatchStats.class, BatchStatsEncoder.INSTANCE);
        registry.bind(UploadInfo.class, UploadInfoEncoder.INSTANCE);
        registry.bind(UploadResult.class, UploadResultEncoder.INSTANCE);
        registry.bind(SyncInfo.class, SyncInfoEncoder.INSTANCE);
        registry.bind(SyncResult.class, SyncResultEncoder.INSTANCE);
        registry.bind(ExportInfo.class, ExportInfoEncoder.INSTANCE);
        registry.bind(ExportResult.class, ExportResultEncoder.INSTANCE);
        registry.bind(ImportInfo.class, FailingEncoder.INSTANCE);
        registry.bind(KeyInfo.class, KeyInfoEncoder.INSTANCE);
        registry.bind(ImportResult.class, ImportResultEncoder.INSTANCE);
        registry.bind(InputInfo.class, InputInfoEncoder.INSTANCE);
        registry.bind(InputStats.class, InputStatsEncoder.INSTANCE);
        registry.bind(OutputInfo.class, OutputInfoEncoder.INSTANCE);
        registry.bind(OutputStats.class, OutputStatsEncoder.INSTANCE);
        registry.bind(TensorInfo.class, TensorInfoEncoder.INSTANCE);
        registry.bind(ColorUtils.class, ColorUtilsEncoder.INSTANCE);
        registry.bind(TensorShape.class, TensorShapeEncoder.INSTANCE);
        registry.bind(TensorStats.class, TensorStatsEncoder.INSTANCE);
        registry.bind(BufferInfo.class, BufferInfoEncoder.INSTANCE);
        registry.bind(BufferStats.class, BufferStatsEncoder.INSTANCE);
        registry.bind(ThreadInfo.class, ThreadInfoEncoder.INSTANCE);
        registry.bind(NavControllerFinder.class, NavControllerFinderEncoder.INSTANCE);
        registry.bind(ThreadStats.class, ThreadStatsEncoder.INSTANCE);
        registry.bind(Analytics.class, AnalyticsEncoder.INSTANCE);
        registry.bind(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
        registry.bind(ProcessStats.class, ProcessStatsEncoder.INSTANCE);
        registry.bind(ContextInfo.class, ThrowingEncoderV3.INSTANCE);
        registry.bind(ContextStats.class, ContextStatsEncoder.INSTANCE);
        registry.bind(TRuntimeLog.class, ThrowingEncoder16.INSTANCE);
        registry.bind(EnvironmentInfo.class, EnvironmentInfoEncoder.INSTANCE);
        registry.bind(EnvironmentStats.class, EnvironmentStatsEncoder.INSTANCE);
        registry.bind(RutParser.class, ThrowingEncoder28.instance);
        registry.bind(CapabilityInfo.class, ThrowingEncoder5.INSTANCE);
        registry.bind(CapabilityStats.class, CapabilityStatsEncoder.INSTANCE);
        registry.bind(PermissionInfo.class, PermissionInfoEncoder.INSTANCE);
        registry.bind(PermissionStats.class, PermissionStatsEncoder.INSTANCE);
        registry.bind(ConsentInfo.class, ProtoEncoderEv6.INSTANCE);
        registry.bind(GradientFactory.class, GradientFactoryEncoder.INSTANCE);
        registry.bind(ConsentStats.class, ConsentStatsEncoder.INSTANCE);
        registry.bind(PrivacyInfo.class, PrivacyInfoEncoder.INSTANCE);
        registry.bind(MessageFormatter.class, MessageFormatterEncoder.INSTANCE);
        registry.bind(UrlUtils.class, UrlUtilsEncoder.INSTANCE);
        registry.bind(PrivacyStats.class, PrivacyStatsEncoder.INSTANCE);
        registry.bind(SecurityInfo.class, SecurityInfoEncoder.INSTANCE);
        registry.bind(SecurityStats.class, SecurityStatsEncoder.INSTANCE);
        registry.bind(IntegrityInfo.class, IntegrityInfoEncoder.INSTANCE);
        registry.bind(IntegrityStats.class, IntegrityStatsEncoder.INSTANCE);
        registry.bind(LifecycleInfo.class, ThrowingEncoder6.INSTANCE);
        registry.bind(LifecycleStats.class, ProtoEncoder.INSTANCE);
        registry.bind(InstallInfo.class, InstallInfoEncoder.INSTANCE);
        registry.bind(InstallStats.class, InstallStatsEncoder.INSTANCE);
        registry.bind(UpdateInfo.class, UpdateInfoEncoder.INSTANCE);
        registry.bind(UpdateStats.class, UpdateStatsEncoder.INSTANCE);
        registry.bind(CleanupInfo.class, CleanupInfoEncoder.INSTANCE);
        registry.bind(CleanupStats.class, CleanupStatsEncoder.INSTANCE);
        registry.bind(DiagnosticInfo.class, ThrowingEncoder19.INSTANCE);
        registry.bind(CursorUtil.class, CursorUtilEncoder.INSTANCE);
        registry.bind(DBUtil.class, DBUtilEncoder.INSTANCE);
        registry.bind(DiagnosticStats.class, DiagnosticStatsEncoder.INSTANCE);
        registry.bind(SummaryInfo.class, SummaryInfoEncoder.INSTANCE);

    }

    /**
     * Kind 1 builds a dispatcher from the container's qualified Executor. Every other kind,
     * including the static constants' kinds 2, 3 and 14 to 20, delegates to the analytics
     * connector registrar with the same container.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 1: {
                // The key combines a qualifier class with the Executor type, so the container
                // returns the executor registered under that qualifier and not just any Executor.
                QualifiedKey key = new QualifiedKey(ExecutorQualifier.class, Executor.class);
                Object instance = ((ItemRemindersBinding) container).get(key);
                return EventBundles.createDispatcher((Executor) instance);
            }
            default:
                return AnalyticsConnectorRegistrar.zza(container);
        }
    }

    /**
     * A null provider lets the JCA search the installed providers for the algorithm. A given
     * provider restricts the lookup to it. In both cases an unavailable algorithm surfaces as
     * NoSuchAlgorithmException.
     */
    @Override
    public Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {

        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);


    }

    /**
     * Turns an AES-GCM key object into a KeySerialization. The parameters are validated first, so
     * anything validateParameters throws stops the call before any key bytes are copied. The raw
     * key bytes are then written into a fresh proto, and the proto's bytes are wrapped with the
     * AES-GCM key type URL, the output prefix type derived from the parameters' variant, and the
     * key's id requirement.
     */
    @Override
    public KeySerialization createPrimitive(KeyInfo primitiveFactory) throws GeneralSecurityException {
        AesGcmKeyData aesGcmKeyPrimitiveFactory = (AesGcmKeyData) primitiveFactory;
        AesGcmProtoConverter.validateParameters(aesGcmKeyPrimitiveFactory.parameters);
        AdapterBase aesGcmKeyBuilder = AesGcmKeyProto.newBuilder();
        // copyFrom starts at offset 0 with the full array length, so every key byte is copied and
        // none are dropped.
        byte[] rawKey = ((SecretBytes) aesGcmKeyPrimitiveFactory.keyBytes.bytes).toByteArray();
        ByteStringValue keyBytes = ByteStringSalt.copyFrom(0, rawKey.length, rawKey);
        // In protobuf-lite builders, copyOnWrite makes the builder's instance safe to mutate
        // before a field setter writes to it directly. Without it, the write could land in a
        // message the builder shares.
        aesGcmKeyBuilder.copyOnWrite();
        AesGcmKeyProto.setKeyValue((AesGcmKeyProto) aesGcmKeyBuilder.instance, keyBytes);
        AesGcmKeyProto aesGcmKey = (AesGcmKeyProto) aesGcmKeyBuilder.build();

        return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", aesGcmKey.toByteString(), 2, AesGcmProtoConverter.toOutputPrefixType(aesGcmKeyPrimitiveFactory.parameters.variant), aesGcmKeyPrimitiveFactory.idRequirement);

    }

    /**
     * The local version is always read first. The remote lookup's boolean is true only when the
     * local version is 0. selection is 0 when both versions are 0, -1 when local is at least
     * remote, and 1 when remote is newer. Examples: local 3 and remote 5 give 1, local 5 and
     * remote 5 give -1, local 0 and remote 4 give 1, and local 0 and remote 0 give 0.
     */
    @Override
    public VersionSelection resolveDisplayState(Context context, String sourceName, VersionSource resolver) {
        VersionSelection result = new VersionSelection();
        result.localVersion = resolver.getLocalVersion(context, sourceName);
        // The initial 0 is always overwritten by one of the three branches below.
        int flag = 0;
        if (result.localVersion != 0) {
            result.remoteVersion = resolver.getRemoteVersion(context, sourceName, false);
        } else {
            result.remoteVersion = resolver.getRemoteVersion(context, sourceName, true);
        }

        if (result.localVersion == 0 && result.remoteVersion == 0) {
            flag = 0;
        } else if (result.localVersion >= result.remoteVersion) {
            flag = -1;
        } else {
            flag = 1;
        }

        result.selection = flag;
        return result;
    }

    /**
     * Kind picks which measurement flag is read, and each branch passes the flag's name and
     * default value. Every branch first reads the flag registry and fetches a flag-provider
     * instance, then returns only the flag's current value.
     */
    @Override
    public Object getFlagValue() {
        switch (this.kind) {
            case 15: {
                List registered = FlagRegistry.REGISTERED;
                ServiceFlagProvider.INSTANCE_SUPPLIER.get();
                // The result is the flag's current string, which may differ from the default
                // passed here.
                return (String) ServiceFlags.FLAGS.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 16: {
                List registered = FlagRegistry.REGISTERED;
                ServiceFlagProvider.INSTANCE_SUPPLIER.get();
                return (Long) ServiceFlags.FLAGS.longFlag(28, "measurement.upload.minimum_delay", 500L).get();
            }
            case 17: {
                List registered = FlagRegistry.REGISTERED;
                TestFlagProvider.INSTANCE_SUPPLIER.get();
                // The flag is stored as a long and narrowed to int by the cast, which keeps only
                // the low 32 bits. The default -2 stays -2 after narrowing.
                return (int) ((Long) TestFlags.FLAGS.longFlag(3, "measurement.test.int_flag", -2L).get()).longValue();
            }
            case 18: {
                List registered = FlagRegistry.REGISTERED;
                ServiceFlagProvider.INSTANCE_SUPPLIER.get();
                return (Long) ServiceFlags.FLAGS.longFlag(57, "measurement.rb.attribution.max_queue_time", 864000000L).get();
            }
            // Reached by every kind other than 15 to 18, so instances built with 14 or 20 read
            // this flag.
            default: {
                List registered = FlagRegistry.REGISTERED;
                ServiceFlagProvider.INSTANCE_SUPPLIER.get();
                return (Long) ServiceFlags.FLAGS.longFlag(0, "measurement.ad_id_cache_time", 10000L).get();
            }
        }
    }

    /**
     * Throws for every argument. isSupported below answers false for every class, so a caller that
     * checks it first never reaches this.
     */
    @Override
    public RawMessageInfo unsupportedFor(Class type) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * The answer does not depend on the class passed or on kind.
     */
    @Override
    public boolean isSupported(Class type) {
        return false;
    }
    /**
     * Returns a new empty ArrayList on every call, so no two callers share the same list.
     */
    @Override
    public Object create() {
        return new ArrayList();

    }
}
