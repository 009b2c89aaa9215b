/*
 * Sample input buffer that holds main and supplemental data, a timestamp and a waiting-for-keys
 * flag. ensureSpaceForWrite grows data through allocateBuffer, whose behaviour depends on
 * bufferReplacementMode. flip2 flips both buffers for reading, and clear2 resets them along with
 * the flags for reuse.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SampleInputBuffer extends InputBuffer {
	public final FormatHolder formatHolder;
	public final int bufferReplacementMode;
	public ByteBuffer data;
	public long timeUs;
	public ByteBuffer supplementalData;
	public boolean waitingForKeys;

	static {
		// Runs once when the class is initialised, so this library loads before any instance
		// exists.
		LibraryLoader.loadLibrary("goog.exo.decoder");
	}

	public SampleInputBuffer(int bufferReplacementMode) {
		super(2);
		this.formatHolder = new FormatHolder();
		this.bufferReplacementMode = bufferReplacementMode;
	}

	public final void flip2() {
		ByteBuffer byteBuffer = this.data;
		if (byteBuffer != null) {
			((Buffer) byteBuffer).flip();
		}
		ByteBuffer byteBuffer2 = this.supplementalData;
		if (byteBuffer2 != null) {
			((Buffer) byteBuffer2).flip();
		}
	}

	public void clear2() {
		flags = 0;
		ByteBuffer byteBuffer = this.data;
		if (byteBuffer != null) {
			((Buffer) byteBuffer).clear();
		}
		ByteBuffer byteBuffer2 = this.supplementalData;
		if (byteBuffer2 != null) {
			((Buffer) byteBuffer2).clear();
		}
		this.waitingForKeys = false;
	}

	public final ByteBuffer allocateBuffer(int length) {
		int bufReplaceMode = this.bufferReplacementMode;
		// Mode 1 allocates on the heap and mode 2 allocates direct memory. Any other mode throws
		// with the current capacity against the requested size, so capacity 16 with 64 requested
		// reports (16 < 64).
		if (bufReplaceMode != 1) {
			if (bufReplaceMode == 2) {
				return ByteBuffer.allocateDirect(length);
			}
			int currentLength = this.data == null ? 0 : this.data.capacity();
			throw new DecoderInputBuffer.InsufficientCapacityException(StringHelper.concat("Buffer too small (", currentLength, " < ", length, ")"));
		}
		return ByteBuffer.allocate(length);
	}

	public final void ensureSpaceForWrite(int length) {
		ByteBuffer byteBuffer = this.data;
		if (byteBuffer == null) {
			this.data = allocateBuffer(length);
			return;
		}
		int cap = byteBuffer.capacity();
		int pos = byteBuffer.position();
		int met = pos + length;
		// The existing buffer is kept when it fits. For example, capacity 100 with position 40 and
		// length 50 needs 90, so nothing is reallocated.
		if (cap >= met) {
			this.data = byteBuffer;
			return;
		}
		// The replacement is sized exactly to position plus length.
		ByteBuffer allocateBuffer = allocateBuffer(met);
		allocateBuffer.order(byteBuffer.order());
		// Flipping limits the old buffer to the written bytes, and put copies them so the new
		// buffer's position ends where the old one stood.
		if (pos > 0) {
			((Buffer) byteBuffer).flip();
			allocateBuffer.put(byteBuffer);
		}
		this.data = allocateBuffer;
	}
}
