/*
 * Read-only window onto a CompactImmutableList. It stores an offset and a length into its parent
 * and shares the parent's backing array. Reads and further slicing go through the parent instead
 * of copying elements.
 */
package unnamed;

public final class ImmutableSubList2 extends CompactImmutableList {
    public final CompactImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList2(CompactImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int endOffset() {
        // The result is an end position in the shared array, not in the parent: parent start 2,
        // offset 3 and length 4 give 9.
        return this.parent.startOffset() + this.offset + this.length;
    }

    @Override
    public final int startOffset() {
        return this.parent.startOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final CompactImmutableList subList(int i, int i2) {
        // Bounds are checked against this window's length before being shifted into parent
        // coordinates.
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Slices the parent directly, so a sublist of a sublist stays one level deep: offset 3
        // with subList(1, 4) becomes parent.subList(4, 7).
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // The index is checked against length first, so reads never reach parent elements outside
        // the window.
        return this.parent.get(i + this.offset);
    }
}
