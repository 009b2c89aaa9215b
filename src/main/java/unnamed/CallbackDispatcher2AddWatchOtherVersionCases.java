/*
 * Applies values delivered to two add-watch screens, chosen by case number: case 7 hands a list of
 * operators to the choose-operator fragment's adapter, and case 23 fills in or hides the has-admin
 * fragment's admin card from an AdminInfo. invoke gets the target fragment and the value and
 * returns Unit.INSTANCE after either case. Every view access reads fragment.binding anew and, when
 * it is null, passes the field name to Checks.throwUninitialized and then throws, so case 23 must
 * run only while the binding is set. Each row and the picture follow one AdminInfo field.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.ui.fragments.ChooseMobileNetworkOperatorFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.HasAdminFragment;

import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Cases 7 and 23 of CallbackDispatcher2, written for another version of two add-watch screens: a
 * ChooseMobileNetworkOperatorFragment whose operator list was a chooseMobileNetworkOperatorAdapter
 * filled from an operators LiveData, and a HasAdminFragment that showed the admin's masked info
 * (AdminInfo: e-mail, name, phone, picture) in an admin card. The current ChooseMobileNetworkOperatorFragment
 * lists the operators with its own OperatorAdapter and the current HasAdminFragment shows the
 * admin from phoneState itself; AdminInfo is missing and nothing creates these cases. Left out of
 * the build, see README.
 */
public final class CallbackDispatcher2AddWatchOtherVersionCases {
    /**
     * target must be the fragment of the case and value its payload (a List or an AdminInfo,
     * possibly null); any other type fails with a ClassCastException at the casts below.
     */
    public Object invoke(Object target, Object value) {
        Unit done = Unit.INSTANCE;
        switch (7) {
                case 7: {
                    ChooseMobileNetworkOperatorFragment fragment = (ChooseMobileNetworkOperatorFragment) target;
                    List operators = (List) value;
                    // A null list throws a NullPointerException here, before the adapter is
                    // reached.
                    operators.size();
                    Timber.w((String) null, new Object[0]);
                    // The adapter field must be set before the list arrives; when it is null,
                    // Checks.throwUninitialized gets the field name and the case ends by throwing
                    // instead of dropping the list.
                    ChoosePlanAdapter adapter = fragment.chooseMobileNetworkOperatorAdapter;
                    if (adapter == null) {
                        Checks.throwUninitialized("chooseMobileNetworkOperatorAdapter");
                        throw null;
                    }
                    // The very list object that arrived is passed to submitList; this case makes
                    // no copy of it.
                    adapter.submitList(operators);
                    return done;
                }
                case 23: {
                    HasAdminFragment fragment = (HasAdminFragment) target;
                    AdminInfo adminInfo = (AdminInfo) value;
                    // A null adminInfo hides the whole card with GONE (8), which frees its space.
                    // Otherwise each of email, name and phone gets its own row only when it is not
                    // null. Blank text still makes its row visible.
                    if (adminInfo != null) {
                        // All four fields are read into locals once, so every check and label
                        // below works from this one read.
                        String pictureUrl = adminInfo.pictureUrl;
                        String phone = adminInfo.phone;
                        String name = adminInfo.name;
                        String email = adminInfo.email;
                        if (email != null) {
                            kotlin.text.StringsKt.isBlank(email);
                        }
                        if (name != null) {
                            kotlin.text.StringsKt.isBlank(name);
                        }
                        if (phone != null) {
                            kotlin.text.StringsKt.isBlank(phone);
                        }
                        if (pictureUrl != null) {
                            kotlin.text.StringsKt.isBlank(pictureUrl);
                        }
                        Timber.w((String) null, new Object[0]);
                        // The card is made visible (VISIBLE is 0) before its rows are filled, so
                        // an AdminInfo with every field null still shows the card, with all three
                        // rows hidden and the default picture.
                        PermissionBinding cardBinding = fragment.binding;
                        if (cardBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((MaterialCardView) cardBinding.adminCard).setVisibility(0);
                        Timber.w((String) null, new Object[0]);
                        // The email is the format argument of the masked-info email string, so the
                        // row shows that string with the email put in; the text is set before the
                        // row is made visible.
                        if (email != null) {
                            String emailLabel = fragment.getString(R.string.add_watch_imei_has_admin_masked_info_email, email);
                            PermissionBinding textBinding = fragment.binding;
                            if (textBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) textBinding.emailText).setText(emailLabel);
                            // binding is read again for each use rather than kept from the read
                            // above, and each read has its own null check.
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.emailText).setVisibility(0);
                        } else {
                            // A null email hides only its own row with GONE (8); the card and the
                            // other rows are not touched.
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.emailText).setVisibility(8);
                        }
                        // The name row follows the same rule with its own string resource.
                        // Example: email and phone set, name null, gives a visible card with the
                        // email and phone rows shown and the name row gone.
                        if (name != null) {
                            String nameLabel = fragment.getString(R.string.add_watch_imei_has_admin_masked_info_name, name);
                            PermissionBinding textBinding = fragment.binding;
                            if (textBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) textBinding.nameText).setText(nameLabel);
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.nameText).setVisibility(0);
                        } else {
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.nameText).setVisibility(8);
                        }
                        // The phone row follows the same rule with the masked-info phone string.
                        if (phone != null) {
                            String phoneLabel = fragment.getString(R.string.add_watch_imei_has_admin_masked_info_phone, phone);
                            PermissionBinding textBinding = fragment.binding;
                            if (textBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) textBinding.phoneText).setText(phoneLabel);
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.phoneText).setVisibility(0);
                        } else {
                            PermissionBinding visibilityBinding = fragment.binding;
                            if (visibilityBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialTextView) visibilityBinding.phoneText).setVisibility(8);
                        }
                        // A null or blank URL loads the default picture. For a real URL, that same
                        // picture shows while loading and replaces the image if loading fails.
                        if (pictureUrl != null && !kotlin.text.StringsKt.isBlank(pictureUrl)) {
                            Timber.w((String) null, new Object[0]);
                            // ImageRequestOptions.defaultOptions() is applied after the
                            // placeholder and error drawables are set, and the binding is
                            // null-checked only after this request is built.
                            GlideImageRequest request = ((GlideImageRequest) ((GlideImageRequest) ((GlideImageRequest) com.bumptech.glide.a
                                    .b(fragment.getContext()).d(fragment)
                                    .n(pictureUrl).x(new ImageTransform(), true)).placeholder(R.drawable.momo_picture_default))
                                    .error(R.drawable.momo_picture_default)).apply(ImageRequestOptions.defaultOptions());
                            PermissionBinding imageBinding = fragment.binding;
                            if (imageBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            // The load goes into pictureImage of the binding read just above.
                            request.into((ShapeableImageView) imageBinding.pictureImage);
                        } else {
                            Timber.w((String) null, new Object[0]);
                            // This branch passes the default drawable where the URL branch passes
                            // the URL, with the same ImageTransform and default options, so both
                            // branches treat the picture alike.
                            GlideImageRequest request = ((GlideImageRequest) com.bumptech.glide.a
                                    .b(fragment.getContext()).d(fragment)
                                    .l(R.drawable.momo_picture_default).x(new ImageTransform(), true))
                                    .apply(ImageRequestOptions.defaultOptions());
                            PermissionBinding imageBinding = fragment.binding;
                            if (imageBinding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            request.into((ShapeableImageView) imageBinding.pictureImage);
                        }
                    } else {
                        // A null AdminInfo only hides the card: the rows and picture keep whatever
                        // an earlier value put there, until a later non-null value rewrites them
                        // all.
                        Timber.w((String) null, new Object[0]);
                        PermissionBinding binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((MaterialCardView) binding.adminCard).setVisibility(8);
                    }
                    // Reached after either branch; a failed binding check throws before this point
                    // instead of returning.
                    return done;
                }
        }
        return done;
    }
}
