/*
 * Pairs a source with a document buffer; toString shows only the source.
 */
package unnamed;

public final class DocumentHolder {
    public DocumentSource source;

    public ItemBuffer document;

    @Override
    public final String toString() {
        return source + " {...} (src=" + "Document" + ")";
    }
}
