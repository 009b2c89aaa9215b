/*
 * Converts a percentage held by another options object into a 0–255 scale when the value is read.
 */
package unnamed;

public final class AlphaPercentValue extends JsonReaderOptions {
    public final JsonReaderOptions source;

    public AlphaPercentValue(JsonReaderOptions jsonReaderOptions) {
        super(14);
        this.source = jsonReaderOptions;
    }

    @Override // unnamed.JsonReaderOptions
    public final Object transform(ReadContext readContext) {
        Float f = (Float) this.source.holder;
        if (f == null) {
            return null;
        }
        // Multiplying by 2.55 maps 100 to 255 and 50 to 127.5; a null holder stays null.
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
