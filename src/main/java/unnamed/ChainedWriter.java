/*
 * Base for writers linked to an optional parent, which write byte data to a Destination.
 */
package unnamed;

public abstract class ChainedWriter {

  public static final WriterTarget EMPTY = new WriterTarget(null, 0, 0);

  public final ChainedWriter parent;

  public ChainedWriter(ChainedWriter parent) {
    this.parent = parent;
  }

  public abstract void write(Destination writer, byte[] data);
}
