/*
 * Holds one selectable member entry as an immutable serializable value: id, name, an optional
 * avatar URL, a wearer flag and model name, and the selection state. copy rebuilds an entry with
 * only the selection changed. equals, hashCode and toString all cover the same six fields.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class TargetDescriptor implements Serializable {
    public final String avatarUrl;
    public final String id;
    public final boolean isSelected;
    public final boolean isWearer;
    public final String name;
    public final String wearerModelName;

    public TargetDescriptor(String id, String name, String avatarUrl, boolean isWearer, String wearerModelName, boolean isSelected) {
        // Only id and name are null-checked; avatarUrl and wearerModelName may be null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isWearer = isWearer;
        this.wearerModelName = wearerModelName;
        this.isSelected = isSelected;
    }

    /**
     * Returns a new entry with isSelected replaced and the other five fields taken from the given
     * entry, which is left unchanged; a null argument throws NullPointerException.
     */
    public static TargetDescriptor copy(TargetDescriptor targetDescriptor, boolean isSelected) {
        String id = targetDescriptor.id;
        String name = targetDescriptor.name;
        String avatarUrl = targetDescriptor.avatarUrl;
        boolean isWearer = targetDescriptor.isWearer;
        String wearerModelName = targetDescriptor.wearerModelName;
        targetDescriptor.getClass();
        id.getClass();
        name.getClass();
        return new TargetDescriptor(id, name, avatarUrl, isWearer, wearerModelName, isSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetDescriptor)) {
            return false;
        }
        TargetDescriptor targetDescriptor = (TargetDescriptor) obj;
        // Intrinsics.areEqual treats two null strings as equal, so entries with no avatar or model
        // name can still match.
        if (!Intrinsics.areEqual(this.id, targetDescriptor.id) || !Intrinsics.areEqual(this.name, targetDescriptor.name) || !Intrinsics.areEqual(this.avatarUrl, targetDescriptor.avatarUrl) || this.isWearer != targetDescriptor.isWearer || !Intrinsics.areEqual(this.wearerModelName, targetDescriptor.wearerModelName) || this.isSelected != targetDescriptor.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in constructor order, and null strings add 0. For
        // example, with id hash a and name hash b, the running value starts as (31a + b) * 31.
        int c = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String avatar = this.avatarUrl;
        int hashCode = ((c + (avatar == null ? 0 : avatar.hashCode())) * 31 + Boolean.hashCode(this.isWearer)) * 31;
        String modelName = this.wearerModelName;
        int i = (hashCode + (modelName != null ? modelName.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.isSelected) + i;
    }

    @Override
    public final String toString() {
        // The text starts with MemberItem, as in MemberItem(id=x, name=y, avatarUrl=null,
        // isWearer=false, wearerModelName=null, isSelected=true).
        StringBuilder builder = new StringBuilder("MemberItem(id=").append(this.id).append(", name=").append(this.name).append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", isWearer=");
        builder.append(this.isWearer);
        builder.append(", wearerModelName=");
        builder.append(this.wearerModelName);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(")");
        return builder.toString();
    }
}
