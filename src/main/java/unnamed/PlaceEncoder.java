/*
 * Encodes a Place as three fields: its name and code as values, and its address as a nested
 * object.
 */
package unnamed;

import java.io.IOException;

public final class PlaceEncoder implements Encoder {
    public static final PlaceEncoder INSTANCE = new PlaceEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Place place = (Place) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        // The Place must be a PlaceImpl, because its fields are read straight from that class; any
        // other implementation throws ClassCastException.
        String name = ((PlaceImpl) place).name;
        dataEncoderContext.add(NAME_KEY, name);
        PlaceImpl placeImpl = (PlaceImpl) place;
        String code = placeImpl.code;
        dataEncoderContext.add(CODE_KEY, code);
        // addObject encodes the address as a nested object with its own encoder, rather than as a
        // single value.
        dataEncoderContext.addObject(ADDRESS_KEY, placeImpl.address);
    }
}
