/*
 * DiffUtil item callbacks for several kinds of list rows, with the int kind choosing which
 * comparison runs. areItemsTheSame decides whether an old and a new entry are the same row.
 * areContentsTheSame decides whether that row's shown content is unchanged. getChangePayload
 * decides whether a partial rebind is enough. DiffUtil asks about contents and payloads only for
 * pairs it has already matched as the same item, so those checks can leave out the identity
 * fields. A kind without a case in a switch answers false or a null payload, so every pair of that
 * kind looks different and is rebound in full.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.internal.zznv;
import com.parse.ParseFile;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.models.UserPermissionFeature;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.sim.model.ApioCredentials;
import com.obvivel.momo.sim.model.PaymentUserCard;
import com.obvivel.momo.sim.model.StripeCredentials;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.videocall.model.VideocallFeedback;
import com.obvivel.momo.watchinfo.model.PackageInfo;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Kinds 0, 2, 6, 7, 9, 10, 14, 21 and 24 of ContentEquivalence, moved out: the item comparisons of lists of other
 * versions of their screens (ListRow rows with HeaderRow/ContactRow/DateRow..., WatchListItem with a WatchListChange
 * payload, SerializableBase with EmptySerializable, AlertKey with enabled/level/priority/vibrate fields and an
 * AlertKeyChange payload, TagItem, SearchResult/PlaceResult/Suggestion, TargetItem/IdTarget/DescriptorTarget with
 * ChangePayloads, TimelineItem rows of the location-history version, ContactRecord), whose item types are missing. Kind 0 is ContentEquivalence.INSTANCE, used only by
 * LingoAdapter (Group D, lists LingoItem rows); kind 6 only by ViewTypeAdapterOtherVersionCases; kind 9 here is the
 * TagItem version; ContentEquivalence's own kind 9 compares the group members screen's GroupMember rows. Nothing creates them; left out of
 * the build, see README. The moved lines keep their class name in a nested class.
 */
public final class ContentEquivalenceOtherVersionCases {

/**
 * Each instance serves one list, and its kind is fixed at construction. Every callback switches on
 * that kind, so a callback built with the wrong kind casts the items to the wrong type and throws
 * ClassCastException.
 */
static final class ContentEquivalence extends DiffUtil.ItemCallback {
    public final int kind;

    ContentEquivalence(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 2, 6, 9, 10, 14 and 21 defer to the row type's own equals, so "same content" means
     * whatever that equals compares. Kinds 7 and 24 compare fields here.
     */
    @Override
    public final boolean areContentsTheSame(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ((ListRow) o1).equals((ListRow) o2);
            case 2:
                return ((WatchListItem) o1).equals((WatchListItem) o2);
            case 6:
                return ((SerializableBase) o1).equals((SerializableBase) o2);
            // The id is left out because areItemsTheSame has already matched on it. A change to
            // level, priority or vibrate alone makes this false, and getChangePayload can then
            // supply an AlertKeyChange instead of a full rebind.
            case 7: {
                AlertKey aa = (AlertKey) o1;
                AlertKey ab = (AlertKey) o2;

                // Compares every field except the id
                boolean eq = aa.enabled == ab.enabled &&
                        Intrinsics.areEqual(aa.title, ab.title) &&
                        Intrinsics.areEqual(aa.message, ab.message) &&
                        Intrinsics.areEqual(aa.level, ab.level) &&
                        Intrinsics.areEqual(aa.subject, ab.subject) &&
                        Intrinsics.areEqual(aa.category, ab.category) &&
                        Intrinsics.areEqual(aa.source, ab.source) &&
                        Intrinsics.areEqual(aa.target, ab.target) &&
                        Intrinsics.areEqual(aa.sound, ab.sound) &&
                        Intrinsics.areEqual(aa.extra, ab.extra) &&
                        Intrinsics.areEqual(aa.priority, ab.priority) &&
                        Intrinsics.areEqual(aa.vibrate, ab.vibrate);

                Timber.v((String) null);
                return eq;
            }
            case 9:
                return ((TagItem) o1).equals((TagItem) o2);
            case 10:
                return ((SearchResult) o1).equals((SearchResult) o2);
            case 14:
                return ((TargetItem) o1).equals((TargetItem) o2);
            case 21:
                return ((TimelineItem) o1).equals((TimelineItem) o2);
            // Two records count as equal when value, key and label all match under
            // Intrinsics.areEqual, which treats two nulls as equal. The key alone is also the
            // identity used in areItemsTheSame.
            case 24: {
                ContactRecord ca2 = (ContactRecord) o1;
                ContactRecord cb2 = (ContactRecord) o2;
                return Intrinsics.areEqual(ca2.value, cb2.value) &&
                        Intrinsics.areEqual(ca2.key, cb2.key) &&
                        Intrinsics.areEqual(ca2.label, cb2.label);
            }
        }
        // A kind with no case here, such as 1 or 3, always reports changed content, so DiffUtil
        // rebinds every matched row of that kind.
        return false;
    }

    /**
     * Decides whether two entries are the same logical row, so DiffUtil can move or update the row
     * in place instead of removing it and inserting a new one.
     */
    @Override
    public final boolean areItemsTheSame(Object o1, Object o2) {
        // r stays false when the two subtypes differ, for example a HeaderRow against a
        // ContactRow, and also for kinds without a case.
        boolean r = false;
        switch (this.kind) {
            case 0:
                ListRow a0 = (ListRow) o1;
                ListRow b0 = (ListRow) o2;
                // Header, footer, spacer, loading and empty rows carry no identity of their own,
                // so any two rows of the same one of these subtypes match. If a list holds two
                // such rows, either one may be paired with either.
                if ((a0 instanceof HeaderRow && b0 instanceof HeaderRow)
                        || (a0 instanceof FooterRow && b0 instanceof FooterRow)) {
                    r = true;
                } else if (a0 instanceof ContactRow && b0 instanceof ContactRow) {
                    // Contacts are compared by id
                    Contact ca = ((ContactRow) a0).contact;
                    Contact cb = ((ContactRow) b0).contact;
                    // ca.id is called with equals directly, so the old contact's id must be
                    // non-null here, or a NullPointerException is thrown.
                    r = ca.id.equals(cb.id);
                }  else if (a0 instanceof TextRow && b0 instanceof TextRow) {
                    String ta = ((TextRow) a0).text;
                    String tb = ((TextRow) b0).text;
                    // A TextRow is matched by its text. Editing the text therefore turns it into a
                    // removal plus an insertion rather than an in-place update.
                    r = Intrinsics.areEqual(ta, tb);
                } else if (a0 instanceof DateRow && b0 instanceof DateRow) {
                    // Dates are compared by date value and count
                    DateInfo ia = ((DateRow) a0).info;
                    DateInfo ib = ((DateRow) b0).info;
                    // Both the date and the count make up the identity. For example, the same date
                    // with count 3 in the old list and 4 in the new one gives two different rows.
                    r = Intrinsics.areEqual(ia.date, ib.date) &&
                            ia.count == ib.count;
                } else if (a0 instanceof SpacerRow && b0 instanceof SpacerRow) {
                    r = true;
                } else if (a0 instanceof LoadingRow && b0 instanceof LoadingRow) {
                    r = true;
                } else if (a0 instanceof EmptyRow && b0 instanceof EmptyRow) {
                    r = true;
                }
                break;
            case 2:
                WatchListItem twa0 = (WatchListItem)o1;
                WatchListItem twb0 = (WatchListItem)o2;

                // Watch items are matched by id alone. Any other change then goes to
                // areContentsTheSame and getChangePayload.
                r = Intrinsics.areEqual(twa0.id, twb0.id);
                break;
            case 6:
                SerializableBase a3 = (SerializableBase) o1;
                SerializableBase b3 = (SerializableBase) o2;
                // Any two EmptySerializable entries match. Contact2 entries match by id, and the
                // old entry's id must be non-null.
                if (a3 instanceof EmptySerializable && b3 instanceof EmptySerializable) {
                    r = true;
                } else if (a3 instanceof Contact2 && b3 instanceof Contact2) {
                    r = ((Contact2) a3).id.equals(((Contact2) b3).id);
                }
                break;
            case 7:
                AlertKey aa = (AlertKey) o1;
                AlertKey ab = (AlertKey) o2;
                // Kind 7 returns straight away instead of going through r. Its identity is the id
                // alone, compared in a null-safe way.
                boolean sameId = Intrinsics.areEqual(aa.id, ab.id);
                Timber.v((String) null);
                return sameId;
            case 9:
                TagItem a7 = (TagItem) o1;
                TagItem b7 = (TagItem) o2;
                // Tags are matched by value through equals, so the old tag's value must be
                // non-null.
                r = a7.value.equals(b7.value);
                break;
            case 10:
                SearchResult a8 = (SearchResult) o1;
                SearchResult b8 = (SearchResult) o2;
                // Places are matched by placeId. Suggestions need their text, kind and detail all
                // to match; for example, the same text with a different kind gives a new row.
                if (a8 instanceof PlaceResult && b8 instanceof PlaceResult) {
                    r = ((PlaceResult) a8).placeId.equals(((PlaceResult) b8).placeId);
                } else if (a8 instanceof Suggestion && b8 instanceof Suggestion) {
                    Suggestion sa = (Suggestion) a8;
                    Suggestion sb = (Suggestion) b8;
                    r = Intrinsics.areEqual(sa.text, sb.text) &&
                            sa.kind.equals(sb.kind) && sa.detail.equals(sb.detail);
                }
                break;
            case 14:
                TargetItem a14 = (TargetItem) o1;
                TargetItem b14 = (TargetItem) o2;
                // An IdTarget is matched by its own id, and a DescriptorTarget by its descriptor's
                // id, which may be null on both sides. An IdTarget never matches a
                // DescriptorTarget.
                if (a14 instanceof IdTarget && b14 instanceof IdTarget) {
                    r = ((IdTarget) a14).id.equals(((IdTarget) b14).id);
                } else if (a14 instanceof DescriptorTarget && b14 instanceof DescriptorTarget) {
                    r = Intrinsics.areEqual(((DescriptorTarget) a14).descriptor.id, ((DescriptorTarget) b14).descriptor.id);
                }
                break;
            case 21:
                TimelineItem a21 = (TimelineItem) o1;
                TimelineItem b21 = (TimelineItem) o2;
                // A timeline entry is identified by its point and cluster positions together. For
                // example, (3, 1) and (3, 2) are different rows.
                r = a21.pointIndex == b21.pointIndex &&
                        a21.clusterIndex == b21.clusterIndex;
                break;
            case 24:
                ContactRecord ca2 = (ContactRecord) o1;
                ContactRecord cb2 = (ContactRecord) o2;
                // Records are identified by key alone, so a changed value or label is an update of
                // the same row.
                return Intrinsics.areEqual(ca2.key, cb2.key);
        }
        return r;
    }

    /**
     * DiffUtil calls this only for pairs that are the same item but have different contents. A
     * null result makes the row rebind in full.
     */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        Object payload = null;

        switch (this.kind) {
            case 2:
                WatchListItem wa2 = (WatchListItem) oldItem;
                WatchListItem wb2 = (WatchListItem) newItem;

                // A payload is built only when label, kind, subtitle, detail, mode and level are
                // all unchanged. For example, if only state changed, the result is
                // WatchListChange(false, true, false). If subtitle changed as well, the result is
                // null.
                if (Intrinsics.areEqual(((WatchListItem) oldItem).label, ((WatchListItem) newItem).label) && wa2.kind == wb2.kind && Intrinsics.areEqual(wa2.subtitle, wb2.subtitle) && Intrinsics.areEqual(wa2.detail, wb2.detail) && wa2.mode == wb2.mode && wa2.level == wb2.level) {
                    boolean nameChanged = !wa2.name.equals(wb2.name);
                    boolean stateChanged = wa2.state != wb2.state;
                    boolean activeChanged = wa2.active != wb2.active;

                    // If contents differed only in fields outside these three and the six checked
                    // above, no flag is set, and the null payload forces a full rebind.
                    if (nameChanged || stateChanged || activeChanged) {
                        payload = new WatchListChange(nameChanged, stateChanged, activeChanged);
                    }
                }
                break;
            case 7:
                AlertKey ea = (AlertKey) oldItem;
                AlertKey eb = (AlertKey) newItem;

                // All three flags are worked out before the guard, because they serve both as the
                // trigger and as the payload's contents.
                boolean senMoChanged = !Intrinsics.areEqual(ea.level, eb.level);
                boolean priorityChanged = !Intrinsics.areEqual(ea.priority, eb.priority);
                boolean vibrateChanged = !Intrinsics.areEqual(ea.vibrate, eb.vibrate);

                // Payload only when just level, priority or vibrate have been changed
                if (ea.enabled == eb.enabled &&
                    Intrinsics.areEqual(ea.title, eb.title) &&
                    Intrinsics.areEqual(ea.message, eb.message) &&
                    Intrinsics.areEqual(ea.subject, eb.subject) &&
                    Intrinsics.areEqual(ea.category, eb.category) &&
                    Intrinsics.areEqual(ea.source, eb.source) &&
                    Intrinsics.areEqual(ea.target, eb.target) &&
                    Intrinsics.areEqual(ea.extra, eb.extra) &&
                    Intrinsics.areEqual(ea.sound, eb.sound) &&
                        (senMoChanged || priorityChanged || vibrateChanged)) {
                    // For example, a change to priority alone gives AlertKeyChange(false, true,
                    // false). Changing the title too skips this branch, so the payload is null.
                    payload = new AlertKeyChange(senMoChanged, priorityChanged, vibrateChanged);
                }

                break;
            case 14:
                TargetItem ta = (TargetItem) oldItem;
                TargetItem tb = (TargetItem) newItem;
                // Only DescriptorTarget pairs can get a payload. FLAGS_CHANGED is used when name,
                // phone, priority and color are equal and only flags differ. An IdTarget pair
                // always gets null.
                if (ta instanceof DescriptorTarget && tb instanceof DescriptorTarget) {
                    TargetDescriptor da = ((DescriptorTarget) ta).descriptor;
                    TargetDescriptor db = ((DescriptorTarget) tb).descriptor;
                    if (Intrinsics.areEqual(da.name, db.name) &&
                            Intrinsics.areEqual(da.phone, db.phone) &&
                            da.priority == db.priority &&
                            Intrinsics.areEqual(da.color, db.color) &&
                            da.flags != db.flags) {

                        payload = ChangePayloads.FLAGS_CHANGED;
                    }
                }
                break;
        }

        // Kinds 0, 6, 9, 10, 21 and 24 never set a payload, so their changed rows always rebind in
        // full.
        return payload;
    }
}
}
