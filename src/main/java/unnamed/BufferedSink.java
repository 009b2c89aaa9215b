/*
 * Declares a byte sink that is also a WritableByteChannel. Its write methods return BufferedSink
 * so calls can be chained, buffer2 exposes the Buffer2 behind it, and writeAll takes a Source and
 * returns a long count.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink2, WritableByteChannel {

	Buffer2 buffer2();

	BufferedSink write(byte[] source);

	BufferedSink writeUtf8(String string);

	BufferedSink writeByte(int value);

	BufferedSink writeShort(int value);

	BufferedSink writeInt(int value);

	BufferedSink writeUtf8CodePoint(int codePoint);

	BufferedSink writeDecimalLong(long value);

	BufferedSink writeHexadecimalLong(long value);

	BufferedSink writeByteString(ByteString byteString);

	BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

	BufferedSink writeRange(int offset, int byteCount, byte[] source);

	long writeAll(Source source);

	BufferedSink emit();

	OutputStream outputStream();

	/**
	 * Redeclared without a throws clause, so code calling flush through this interface has no
	 * checked exception to handle.
	 */
	@Override
	void flush();
}
