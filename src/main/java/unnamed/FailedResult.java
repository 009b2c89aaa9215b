/*
 * Failed outcome holding a non-null Throwable, built with Integer.MAX_VALUE.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult extends Result2 {

  public final Throwable error;

  public FailedResult(Throwable error) {
    super(Integer.MAX_VALUE);
    this.error = Objects.requireNonNull(error);
  }
}
