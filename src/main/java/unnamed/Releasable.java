package unnamed;

/** Something that can be released. */
public interface Releasable {

  /**
   * Interface fields are implicitly static and final, so all implementers share this one instance.
   */
  dy0 POOL = new dy0(18);

  void release();
}
