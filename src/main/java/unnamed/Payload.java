/*
 * Immutable record of a person's name, id, contact and address details, compared, hashed and
 * printed field by field. Only fullName is checked for null at construction, and optionalAddress
 * is the one field that the equality and hash code treat as possibly null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Payload {
    public final String address;
    public final String city;
    public final String email;
    public final String fullName;
    public final String optionalAddress;
    public final String personalId;
    public final String phone;
    public final String postalCode;
    public final String state;

    public Payload(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        // A null fullName throws a NullPointerException here. The other strings are stored without
        // a check, but equals and hashCode call methods on every one of them except
        // optionalAddress, so a null in those fails later.
        str.getClass();
        this.fullName = str;
        this.personalId = str2;
        this.email = str3;
        this.phone = str4;
        this.address = str5;
        this.optionalAddress = str6;
        this.state = str7;
        this.city = str8;
        this.postalCode = str9;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Payload) {
            Payload payload = (Payload) obj;
            // fullName and optionalAddress are compared with a null-tolerant helper, and all the
            // other fields are compared with String.equals.
            if (Intrinsics.areEqual(this.fullName, payload.fullName) && this.personalId.equals(payload.personalId) && this.email.equals(payload.email) && this.phone.equals(payload.phone) && this.address.equals(payload.address) && Intrinsics.areEqual(this.optionalAddress, payload.optionalAddress) && this.state.equals(payload.state) && this.city.equals(payload.city) && this.postalCode.equals(payload.postalCode)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int combine = ((((this.fullName.hashCode() * 31 + this.personalId.hashCode()) * 31 + this.email.hashCode()) * 31 + this.phone.hashCode()) * 31 + this.address.hashCode()) * 31;
        String str = this.optionalAddress;
        // A null optionalAddress adds 0 to the hash, which matches equals treating two nulls as
        // equal.
        int combine2 = (((combine + (str == null ? 0 : str.hashCode())) * 31 + this.state.hashCode()) * 31 + this.city.hashCode()) * 31;
        return this.postalCode.hashCode() + combine2;
    }

    public final String toString() {
        // Prints every field, including the personal id and the contact values, in declaration
        // order.
        StringBuilder start = new StringBuilder("Payload(fullName=").append(this.fullName).append(", personalId=").append(this.personalId).append(", email=");
        start.append(this.email).append(", phone=").append(this.phone).append(", address=");
        start.append(this.address).append(", optionalAddress=").append(this.optionalAddress).append(", state=");
        start.append(this.state).append(", city=").append(this.city).append(", postalCode=");
        return start.append(this.postalCode).append(")").toString();
    }
}
