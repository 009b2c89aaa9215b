/*
 * Wraps one non-null TargetDescriptor, with equality, hashCode and toString all taken from the
 * wrapped member, so two wrappers of equal members are interchangeable as keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemberWrapper extends MemberBase {
    public final TargetDescriptor member;

    public MemberWrapper(TargetDescriptor member) {
        super();
        // A null member throws NullPointerException here, so member is never null after
        // construction.
        member.getClass();
        this.member = member;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberWrapper)) {
            return false;
        }
        MemberWrapper other = (MemberWrapper) obj;
        if (!Intrinsics.areEqual(this.member, other.member)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.member.hashCode();
    }

    @Override
    public final String toString() {
        return "Member(member=" + this.member + ")";
    }
}
