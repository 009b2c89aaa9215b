/*
 * Value object for a current-place lookup that holds the requested place fields and an optional
 * cancellation token, with equality, hashing and a string form built from both.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;

import java.util.List;

public final class CurrentPlaceRequest extends PlaceRequest
{
    public final CancellationToken cancellationToken;
    public final List placeFields;
    
    public CurrentPlaceRequest(final List placeFields, final CancellationToken cancellationToken) {
        this.placeFields = placeFields;
        this.cancellationToken = cancellationToken;
    }
    
    @Override
    public final CancellationToken getCancellationToken() {
        return this.cancellationToken;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlaceRequest) {
            final CurrentPlaceRequest other = (CurrentPlaceRequest)(PlaceRequest)o;
            if (this.placeFields.equals(other.placeFields)) {
                final CancellationToken otherToken = other.cancellationToken;
                final CancellationToken cancellationToken = this.cancellationToken;
                // Tokens match when both are null or when they are equal, and the field lists must
                // also be equal by List.equals.
                if (cancellationToken == null ? otherToken == null : cancellationToken.equals(otherToken)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same as the multiplier. With no token the result is (fieldsHash
        // ^ 1000003) * 1000003, because a null token contributes 0.
        final int n = (this.placeFields.hashCode() ^ 0xF4243) * 1000003;
        final CancellationToken cancellationToken = this.cancellationToken;
        int hashCode;
        if (cancellationToken == null) {
            hashCode = 0;
        }
        else {
            hashCode = cancellationToken.hashCode();
        }
        return hashCode ^ n;
    }
    
    @Override
    public final String toString() {
        final String string = this.placeFields.toString();
        final int length = string.length();
        // A null token prints as the text null.
        final String value = String.valueOf(this.cancellationToken);
        // 56 covers the two label strings (36 and 20 characters) and 1 covers the closing brace,
        // so the builder starts large enough and need not grow.
        final StringBuilder sb = new StringBuilder(length + 56 + value.length() + 1);
        StringBuilderHelper.appendAll(sb, "FindCurrentPlaceRequest{placeFields=", string, ", cancellationToken=", value);
        sb.append("}");
        return sb.toString();
    }
}
