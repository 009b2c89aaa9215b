/*
 * Mutable holder for place search inputs: a type list, a location restriction, four filter
 * options, a cancellation token and a flags byte. All fields are public and stay null or zero
 * until assigned.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.LocationRestriction;

import java.util.List;

public final class PlaceSearchRequest extends AutoBuilderBase {
    public List placeTypes;
    public LocationRestriction restriction;
    public FilterOption sessionFilter;
    public FilterOption regionFilter;
    public FilterOption cityFilter;
    public FilterOption typeFilter;
    public CancellationToken cancellationToken;
    public byte flags;
}
