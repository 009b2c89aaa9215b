/*
 * Copies the placeFields of getFields() into this builder, which must be a PlaceQueryBuilder for
 * the cast to pass. It then calls getFields() again for the result. A null copy is reported and
 * yields null.
 */
package unnamed;

public abstract class PlaceFieldsBuilder {
    public abstract PlaceQuery getFields();

    public final PlaceQuery buildChecked() {
        ClassFileWriter fields = ClassFileWriter.copyOf(getFields().placeFields);
        PlaceQueryBuilder builder = (PlaceQueryBuilder) this;
        if (fields != null) {
            builder.placeFields = fields;
            return getFields();
        } else {
            ErrorLog.report("Null placeFields");
            return null;
        }
    }

}
