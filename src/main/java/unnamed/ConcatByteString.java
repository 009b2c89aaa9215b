/*
 * Represents a byte string as two child byte strings joined, forming a tree whose leaves hold the
 * bytes. Most operations compare the requested offsets with leftLength, then delegate to one child
 * or split the work across both, shifting right-side offsets down by leftLength. equals compares
 * both strings piece by piece, and isBalanced judges tree shape against a Fibonacci length table.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class ConcatByteString extends ByteString {
    // Fibonacci-based minimum lengths for a balanced tree of the given depth
    public static final int[] MIN_LENGTH_BY_DEPTH = {1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE};
    public final ByteString left;
    /**
     * Cached size of the left child, the boundary used to route every index and range.
     */
    public final int leftLength;
    public final ByteString right;
    public final int totalLength;
    public final int depth;

    public ConcatByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        this.depth = Math.max(left.depthOf(), right.depthOf()) + 1;
    }

    public static int minLengthForDepth(int i) {
        // Depths past the table get Integer.MAX_VALUE, so such nodes count as balanced only at
        // that exact length.
        return i >= MIN_LENGTH_BY_DEPTH.length ? Integer.MAX_VALUE : MIN_LENGTH_BY_DEPTH[i];
    }

    @Override
    public final byte byteAt(int i) {
        // Bounds are checked once here; internalByteAt then recurses unchecked, e.g. with
        // leftLength 4, index 6 reads right child index 2.
        ByteString.checkIndex(i, this.totalLength);
        return internalByteAt(i);
    }

    @Override
    public final byte internalByteAt(int i) {
        return i < this.leftLength ? this.left.internalByteAt(i) : this.right.internalByteAt(i - this.leftLength);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ByteString)) {
            return false;
        } else {
            ByteString byteString = (ByteString) obj;
            if (this.totalLength != byteString.size()) {
                return false;
            }
            if (this.totalLength == 0) {
                return true;
            }
            // A hash of 0 on either side counts as unknown, so hashes rule out equality only when
            // both are nonzero and differ.
            if (!(this.hash == 0 || byteString.hash == 0 || this.hash == byteString.hash)) {
                return false;
            }
            // i and i2 are offsets in the current pieces of each side and i3 counts bytes matched;
            // each chunk is as long as the shorter remainder.
            PieceIterator pieceIterator = new PieceIterator(this);
            LeafByteString next = pieceIterator.next();
            PieceIterator pieceIterator2 = new PieceIterator(byteString);
            LeafByteString next2 = pieceIterator2.next();
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                int size = next.size() - i;
                int size2 = next2.size() - i2;
                int min = Math.min(size, size2);
                // One offset is always 0 because the shorter piece was just advanced; that piece
                // receives the call. Pieces 3+5 against 4+4 compare 3, 1, then 4 bytes, reaching
                // 8.
                if (i == 0 ? !next.rangeEquals(next2, i2, min) : !next2.rangeEquals(next, i, min)) {
                    return false;
                }
                i3 += min;
                if (i3 >= this.totalLength) {
                    // The matched count must land exactly on the total length; overshoot goes to
                    // ImmutableErrors.throwIllegalState.
                    if (i3 != this.totalLength) {
                        ImmutableErrors.throwIllegalState();
                        return false;
                    }
                    return true;
                }
                if (min == size) {
                    next = pieceIterator.next();
                    i = 0;
                } else {
                    i += min;
                }
                if (min == size2) {
                    next2 = pieceIterator2.next();
                    i2 = 0;
                } else {
                    i2 += min;
                }
            }
        }
    }

    @Override
    public final void copyTo(byte[] bArr, int i, int i2, int i3) {
        // Parameters are source offset, target offset and count; leftLength 10, offset 8, count 5
        // copies 2 bytes from the left, then 3 from the right's start.
        if (i + i3 <= this.leftLength) {
            this.left.copyTo(bArr, i, i2, i3);
        } else if (i >= this.leftLength) {
            this.right.copyTo(bArr, i - this.leftLength, i2, i3);
        } else {
            int i4 = this.leftLength - i;
            this.left.copyTo(bArr, i, i2, i4);
            this.right.copyTo(bArr, 0, i2 + i4, i3 - i4);
        }
    }

    @Override
    public final int depthOf() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        // A depth of 5, for example, needs at least 8 bytes to count as balanced.
        return this.totalLength >= minLengthForDepth(this.depth);
    }

    @Override
    public final int updateAdler(int i, int i2, int i3) {
        // A straddling range feeds the left part's result into the right part as its starting
        // value.
        if (i2 + i3 <= this.leftLength) {
            return this.left.updateAdler(i, i2, i3);
        }
        if (i2 >= this.leftLength) {
            return this.right.updateAdler(i, i2 - this.leftLength, i3);
        }
        int i4 = this.leftLength - i2;
        return this.right.updateAdler(this.left.updateAdler(i, i2, i4), 0, i3 - i4);
    }

    @Override
    public final Iterator iterator() {
        return new ConcatByteIterator(this);
    }

    @Override
    public final int updateCompare(int i, int i2, int i3) {
        // Same routing as updateAdler, chaining the left result into the right part.
        if (i2 + i3 <= this.leftLength) {
            return this.left.updateCompare(i, i2, i3);
        }
        if (i2 >= this.leftLength) {
            return this.right.updateCompare(i, i2 - this.leftLength, i3);
        }
        int i4 = this.leftLength - i2;
        return this.right.updateCompare(this.left.updateCompare(i, i2, i4), 0, i3 - i4);
    }

    @Override
    public final ByteString substring(int i, int i2) {
        // checkRange returns the range length, used to short-cut empty and whole ranges.
        int checkRange = ByteString.checkRange(i, i2, this.totalLength);
        if (checkRange == 0) {
            return ByteString.EMPTY;
        }
        if (checkRange == this.totalLength) {
            return this;
        }
        if (i2 <= this.leftLength) {
            return this.left.substring(i, i2);
        }
        if (i >= this.leftLength) {
            return this.right.substring(i - this.leftLength, i2 - this.leftLength);
        }
        // With leftLength 10, substring(8, 13) becomes a new node over left bytes 8 to 10 and
        // right bytes 0 to 3.
        ByteString substring = this.left.substring(i, this.left.size());
        return new ConcatByteString(substring, this.right.substring(0, i2 - this.leftLength));
    }

    @Override
    public final String toString(Charset charset) {
        byte[] bArr;
        int size = size();
        if (size == 0) {
            bArr = Charsets.EMPTY_BYTES;
        } else {
            bArr = new byte[size];
            copyTo(bArr, 0, 0, size);
        }
        return new String(bArr, charset);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Left before right keeps the bytes in order in the output.
        this.left.writeTo(codedOutput);
        this.right.writeTo(codedOutput);
    }

    @Override
    public final boolean isValidUtf8() {
        // The left half's state carries into the right half, so sequences spanning the join are
        // checked; only a final 0 passes.
        int updateCompare = this.left.updateCompare(0, 0, this.leftLength);
        ByteString byteString = this.right;
        return byteString.updateCompare(updateCompare, 0, byteString.size()) == 0;
    }

    @Override
    public final ByteIterator newIterator() {
        return new ConcatByteIterator(this);
    }
}
