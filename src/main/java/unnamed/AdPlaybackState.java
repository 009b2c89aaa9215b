package unnamed;

import android.net.Uri;

import java.util.Arrays;

/**
 * Representa el estado de reproducción de los anuncios.
 */
public final class AdPlaybackState implements ay {

  /** Valor predeterminado sin grupos de anuncios y tiempo de anuncio cero. */
  public static final AdPlaybackState EMPTY =
      new AdPlaybackState(new a7[0], 0, -9223372036854775807L, /* adGroupIndexOffset= */ 0);

  /** Grupo sin anuncios que se devuelve para los índices de grupos eliminados. */
  public static final a7 placeholderGroup;

  static {
    // The copies keep each array at its current length of zero, so both fills cover empty ranges.
    // The placeholder differs from this group only in its second value, 0 instead of -1. Its first
    // value, 0, is what isLivePostroll checks.
    a7 group = new a7(0L, -1, -1, new int[0], new Uri[0], new long[0], 0L, false);
    int stateCount = group.e.length;
    int newStateCount = Math.max(0, stateCount);
    int[] states = Arrays.copyOf(group.e, newStateCount);
    Arrays.fill(states, stateCount, newStateCount, 0);
    int durationCount = group.f.length;
    int newDurationCount = Math.max(0, durationCount);
    long[] durationsUs = Arrays.copyOf(group.f, newDurationCount);
    Arrays.fill(durationsUs, durationCount, newDurationCount, -9223372036854775807L);
    Uri[] uris = Arrays.copyOf(group.d, 0);
    placeholderGroup = new a7(group.a, 0, group.c, states, uris, durationsUs, group.t, group.v);
  }

  /**
   * Field keys are the numbers in base 36, so these four keys are "1", "2", "3" and "4".
   */
  public static final String FIELD_AD_GROUPS = Integer.toString(1, Character.MAX_RADIX);

  public static final String FIELD_AD_RESUME_POSITION_US =
      Integer.toString(2, Character.MAX_RADIX);

  public static final String FIELD_CONTENT_DURATION_US =
      Integer.toString(3, Character.MAX_RADIX);

  public static final String FIELD_AD_GROUP_INDEX_OFFSET =
      Integer.toString(4, Character.MAX_RADIX);

  public static final b43 CREATOR = new b43(3);

  /** Cantidad de grupos de anuncios guardados. */
  public final int adGroupCount;

  /** Posicion de reanudacion del anuncio, en microsegundos. */
  public final long adResumePositionUs;

  /** Duración total de los medios de contenido no publicitario, en microsegundos. */
  public final long contentDurationUs;

  /**
   * Número de grupos de anuncios que se eliminan de este estado.
   */
  public final int removedAdGroupCount;

  /** Grupos de anuncios, empezando con el primer grupo no eliminado. */
  public final a7[] adGroups;

  /**
   * The offset counts removed groups that come before adGroups[0], and adGroupCount includes them.
   * For example, 3 stored groups with an offset of 2 give adGroupCount 5.
   */
  public AdPlaybackState(a7[] adGroups, long adResumePositionUs, long contentDurationUs,
                          int adGroupIndexOffset) {
    this.adResumePositionUs = adResumePositionUs;
    this.contentDurationUs = contentDurationUs;
    this.adGroupCount = adGroups.length + adGroupIndexOffset;
    this.adGroups = adGroups;
    this.removedAdGroupCount = adGroupIndexOffset;
  }

  /**
   * Devuelve el grupo de anuncios con el índice indicado por {@code adGroupIndex}; los índices de
   * grupos eliminados devuelven {@link #placeholderGroup}.
   */
  public a7 getAdGroup(int adGroupIndex) {
    // Any index below the offset, negative ones included, gets the placeholder. With 2 removed
    // groups, index 4 reads adGroups[2]. An index of adGroupCount or above throws
    // ArrayIndexOutOfBoundsException.
    return adGroupIndex < removedAdGroupCount
        ? placeholderGroup
        : adGroups[adGroupIndex - removedAdGroupCount];
  }

  /**
   * Indica si el índice es el último grupo y este está insertado en el servidor, situado al final
   * de la fuente y con cantidad de anuncios desconocida.
   */
  public boolean isLivePostroll(int adGroupIndex) {
    // Only the last index can match. A removed index resolves to placeholderGroup, whose first
    // value is 0, not Long.MIN_VALUE, so it never counts.
    return adGroupIndex == adGroupCount - 1 &&
            getAdGroup(adGroupIndex).v &&
            getAdGroup(adGroupIndex).a == Long.MIN_VALUE &&
            getAdGroup(adGroupIndex).b == -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AdPlaybackState that = (AdPlaybackState) obj;
    // Groups are compared element by element with Arrays.equals, so equality depends on a7.equals.
    return adGroupCount == that.adGroupCount
            && adResumePositionUs == that.adResumePositionUs
            && contentDurationUs == that.contentDurationUs
            && removedAdGroupCount == that.removedAdGroupCount
            && Arrays.equals(adGroups, that.adGroups);
  }

  @Override
  public int hashCode() {
    // 961 is 31 * 31. The long fields are cast to int, so only their low 32 bits affect the hash.
    // Every field that equals compares is included.
    int result = adGroupCount * 961 + (int) adResumePositionUs;
    result = 31 * result + (int) contentDurationUs;
    result = 31 * result + removedAdGroupCount;
    result = 31 * result + Arrays.hashCode(adGroups);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    // adsId is always printed as null. contentDurationUs and removedAdGroupCount are not printed,
    // and removed groups are not listed.
    result.append("AdPlaybackState(").append("adsId=").append((Object) null).append(", adResumePositionUs=")
            .append(adResumePositionUs).append(", adGroups=[");
    for (int adGroupIndex = 0; adGroupIndex < adGroups.length; adGroupIndex++) {
      result.append("adGroup(").append("timeUs=").append(adGroups[adGroupIndex].a)
              .append(", ads=[");
      for (int adIndex = 0; adIndex < adGroups[adGroupIndex].e.length; adIndex++) {
        result.append("ad(").append("state=");
        // Each known state code prints as one character. Any other value prints as '?'.
        switch (adGroups[adGroupIndex].e[adIndex]) {
          case 0:
            result.append('_');
            break;
          case 1:
            result.append('R');
            break;
          case 2:
            result.append('S');
            break;
          case 3:
            result.append('P');
            break;
          case 4:
            result.append('!');
            break;
          default:
            result.append('?');
            break;
        }
        // This reads f at the same index as e, so f must be at least as long as e.
        result.append(", durationUs=").append(adGroups[adGroupIndex].f[adIndex]).append(')');
        if (adIndex < adGroups[adGroupIndex].e.length - 1) {
          result.append(", ");
        }
      }
      result.append("])");
      if (adGroupIndex < adGroups.length - 1) {
        result.append(", ");
      }
    }
    result.append("])");
    return result.toString();
  }
}
