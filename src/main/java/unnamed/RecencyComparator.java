/*
 * Wraps another comparator and breaks its ties by recency, newest first. Kind 0 compares WatchUser
 * objects by their watch's last location time. Any other kind compares Subscription objects by
 * creation date. A missing time counts as zero, so entries without one sort after entries that
 * have one.
 */
package unnamed;

import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.sim.model.Subscription;

import java.util.Comparator;
import java.util.Date;

public final  class RecencyComparator implements Comparator   {
    public final  int kind;
    public final  Comparator delegate;

    public RecencyComparator(Comparator comparator, int kind) {
        this.kind  = kind;
        this.delegate  = comparator;
    }

    @Override // java.util.Comparator
    public final  int compare(Object first, Object second)   {
        int currentKind  = this.kind;
        Comparator comparator  = this.delegate;
        switch (currentKind) {
            case 0: {
                // Zero serves as the fallback for both users' times when a watch or its location
                // time is missing.
                Long ownTime  = 0L;
                // The delegate's result is used as is unless it reports a tie.
                int compare  = ((ComparatorLambda) comparator).compare(first, second);
                if (compare == 0) {
                    Wearer otherWatch  = ((WatchUser) second).getWatch();
                    Date otherLocationTime;
                    Long otherTime;
                    if (otherWatch != null && (otherLocationTime  = otherWatch.getLastLocationTime()) != null) {
                        otherTime  = otherLocationTime.getTime();
                    } else {
                        // No watch or no location time gives the second user time zero.
                        otherTime  = ownTime;
                    }
                    Wearer ownWatch  = ((WatchUser) first).getWatch();
                    if (ownWatch != null) {
                        Date ownLocationTime  = ownWatch.getLastLocationTime();
                        if (ownLocationTime != null) {
                            ownTime  = ownLocationTime.getTime();
                        }
                    }
                    // The second user's time is compared to the first's, which reverses the order.
                    // For example, first at 200 and second at 100 gives 100.compareTo(200) = -1,
                    // so the more recent first user sorts ahead.
                    compare  = otherTime.compareTo(ownTime);
                }
                return compare;
            }
            default: {
                // As in kind 0, the delegate decides unless it returns zero.
                int result  = ((ComparatorLambda) comparator).compare(first, second);
                if (result == 0) {
                    Date createdAt  = ((Subscription) second).getCreatedAt();
                    Date otherCreated  = createdAt;
                    if (createdAt == null) {
                        // A null creation date becomes the epoch, so undated subscriptions sort
                        // last among tied ones.
                        otherCreated  = new Date(0L);
                    }
                    Date createdAt2  = ((Subscription) first).getCreatedAt();
                    Date ownCreated  = createdAt2;
                    if (createdAt2 == null) {
                        ownCreated  = new Date(0L);
                    }
                    // Comparing second to first sorts newer subscriptions before older ones.
                    result  = otherCreated.compareTo(ownCreated);
                }
                return result;
            }
        }
    }
}
