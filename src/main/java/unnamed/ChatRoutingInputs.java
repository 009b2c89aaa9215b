/*
 * Immutable value of four fields: a model-field flag, an optional model value and two cache
 * counts. Equality, hashing and the text form all cover the same four fields, so two instances
 * with matching values can serve as the same key in hash-based collections.
 */
package unnamed;

public final class ChatRoutingInputs {
    public final boolean hasModelField;
    public final Integer modelValue;
    public final int legacyCacheCount;
    public final int chatUserCacheCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatRoutingInputs)) return false;
        ChatRoutingInputs that = (ChatRoutingInputs) other;
        if (hasModelField != that.hasModelField) return false;
        // modelValue is a boxed Integer that may be null, so it is compared through a helper
        // rather than with ==.
        if (!ObjectChecks.areEqual(modelValue, that.modelValue)) return false;
        if (legacyCacheCount != that.legacyCacheCount) return false;
        return chatUserCacheCount == that.chatUserCacheCount;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier scheme: the running total is multiplied by 31 before
        // each field is added, and a null modelValue adds 0.
        int result = Boolean.hashCode(hasModelField);
        result *= 31;
        Integer modelVal = modelValue;
        result = result + (modelVal != null ? modelVal.hashCode() : 0);
        result *= 31;
        // combineHash receives the legacy count, the running total and the multiplier, and its
        // result becomes the total before the last count is added.
        result = ErrorLogger.combineHash(legacyCacheCount, result, 31);
        result = result + Integer.hashCode(chatUserCacheCount);
        return result;
    }

    @Override
    public final String toString() {
        return "ChatRoutingInputs(hasModelField=" + hasModelField + ", modelValue=" + modelValue +
                ", legacyCacheCount=" + legacyCacheCount + ", chatUserCacheCount=" + chatUserCacheCount + ")";
    }

    public ChatRoutingInputs(boolean hasModelField, Integer modelValue, int legacyCacheCount, int chatUserCacheCount) {
        this.hasModelField = hasModelField;
        this.modelValue = modelValue;
        this.legacyCacheCount = legacyCacheCount;
        this.chatUserCacheCount = chatUserCacheCount;
    }
}
