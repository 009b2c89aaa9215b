/*
 * Value holder for a contact entry with an id, a required name, a subtitle, an optional avatar URL
 * and a wearer, with value equality and a readable string form.
 */
package unnamed;

import com.obvivel.momo.models.Wearer;
import kotlin.jvm.internal.Intrinsics;

public final class Contact2 extends SerializableBase {
    public final String avatarUrl;
    public final String id;
    public final String name;
    public final String subtitle;
    public final Wearer wearer;
    
    @Override
    public final boolean equals(final Object o) {
        // The wearer is compared by reference and the other fields by value; only name and
        // avatarUrl are compared null-safely.
        return this == o || (o instanceof Contact2 && this.id.equals(((Contact2)o).id) && Intrinsics.areEqual((Object)this.name, (Object)((Contact2)o).name) && this.subtitle.equals(((Contact2)o).subtitle) && Intrinsics.areEqual((Object)this.avatarUrl, (Object)((Contact2)o).avatarUrl) && this.wearer == ((Contact2)o).wearer);
    }
    
    @Override
    public final int hashCode() {
        final int c = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.subtitle.hashCode()) * 31;
        final String avatarUrl = this.avatarUrl;
        // Boolean.hashCode(true), which is 1231, is added as a constant final term, and a null
        // avatarUrl contributes 0.
        return Boolean.hashCode(true) + (this.wearer.hashCode() + (((avatarUrl == null) ? 0 : avatarUrl.hashCode()) + c) * 31) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder k = new StringBuilder("Contact(id=").append(this.id).append(", name=").append(this.name).append(", subtitle=");
        k.append(this.subtitle).append(", avatarUrl=").append(this.avatarUrl).append(", wearer=");
        k.append(this.wearer);
        k.append(", isWearer=");
        // isWearer is always printed as true.
        k.append(true);
        k.append(')');
        return k.toString();
    }
    
    public Contact2(final String id, final String name, final String subtitle, final String avatarUrl, final Wearer wearer) {
        super();
        // Throws NullPointerException for a null name before any field is set.
        name.getClass();
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.avatarUrl = avatarUrl;
        this.wearer = wearer;
    }
}
