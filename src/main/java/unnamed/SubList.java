/*
 * Views a range of a FixedList without copying, shifting each index by offset into the backing
 * list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends FixedList implements RandomAccess {
    
    public final FixedList backingList;

    public final int offset;

    public final int size;

    public SubList(FixedList list, int i, int i2) {
        super(0);
        this.backingList = list;
        this.offset = i;
        RangeChecks.checkRange(i, i2, list.getSize());
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            Assertions.throwIndexOutOfBounds(HashUtils.concat("index: ", i, i2, ", size: "));
            return null;
        }
        return this.backingList.get(this.offset + i);
    }

    @Override 
    public final List subList(int i, int i2) {
        RangeChecks.checkRange(i, i2, this.size);
        // Nested views point at the original backing list with offsets added, so lookups never
        // chain: offset 2 with subList(1, 3) covers backing indexes 3 and 4.
        return new SubList(this.backingList, this.offset + i, this.offset + i2);
    }
}
