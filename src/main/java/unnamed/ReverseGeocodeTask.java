/*
 * Suspend lambda that reverse-geocodes one coordinate pair for a ReverseGeocoder and stores a
 * short place label in that geocoder's shared cache. create copies the captured latitude,
 * longitude and key into a new instance bound to the given continuation. invoke builds such an
 * instance and runs invokeSuspend on it at once with Unit. invokeSuspend has no suspension point,
 * so the geocoder call blocks the calling thread.
 */
package unnamed;

import android.location.Address;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ReverseGeocodeTask extends SuspendLambdaTask implements SuspendFunction2 {
    public final double $latitude;
    public final double $longitude;
    public final String $key;
    public final ReverseGeocoder this$0;
    public ReverseGeocodeTask(ReverseGeocoder reverseGeocoder, double d, double d2, String str, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = reverseGeocoder;
        this.$latitude = d;
        this.$longitude = d2;
        this.$key = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        double d = this.$latitude;
        double d2 = this.$longitude;
        return new ReverseGeocodeTask(this.this$0, d, d2, this.$key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodeTask) create((AppScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Resolves the first address for the coordinates to a short street or area label and caches it under the key.
    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrentHashMap cache = this.this$0.cache;
        ResultUtils.throwOnFailure(obj);
        try {
            // Asks for at most one result; an IOException or any other exception from the geocoder
            // is handled by the catch below.
            List<Address> fromLocation = this.this$0.geocoder.getFromLocation(this.$latitude, this.$longitude, 1);
            String str = null;
            if (fromLocation == null || fromLocation.isEmpty()) {
                obj = null;
            } else {
                Address address = fromLocation.get(0);
                String thoroughfare = address.getThoroughfare();
                String subThoroughfare = address.getSubThoroughfare();
                String locality = address.getLocality();
                String subLocality = address.getSubLocality();
                String featureName = address.getFeatureName();
                // The first non-blank choice wins, in this order: thoroughfare plus
                // subThoroughfare, thoroughfare, subLocality, locality, then featureName. For
                // example, "Main St" with "12" gives "Main St 12", and "Main St" with a blank
                // subThoroughfare gives "Main St". featureName is skipped when it equals
                // subThoroughfare, and if nothing qualifies the label stays null.
                if (thoroughfare != null && !StringUtils.isBlank(thoroughfare) && subThoroughfare != null && !StringUtils.isBlank(subThoroughfare)) {
                    str = HashUtils.concat(thoroughfare, " ", subThoroughfare);
                } else if (thoroughfare != null && !StringUtils.isBlank(thoroughfare)) {
                    str = thoroughfare;
                } else if (subLocality != null && !StringUtils.isBlank(subLocality)) {
                    str = subLocality;
                } else if (locality != null && !StringUtils.isBlank(locality)) {
                    str = locality;
                } else if (featureName != null && !StringUtils.isBlank(featureName) && !featureName.equals(subThoroughfare)) {
                    str = featureName;
                }
                obj = str;
            }
            // ConcurrentHashMap rejects null values, so "no label" is stored as the empty string.
            cache.put(this.$key, obj != null ? obj : "");
            LogHolder.logger.logWarning(new Object[0]);
            return obj;
        } catch (Exception e) {
            LogHolder.logger.logInfo(new Object[0]);
            // A failure caches the same empty string as an address with no label, and the task
            // returns null.
            cache.put(this.$key, "");
            return null;
        }
    }
}
