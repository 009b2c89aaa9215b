package unnamed;

import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

/** Defines a group of tracks exposed by a media source. */
public final class TrackGroupState implements Bundleable {

  /** The {@link MediaTrackGroup}. */
  public final MediaTrackGroup trackGroup;

  /**
   * Group tracks length
   */
  public final int length;
  /**
   * Individual track selection status.
   */
  public final boolean[] trackSelected;
  /**
   * Individual track support status.
   */
  public final int[] trackSupport;
  /** Whether adaptive selections containing more than one track are allowed. */
  public final boolean adaptive;

  public static final String KEY_0;
  public static final String KEY_1;
  public static final String KEY_3;
  public static final String KEY_4;

  static {
    int sdkInt = Util.SDK_INT;
    KEY_0 = Integer.toString(0, 36);
    KEY_1 = Integer.toString(1, 36);
    KEY_3 = Integer.toString(3, 36);
    KEY_4 = Integer.toString(4, 36);
  }

  /**
   * Constructs an instance.
   *
   * @param trackGroup      The track group.
   * @param adaptiveSupported     Whether adaptive may be possible using all of the tracks in the group.
   * @param trackSupport  The extent to which each track in the group is supported by the
   *                          selection. Must have the same number of elements as the track group.
   * @param trackSelected         Indicates whether each track in the group is selected by the selection.
   *                              Must have the same number of elements as the track group.
   */
  public TrackGroupState(
          MediaTrackGroup trackGroup,
          boolean adaptiveSupported,
          int[] trackSupport,
      boolean[] trackSelected) {
    boolean adaptive = adaptiveSupported;
    this.length = trackGroup.length;
    ArgumentChecks.checkArgument(this.length == trackSupport.length && this.length == trackSelected.length);
    this.trackGroup = trackGroup;
    this.adaptive = adaptive && this.length > 1;
    this.trackSupport = trackSupport.clone();
    this.trackSelected = trackSelected.clone();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TrackGroupState.class != obj.getClass()) {
      return false;
    }

    TrackGroupState other = (TrackGroupState) obj;
    return this.adaptive == other.adaptive
        && this.trackGroup.equals(other.trackGroup)
        && Arrays.equals(this.trackSupport, other.trackSupport)
        && Arrays.equals(this.trackSelected, other.trackSelected);
  }

  @Override
  public int hashCode() {
    int result = 31 * this.trackGroup.hashCode() + (this.adaptive ? 1 : 0);
    result = 31 * result + Arrays.hashCode(this.trackSupport);
    result = 31 * result + Arrays.hashCode(this.trackSelected);
    return result;
  }
}
