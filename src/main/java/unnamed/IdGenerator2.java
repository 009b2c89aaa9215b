/*
 * Keeps a process-wide AtomicLong counter that all instances share. Neither constructor sets any
 * instance state.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator2 {

  public static final AtomicLong counter = new AtomicLong();

  public IdGenerator2(LoadSpec dataSpec) {
    Uri uri = dataSpec.uri;
    Map<String, String> emptyMap = Collections.emptyMap();
  }

  public IdGenerator2() {}
}
