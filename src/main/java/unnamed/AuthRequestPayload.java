/*
 * Holds the fields of an identity request and renders them as a key/value body whose layout
 * depends on kind. The constructors check required fields up front. toFormBody then picks one of
 * three layouts, adding tenantId only when it is present.
 */
package unnamed;

public final class AuthRequestPayload implements FormBodyProvider {
    /**
     * 0 and 1 select their own layouts in toFormBody, and any other value uses the token layout.
     */
    public final int kind;
    public final String identifier;
    public final String continueUri;
    public final String tenantId;

    public AuthRequestPayload(String identifier, String continueUri, String tenantId, int kind) {
        this.kind = kind;
        // Every kind needs a non-empty identifier, but only kind 2 also requires a non-empty
        // continueUri.
        switch (kind) {
            case 2:
                Preconditions.checkNotEmpty(identifier);
                this.identifier = identifier;
                Preconditions.checkNotEmpty(continueUri);
                this.continueUri = continueUri;
                this.tenantId = tenantId;
                return;
            default:
                Preconditions.checkNotEmpty(identifier);
                this.identifier = identifier;
                this.continueUri = continueUri;
                this.tenantId = tenantId;
                return;
        }
    }

    @Override
    public final String toFormBody() {
        int kind = this.kind;
        String tenantId = this.tenantId;
        String continueUri = this.continueUri;
        String identifier = this.identifier;
        switch (kind) {
            case 0: {
                StringReader stringReader = new StringReader();
                stringReader.put("identifier", identifier);
                stringReader.put("continueUri", continueUri);
                // tenantId is optional in every layout and is left out when null.
                if (tenantId != null) {
                    stringReader.put("tenantId", tenantId);
                }
                return stringReader.toString();
            }
            case 1: {
                StringReader stringReader = new StringReader();
                stringReader.put("", identifier);
                // In kind 1, continueUri carries the new password and is sent only when non-null.
                if (continueUri != null) {
                    stringReader.put("newPassword", continueUri);
                }
                if (tenantId != null) {
                    stringReader.put("tenantId", tenantId);
                }
                return stringReader.toString();
            }
            default: {
                StringReader stringReader = new StringReader();
                // Any kind other than 0 or 1 sends identifier as idToken and continueUri as
                // mfaEnrollmentId.
                stringReader.put("idToken", identifier);
                stringReader.put("mfaEnrollmentId", continueUri);
                if (tenantId != null) {
                    stringReader.put("tenantId", tenantId);
                }
                return stringReader.toString();
            }
        }
    }

    /**
     * Shortcut for kind 0 with a fixed local continue URI; tenantId may be null.
     */
    public AuthRequestPayload(String identifier, String tenantId) {
        this.kind = 0;
        Preconditions.checkNotEmpty(identifier);
        this.identifier = identifier;
        this.continueUri = "http://localhost";
        this.tenantId = tenantId;
    }
}
