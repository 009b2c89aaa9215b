/*
 * One comparator whose kind, fixed at construction, selects among unrelated orderings: int-array
 * heads, byte-array lengths, map entries keyed by Date or Integer, watch users by connection state
 * or creation time, contacts by position, plans by price, reminders by start time descending, and
 * subscriptions with active ones first. Any kind without a case treats every pair as equal, which
 * leaves order unchanged under a stable sort.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorLambda implements Comparator {
    public final int kind;

    public ComparatorLambda(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Ascending by first element; both arrays need at least one element.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 1:
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 10:
                // Arguments are swapped, so entries with later dates sort first.
                return ComparisonUtils.compareValues((Date) ((Map.Entry) obj2).getKey(), (Date) ((Map.Entry) obj).getKey());
            case 11:
                WatchUser user = (WatchUser) obj;
                WatchUser watchUser = (WatchUser) obj2;
                Wearer watch = user.getWatch();
                boolean isConnected = watch != null ? watch.isConnected() : false;
                boolean active = user.getActive();
                // Rank 0 when connected and active, 1 when connected but inactive, 2 when not
                // connected; a user with no watch counts as not connected, and lower ranks sort
                // first.
                int rank = 0;
                if (!isConnected || !active) {
                    rank = isConnected ? 1 : 2;
                }
                Wearer watch2 = watchUser.getWatch();
                boolean isConnected2 = watch2 != null ? watch2.isConnected() : false;
                boolean active2 = watchUser.getActive();
                int rank2 = 0;
                if (!isConnected2 || !active2) {
                    rank2 = isConnected2 ? 1 : 2;
                }
                return Integer.valueOf(rank).compareTo(Integer.valueOf(rank2));
            case 13:
                return Integer.valueOf(((PhoneContact) obj).getPosition()).compareTo(Integer.valueOf(((PhoneContact) obj2).getPosition()));
            case 14:
                // Float.compareTo places NaN above every price and -0.0 below 0.0.
                return Float.valueOf(((SubscriptionPlan) obj).getPrice()).compareTo(Float.valueOf(((SubscriptionPlan) obj2).getPrice()));
            case 16:
                // Arguments are swapped so later start times sort first; cases 17 to 20 apply the
                // same order.
                return ComparisonsKt.compareValues(((Reminder) obj2).getFrom(), ((Reminder) obj).getFrom());
            case 17:
                return ComparisonsKt.compareValues(((Reminder) obj2).getFrom(), ((Reminder) obj).getFrom());
            case 18:
                return ComparisonsKt.compareValues(((Reminder) obj2).getFrom(), ((Reminder) obj).getFrom());
            case 19:
                return ComparisonsKt.compareValues(((Reminder) obj2).getFrom(), ((Reminder) obj).getFrom());
            case 20:
                return ComparisonsKt.compareValues(((Reminder) obj2).getFrom(), ((Reminder) obj).getFrom());
            case 21:
                // Ascending by Integer key; case 22 is identical.
                return ComparisonUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 22:
                return ComparisonUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 23:
                SubscriptionStatus subscriptionStatus = ((Subscription) obj2).getSubscriptionStatus();
                SubscriptionStatus subscriptionStatus2 = SubscriptionStatus.ACTIVE;
                // false sorts before true and obj2's flag sits on the left, so active
                // subscriptions come first: obj active and obj2 not gives -1.
                return Boolean.valueOf(subscriptionStatus == subscriptionStatus2).compareTo(Boolean.valueOf(((Subscription) obj).getSubscriptionStatus() == subscriptionStatus2));
            case 28:
                // Earliest creation time first.
                return ComparisonUtils.compareValues(((WatchUser) obj).getCreatedAt(), ((WatchUser) obj2).getCreatedAt());
        }
        // Kinds not listed here were moved to ComparatorLambdaLibraryCases and ComparatorLambdaOtherVersionCases (nothing creates them).
        return 0;
    }
}
