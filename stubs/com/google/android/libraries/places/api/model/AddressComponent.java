// Stand-in for com.google.android.libraries.places.api.model.AddressComponent (Google Places SDK,
// not served here).
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable address part: name, optional short name and types, built through the builder; the
 * type list is copied and unmodifiable.
 */
public final class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    private AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public static Builder builder(String name, List<String> types) {
        return new Builder(name, types);
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    public static final class Builder {
        private final String name;
        private final List<String> types;
        private String shortName;

        Builder(String name, List<String> types) {
            this.name = name;
            this.types = types;
        }

        public Builder setShortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public AddressComponent build() {
            return new AddressComponent(name, shortName, types);
        }
    }
}
