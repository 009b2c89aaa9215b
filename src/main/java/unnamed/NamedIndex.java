package unnamed;

/** A name and an index. */
public final class NamedIndex {
  public final String name;

  public final int index;

  /**
   * Both values are stored as given without checks, so name may be null.
   */
  public NamedIndex(String name, int index) {
    this.name = name;
    this.index = index;
  }
}
