/*
 * Immutable-field value holder that groups a subscription list with a nullable mnoProviderId and a
 * required payment provider name. Equality, hashing and text are all built from these three
 * fields.
 */
package unnamed;

import com.obvivel.momo.sim.model.Subscription;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCandidateGroup {
    public final String mnoProviderId;
    public final String paymentProviderName;
    public final List subscriptions;

    public PaymentCandidateGroup(List subscriptions, String mnoProviderId, String paymentProviderName) {
        // getClass rejects a null payment provider name with NullPointerException. mnoProviderId
        // and subscriptions are not checked.
        paymentProviderName.getClass();
        this.mnoProviderId = mnoProviderId;
        this.paymentProviderName = paymentProviderName;
        this.subscriptions = subscriptions;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<Subscription> getCandidates() {
        return this.subscriptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentCandidateGroup) {
            PaymentCandidateGroup paymentCandidateGroup = (PaymentCandidateGroup) obj;
            // The ids are compared null-safely, and the lists with List.equals, element by element
            // in order.
            if (Intrinsics.areEqual(this.mnoProviderId, paymentCandidateGroup.mnoProviderId) && Intrinsics.areEqual(this.paymentProviderName, paymentCandidateGroup.paymentProviderName) && this.subscriptions.equals(paymentCandidateGroup.subscriptions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.mnoProviderId;
        // Combines as ((idHash*31)+nameHash)*31+listHash, with a null id hashing as 0. For
        // example, a null id, name hash 5 and list hash 1 give (0+5)*31+1 = 156.
        return this.subscriptions.hashCode() + (((str == null ? 0 : str.hashCode()) * 31) + this.paymentProviderName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text label reads CandidateGroup, not the class name.
        StringBuilder builder = new StringBuilder("CandidateGroup(mnoProviderId=").append(this.mnoProviderId).append(", paymentProviderName=").append(this.paymentProviderName).append(", subscriptions=");
        builder.append(this.subscriptions);
        builder.append(")");
        return builder.toString();
    }
}
