/*
 * Supplies the DiffUtil comparisons for many different RecyclerView lists from one class, and the
 * constructor's integer picks the item type and the rules each method applies. DiffUtil first asks
 * areItemsTheSame whether two entries stand for the same thing, usually by comparing an id, title,
 * digits or place id. Only for matched pairs does it ask areContentsTheSame whether the row must
 * be redrawn, usually by comparing the displayed fields. Both methods switch on the same kind
 * value and cast both arguments to that kind's type, so each callback must only receive items of
 * its kind's type. Any kind without its own case, including the 0 used by INSTANCE, is treated as
 * Places autocomplete predictions.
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
 * Item callback shared by several lists; {@link #kind} selects the item type being compared.
 */
public final class ContentEquivalence extends DiffUtil.ItemCallback {

    /**
     * Shared instance with kind 0; because 0 has no case label, it falls into the default branches
     * and so compares AutocompletePrediction items.
     */
    public static final ContentEquivalence INSTANCE = new ContentEquivalence(0);

    /**
     * Set once at construction and never changed; it selects the branch in all three callback
     * methods. Values that no case matches, such as 2 or 7, behave like 26.
     */
    public final int kind;

    public ContentEquivalence(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Content test for phone contacts, also reused by areItemsTheSame for contacts whose old item
     * has no object id. Names and phones are compared null-safely and the SOS flag with ==, so the
     * same name and phone with different SOS flags count as different.
     */
    public static boolean contactsMatch(PhoneContact a, PhoneContact b) {
        return Intrinsics.areEqual(a.getName(), b.getName()) &&
                Intrinsics.areEqual(a.getPhone(), b.getPhone()) &&
                a.getSos() == b.getSos();
    }

    @Override
    public final boolean areContentsTheSame(Object o1, Object o2) {
        // Each case casts both items to its kind's type, so an item of the wrong type throws
        // ClassCastException instead of returning false.
        switch (this.kind) {
            case 1:
                // Cards are compared by reference here, so a new card object with identical data
                // is still reported as changed and rebound.
                return (PaymentUserCard) o1 == (PaymentUserCard) o2;
            case 3: {
                MobileNetworkOperator op0 = (MobileNetworkOperator) o1;
                MobileNetworkOperator op1 = (MobileNetworkOperator) o2;
                // Operators count as unchanged when their object ids match, while areItemsTheSame
                // matches them only by reference.
                return Intrinsics.areEqual(op0.getObjectId(), op1.getObjectId());
            }
            case 4: {
                SubscriptionPlan a4 = (SubscriptionPlan) o1;
                SubscriptionPlan b4 = (SubscriptionPlan) o2;
                // All text, price and styling fields must match before the logo is read; the chain
                // stops at the first difference.
                if (Intrinsics.areEqual(a4.getTitle(), b4.getTitle()) &&
                        Intrinsics.areEqual(a4.getPlanDescription(), b4.getPlanDescription()) &&
                        a4.getPrice() == b4.getPrice() &&
                        Intrinsics.areEqual(a4.getCurrencyCode(), b4.getCurrencyCode()) &&
                        Intrinsics.areEqual(a4.getCurrency(), b4.getCurrency()) &&
                        Intrinsics.areEqual(a4.getBillingPeriod(), b4.getBillingPeriod()) &&
                        Intrinsics.areEqual(a4.getPriceStrike(), b4.getPriceStrike()) &&
                        Intrinsics.areEqual(a4.getBackgroundImageColors(), b4.getBackgroundImageColors())) {
                    ParseFile logo = a4.getLogo();
                    // A missing logo becomes a null URL, so two plans without a logo compare
                    // equal, while a logo against no logo compares unequal.
                    String url = logo != null ? logo.getUrl() : null;
                    ParseFile logo1 = b4.getLogo();
                    return Intrinsics.areEqual(url, logo1 != null ? logo1.getUrl() : null);
                }
                return false;
            }
            case 5:
                return (Wearer) o1 == (Wearer) o2;
            case 8:
                // In this case and the next few, facts, group members, strings and watch users
                // rely on their own equals for content, so the result follows those
                // implementations.
                return ((Fact) o1).equals((Fact) o2);
            // The group members screen's rows.
            case 9:
                return ((GroupMember) o1).equals((GroupMember) o2);
            case 11: {
                EntryRecord a11 = (EntryRecord) o1;
                EntryRecord b11 = (EntryRecord) o2;
                // The name is compared with equals and must not be null on the old item, whereas
                // the description may be null on either side.
                return a11.name.equals(b11.name) &&
                        Intrinsics.areEqual(a11.description, b11.description) &&
                        a11.position == b11.position &&
                        a11.selected == b11.selected;
            }
            case 12:
                return ((String) o1).equals((String) o2);
            case 13:
                return ((WatchUser) o1).equals((WatchUser) o2);
            case 15: {
                PackageInfo a15 = (PackageInfo) o1;
                PackageInfo b15 = (PackageInfo) o2;
                // Only version name, update time and image URL are checked, so a change to any
                // other package field does not trigger a rebind.
                return Intrinsics.areEqual(a15.getVersionName(), b15.getVersionName()) &&
                        Intrinsics.areEqual(a15.getLastUpdateTime(), b15.getLastUpdateTime()) &&
                        Intrinsics.areEqual(a15.getImageUrl(), b15.getImageUrl());
            }
            case 16:
                return contactsMatch((PhoneContact) o1, (PhoneContact) o2);
            case 17: {
                SubscriptionPlan a17 = (SubscriptionPlan) o1;
                SubscriptionPlan b17 = (SubscriptionPlan) o2;
                // Unlike kind 4, this plan list compares the object id and the data, calls and
                // warranty fields, but ignores description, currency, billing period, colours and
                // logo.
                return Intrinsics.areEqual(a17.getObjectId(), b17.getObjectId()) &&
                        a17.getPrice() == b17.getPrice() &&
                        Intrinsics.areEqual(a17.getPriceStrike(), b17.getPriceStrike()) &&
                        Intrinsics.areEqual(a17.getTitle(), b17.getTitle()) &&
                        Intrinsics.areEqual(a17.getData(), b17.getData()) &&
                        Intrinsics.areEqual(a17.getCalls(), b17.getCalls()) &&
                        Intrinsics.areEqual(a17.getWarranty(), b17.getWarranty());
            }
            case 18: {
                SubscriptionPlan a18 = (SubscriptionPlan) o1;
                SubscriptionPlan b18 = (SubscriptionPlan) o2;
                // Plans here are compared by title, price, currency code, currency, background
                // colours and the data, calls and warranty fields. Price strike, billing period
                // and logo are ignored.
                return Intrinsics.areEqual(a18.getTitle(), b18.getTitle()) &&
                        a18.getPrice() == b18.getPrice() &&
                        Intrinsics.areEqual(a18.getCurrencyCode(), b18.getCurrencyCode()) &&
                        Intrinsics.areEqual(a18.getCurrency(), b18.getCurrency()) &&
                        Intrinsics.areEqual(a18.getBackgroundImageColors(), b18.getBackgroundImageColors()) &&
                        Intrinsics.areEqual(a18.getData(), b18.getData()) &&
                        Intrinsics.areEqual(a18.getCalls(), b18.getCalls()) &&
                        Intrinsics.areEqual(a18.getWarranty(), b18.getWarranty());
            }
            case 19:
                return ((TargetDescriptor) o1).equals((TargetDescriptor) o2);
            case 20: {
                Subscription a20 = (Subscription) o1;
                Subscription b20 = (Subscription) o2;
                // Subscription content is checked in stages. Each later block runs only while same
                // is still true, so nested credentials, watch and plan are read only after the
                // earlier fields already match.
                boolean same = Intrinsics.areEqual(a20.getIccId(), b20.getIccId()) &&
                        Intrinsics.areEqual(a20.getStatus(), b20.getStatus()) &&
                        Intrinsics.areEqual(a20.getActivatedAt(), b20.getActivatedAt()) &&
                        Intrinsics.areEqual(a20.getTerminatedAt(), b20.getTerminatedAt());
                if (same) {
                    StripeCredentials stripe0 = a20.getStripeCredentials();
                    // Missing Stripe credentials give a null status, so two subscriptions that
                    // both lack Stripe data agree on this point.
                    String stripeStatus0 = stripe0 != null ? stripe0.getSubscriptionStatus() : null;
                    StripeCredentials stripe1 = b20.getStripeCredentials();
                    same = Intrinsics.areEqual(stripeStatus0, stripe1 != null ? stripe1.getSubscriptionStatus() : null);
                }
                if (same) {
                    ApioCredentials apio0 = a20.getApioCredentials();
                    String apioStatus0 = apio0 != null ? apio0.getApioSubscriptionStatus() : null;
                    ApioCredentials apio1 = b20.getApioCredentials();
                    // getWatch() is dereferenced without a null check here and below, and
                    // getPlan() later, so both subscriptions are expected to carry a watch and a
                    // plan.
                    same = Intrinsics.areEqual(apioStatus0, apio1 != null ? apio1.getApioSubscriptionStatus() : null) &&
                            Intrinsics.areEqual(a20.getWatch().getObjectId(), b20.getWatch().getObjectId());
                }
                if (same) {
                    ParseFile image0 = a20.getWatch().getImage();
                    String imageUrl0 = image0 != null ? image0.getUrl() : null;
                    ParseFile image1 = b20.getWatch().getImage();
                    // Watch image URL, name, IMEI and phone, and the plan's object id, must all
                    // match before the last stage runs.
                    same = Intrinsics.areEqual(imageUrl0, image1 != null ? image1.getUrl() : null) &&
                            Intrinsics.areEqual(a20.getWatch().name(), b20.getWatch().name()) &&
                            Intrinsics.areEqual(a20.getWatch().imei(), b20.getWatch().imei()) &&
                            Intrinsics.areEqual(a20.getWatch().getPhone(), b20.getWatch().getPhone()) &&
                            Intrinsics.areEqual(a20.getPlan().getObjectId(), b20.getPlan().getObjectId());
                }
                if (same) {
                    ParseFile logo0 = a20.getPlan().getLogo();
                    String logoUrl0 = logo0 != null ? logo0.getUrl() : null;
                    ParseFile logo1 = b20.getPlan().getLogo();
                    // Last stage: the plan logo URL, with null when there is no logo, and the
                    // plan's background colours.
                    same = Intrinsics.areEqual(logoUrl0, logo1 != null ? logo1.getUrl() : null) &&
                            Intrinsics.areEqual(a20.getPlan().getBackgroundImageColors(),
                                    b20.getPlan().getBackgroundImageColors());
                }
                Timber.v((String) null);
                return same;
            }
            case 22: {
                UserPermissionFeature up0 = (UserPermissionFeature) o1;
                UserPermissionFeature up1 = (UserPermissionFeature) o2;
                // Only the switch state counts as content, so a change to the title or any other
                // field alone does not rebind a permission row.
                return up0.getSwitchStatePermission() == up1.getSwitchStatePermission();
            }
            case 23: {
                VideocallFeedback vf0 = (VideocallFeedback) o1;
                VideocallFeedback vf1 = (VideocallFeedback) o2;
                // The watch name is read through getWatch() without a null check, so both feedback
                // items need a watch.
                return Intrinsics.areEqual(vf0.getWatch().name(), vf1.getWatch().name()) &&
                        Intrinsics.areEqual(vf0.getCreatedAt(), vf1.getCreatedAt()) &&
                        Intrinsics.areEqual(vf0.getDuration(), vf1.getDuration()) &&
                        Intrinsics.areEqual(vf0.getSucess(), vf1.getSucess()) &&
                        Intrinsics.areEqual(vf0.getCaller(), vf1.getCaller());
            }
            case 25: {
                boolean r;
                WatchEntry we3 = (WatchEntry)o1;
                WatchEntry we4 = (WatchEntry)o2;

                // The watch users must be non-null, but their watches may be null; that case is
                // handled in the final else branch.
                WatchUser watchUser1 = we3.watchUser;
                WatchUser watchUser2 = we4.watchUser;

                Wearer watch1 = watchUser1.getWatch();
                Wearer watch2 = watchUser2.getWatch();

                // Two inactive rows count as unchanged whatever their watch data holds, so edits
                // to an entry that stays inactive do not refresh it.
                if (!watchUser1.getActive() && !watchUser2.getActive()) { // both are inactive
                    r = true;
                } else if (watch1 != null && watch2 != null) {

                    // From here both watches exist. The checks run in order, and the first
                    // mismatch sets r to false and skips the rest.
                    if (!Boolean.valueOf(watchUser1.getActive()).equals(watchUser2.getActive())) {
                        r = false;
                    } else if (!Intrinsics.areEqual(watchUser1.getWatch() != null ? watchUser1.getWatch().name() : null, watchUser2.getWatch() != null ? watchUser2.getWatch().name() : null)) {
                        r = false;
                    } else if (!Boolean.valueOf(watchUser1.has("active") && watchUser1.getActive()).equals(watchUser2.has("active") && watchUser2.getActive())) {
                        r = false;
                    } else if (!Intrinsics.areEqual(
                            watchUser1.getWatch() != null && watchUser1.getWatch().getImage() != null ? watchUser1.getWatch().getImage().getUrl() : null,
                            watchUser2.getWatch() != null && watchUser2.getWatch().getImage() != null ? watchUser2.getWatch().getImage().getUrl() : null))
                        r = false;
                    else if (
                            !Integer.valueOf(watch1.getBatteryPercentage()).equals(watch2.getBatteryPercentage()))
                        r = false;
                    else if (!Boolean.valueOf(watch1.has("pushy")).equals(watch2.has("pushy")))
                        r = false;
                    else if (!Intrinsics.areEqual(watch1.getImage() != null ? watch1.getImage().getUrl() : null, watch2.getImage() != null ? watch2.getImage().getUrl() : null))
                        r = false;
                    else if (!Boolean.valueOf(watchUser1.getUserPermission().getCall()).equals(watchUser2.getUserPermission().getCall()))
                        r = false;
                    else if (!Boolean.valueOf(watchUser1.getUserPermission().getVideocall()).equals(watchUser2.getUserPermission().getVideocall()))
                        r = false;
                    else if (!Boolean.valueOf(watchUser1.getUserPermission().getMessages()).equals(watchUser2.getUserPermission().getMessages()))
                        r = false;
                    else if (!Boolean.valueOf(watchUser1.getUserPermission().getLocation()).equals(watchUser2.getUserPermission().getLocation()))
                        r = false;
                    else if (!Boolean.valueOf(watch1.has("batterySaveInUse") && watch1.getBoolean("batterySaveInUse")).equals(watch2.has("batterySaveInUse") && watch2.getBoolean("batterySaveInUse"))) {
                        r = false;
                    } else if (!Intrinsics.areEqual(watchUser1.getWatch() != null ? watchUser1.getWatch().getShowBatteryWarning() : null, watchUser2.getWatch() != null ? watchUser2.getWatch().getShowBatteryWarning() : null)) {
                        r = false;
                    } else if (!Intrinsics.areEqual(watchUser1.getWatch() != null ? watchUser1.getWatch().isConnected() : null, watchUser2.getWatch() != null ? watchUser2.getWatch().isConnected() : null)) {
                        r = false;
                    } else if (watch2.getProfileModified()) {
                        // This is reached only when every field above matched: a modified-profile
                        // flag on the new watch still forces a rebind even though nothing compared
                        // differs.
                        r = false;
                    } else {
                        r = true;
                    }
                } else {
                    // When at least one watch is null and the users are not both inactive, the
                    // result is whether the watches are equal. Two null watches count as
                    // unchanged, and a null against a watch counts as changed.
                    r = Intrinsics.areEqual(watch1, watch2);
                }
                return r;
            }
            case 26:
            default:
                // Kind 26 and every unlisted kind compare predictions with their own equals.
                return ((AutocompletePrediction) o1).equals((AutocompletePrediction) o2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object o1, Object o2) {
        // Cases that set r break out to the final return, and the others return directly. Every
        // branch that breaks assigns r first, so its false start value is never the answer.
        boolean r = false;
        switch (this.kind) {
            case 1:
                PaymentUserCard pa4 = (PaymentUserCard) o1;
                PaymentUserCard pb4 = (PaymentUserCard) o2;
                // Cards are identified by their digits, so two cards with the same digits are
                // matched as one row, and their content is then compared by reference.
                return Intrinsics.areEqual(pa4.getDigits(), pb4.getDigits());
            case 3:
                // Operators are the same item only if they are the same object; their object ids
                // are compared later as content.
                return (MobileNetworkOperator) o1 == (MobileNetworkOperator) o2;
            case 4:
                 SubscriptionPlan a1 = (SubscriptionPlan) o1;
                 SubscriptionPlan b1 = (SubscriptionPlan) o2;
                 // Kind 4 plans are identified by title, so two plans sharing a title are matched
                 // as one row.
                 return Intrinsics.areEqual(a1.getTitle(), b1.getTitle());
            case 5:
                Wearer a = (Wearer) o1;
                Wearer b = (Wearer) o2;
                r = a == b;
                break;
            case 9:
                return Intrinsics.areEqual(((GroupMember) o1).memberId, ((GroupMember) o2).memberId);
            case 8:
                Fact a6 = (Fact) o1;
                Fact b6 = (Fact) o2;
                // Facts are identified by predicate, and their content is then compared with full
                // equals.
                r = Intrinsics.areEqual(a6.getPredicate(), b6.getPredicate());
                break;
            case 11:
                EntryRecord a9 = (EntryRecord) o1;
                EntryRecord b9 = (EntryRecord) o2;
                // The id is compared with equals and must not be null on the old item.
                r = a9.id.equals(b9.id);
                break;
            case 12:
                String a10 = (String) o1;
                String b10 = (String) o2;
                r = a10.equals(b10);
                break;
            case 13:
                WatchUser a11 = (WatchUser) o1;
                WatchUser b11 = (WatchUser) o2;
                r = a11.equals(b11);
                break;
            case 15:
                PackageInfo a15 = (PackageInfo) o1;
                PackageInfo b15 = (PackageInfo) o2;
                return Intrinsics.areEqual(a15.getPackageName(), b15.getPackageName());
            case 16:
                PhoneContact a16 = (PhoneContact) o1;
                PhoneContact b16 = (PhoneContact) o2;
                // Only the old item's object id is checked. If it is null, identity falls back to
                // name, phone and SOS flag, so editing that contact's name shows up as a removal
                // plus an insertion rather than a change.
                if (a16.getObjectId() == null) {
                    r = contactsMatch(a16, b16);
                } else {
                    r = Intrinsics.areEqual(a16.getObjectId(), b16.getObjectId());
                }
                 break;
            case 17:
                SubscriptionPlan a17 = (SubscriptionPlan) o1;
                SubscriptionPlan b17 = (SubscriptionPlan) o2;
                 return Intrinsics.areEqual(a17.getObjectId(), b17.getObjectId());
            case 18:
                SubscriptionPlan a18 = (SubscriptionPlan) o1;
                SubscriptionPlan b18 = (SubscriptionPlan) o2;
                 return Intrinsics.areEqual(a18.getTitle(), b18.getTitle());
            case 19:
                TargetDescriptor a19 = (TargetDescriptor) o1;
                TargetDescriptor b19 = (TargetDescriptor) o2;
                return Intrinsics.areEqual(a19.id, b19.id);
            case 20:
                Subscription a20 = (Subscription) o1;
                Subscription b20 = (Subscription) o2;
                // Subscriptions are identified by object id alone; the staged field checks are
                // left to areContentsTheSame.
                boolean sameObject = Intrinsics.areEqual(a20.getObjectId(), b20.getObjectId());
                Timber.v((String) null);
                return sameObject;
            case 22:
                UserPermissionFeature up0 = (UserPermissionFeature) o1;
                UserPermissionFeature up1 = (UserPermissionFeature) o2;
                r = up0.getTitle() == up1.getTitle();
                break;
            case 23:
                VideocallFeedback vf0 = (VideocallFeedback) o1;
                VideocallFeedback vf1 = (VideocallFeedback) o2;
                return Intrinsics.areEqual(vf0.getObjectId(), vf1.getObjectId());
            case 25:
                WatchEntry we3 = (WatchEntry)o1;
                WatchEntry we4 = (WatchEntry)o2;
                // Watch entries are identified by the watch user's object id, so status and
                // permission changes are handled as content updates.
                r = Intrinsics.areEqual(we3.watchUser.getObjectId(), we4.watchUser.getObjectId());
                break;
            case 26:
            default:
                // Predictions are identified by their place id.
                AutocompletePrediction prediction0 = (AutocompletePrediction) o1;
                AutocompletePrediction prediction1 = (AutocompletePrediction) o2;
                try {
                    // equals is called on the old prediction's place id, which must therefore be
                    // non-null. Any Error or RuntimeException is passed to a helper and then
                    // rethrown unchanged, so the caller still sees the failure.
                    return prediction0.getPlaceId().equals(prediction1.getPlaceId());
                } catch (Error | RuntimeException e) {
                    zznv.b(e);
                    throw e;
                }
        }

        return r;
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        Object payload = null;

        switch (this.kind) {
            default:
                // No kind supplies a payload. Every kind defers to the base implementation, which
                // returns null, so DiffUtil reports changes without partial-bind data.
                return super.getChangePayload(oldItem, newItem);
        }
    }
}
