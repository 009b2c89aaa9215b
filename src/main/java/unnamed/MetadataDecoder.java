package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/** Decodes metadata from input buffers. */
public abstract class MetadataDecoder {

	/**
	 * Acquires and releases the lock of this decoder without doing anything else.
	 */
	public void flush(int i) {
		synchronized (this) {
		}
	}

	/** Returns null when the buffer has the flag {@code 0x80000000} set. */
	public Metadata decode(s83 inputBuffer) {
		ByteBuffer inputData = inputBuffer.f;
		// The data must start at position 0 and have a backing array at offset 0. This is checked
		// before the flag, so it also applies to buffers that decode to null.
		x57.b(inputData.position() == 0 && inputData.hasArray() && inputData.arrayOffset() == 0);
		return inputBuffer.g(Integer.MIN_VALUE) ? null : decodeBuffer(inputBuffer, inputData);
	}

	public abstract Metadata decodeBuffer(s83 buffer, ByteBuffer data);
}
