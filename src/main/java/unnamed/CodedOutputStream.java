/*
 * Abstract encoder for protobuf wire format. Each field method takes a field number and a value,
 * and the NoTag variants write the bare value. Subclasses send bytes to the ByteOutput held in
 * output, while the two static helpers predict varint sizes without encoding.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedOutputStream {

  /**
   * Byte order of the running platform, read once from Platform when the class loads.
   */
  public static final boolean IS_LITTLE_ENDIAN = Platform.IS_LITTLE_ENDIAN;

  public ByteOutput output;

  public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

  public abstract void writeInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

  public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeInt64(int fieldNumber, long value) throws IOException;

  public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

  public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

  public abstract void writeString(int fieldNumber, String value) throws IOException;

  public abstract void writeByteString(int fieldNumber, ImmutableBytes value) throws IOException;

  public abstract void writeByteStringNoTag(ImmutableBytes value) throws IOException;

  public abstract void writeBytes(int fieldNumber, byte[] value) throws IOException;

  public abstract void writeMessageNoTag(Message value) throws IOException;

  public abstract void writeRawByte(byte value) throws IOException;

  public abstract void writeInt32NoTag(int value) throws IOException;

  public abstract void writeFixed32NoTag(int value) throws IOException;

  public abstract void writeUInt32NoTag(int value) throws IOException;

  public abstract void writeUInt64NoTag(long value) throws IOException;

  public abstract void writeFixed64NoTag(long value) throws IOException;

  public abstract void writeStringNoTag(String value) throws IOException;

  public abstract void writeByteArrayNoTag(byte[] value, int offset, int length)
      throws IOException;

  /**
   * Returns the number of bytes the value takes as a varint.
   */
  public static int computeUInt64SizeNoTag(long value) {
    // Each byte holds 7 bits and 9/64 sits just above 1/7, so (640 - 9 * leading zeros) >>> 6
    // rounds significant bits up to whole bytes. For example, 0 and 127 give 1, 128 (56 zeros, 136
    // >>> 6) gives 2, and any negative value (no leading zeros) gives 10.
    return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
  }

  /**
   * Returns the number of bytes the value takes as a varint.
   */
  public static int computeUInt32SizeNoTag(int value) {
    // Same rounding for 32 bits: 0 gives 1, 128 (24 zeros, 136 >>> 6) gives 2, and a negative int
    // (352 >>> 6) gives 5.
    return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
  }
}
