/*
 * Growable byte array whose first count bytes hold data; toByteArray returns a copy trimmed to
 * count.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends ArrayBuilder {

	@Override
	public final Object toByteArray() {
		return Arrays.copyOf(this.buffer, this.count);
	}

	@Override
	public final void ensureCapacity(int minCapacity) {
		if (this.buffer.length < minCapacity) {
			int length;
			byte[] original = this.buffer;
			// The buffer grows to the larger of twice its length and minCapacity. A length of 8
			// with minCapacity 10 grows to 16, and with 20 grows to 20.
			int i = original.length * 2;
			if (minCapacity < i) {
				length = i;
			} else {
				length = minCapacity;
			}
			this.buffer = Arrays.copyOf(original, length);
		}
	}

	@Override
	public final int size() {
		return this.count;
	}

	public byte[] buffer;
	public int count;

}
