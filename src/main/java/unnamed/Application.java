/*
 * Immutable value holder of seven public final fields, set once by the constructor, with
 * value-based equals, hashCode and toString over all of them. The three methods visit the fields
 * in the same declaration order, and equal objects get equal hashes because the same fields feed
 * both. execution must be non-null, since equals and hashCode dereference it without a check.
 * Every other reference field may be null and matches only another null.
 */
package unnamed;

import java.util.List;

public final class Application extends ApplicationReport {
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    /**
     * Boxed, so it has three states; equals treats null as different from both true and false.
     */
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public Application(ExecutionInfo execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationReport) {
            Application application = (Application) ((ApplicationReport) obj);
            // Each nullable field matches when both sides are null or equals agrees, and
            // uiOrientation compares by value. The lists compare element by element in order, as
            // List.equals defines.
            if (this.execution.equals(application.execution)
                    && (this.customAttributes != null ? this.customAttributes.equals(application.customAttributes) : application.customAttributes == null)
                    && (this.internalKeys != null ? this.internalKeys.equals(application.internalKeys) : application.internalKeys == null)
                    && (this.background != null ? this.background.equals(application.background) : application.background == null)
                    && (this.currentProcessDetails != null ? this.currentProcessDetails.equals(application.currentProcessDetails) : application.currentProcessDetails == null)
                    && (this.appProcessDetails != null ? this.appProcessDetails.equals(application.appProcessDetails) : application.appProcessDetails == null)
                    && this.uiOrientation == application.uiOrientation) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with one field's hash (0 for null) and multiplies by
        // 1000003, letting int overflow wrap. For example, with all five nullable fields null,
        // each middle step only multiplies by 1000003 again. uiOrientation is XORed in last, with
        // no multiply after it.
        int result = (this.execution.hashCode() ^ 1000003) * 1000003;
        List customAttributes = this.customAttributes;
        result = (result ^ (customAttributes == null ? 0 : customAttributes.hashCode())) * 1000003;
        List internalKeys = this.internalKeys;
        result = (result ^ (internalKeys == null ? 0 : internalKeys.hashCode())) * 1000003;
        Boolean background = this.background;
        result = (result ^ (background == null ? 0 : background.hashCode())) * 1000003;
        ProcessDetails currentProcessDetails = this.currentProcessDetails;
        result = (result ^ (currentProcessDetails == null ? 0 : currentProcessDetails.hashCode())) * 1000003;
        List appProcessDetails = this.appProcessDetails;
        result = (result ^ (appProcessDetails == null ? 0 : appProcessDetails.hashCode())) * 1000003;
        return result ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        // A null field prints as "null", because StringBuilder.append(Object) writes that for
        // null.
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(this.execution);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", internalKeys=");
        sb.append(this.internalKeys);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(", uiOrientation=");
        // The builder, the orientation value and the closing brace are handed to
        // ExceptionFormatter.finish, whose return value becomes the string.
        return ExceptionFormatter.finish(sb, this.uiOrientation, "}");
    }
}
