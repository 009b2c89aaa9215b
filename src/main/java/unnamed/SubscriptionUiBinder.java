/*
 * Function that fills the confirm-subscription screen from a selected item, with the action code
 * given at construction choosing which card to fill. Code 0 takes a SubscriptionPlan and fills the
 * plan card with logo, title, price (discounted when the view model says so), billing period and a
 * gradient background. Any other code takes a PaymentUserCard and fills the payment card with
 * digits, holder name, type and a brand-specific colour and image. Both branches return Unit, as a
 * Kotlin Function1 needs.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.PaymentUserCard;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.fragments.payment.ApioConfirmSubscriptionFragment;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.bumptech.glide.RequestBuilder;
import kotlin.Lazy;

public final class SubscriptionUiBinder implements Function1 {

    public final ApioConfirmSubscriptionFragment fragment;
    /**
     * 0 selects the plan branch. Every other value selects the payment card branch.
     */
    public final int action;

    public SubscriptionUiBinder(ApioConfirmSubscriptionFragment apioConfirmSubscriptionFragment, int i) {
        this.action = i;
        this.fragment = apioConfirmSubscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        final ApioConfirmSubscriptionFragment apioConfirmSubscriptionFragment = this.fragment;
        switch (i) {
            case 0:
                // obj must be a SubscriptionPlan here, or the cast throws ClassCastException.
                final SubscriptionPlan selectedPlan = (SubscriptionPlan) obj;
                Timber.w((String) null, new Object[0]);
                final Lazy viewModelLazy = apioConfirmSubscriptionFragment.viewModel;
                ConfirmSubscriptionBinding binding = apioConfirmSubscriptionFragment.binding;
                // The fragment's binding must be set before this runs. Otherwise an
                // UninitializedPropertyAccessException naming "binding" is thrown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SubscriptionPlanBinding subscriptionPlanBinding = (SubscriptionPlanBinding) binding.planCard;
                ParseFile logo = selectedPlan.getLogo();
                AppCompatImageView imageSubscription = subscriptionPlanBinding.imageView;
                // With a logo, its URL is loaded, with the default drawable passed along. Without
                // one, that default drawable is set directly.
                if (logo != null) {
                    ImageLoader.load(imageSubscription, logo.getUrl(), R.drawable.ic_soymomo_sim);
                } else {
                    imageSubscription.setImageResource(R.drawable.ic_soymomo_sim);
                }
                subscriptionPlanBinding.titleText.setText(selectedPlan.getTitle());
                TextView textSubscriptionPrice = subscriptionPlanBinding.detailText;
                float price;
                // The discount applies only when hasDiscount holds exactly TRUE. A null or false
                // value uses the list price.
                if (Intrinsics.areEqual(((SimSubscriptionViewModel) viewModelLazy.getValue()).hasDiscount.getValue(), Boolean.TRUE)) {
                    price = ((SimSubscriptionViewModel) viewModelLazy.getValue()).applyDiscount(selectedPlan.getPrice());
                } else {
                    price = selectedPlan.getPrice();
                }
                String currencyCode = selectedPlan.getCurrencyCode();
                String currency = selectedPlan.getCurrency();
                try {
                    // Currency.getInstance throws for an unknown or null code. The catch then
                    // shows the raw float and the plan's currency text, e.g. 9.99 and "CLP" become
                    // "9.99 CLP".
                    Currency currencyObj = Currency.getInstance(currencyCode);
                    // Formatting uses the device's default locale but the plan's currency, limited
                    // to that currency's default fraction digits, e.g. none for the yen.
                    NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
                    numberFormat.setCurrency(currencyObj);
                    numberFormat.setMaximumFractionDigits(currencyObj.getDefaultFractionDigits());
                    String formattedPrice = numberFormat.format(Float.valueOf(price));
                    textSubscriptionPrice.setText(formattedPrice);
                } catch (Exception e) {
                    textSubscriptionPrice.setText(price + " " + currency);
                }
                // The billing period is shown after a slash, e.g. a period "month" shows as
                // "/month".
                subscriptionPlanBinding.subtitleText.setText("/" + selectedPlan.getBillingPeriod());
                // The card background is a right-to-left gradient built from the plan's colours.
                GradientDrawable gradientDrawable = GradientFactory.createGradient(selectedPlan.getBackgroundImageColors(), GradientDrawable.Orientation.RIGHT_LEFT);
                subscriptionPlanBinding.card.setBackground(gradientDrawable);
                return unit;
            default:
                // obj must be a PaymentUserCard here, or the cast throws ClassCastException.
                final PaymentUserCard selectedCard = (PaymentUserCard) obj;
                Timber.w((String) null, new Object[0]);
                ConfirmSubscriptionBinding binding2 = apioConfirmSubscriptionFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // paymentCard is cast to the same binding type as planCard. On this card, the
                // subtitle shows the digits, the title the username and the detail line the card
                // type.
                SubscriptionPlanBinding subscriptionPlanBinding2 = (SubscriptionPlanBinding) binding2.paymentCard;
                TextView textView = subscriptionPlanBinding2.subtitleText;
                ShapeableImageView shapeableImageView = subscriptionPlanBinding2.imageView;
                MaterialCardView materialCardView = subscriptionPlanBinding2.card;
                textView.setText(selectedCard.getDigits());
                subscriptionPlanBinding2.titleText.setText(selectedCard.getUsername());
                subscriptionPlanBinding2.detailText.setText(selectedCard.getType());
                String brand = selectedCard.getBrand();
                Locale locale = Locale.ROOT;
                // Lower-casing with Locale.ROOT keeps matching independent of the device locale,
                // e.g. "VISA" matches "visa". A null brand throws NullPointerException here.
                String requestManager = brand.toLowerCase(locale);
                switch (requestManager) {
                    case "visa":
                        materialCardView.setCardBackgroundColor(apioConfirmSubscriptionFragment.requireContext().getColor(R.color.bank_card_bg_visa));
                        ((RequestBuilder) com.bumptech.glide.Glide.with(apioConfirmSubscriptionFragment.requireContext()).load(R.drawable.bank_card_visa).centerCrop()).into(shapeableImageView);
                        break;
                    case "mastercard":
                        materialCardView.setCardBackgroundColor(apioConfirmSubscriptionFragment.requireContext().getColor(R.color.bank_card_bg_mastercard));
                        ((RequestBuilder) com.bumptech.glide.Glide.with(apioConfirmSubscriptionFragment.requireContext()).load(R.drawable.bank_card_mastercard).centerCrop()).into(shapeableImageView);
                        break;
                    case "amex":
                        materialCardView.setCardBackgroundColor(apioConfirmSubscriptionFragment.requireContext().getColor(R.color.bank_card_bg_amex));
                        ((RequestBuilder) com.bumptech.glide.Glide.with(apioConfirmSubscriptionFragment.requireContext()).load(R.drawable.bank_card_amex).centerCrop()).into(shapeableImageView);
                        break;
                    // "prepaid" and "redcompra" share one colour and image.
                    case "prepaid":
                    case "redcompra":
                        materialCardView.setCardBackgroundColor(apioConfirmSubscriptionFragment.requireContext().getColor(R.color.bank_card_bg_redcompra));
                        ((RequestBuilder) com.bumptech.glide.Glide.with(apioConfirmSubscriptionFragment.requireContext()).load(R.drawable.bank_card_redcompra).centerCrop()).into(shapeableImageView);
                        break;
                    // Any brand not listed falls back to the visa colour and image.
                    default:
                        materialCardView.setCardBackgroundColor(apioConfirmSubscriptionFragment.requireContext().getColor(R.color.bank_card_bg_visa));
                        ((RequestBuilder) com.bumptech.glide.Glide.with(apioConfirmSubscriptionFragment.requireContext()).load(R.drawable.bank_card_visa).centerCrop()).into(shapeableImageView);
                        break;
                }
                return unit;
        }
    }
}
