/*
 * Holder built from a DataBundleBuilder, which copies header, count and payload once and casts
 * each to its declared type.
 */
package unnamed;

public final class DataBundle {
  public final Header header;
  public final Payload payload;
  public final Integer count;

  public DataBundle(DataBundleBuilder builder) {
    this.header = (Header) builder.header;
    this.count = (Integer) builder.count;
    this.payload = (Payload) builder.payload;
  }
}
