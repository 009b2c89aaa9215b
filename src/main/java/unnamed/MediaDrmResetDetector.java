package unnamed;

import android.media.MediaDrmResetException;

/** Provides a utility to detect a {@link MediaDrmResetException}. */
public abstract class MediaDrmResetDetector {

  /** Whether the given throwable is a {@link MediaDrmResetException}. */
  public static boolean isMediaDrmReset(Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }
}
