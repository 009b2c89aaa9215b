/*
 * RecyclerView holder that shows a Subscription's state on two cards. bindSubscription logs the
 * subscription and payment statuses, then picks a branch by their enum ordinals. Each branch
 * either hides both cards, shows only primaryCard, or calls bindStatusAlert with an AlertStyle and
 * three string resources. bindStatusAlert shows secondaryCard in place of primaryCard, colours and
 * fills it from the style and sets the action button's ActionClickListener2. getContext reads the
 * root view's context for every resource lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

	public final SubscriptionBinding binding;
	public final TypedHolder callbacks;
	/** What the alert button does for the list that shows this card. */
	public final SubscriptionActionHandler handler;

	public SubscriptionViewHolder(SubscriptionBinding binding, TypedHolder callbacks) {
		super(binding.root);
		Objects.requireNonNull(callbacks);

		this.binding = binding;
		this.callbacks = callbacks;
		// callbacks.target must be a Fragment, or this cast throws ClassCastException while the
		// holder is built.
		this.handler = new SubscriptionActionHandler((androidx.fragment.app.Fragment) callbacks.target);
	}

	public final void bindSubscription(Subscription subscription) {
		SubscriptionStatus subscriptionStatus = subscription.getSubscriptionStatus();
		PaymentStatus paymentStatus = subscription.getPaymentStatus();

		Timber.d((String) null);

		String message = "SubscriptionViewHolder: Subscription status update - subscription: " + subscriptionStatus + ", payment: " + paymentStatus;
		// Logging the status pair before any view changes means a crash in the branches below is
		// reported together with those statuses.
		FirebaseCrashlytics.getInstance().log(message);
		// Branching by ordinal means that reordering the SubscriptionStatus or PaymentStatus
		// constants changes which alert appears. Ordinal 0 defers to the payment status, 3 shows
		// the termination alert, and 1 and 2 hide both cards.
		switch (subscriptionStatus.ordinal()) {
			case 0:
				// Payment ordinals 0, 1 and 4 show an alert, a warning for 0 and an error for 1
				// and 4. Ordinal 3 keeps only primaryCard, 2 and 5 hide both cards, and any other
				// ordinal throws NoWhenBranchMatchedException.
				switch (paymentStatus.ordinal()) {
					case 0:
					bindStatusAlert(
							subscription,
							AlertStyle.WARNING,
							R.string.subscription_alert_payment_status_failed_title,
							R.string.subscription_alert_payment_status_failed_subtitle,
							R.string.subscription_alert_payment_button_pay_now,
							null
					);
						break;
					case 1:
					bindStatusAlert(
							subscription,
							AlertStyle.ERROR,
							R.string.subscription_alert_payment_status_missing_payment_information_title,
							R.string.subscription_alert_payment_status_missing_payment_information_subtitle,
							R.string.subscription_alert_payment_button_fix,
							null
					);
						break;
					case 4:
					bindStatusAlert(
							subscription,
							AlertStyle.ERROR,
							R.string.subscription_alert_payment_status_canceled_title,
							R.string.subscription_alert_payment_status_canceled_subtitle,
							R.string.subscription_alert_payment_button_restore,
							null
					);
						break;
					case 3:
						((MaterialCardView) binding.secondaryCard).setVisibility(View.GONE);
						((MaterialCardView) binding.primaryCard).setVisibility(View.VISIBLE);
						break;
					case 2:
					case 5:
						((MaterialCardView) binding.secondaryCard).setVisibility(View.GONE);
						((MaterialCardView) binding.primaryCard).setVisibility(View.GONE);
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				break;
			case 3:
				((MaterialCardView) binding.primaryCard).setVisibility(View.GONE);
				((MaterialCardView) binding.secondaryCard).setVisibility(View.VISIBLE);
				// Formats with the date format that android.text.format.DateFormat picks for the
				// device's locale and user settings.
				DateFormat formatter = android.text.format.DateFormat.getDateFormat(getContext());
				// Fallback a fecha actual si no hay terminatedAt
				Date terminatedAt = subscription.getTerminatedAt();
				String dateText = terminatedAt != null ? formatter.format(terminatedAt) : null;
				if (dateText == null) {
					dateText = formatter.format(new Date());
				}
				// A non-null dateText makes bindStatusAlert build the terminated subtitle with
				// this date as its argument.
				bindStatusAlert(
						subscription,
						AlertStyle.TERMINATED,
						R.string.subscription_alert_subscription_status_terminated_title,
						R.string.subscription_alert_subscription_status_terminated_subtitle,
						R.string.subscription_alert_payment_button_reactivate,
						dateText
				);
				// Statuses are read again and the button's listener set once more after
				// bindStatusAlert, and this one is the listener left in place.
				SubscriptionStatus currentSubscriptionStatus = subscription.getSubscriptionStatus();
				PaymentStatus currentPaymentStatus = subscription.getPaymentStatus();
				((MaterialButton) binding.actionButton).setOnClickListener(new ActionClickListener2(currentSubscriptionStatus, currentPaymentStatus, this, subscription, 2));
				break;
			case 1:
			case 2:
			((MaterialCardView) binding.secondaryCard).setVisibility(View.GONE);
			((MaterialCardView) binding.primaryCard).setVisibility(View.GONE);
				break;
			default:
				// Any subscription ordinal outside 0 to 3 throws instead of leaving the cards in
				// their previous state.
				throw new NoWhenBranchMatchedException();
		}

		Timber.d((String) null);
	}

	/**
	 * Shows secondaryCard instead of primaryCard and styles it from style: card background, title
	 * and subtitle colour, icon tint and image, and button colour. The three ints are string
	 * resource ids.
	 */
	public final void bindStatusAlert(
			Subscription subscription,
			AlertStyle style,
			int titleText,
			int descriptionText,
			int actionText,
			String terminatedDate
	) {
		((MaterialCardView) binding.primaryCard).setVisibility(View.GONE);
		((MaterialCardView) binding.secondaryCard).setVisibility(View.VISIBLE);

		((MaterialCardView) binding.secondaryCard).setCardBackgroundColor(getContext().getColor(style.backgroundColor));
		((MaterialTextView) binding.titleText).setText(getContext().getString(titleText));
		((MaterialTextView) binding.titleText).setTextColor(getContext().getColor(style.textColor));
		// Any non-null terminatedDate selects the terminated subtitle formatted with that date,
		// whatever descriptionText is, while null uses descriptionText unformatted.
		String subtitle = terminatedDate != null
				? getContext().getString(R.string.subscription_alert_subscription_status_terminated_subtitle, terminatedDate)
				: getContext().getString(descriptionText);
		((MaterialTextView) binding.subtitleText).setText(subtitle);
		((MaterialTextView) binding.subtitleText).setTextColor(getContext().getColor(style.textColor));
		((ShapeableImageView) binding.iconImage).setImageTintList(ColorStateList.valueOf(getContext().getColor(style.tintColor)));
		((ShapeableImageView) binding.iconImage).setImageResource(style.iconRes);
		((MaterialButton) binding.actionButton).setBackgroundColor(getContext().getColor(style.buttonColor));
		((MaterialButton) binding.actionButton).setText(getContext().getString(actionText));

		// Setting the listener on every alert bind replaces the one this recycled holder had for
		// its previous subscription, and it captures the statuses as they are at bind time.
		SubscriptionStatus subscriptionStatus = subscription.getSubscriptionStatus();
		PaymentStatus paymentStatus = subscription.getPaymentStatus();
		((MaterialButton) binding.actionButton).setOnClickListener(new ActionClickListener2(subscriptionStatus, paymentStatus, this, subscription, 2));
	}

	/**
	 * Never returns null, since requireNonNull throws NullPointerException instead.
	 */
	public final Context getContext() {
		Context context = binding.root.getContext();
		Objects.requireNonNull(context);
		return context;
	}
}
