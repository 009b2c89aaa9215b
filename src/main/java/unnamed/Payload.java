package unnamed;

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
            if (Intrinsics.areEqual(this.fullName, payload.fullName) && this.personalId.equals(payload.personalId) && this.email.equals(payload.email) && this.phone.equals(payload.phone) && this.address.equals(payload.address) && Intrinsics.areEqual(this.optionalAddress, payload.optionalAddress) && this.state.equals(payload.state) && this.city.equals(payload.city) && this.postalCode.equals(payload.postalCode)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int combine = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.fullName.hashCode() * 31, 31, this.personalId), 31, this.email), 31, this.phone), 31, this.address);
        String str = this.optionalAddress;
        int combine2 = HashUtils.combine(HashUtils.combine((combine + (str == null ? 0 : str.hashCode())) * 31, 31, this.state), 31, this.city);
        return this.postalCode.hashCode() + combine2;
    }

    public final String toString() {
        StringBuilder start = ErrorLogger.start("Payload(fullName=", this.fullName, ", personalId=", this.personalId, ", email=");
        StringBuilderHelper.append(start, this.email, ", phone=", this.phone, ", address=");
        StringBuilderHelper.append(start, this.address, ", optionalAddress=", this.optionalAddress, ", state=");
        StringBuilderHelper.append(start, this.state, ", city=", this.city, ", postalCode=");
        return ExceptionFormatter.finish(start, this.postalCode, ")");
    }
}
