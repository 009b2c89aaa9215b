/*
 * Holds a label and a verified flag, plus a kind code that selects how toString renders them.
 */
package unnamed;

public final class LinkInfo {
    public final int kind;
    public final String label;
    public final boolean verified;

    /**
     * This constructor fixes kind at 1, which toString doesn't special-case, so it falls back to
     * Object.toString.
     */
    public LinkInfo(String label, boolean verified) {
        this.kind = 1;
        this.verified = verified;
        this.label = label;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        boolean verified = this.verified;
        String label = this.label;
        switch (kind) {
            case 0:
                // Kind 0 example: label "x" with verified true gives {x}true; a null label prints
                // as null.
                StringBuilder sb = new StringBuilder(String.valueOf(label).length() + 7);
                sb.append("{");
                sb.append(label);
                sb.append("}");
                sb.append(verified);
                return sb.toString();
            case 2:
                String type = verified ? "Applink" : "Unclassified";
                // Kind 2 example: verified with label "x" gives Applink(x); unverified with no
                // label gives Unclassified.
                return label != null ? type + "(" + label + ")" : type;
            default:
                return super.toString();
        }
    }

    public LinkInfo(int kind, String label, boolean verified) {
        this.kind = kind;
        this.label = label;
        this.verified = verified;
    }
}
