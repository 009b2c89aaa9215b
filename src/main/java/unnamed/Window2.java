/*
 * Mutable description of one window of a media timeline. setWindow fills every field in one call,
 * and equals and hashCode cover the same fourteen fields, leaving out manifestUid and
 * hasLiveConfiguration. The static block builds a shared placeholder MediaTimeline that new
 * instances and setWindow fall back to. isLive relies on setWindow keeping hasLiveConfiguration
 * and liveConfiguration in step.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Window2 implements BundleConvertible {

    /**
     * Identity-only object: a fresh Object equals nothing but itself, so a default uid matches
     * only another default.
     */
    public static final Object UNSET_TAG = new Object();

    public static final Object UNSET_MANIFEST = new Object();

    public static final MediaTimeline PLACEHOLDER_TIMELINE;

    static {
        // Fresh builders give default clipping and DRM settings; the check below requires a scheme
        // whenever a licence URI is set.
        ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        List list = Collections.EMPTY_LIST;
        FixedList subtitles = FixedList.EMPTY;
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        Checks.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.scheme != null);
        // Uri.EMPTY is non-null, so properties are always built here, and a DrmConfig is added
        // only when the builder has a scheme.
        MediaItemProperties properties = uri != null
                ? new MediaItemProperties(uri, null, (UUID) drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null,
                        null, list, null, subtitles, null)
                : null;
        PLACEHOLDER_TIMELINE =
                new MediaTimeline(
                        "com.google.android.exoplayer2.Timeline",
                        new ClippingConfig(clippingBuilder),
                        properties,
                        new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                                -3.4028235E38F, -3.4028235E38F),
                        MediaDefaults.DEFAULT,
                        requestInfo);
    }

    /**
     * Stays UNSET_TAG until setWindow replaces it.
     */
    public Object uid = UNSET_TAG;

    public long windowStartTimeMs;

    public long positionInFirstPeriodUs;

    public LiveConfiguration liveConfiguration;

    /**
     * Cleared by every setWindow call.
     */
    public boolean manifestUpdated;

    public int firstPeriodIndex;

    public int lastPeriodIndex;

    public long ptsOffsetUs;

    public long windowPositionMs;

    public long windowDurationUs;

    public boolean isSeekable;

    public boolean isDynamic;

    public boolean hasLiveConfiguration;

    public Object manifestUid;

    public MediaTimeline timeline = PLACEHOLDER_TIMELINE;

    public long defaultPositionUs;

    public final boolean isLive() {
        // checkState passes only if the flag matches the field, e.g. it fails when
        // liveConfiguration was assigned directly without updating hasLiveConfiguration.
        Checks.checkState(hasLiveConfiguration == (liveConfiguration != null));
        return liveConfiguration != null;
    }
    /**
     * Base-36 strings of 1 to 13: "1" to "9", then "a", "b", "c" and "d".
     */
    public static final String FIELD_1 = Integer.toString(1, Character.MAX_RADIX);
    public static final String FIELD_2 = Integer.toString(2, Character.MAX_RADIX);
    public static final String FIELD_3 = Integer.toString(3, Character.MAX_RADIX);
    public static final String FIELD_4 = Integer.toString(4, Character.MAX_RADIX);
    public static final String FIELD_5 = Integer.toString(5, Character.MAX_RADIX);
    public static final String FIELD_6 = Integer.toString(6, Character.MAX_RADIX);
    public static final String FIELD_7 = Integer.toString(7, Character.MAX_RADIX);
    public static final String FIELD_8 = Integer.toString(8, Character.MAX_RADIX);
    public static final String FIELD_9 = Integer.toString(9, Character.MAX_RADIX);
    public static final String FIELD_10 = Integer.toString(10, Character.MAX_RADIX);
    public static final String FIELD_11 = Integer.toString(11, Character.MAX_RADIX);
    public static final String FIELD_12 = Integer.toString(12, Character.MAX_RADIX);
    public static final String FIELD_13 = Integer.toString(13, Character.MAX_RADIX);

    public final void setWindow(
            Object uid,
            MediaTimeline timeline,
            long windowStartTimeMs,
            long windowPositionMs,
            long windowDurationUs,
            boolean isSeekable,
            boolean isDynamic,
            LiveConfiguration liveConfiguration,
            long positionInFirstPeriodUs,
            long defaultPositionUs,
            int firstPeriodIndex,
            int lastPeriodIndex,
            long ptsOffsetUs) {
        this.uid = uid;
        // A null timeline falls back to the placeholder, but manifestUid is read from the
        // argument, so it becomes null in that case.
        this.timeline = timeline != null ? timeline : PLACEHOLDER_TIMELINE;
        this.manifestUid =
                timeline != null && timeline.mediaItem != null ? timeline.mediaItem.tag : null;
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowPositionMs = windowPositionMs;
        this.windowDurationUs = windowDurationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.hasLiveConfiguration = liveConfiguration != null;
        this.liveConfiguration = liveConfiguration;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.ptsOffsetUs = ptsOffsetUs;
        // Every call drops any earlier manifest-update mark.
        this.manifestUpdated = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, so an object of another class is never equal even with
        // the same field values.
        if (other == null || !Window2.class.equals(other.getClass())) {
            return false;
        }

        Window2 that = (Window2) other;
        // manifestUid and hasLiveConfiguration take no part, matching hashCode.
        return Util.areEqual(uid, that.uid)
                && Util.areEqual(timeline, that.timeline)
                && Util.areEqual(liveConfiguration, that.liveConfiguration)
                && windowStartTimeMs == that.windowStartTimeMs
                && windowPositionMs == that.windowPositionMs
                && windowDurationUs == that.windowDurationUs
                && isSeekable == that.isSeekable
                && isDynamic == that.isDynamic
                && manifestUpdated == that.manifestUpdated
                && positionInFirstPeriodUs == that.positionInFirstPeriodUs
                && defaultPositionUs == that.defaultPositionUs
                && firstPeriodIndex == that.firstPeriodIndex
                && lastPeriodIndex == that.lastPeriodIndex
                && ptsOffsetUs == that.ptsOffsetUs;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        // Folds fields with the usual multiplier 31, in the order equals checks them; uid needs to
        // be non-null here, while liveConfiguration is null-checked below.
        result = 31 * result + uid.hashCode();
        result = 31 * result + timeline.hashCode();
        // an always-empty slot that adds nothing to the hash
        result = 31 * result;
        result = 31 * result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode());
        // Longs fold their high and low halves by XOR as Long.hashCode does; e.g. 4294967296 (1L
        // << 32) yields 1.
        result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
        result = 31 * result + (int) (windowPositionMs ^ (windowPositionMs >>> 32));
        result = 31 * result + (int) (windowDurationUs ^ (windowDurationUs >>> 32));
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (isSeekable ? 1 : 0);
        result = 31 * result + (isDynamic ? 1 : 0);
        result = 31 * result + (manifestUpdated ? 1 : 0);
        result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
        result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
        result = 31 * result + firstPeriodIndex;
        result = 31 * result + lastPeriodIndex;
        result = 31 * result + (int) (ptsOffsetUs ^ (ptsOffsetUs >>> 32));
        return result;
    }
}
