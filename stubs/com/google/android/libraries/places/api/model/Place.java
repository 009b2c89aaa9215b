// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, not served
// here): a place of the local list given to Places.setLocalPlaces.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {
    /**
     * Only five fields are listed here, while the SDK's enum has many more.
     */
    public enum Field {
        ID,
        DISPLAY_NAME,
        FORMATTED_ADDRESS,
        ADDRESS_COMPONENTS,
        LOCATION
    }

    private final String id;
    private final String displayName;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    private Place(String id, String displayName, String address, AddressComponents addressComponents, LatLng latLng) {
        this.id = id;
        this.displayName = displayName;
        this.address = address;
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** A copy holding only the given fields, as a fetch returns it. */
    public Place withFields(List<Field> fields) {
        // This is a stub helper with no SDK counterpart; it returns a copy with each unrequested
        // field set to null, and PlacesClient.fetchPlace uses it.
        return new Place(fields.contains(Field.ID) ? id : null,
                fields.contains(Field.DISPLAY_NAME) ? displayName : null,
                fields.contains(Field.FORMATTED_ADDRESS) ? address : null,
                fields.contains(Field.ADDRESS_COMPONENTS) ? addressComponents : null,
                fields.contains(Field.LOCATION) ? latLng : null);
    }

    public static final class Builder {
        private String id;
        private String displayName;
        private String address;
        private AddressComponents addressComponents;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(id, displayName, address, addressComponents, latLng);
        }
    }
}
