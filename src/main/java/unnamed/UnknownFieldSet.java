/*
 * Stores protobuf fields as parallel tag and value arrays. Each tag packs a field number above a
 * three-bit wire type. addField appends to a mutable set and grows the arrays through
 * ensureCapacity. getSerializedSize sums each field's encoded length and caches the total, and
 * writeTo writes the same fields in insertion order through the holder's CodedOutput, recursing
 * into nested sets for groups. equals and hashCode look only at the first count entries, so spare
 * array capacity never affects them.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeq;

import java.util.Arrays;

public final class UnknownFieldSet {

    /**
     * Shared instance with no fields. Its mutable flag is false, so addField on it goes to
     * ImmutableErrors.throwUnmodifiable.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of fields in use; the tags and values arrays may be longer.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize stores its total here.
     */
    public int memoizedSize = -1;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        // Starts mutable, with room for eight fields before ensureCapacity has to grow the arrays.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int tagSize;
        int cached = this.memoizedSize;
        // A cached size is returned without looking at the fields again.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            // The low three bits of a tag hold the wire type.
            switch (tag & 7) {
                // Any other wire type, such as 4, is reported and 0 is returned without caching a
                // size.
                default: {
                    ErrorLog.report(new zzeq());
                    return 0;
                }
                // Varint field: under protobuf sizing, field 1 holding 300 costs 1 tag byte plus 2
                // value bytes, 3 in all.
                case 0: {
                    long value = (Long) this.values[i];
                    // Rebuilding the tag with wire type 0 gives the same size as the real tag,
                    // since the low three bits never change a varint's length.
                    tagSize = CodedOutput.computeTagSize(fieldNumber << 3);
                    size += tagSize + CodedOutput.computeUInt64SizeNoTag(value);
                    break;
                }
                case 1: {
                    ((Long) this.values[i]).longValue();
                    tagSize = CodedOutput.computeTagSize(fieldNumber << 3);
                    // A fixed64 value always takes 8 bytes after its tag.
                    size += tagSize + 8;
                    break;
                }
                case 5: {
                    ((Integer) this.values[i]).getClass();
                    tagSize = CodedOutput.computeTagSize(fieldNumber << 3);
                    // A fixed32 value always takes 4 bytes after its tag.
                    size += tagSize + 4;
                    break;
                }
                case 3: {
                    // A group is framed by a start tag and an end tag.
                    tagSize = CodedOutput.computeTagSize(fieldNumber << 3);
                    // The nested set's size comes from its own getSerializedSize, which caches it
                    // in that set.
                    size += tagSize + tagSize + ((UnknownFieldSet) this.values[i]).getSerializedSize();
                    break;
                }
                case 2: {
                    // Length-delimited bytes: ClassRegistry.computeLengthDelimited gets the byte
                    // length, the tag size and the running total, and returns the new total.
                    tagSize = CodedOutput.computeTagSize(fieldNumber << 3);
                    ByteString byteString = (ByteString) this.values[i];
                    int length = byteString.size();
                    size = ClassRegistry.computeLengthDelimited(length, length, tagSize, size);
                }
            }
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Tags are stored as given, so the caller packs field number and wire type: field 2 as a
     * varint is tag 16.
     */
    public final void addField(int tag, Object value) {
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            int[] tagArray = this.tags;
            int index = this.count;
            tagArray[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        // On an immutable set nothing is stored and count stays the same.
        ImmutableErrors.throwUnmodifiable();
    }

    public final void writeTo(WriterHolder writerHolder) {
        if (this.count != 0) {
            // Fields are written in insertion order, so output follows the order of addField
            // calls.
            for (int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    // An unknown wire type stops the write here, after the earlier
                                    // fields have already been written.
                                    Assertions.fail(new zzeq());
                                    return;
                                }
                                int intValue = (Integer) value;
                                ((CodedOutput) writerHolder.output).writeFixed32(fieldNumber, intValue);
                                continue;
                            }
                            ((CodedOutput) writerHolder.output).writeTag(fieldNumber, 3);
                            ((UnknownFieldSet) value).writeTo(writerHolder);
                            ((CodedOutput) writerHolder.output).writeTag(fieldNumber, 4);
                            continue;
                        }
                        ByteString byteString = (ByteString) value;
                        ((CodedOutput) writerHolder.output).writeBytes(fieldNumber, byteString);
                        continue;
                    }
                    long longValue = (Long) value;
                    ((CodedOutput) writerHolder.output).writeFixed64(fieldNumber, longValue);
                    continue;
                }
                long longValue = (Long) value;
                ((CodedOutput) writerHolder.output).writeUInt64(fieldNumber, longValue);
            }
        }
    }

    /**
     * Grows by half of count, raised to minCapacity if that is larger and never below 8: with
     * count 8 and minCapacity 9, the arrays grow to 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = this.tags;
        int newCapacity = tagArray.length;
        if (minCapacity > newCapacity) {
            newCapacity = this.count;
            newCapacity += newCapacity / 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, newCapacity);
            // Both arrays are copied to the same length, so each tag keeps the index of its value.
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Equal when counts match and every tag and value matches by position; the same fields in
        // another order compare unequal, and mutable and memoizedSize are ignored.
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (!(object instanceof UnknownFieldSet)) {
                return false;
            }
            UnknownFieldSet other = (UnknownFieldSet) object;
            int size = this.count;
            if (size == other.count) {
                int[] tagArray = this.tags;
                int[] otherTags = other.tags;
                for (int i = 0; i < size; ++i) {
                    if (tagArray[i] == otherTags[i]) continue;
                    return false;
                }
                Object[] valueArray = this.values;
                Object[] otherValues = other.values;
                size = this.count;
                int i = 0;
                while (i < size) {
                    // Values use their own equals, so nested sets compare field by field.
                    if (valueArray[i].equals(otherValues[i])) {
                        ++i;
                        continue;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes count, the first count tags and the first count values, the same parts equals
        // compares. An empty set gives (0 + 527) * 31 = 16337, then (16337 + 17) * 31 + 17 =
        // 506991.
        int size = this.count;
        int countHash = (size + 527) * 31;
        int[] tagArray = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < size; ++i) {
            tagsHash = tagsHash * 31 + tagArray[i];
        }
        tagsHash = (countHash + tagsHash) * 31;
        Object[] valueArray = this.values;
        size = this.count;
        for (int i = 0; i < size; ++i) {
            valuesHash = valuesHash * 31 + valueArray[i].hashCode();
        }
        return tagsHash + valuesHash;
    }
}
