// Stand-in for com.google.android.libraries.places.internal.zzok (Google Places SDK internals, not
// served here): the options that PlaceAutocompleteActivity gets as "places/AutocompleteOptions";
// y() starts their builder.
package com.google.android.libraries.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzok implements Parcelable {

    zzok() {
    }

    public static zzoj y() {
        return new zzoj();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<zzok> CREATOR = new Creator<zzok>() {
        @Override
        public zzok createFromParcel(Parcel source) {
            return new zzok();
        }

        @Override
        public zzok[] newArray(int size) {
            return new zzok[size];
        }
    };
}
