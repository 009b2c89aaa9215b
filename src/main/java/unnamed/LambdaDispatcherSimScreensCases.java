/*
 * Handles five numbered branches of a dispatcher callback for the SIM subscription screens. Each
 * branch gets the screen as payload and the event or model as the second argument. Branches 15 and
 * 18 close the host activity on a close event, 16 fills the restore screen's first point, 17 binds
 * the transfer list's plan card, and 20 shows or hides the upgrade popup's starting-price bullet.
 * Every handled branch returns Unit, and any other branch number throws IllegalArgumentException.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.addfirstwatch.ui.fragments.SimExtraStepFragment;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.nps.NPSDialog;
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment;
import com.obvivel.momo.sim.model.Sim;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.model.SubscriptionsUserInfo;
import com.obvivel.momo.sim.ui.dialogs.UpgradePlanPopupDialogFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionEmptyFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionRestoreFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionUnavailableFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSkipFragment;
import com.obvivel.momo.sim.ui.fragments.payment.StripeWebViewFragment;
import com.obvivel.momo.sim.ui.fragments.transfer.SubscriptionTransferListFragment;
import com.obvivel.momo.userprofile.ui.fragment.PasswordUserProfileFragment;
import com.obvivel.momologin.login.LoginFragment;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * SIM cases of LambdaDispatcher written for another version of the SIM screens (D2): 15 and 18 close
 * events of the empty and unavailable subscription screens, 16 the restore screen's first point,
 * 17 the transfer list's plan card, 20 the upgrade popup's bullets (with a public binding of
 * UpgradePlanBinding). The current screens bind these themselves and the transfer screens are
 * missing (the detail screen hides their card): nothing creates them; left out of the build, see
 * README.
 */
public final class LambdaDispatcherSimScreensCases {
    /**
     * branch picks the case. payload is cast to that case's fragment and o to the event or model
     * it expects, so a mismatched pair fails with ClassCastException before any view is touched.
     */
    public final Object invoke(int branch, Object payload, Object o) {
            int noOrdinal = -1;
            // Only branch 20 sets text, and only when the plan has a currency code; if it stays
            // null, the locale choice falls back to the device default.
            String text = null;
            Unit unit = Unit.INSTANCE;
            switch (branch) {
                case 15:
                    {
                        // The close event carries nothing this branch uses; calling getClass() on
                        // it only makes a null event throw NullPointerException.
                        Fragment fragment = (SubscriptionEmptyFragment) payload;
                        ((CloseEvent) o).getClass();
                        Timber.Forest tree = Timber.Forest;
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // Finishing the host activity closes the empty-subscription screen
                        // together with anything else that activity shows.
                        fragment.requireActivity().finish();
                        return unit;
                    }
                case 16:
                    {
                        SubscriptionRestoreFragment fragment = (SubscriptionRestoreFragment) payload;
                        Subscription subscription = (Subscription) o;
                        Timber.Forest tree = Timber.Forest;
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // The two values fill the placeholders of subscription_restore_point_1 in
                        // this order, model name first and ICCID second.
                        String modelName = subscription.getWatch().modelName();
                        String iccId = subscription.getIccId();
                        SubscriptionRestoreBinding binding = fragment.binding;
                        // A null binding throws UninitializedPropertyAccessException naming
                        // "binding", so this branch must only run while the fragment's views
                        // exist; the throw null after it is never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialTextView) binding.pointOneText)
                                .setText(fragment.getString(R.string.subscription_restore_point_1, modelName, iccId));
                        return unit;
                    }
                case 17:
                    {
                        SubscriptionTransferListFragment fragment = (SubscriptionTransferListFragment) payload;
                        Subscription subscription = (Subscription) o;
                        subscription.getClass();
                        ParseFile logo = subscription.getPlan().getLogo();
                        TransferListBinding binding = fragment.binding;
                        // A plan without a logo file shows the bundled SIM drawable directly; with
                        // one, the file's URL goes to ImageLoader together with that same
                        // drawable.
                        if (logo != null) {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageLoader.load(((PlanCardBinding) binding.planCard).logoImage, logo.getUrl(),
                                    R.drawable.ic_soymomo_sim);
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((PlanCardBinding) binding.planCard).logoImage.setImageResource(R.drawable.ic_soymomo_sim);
                        }
                        // binding is read again before each view access, so each access repeats
                        // the null check and throws the same way if the views are gone.
                        TransferListBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlanCardBinding) binding1.planCard).titleText.setText(subscription.getPlan().getTitle());
                        TransferListBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView priceText = ((PlanCardBinding) binding2.planCard).priceText;
                        // The label uses a locale currency format when the currency code is valid;
                        // otherwise it joins the raw price and the plan's currency text, so 9.99
                        // with "$" becomes "9.99 $".
                        float price = subscription.getPlan().getPrice();
                        String currencyCode = subscription.getPlan().getCurrencyCode();
                        String currency = subscription.getPlan().getCurrency();
                        String priceLabel;
                        try {
                            // Currency.getInstance throws for a null or unrecognised ISO 4217
                            // code, which sends control to the fallback below.
                            Currency instance = Currency.getInstance(currencyCode);
                            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                            currencyInstance.setCurrency(instance);
                            // The currency decides how many decimals are kept: EUR keeps two,
                            // while a zero-decimal currency such as CLP prints none. Symbol
                            // placement and grouping follow the device's default locale.
                            currencyInstance.setMaximumFractionDigits(instance.getDefaultFractionDigits());
                            priceLabel = currencyInstance.format(Float.valueOf(price));
                            priceLabel.getClass();
                        } catch (Exception e) {
                            // unknown currency code: fall back to the raw price and currency
                            priceLabel = price + " " + currency;
                        }
                        priceText.setText(priceLabel);
                        // The card background is a gradient built from the plan's background
                        // colours, running from bottom to top.
                        GradientDrawable drawable = Gradients.create(subscription.getPlan().getBackgroundImageColors(),
                                GradientDrawable.Orientation.BOTTOM_TOP);
                        TransferListBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlanCardBinding) binding3.planCard).container.setBackground(drawable);
                        return unit;
                    }
                case 18:
                    {
                        Fragment fragment = (SubscriptionUnavailableFragment) payload;
                        ((CloseEvent) o).getClass();
                        // This does the same as branch 15 but writes no log entry, closing the
                        // unavailable-subscription screen's activity.
                        fragment.requireActivity().finish();
                        return unit;
                    }
                case 20:
                    {
                        UpgradePlanPopupDialogFragment fragment = (UpgradePlanPopupDialogFragment) payload;
                        SubscriptionPlan suggestedPlan = (SubscriptionPlan) o;
                        UpgradePlanBinding binding = fragment.binding;
                        // A null suggested plan hides the whole bullet row (GONE, 8); a present
                        // plan makes the row VISIBLE (0) and fills its icon and text.
                        if (suggestedPlan == null) {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) ((BulletRowBinding) binding.bulletRow).root).setVisibility(8);
                        } else {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) ((BulletRowBinding) binding.bulletRow).root).setVisibility(0);
                            UpgradePlanBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            BulletRowBinding bulletRow = (BulletRowBinding) binding1.bulletRow;
                            ImageView ivBulletIcon = (ImageView) bulletRow.icon;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialTextView tvBulletText = (MaterialTextView) bulletRow.text;
                            String currencyCode = suggestedPlan.getCurrencyCode();
                            if (currencyCode != null) {
                                // Upper-casing with Locale.ROOT makes "usd" match "USD" whatever
                                // the device language is.
                                text = currencyCode.toUpperCase(Locale.ROOT);
                                text.getClass();
                            }
                            Locale locale;
                            if (text != null) {
                                // The hash code only narrows the choice. Each hash branch is then
                                // confirmed with equals, so USD maps to Locale.US, EUR to es_ES
                                // and CLP to es_CL. Any other code, including one that only shares
                                // a hash, gets the device default.
                                int hashCode = text.hashCode();
                                if (hashCode != 66823) {
                                    if (hashCode != 69026) {
                                        if (hashCode == 84326 && text.equals("USD")) {
                                            locale = Locale.US;
                                            locale.getClass();
                                        } else {
                                            locale = Locale.getDefault();
                                            locale.getClass();
                                        }
                                    } else if (text.equals("EUR")) {
                                        locale = new Locale("es", "ES");
                                    } else {
                                        locale = Locale.getDefault();
                                        locale.getClass();
                                    }
                                } else if (text.equals("CLP")) {
                                    locale = new Locale("es", "CL");
                                } else {
                                    locale = Locale.getDefault();
                                    locale.getClass();
                                }
                            } else {
                                locale = Locale.getDefault();
                                locale.getClass();
                            }
                            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
                            // Zero fraction digits round the price to a whole amount, so 9.99 is
                            // shown as 10 under the default HALF_EVEN rounding.
                            currencyFormat.setMaximumFractionDigits(0);
                            Object formatted;
                            try {
                                formatted = currencyFormat.format(Float.valueOf(suggestedPlan.getPrice()));
                            } catch (Throwable e) {
                                // A formatting failure is wrapped as a kotlin Result failure
                                // rather than thrown, and the instanceof test below then chooses
                                // the fallback text.
                                formatted = ResultKt.createFailure(e);
                            }
                            // The fallback joins the currency text to the price truncated by the
                            // int cast, so "$" and 9.99 give "$9".
                            String fallbackPrice = suggestedPlan.getCurrency() + (int) suggestedPlan.getPrice();
                            // The bullet shows the check icon and the starting-price string, which
                            // has either the formatted price or the fallback in its placeholder.
                            UpgradePlanPopupDialogFragment.bindBullet(fragment, ivBulletIcon, tvBulletText,
                                    R.drawable.ic_check, null,
                                    fragment.getString(R.string.upgrade_plan_popup_bullet_starting_price,
                                    (String) (formatted instanceof Result.Failure ? fallbackPrice : formatted)), 8);
                        }
                        return unit;
                    }
            }
            // Any branch number other than 15 to 18 or 20 lands here.
            throw new IllegalArgumentException("branch " + branch);
    }
}
