/*
 * Drives five RecyclerView lists from one adapter class, and the constructor used fixes viewType:
 * 0 subscription plans, 2 facts, 3 group members, 4 phone contacts and 5 permission features.
 * Constructor arguments are kept as plain Objects in primary and secondary, and onCreateViewHolder
 * casts them back when it builds the holder for that viewType. onCreateViewHolder inflates the
 * matching layout and looks up each required child view, throwing a NullPointerException with the
 * resource name of the first missing one. onBindViewHolder casts the holder and getItem(n) to the
 * same kind and fills the views. Modes 0 and 4 need secondary assigned after construction and
 * before the first holder is created.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.models.UserPermissionFeature;
import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.sim.model.SubscriptionPlan;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class ViewTypeAdapter extends ChoosePlanAdapter {
    /**
     * Set once by the constructor to 0, 2, 3, 4 or 5, and both switch statements branch on it; no
     * constructor sets 1.
     */
    public final int viewType;
    /**
     * Holds the first constructor argument: the DispatchTask3, the first FactsFragmentCallback,
     * the member name String, the PhoneBookActivity or the Context. The casts in
     * onCreateViewHolder and onBindViewHolder must match the viewType that stored it.
     */
    public final Object primary;
    /**
     * Set by the constructors for modes 2 and 3 only. Mode 0 later reads it as a
     * PlanAdapterFactory and mode 4 as a WatchModel, and both throw the uninitialized-property
     * exception if it is still null when a holder is created.
     */
    public Object secondary;

    // 0
    public ViewTypeAdapter(final DispatchTask3 task) {
        // secondary stays null here, so a PlanAdapterFactory must be assigned to it before
        // RecyclerView asks for the first plan holder.
        super(new ContentEquivalence(0x04));
        viewType = 0;
        this.primary = task;
    }

    // 2
    public ViewTypeAdapter(final FactsFragmentCallback firstCallback, final FactsFragmentCallback secondCallback) {
        // Both callbacks are passed on, in this order, to every FactViewHolder.
        super(new ContentEquivalence(0x08));
        viewType = 2;
        this.primary = firstCallback;
        this.secondary = secondCallback;
    }

    // 3
    public ViewTypeAdapter(final String s, final String memberName, final kotlin.jvm.functions.Function1 listener) {
        super(new ContentEquivalence(0x09));
        viewType = 3;
        // getClass throws NullPointerException for a null argument before anything is stored.
        s.getClass();
        memberName.getClass();
        // memberName is later compared with each member's phone numbers during binding to decide
        // whether the owner label applies.
        this.primary = memberName;
        this.secondary = listener;
    }

    // 4
    public ViewTypeAdapter(final com.obvivel.momo.phonebook.PhoneBookActivity callback) {
        super(new ContentEquivalence(0x10));
        viewType = 4;
        // Fails fast on a null activity. secondary must still receive a WatchModel before contact
        // holders are created.
        callback.getClass();
        primary = callback;
    }

    // 5
    public ViewTypeAdapter(final Context context) {
        // The Context is used only to resolve permission titles from string resources during
        // binding.
        super(new ContentEquivalence(0x16));
        viewType = 5;
        this.primary = context;
    }

    @Override
    public int getItemViewType(final int n) {
        // Every list kept here has a single row kind.
        switch (viewType) {
            default: {
                // Delegates for every viewType, and onCreateViewHolder ignores the value returned
                // here, so the row layout comes only from the viewType field.
                return super.getItemViewType(n);
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // Each case casts the holder and the item to the types onCreateViewHolder made for the
        // same viewType; a mismatch raises ClassCastException.
        switch (viewType) {
            case 4: {
                final ContactView contactView = ((ContactView) holder);
                contactView.getClass();

                // The contact may be null, and the checks below guard the avatar and the family
                // icon against that.
                final PhoneContact phoneContact = (PhoneContact) getItem(n);
                final ContactPresenter binding2 = contactView.binding;
                final PhoneContactBinding bindingImpl = (PhoneContactBinding) binding2;
                // The contact is stored, dirty bit 1 is set under the binding's own lock, and a
                // rebind is requested. executePendingBindings then applies it synchronously, so
                // the avatar and icon changes below are made after anything the binding writes.
                bindingImpl.contact = phoneContact;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1;
                }
                bindingImpl.requestRebind();
                bindingImpl.executePendingBindings();

                // The default avatar is set only for a non-null contact that has no image; a null
                // contact keeps whatever the binding produced.
                if (phoneContact != null && phoneContact.getImage() == null) {
                    binding2.avatarImage.setImageResource(R.drawable.ic_default_avatar);
                }

                // The family icon is shown only when the holder's watchModel equals
                // Space3.INSTANCE and is set to GONE otherwise, so a recycled row never keeps the
                // previous row's visibility.
                if (Intrinsics.areEqual(contactView.watchModel, Space3.INSTANCE)) {
                    ((PhoneContactBinding) binding2).familyIcon.setVisibility(View.VISIBLE);
                } else {
                    ((PhoneContactBinding) binding2).familyIcon.setVisibility(View.GONE);
                }

                final ContactPresenter binding3 = contactView.binding;

                Timber.d(null, new Object[0]);

                // The icon image is chosen only for a Space3 watch model with a non-null contact.
                // If isFamily returns null it counts as false, so null or FALSE gives
                // ic_family_type and TRUE gives ic_family_type_red.
                if (contactView.watchModel instanceof Space3) {
                    final PhoneContact contact = binding3.contact;
                    if (contact != null) {
                        Boolean isFamily = contact.isFamily();
                        boolean resolvedIsFamily = false;
                        if (isFamily != null) {
                            resolvedIsFamily = isFamily;
                        }
                        if (resolvedIsFamily) {
                            contact.getName();
                            Timber.d((String) null);
                            binding3.familyIcon.setImageResource(R.drawable.ic_family_type_red);
                        } else {
                            contact.getName();
                            Timber.d((String) null);
                            binding3.familyIcon.setImageResource(R.drawable.ic_family_type);
                        }
                    }
                }
                return;
            }
            case 0: {
                // The holder is the SubscriptionChoosePlanFragment built for mode 0, which carries
                // the plan binding and the discount provider read below.
                SubscriptionChoosePlanFragment planHolder = ((SubscriptionChoosePlanFragment) holder);
                SubscriptionChoosePlanFragment subscriptionChoosePlanFragment = ((SubscriptionChoosePlanFragment) planHolder);
                subscriptionChoosePlanFragment.getClass();

                // A null item fails here with NullPointerException before any view is touched.
                final SubscriptionPlan subscriptionPlan = (SubscriptionPlan) getItem(n);
                subscriptionPlan.getClass();

                // The title's click listener is replaced on each bind, so a recycled row reports
                // the plan it now shows.
                final PermissionBinding permissionBinding = planHolder.binding;
                ((MaterialTextView) permissionBinding.title)
                        .setOnClickListener(new MultiActionClickListener(subscriptionChoosePlanFragment, subscriptionPlan));

                // Without a logo the drawable is set directly. With a logo, ImageLoader gets the
                // logo's URL and the same drawable.
                ParseFile logo = subscriptionPlan.getLogo();
                if (logo != null) {
                    ImageLoader.load((ShapeableImageView) ((PermissionBinding) permissionBinding).logo,
                            logo.getUrl(), R.drawable.ic_soymomo_sim);
                } else {
                    ((ShapeableImageView) ((PermissionBinding) permissionBinding).logo)
                            .setImageResource(R.drawable.ic_soymomo_sim);
                }

                ((MaterialTextView) ((PermissionBinding) permissionBinding).title)
                        .setText(subscriptionPlan.getTitle());
                ((MaterialTextView) ((PermissionBinding) permissionBinding).description)
                        .setText(subscriptionPlan.getPlanDescription());

                subscriptionPlan.getPrice();
                subscriptionPlan.getCurrencyCode();
                subscriptionPlan.getCurrency();
                Timber.d(null, new Object[0]);

                // discount percentage clamped to [0, 100] and turned into a fraction
                float discount = Math.max(0.0f, Math.min(
                        ((Number) subscriptionChoosePlanFragment.discountProvider.invoke()).floatValue(), 100.0f)) / 100.0f;

                // Worked example: a provider value of 25 gives 0.25, and a price of 20 becomes (1
                // - 0.25) * 20 = 15. A value of 150 is clamped to 1.0 and gives 0. A value of 0 or
                // below takes the else branch.
                if (discount > 0.0f) {
                    // The discounted price goes through formatePrice, but the struck-through
                    // original is built by plain concatenation. A price of 20 therefore shows as
                    // the currency, then 20.0, a slash and the billing period.
                    float offer2 = (1.0f - discount) * subscriptionPlan.getPrice();

                    subscriptionPlan.getPrice();
                    Timber.d((String) null);

                    ((MaterialTextView) ((PermissionBinding) permissionBinding).price).setText(
                            SubscriptionChoosePlanFragment.formatePrice(offer2, subscriptionPlan.getCurrencyCode(),
                                    subscriptionPlan.getCurrency()));
                    ((MaterialTextView) ((PermissionBinding) permissionBinding).billingPeriod).setText(
                            "/" + subscriptionPlan.getBillingPeriod());
                    ((MaterialTextView) ((PermissionBinding) permissionBinding).strikedPrice).setVisibility(
                            View.VISIBLE);
                    ((MaterialTextView) ((PermissionBinding) permissionBinding).strikedPrice).setText(
                            subscriptionPlan.getCurrency() + String.valueOf(
                                    subscriptionPlan.getPrice()) + "/" + subscriptionPlan.getBillingPeriod());
                } else {
                    "format price: ".concat(SubscriptionChoosePlanFragment.formatePrice(subscriptionPlan.getPrice(),
                            subscriptionPlan.getCurrencyCode(), subscriptionPlan.getCurrency()));

                    // Without a discount the plain price is formatted. The strike line is shown (0
                    // is View.VISIBLE) only when getPriceStrike is non-null; otherwise it is
                    // hidden (8 is View.GONE) and its text is empty.
                    Timber.d((String) null);

                    ((MaterialTextView) ((PermissionBinding) permissionBinding).price).setText(
                            (CharSequence) SubscriptionChoosePlanFragment.formatePrice(subscriptionPlan.getPrice(),
                                    subscriptionPlan.getCurrencyCode(), subscriptionPlan.getCurrency()));

                    ((MaterialTextView) ((PermissionBinding) permissionBinding).billingPeriod).setText(
                            "/" + subscriptionPlan.getBillingPeriod());
                    ((MaterialTextView) ((PermissionBinding) permissionBinding).strikedPrice).setVisibility(
                            subscriptionPlan.getPriceStrike() != null ? 0 : 8);
                    ((MaterialTextView) ((PermissionBinding) permissionBinding).strikedPrice).setText(
                            (CharSequence) (subscriptionPlan.getPriceStrike() != null ? (subscriptionPlan.getCurrency()
                                    + String.valueOf(
                                            subscriptionPlan.getPriceStrike()) + "/" + subscriptionPlan.getBillingPeriod())
                                    : ""));
                }

                // The card background is rebuilt from the plan's colors on every bind, as a
                // gradient running from bottom to top.
                GradientDrawable gradient = GradientFactory.createGradient(
                        subscriptionPlan.getBackgroundImageColors(), GradientDrawable.Orientation.BOTTOM_TOP);

                MaterialCardView card = (MaterialCardView) (((PermissionBinding) permissionBinding).card);

                card.getClass();

                card.setBackground(gradient);
                return;
            }

            case 2: {
                // Holder and item must come from mode 2, and the item cast fails on anything but a
                // Fact.
                final FactViewHolder factHolder = (FactViewHolder) holder;
                factHolder.getClass();

                // The list item must be a non-null Fact.
                final Fact factItem = (Fact) getItem(n);
                factItem.getClass();

                // The type label is resolved through the card root's Context, and the value is
                // shown as stored. The two ImageButtons each get a FactClickListener for the same
                // holder and fact, told apart only by the last argument, 0 or 1.
                final FactType type = factItem.getType();
                final ActivitySettingsButtonBinding binding4 = factHolder.binding;
                final TextView textView = (TextView) ((ActivitySettingsButtonBinding) binding4).third;
                final Context context = ((MaterialCardView) ((ActivitySettingsButtonBinding) binding4).root)
                        .getContext();
                context.getClass();

                textView.setText((CharSequence) type.resolveLabel(context));
                ((TextView) ((ActivitySettingsButtonBinding) binding4).fourth).setText(
                        (CharSequence) factItem.getValue());

                ((ImageButton) ((ActivitySettingsButtonBinding) binding4).second)
                        .setOnClickListener(new FactClickListener(factHolder, factItem, 0));

                ((ImageButton) ((ActivitySettingsButtonBinding) binding4).first)
                        .setOnClickListener(new FactClickListener(factHolder, factItem, 1));
                return;
            }

            case 3: {
                MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
                MemberViewHolder sub = (MemberViewHolder) memberViewHolder;

                sub.getClass();
                // getClass rejects a null member before the cast to GroupMember.
                final Object submitListIfNeeded5 = getItem(n);
                submitListIfNeeded5.getClass();

                final GroupMember groupMember = (GroupMember) submitListIfNeeded5;
                final String role = groupMember.role;
                final String ownerPhoneNumber = groupMember.ownerPhoneNumber;

                Timber.d(null, new Object[0]);

                final String display = groupMember.displayName;
                final ActivitySettingsButtonBinding binding5 = sub.binding;
                final ConstraintLayout root = (ConstraintLayout) binding5.root;
                final Chip chip = (Chip) binding5.fourth;
                final Context context2 = root.getContext();

                String phoneNumber = groupMember.phoneNumber;
                String memberName = sub.memberName;
                String string = null;

                // The first match wins. If the member's own phone or the owner phone equals the
                // adapter's memberName, the owner label is used, even for an admin. Otherwise the
                // role "admin" gives the admin label, and any other role leaves string null. role
                // must be non-null whenever the owner test fails, or equals throws.
                if (Intrinsics.areEqual(phoneNumber, memberName) || Intrinsics.areEqual(ownerPhoneNumber,
                        memberName)) {
                    string = context2
                            .getString(R.string.group_member_role_owner);
                } else if (role.equals("admin")) {
                    string = context2.getString(
                            R.string.group_member_role_admin);
                }

                ((TextView) binding5.third).setText((CharSequence) display);
                ((TextView) binding5.second).setText((CharSequence) sub.describeRole(
                        groupMember));

                ShapeableImageView first = (ShapeableImageView) binding5.first;
                Object sub2 = first;
                ImageLoader.load((ShapeableImageView) sub2, groupMember.avatarUrl, 2131231856);

                // The same two tests are repeated for the chip, so it is visible exactly when
                // string holds a label and gone otherwise.
                phoneNumber = groupMember.phoneNumber;
                memberName = sub.memberName;

                if (Intrinsics.areEqual(phoneNumber, memberName) || Intrinsics.areEqual(ownerPhoneNumber,
                        memberName)) {
                    chip.setVisibility(0);
                    chip.setText((CharSequence) string);
                } else if (role.equals("admin")) {
                    chip.setVisibility(0);
                    chip.setText((CharSequence) string);
                } else {
                    chip.setVisibility(8);
                }

                final Context context3 = root.getContext();
                final String describeRole2 = sub.describeRole(groupMember);

                final String s3;
                // A non-blank label yields the three-argument description of name, role
                // description and label. Otherwise only the name and role description are used.
                if (string != null && !StringsKt.isBlank((CharSequence) string)) {
                    s3 = context3.getString(R.string.group_member_row_role_content_description, display, describeRole2,
                            string);

                    s3.getClass();
                } else {
                    s3 = context3.getString(R.string.group_member_row_content_description, display, describeRole2);

                    s3.getClass();
                }

                root.setContentDescription(s3);
                // A new dispatcher bound to this member and holder replaces the old click listener
                // on every bind.
                root.setOnClickListener(new ClickDispatcher(17, groupMember, sub));
                return;
            }

            case 5: {
                final PermissionHolder permissionHolder = (PermissionHolder) holder;
                permissionHolder.getClass();
                // The feature's icon and title are resource IDs, and the title is resolved through
                // the Context stored in primary.
                final UserPermissionFeature userPermissionFeature = (UserPermissionFeature) getItem(n);
                permissionHolder.icon.setImageResource(userPermissionFeature.getIcon());
                permissionHolder.title.setText((CharSequence) ((Context) primary).getResources()
                        .getString(userPermissionFeature.getTitle()));
                final SwitchMaterial toggle = permissionHolder.toggle;
                // The switch state is set before the listener is attached. A programmatic
                // setChecked does not fire an OnClickListener, so binding does not trigger the
                // action.
                toggle.setChecked(userPermissionFeature.getSwitchStatePermission());
                toggle.setOnClickListener(new ClickActionListener(this, userPermissionFeature, toggle, 12));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // n is never read; the layout and holder type come from viewType alone.
        switch (viewType) {
            case 0: {
                viewGroup.getClass();

                final View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sim_plan_large, viewGroup, false);
                final MaterialCardView root = (MaterialCardView) inflated;
                // Before each lookup, missingId is set to the ID about to be checked, so the first
                // null lookup leaves that ID for the exception below. For example, if plan_price
                // is absent, the message is "Missing required view with ID: " followed by
                // plan_price's resource name.
                int missingId = R.id.plan_description;
                final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById((View) root,
                        R.id.plan_description);
                if (materialTextView != null) {
                    missingId = R.id.plan_logo;
                    final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(
                            (View) root, R.id.plan_logo);
                    if (shapeableImageView != null) {
                        missingId = R.id.plan_price;
                        final MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(
                                (View) root, R.id.plan_price);
                        if (materialTextView2 != null) {
                            missingId = R.id.plan_price_billing_period;
                            final MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(
                                    (View) root, R.id.plan_price_billing_period);
                            if (materialTextView3 != null) {
                                missingId = R.id.plan_striked_price;
                                final MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(
                                        (View) root, R.id.plan_striked_price);
                                if (materialTextView4 != null) {
                                    missingId = R.id.plan_title;
                                    final MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(
                                            (View) root, R.id.plan_title);
                                    if (materialTextView5 != null) {
                                        // The card is passed twice, as the root and as a plain
                                        // View, followed by the six found views in lookup order.
                                        final PermissionBinding binding = new PermissionBinding(root, (View) root,
                                                materialTextView, shapeableImageView, materialTextView2,
                                                materialTextView3, materialTextView4, materialTextView5);
                                        // secondary must hold the PlanAdapterFactory by this
                                        // point; if it is null, the uninitialized-property
                                        // exception is thrown.
                                        PlanAdapterFactory listener = (PlanAdapterFactory) secondary;
                                        if (listener == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                                            throw null;
                                        }
                                        // The holder receives the binding, the listener and the
                                        // DispatchTask3 from the mode-0 constructor.
                                        final SubscriptionChoosePlanFragment subscriptionChoosePlanFragment = new SubscriptionChoosePlanFragment(
                                                binding, listener, (DispatchTask3) primary);
                                        return subscriptionChoosePlanFragment;
                                    }
                                }
                            }
                        }
                    }
                }
                final String resourceName = root.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 2: {
                viewGroup.getClass();

                final View inflate = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_fact, viewGroup, false);
                // The same missingId pattern applies: delete and edit buttons, then the type and
                // value text views, each one required.
                int missingId = R.id.button_delete;
                final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate,
                        R.id.button_delete);

                if (imageButton != null) {
                    missingId = R.id.button_edit;

                    final ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate,
                            R.id.button_edit);
                    if (imageButton2 != null) {
                        missingId = R.id.fact_type;

                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate,
                                R.id.fact_type);
                        if (textView4 != null) {
                            missingId = R.id.fact_value;

                            final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate,
                                    R.id.fact_value);
                            if (textView5 != null) {
                                final Object objectId = ActivitySettingsButtonBinding.placeholder;

                                final MaterialCardView root4 = (MaterialCardView) inflate;
                                final ActivitySettingsButtonBinding binding4 = new ActivitySettingsButtonBinding((View) root4,
                                        imageButton, imageButton2, textView4, textView5);

                                // Both callbacks come from the mode-2 constructor, in the order
                                // they were given.
                                final FactsFragmentCallback callback2 = (FactsFragmentCallback) primary;
                                final FactsFragmentCallback callback3 = (FactsFragmentCallback) secondary;
                                return new FactViewHolder(binding4, callback2, callback3);
                            }
                        }
                    }
                }

                final String resourceName4 = inflate.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            }

            case 3: {
                viewGroup.getClass();
                final View inflate2 = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_group_member, viewGroup, false);
                // Avatar, detail text, name text and role chip are all required before a member
                // holder is built.
                int missingId = R.id.memberAvatarImageView;
                final ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(
                        inflate2, R.id.memberAvatarImageView);
                if (shapeableImageView3 != null) {
                    missingId = R.id.memberDetailTextView;
                    final TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2,
                            R.id.memberDetailTextView);
                    if (textView6 != null) {
                        missingId = R.id.memberNameTextView;
                        final TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2,
                                R.id.memberNameTextView);
                        if (textView7 != null) {
                            missingId = R.id.roleBadge;
                            final Chip chip = (Chip) ViewBindings.findChildViewById(inflate2,
                                    R.id.roleBadge);
                            if (chip != null) {
                                final Object placeholder = ActivitySettingsButtonBinding.placeholder;
                                final ConstraintLayout root5 = (ConstraintLayout) inflate2;
                                final ActivitySettingsButtonBinding binding5 = new ActivitySettingsButtonBinding(
                                        (View) root5, shapeableImageView3, textView6, textView7, chip);
                                // Each member holder gets the adapter's memberName, used for the
                                // owner test during binding, and the listener function.
                                final String memberName2 = (String) primary;
                                final kotlin.jvm.functions.Function1 callback4 = (kotlin.jvm.functions.Function1) secondary;
                                return new MemberViewHolder(binding5, memberName2, callback4);
                            }
                        }
                    }
                }
                final String resourceName5 = inflate2.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            }

            case 4: {
                viewGroup.getClass();
                final int initMarker = ContactPresenter.initMarker;
                final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

                // The contact row is inflated through data binding without being attached to the
                // parent; RecyclerView attaches the holder's view itself.
                final ContactPresenter binding6 = (ContactPresenter) androidx.databinding.DataBindingUtil.inflate(from,
                        R.layout.phone_contact, viewGroup, false);

                binding6.getClass();

                final com.obvivel.momo.phonebook.PhoneBookActivity listener3 = (com.obvivel.momo.phonebook.PhoneBookActivity) primary;
                // secondary must hold the WatchModel by this point. Each ContactView keeps it for
                // the Space3 checks in onBindViewHolder.
                final WatchModel watchModel = (WatchModel) secondary;
                if (watchModel != null) {
                    return new ContactView(binding6, listener3, watchModel);
                }
                Intrinsics.throwUninitializedPropertyAccessException("watchModel");
                throw null;
            }

            case 5: {
                viewGroup.getClass();

                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_permission_level, viewGroup, false);
                int missingId = R.id.icon_permission;

                final ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(
                        inflate3, R.id.icon_permission);
                if (shapeableImageView4 != null) {
                    final MaterialCardView root6 = (MaterialCardView) inflate3;
                    missingId = R.id.switch_state_permission;
                    final SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(
                            inflate3, R.id.switch_state_permission);
                    if (switchMaterial != null) {

                        missingId = R.id.title_permission;
                        final TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate3,
                                R.id.title_permission);
                        if (textView8 != null) {
                            // The holder is built on the root card, and its title, toggle and icon
                            // are assigned right after; onBindViewHolder relies on all three being
                            // set.
                            final PermissionHolder viewHolder = new PermissionHolder(Objects.requireNonNull(root6));

                            viewHolder.title = textView8;
                            viewHolder.toggle = switchMaterial;
                            viewHolder.icon = shapeableImageView4;
                            return viewHolder;
                        }
                    }
                }
                final String resourceName6 = inflate3.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            }
        }
        // This is reached only for a viewType outside 0 to 5.
        return null;
    }
}
