/*
 * Fixed logging-options value: every instance equals every other, all share one constant hash, and
 * toString reports a fixed configuration.
 */
package unnamed;

public final class MlKitLoggingOptions {
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MlKitLoggingOptions) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 1269983555;
  }

  @Override
  public final String toString() {
    return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
  }
}
