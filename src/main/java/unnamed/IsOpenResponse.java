/*
 * Immutable value holding a nullable Boolean, where equality and hashing treat null as a distinct
 * value and toString prints "IsOpenResponse{isOpen=...}".
 */
package unnamed;

public final class IsOpenResponse {

	public IsOpenResponse(Boolean isOpen) {
		this.isOpen = isOpen;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof IsOpenResponse)) {
			return false;
		}
		IsOpenResponse isOpenResponse = (IsOpenResponse) obj;
		Boolean toCompare = isOpen;
		Boolean other = isOpenResponse.isOpen;
		if (toCompare == null) {
			return other == null;
		}
		return toCompare.equals(other);
	}

	@Override
	public final int hashCode() {
		Boolean toCompare = isOpen;
		// A null isOpen hashes to 0 ^ 1000003 = 1000003, while TRUE (1231) and FALSE (1237) are
		// XORed with the same constant.
		return (toCompare == null ? 0 : toCompare.hashCode()) ^ 1000003;
	}

	@Override
	public final String toString() {
		StringBuilder tostring = new StringBuilder();
		tostring.append("IsOpenResponse{isOpen=");
		tostring.append(isOpen);
		tostring.append("}");
		return tostring.toString();
	}

	public final Boolean isOpen;

}
