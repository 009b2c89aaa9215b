/*
 * Builder over a RecordMessage held in instance: getters read the instance directly, while every
 * setter and adder first calls ensureMutable so the write lands in an instance that may be
 * changed. The record holds a list of values, a name, created and updated times, an active flag
 * and an optional deadline.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends MessageBuilderBase {
    public MessageBuilder2(BaseMessage message) {
        super(message);
    }

    /**
     * Wraps the list read-only, so callers must add values through addValue instead of editing the
     * list.
     */
    public final List<ValueMessage> getValuesList() {
        return Collections.unmodifiableList(((RecordMessage) this.instance).getValuesList());
    }

    public final int getValueCount() {
        return ((RecordMessage) this.instance).getValueCount();
    }

    public final ValueMessage getValue(int i) {
        return ((RecordMessage) this.instance).getValue(i);
    }

    /**
     * Appends one value to the record's value list.
     */
    public final void addValue(ValueMessage value) {
        ensureMutable();
        ((RecordMessage) this.instance).addValue(value);
    }

    /**
     * Builds the given builder first and adds the resulting message, so later changes to that
     * builder do not reach this record.
     */
    public final void addValue(ValueMessageBuilder builder) {
        ensureMutable();
        ((RecordMessage) this.instance).addValue((ValueMessage) builder.build());
    }

    /**
     * Writes the count field through the record's own setter.
     */
    public final void setValueCount(int i) {
        ensureMutable();
        ((RecordMessage) this.instance).setValueCount(i);
    }

    public final String getName() {
        return ((RecordMessage) this.instance).getName();
    }

    public final void setName(String str) {
        ensureMutable();
        ((RecordMessage) this.instance).setName(str);
    }

    public final long getCreatedAt() {
        return ((RecordMessage) this.instance).getCreatedAt();
    }

    public final long getUpdatedAt() {
        return ((RecordMessage) this.instance).getUpdatedAt();
    }

    public final void setCreatedAt(long j) {
        ensureMutable();
        ((RecordMessage) this.instance).setCreatedAt(j);
    }

    public final boolean isActive() {
        return ((RecordMessage) this.instance).isActive();
    }

    public final void setUpdatedAt(long j) {
        ensureMutable();
        ((RecordMessage) this.instance).setUpdatedAt(j);
    }

    /**
     * Check this before getDeadline to tell an absent deadline from a stored value.
     */
    public final boolean hasDeadline() {
        return ((RecordMessage) this.instance).hasDeadline();
    }

    public final long getDeadline() {
        return ((RecordMessage) this.instance).getDeadline();
    }
}
