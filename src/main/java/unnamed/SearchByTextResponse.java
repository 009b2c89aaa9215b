/*
 * Immutable value holding one page of a text search result: places, optional routing summaries, a
 * pagination value, a next-page token, a page index and a search URI. equals, hashCode and
 * toString all read the same six fields. They treat places as required and let the other
 * references be null.
 */
package unnamed;

import android.net.Uri;

import com.google.android.libraries.places.internal.zzgo;

import java.util.List;

public final class SearchByTextResponse {
    public final zzgo pagination;
    public final List places;
    public final String nextPageToken;
    public final int responsePageIndex;
    public final Uri searchUri;
    public final List routingSummaries;

    /**
     * Stores the arguments as given with no null checks, so a null places only fails later in
     * equals, hashCode or toString.
     */
    public SearchByTextResponse(List places, List routingSummaries, zzgo pagination, String nextPageToken, int responsePageIndex, Uri searchUri) {
        this.places = places;
        this.routingSummaries = routingSummaries;
        this.pagination = pagination;
        this.nextPageToken = nextPageToken;
        this.responsePageIndex = responsePageIndex;
        this.searchUri = searchUri;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise fields are compared in declaration order and
        // the first mismatch returns false.
        if (obj != this) {
            if (!(obj instanceof SearchByTextResponse)) {
                return false;
            }
            SearchByTextResponse other = (SearchByTextResponse) obj;
            if (!this.places.equals(other.places)) {
                return false;
            }
            List otherRoutingSummaries = other.routingSummaries;
            List ownRoutingSummaries = this.routingSummaries;
            // Null-safe: two nulls match, while a null and a non-null value do not.
            if (!(ownRoutingSummaries == null ? otherRoutingSummaries == null : ownRoutingSummaries.equals(otherRoutingSummaries))) {
                return false;
            }
            zzgo otherPagination = other.pagination;
            zzgo ownPagination = this.pagination;
            // A non-null pagination is matched by reference, not by equals.
            if (!(ownPagination == null ? otherPagination == null : ownPagination == otherPagination)) {
                return false;
            }
            String otherToken = other.nextPageToken;
            String ownToken = this.nextPageToken;
            // Token and page index are checked together; a mismatch in either fails.
            if (!(ownToken == null ? otherToken == null : ownToken.equals(otherToken)) || this.responsePageIndex != other.responsePageIndex) {
                return false;
            }
            Uri otherUri = other.searchUri;
            Uri ownUri = this.searchUri;
            return ownUri == null ? otherUri == null : ownUri.equals(otherUri);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int placesHash = this.places.hashCode();
        List list = this.routingSummaries;
        int routingHash = list == null ? 0 : list.hashCode();
        // Each field's hash is XORed in and multiplied by 1000003, and null fields contribute 0;
        // for example, a null routingSummaries leaves ((placesHash ^ 1000003) * 1000003) * 1000003
        // before pagination enters.
        int partial = (((placesHash ^ 1000003) * 1000003) ^ routingHash) * 1000003;
        zzgo zzgo = this.pagination;
        int paginationHash = zzgo == null ? 0 : zzgo.hashCode();
        String token = this.nextPageToken;
        int combined = (((((partial ^ paginationHash) * 1000003) ^ (token == null ? 0 : token.hashCode())) * 1000003) ^ this.responsePageIndex) * 1000003;
        Uri uri = this.searchUri;
        return combined ^ (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String placesText = this.places.toString();
        int length = placesText.length();
        String routingText = String.valueOf(this.routingSummaries);
        String paginationText = String.valueOf(this.pagination);
        String searchUriText = String.valueOf(this.searchUri);
        int routingLength = routingText.length();
        int paginationLength = paginationText.length();
        String token = this.nextPageToken;
        // A null token counts as the four characters of "null".
        int tokenLength = String.valueOf(token).length();
        int pageIndex = this.responsePageIndex;
        // Capacity is the value lengths plus the label lengths: 47 for the opening name and places
        // label (28) with the routing label (19), then 13, 16, 20 and 12 for the remaining labels;
        // the +1 below covers the closing brace.
        int capacity = length + 47 + routingLength + 13 + paginationLength + 16 + tokenLength + 20 + String.valueOf(pageIndex).length() + 12 + searchUriText.length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        StringBuilderUtils.appendAll(builder, "SearchByTextResponse{places=", placesText, ", routingSummaries=", routingText);
        StringBuilderUtils.appendAll(builder, ", pagination=", paginationText, ", nextPageToken=", token);
        return builder.append(", responsePageIndex=").append(pageIndex).append(", searchUri=").append(searchUriText).append("}").toString();
    }
}
