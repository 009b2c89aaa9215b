/*
 * Handles every result the subscription form receives, with the fixed type chosen at construction
 * deciding how the incoming value is read. It can fill the address fields from a chosen Place,
 * write a picked date into the birth-date field, or hand a loaded user or subscription info to the
 * fragment. It can also draw the selected plan card, or react to form events. Form events toggle
 * loading, show field errors or dialogs, or pick a payment navigation action from a remote-config
 * flag, the plan's payment provider and the host activity. Every branch reaches the fragment's
 * view binding or view model, so the fragment must be set up before values arrive, and each branch
 * returns Unit.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.linkwatch.LinkWatchActivity;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.PaymentProvider;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.model.SubscriptionsUserInfo;
import com.obvivel.momo.sim.ui.fragments.forms.SubscriptionFormFragment;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

public final class SubscriptionFormCallback implements Function1 {
   /**
    * Selects the branch of invoke: 0 place, 1 date millis, 2 ParseUser, 3 SubscriptionsUserInfo, 4
    * SubscriptionPlan; any other value treats the input as a SubscriptionFormEvent.
    */
   public final int type;
   /**
    * Shared target of every branch; its binding is read fresh at each use, and an unset binding
    * makes Intrinsics throw instead of failing later with a bare NullPointerException.
    */
   public final SubscriptionFormFragment fragment;

   public SubscriptionFormCallback(SubscriptionFormFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Unit.INSTANCE is returned on every path, so callers only use this for its side effects on
      // the fragment.
      int type = this.type;
      Unit result = Unit.INSTANCE;
      SubscriptionFormFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            // Fills the address fields from the selected place
            Place place = (Place) value;
            place.getClass();
            Timber.d((String) null, new Object[0]);
            Timber.v((String) null);
            // The fragment's country code must be assigned before a place is delivered, otherwise
            // this branch throws before touching any field.
            String country = fragment.country;
            if (country == null) {
               Intrinsics.throwUninitializedPropertyAccessException("country");
               throw null;
            }
            String route = null;
            String streetNumber = null;
            // The country code picks the branch. CL, DE, ES and the default read the same
            // component types into the same fields. US differs in writing the state's short name
            // instead of its full name and in checking locality before postal code.
            switch (country) {
               case "CL": {
                  AddressComponents components = place.getAddressComponents();
                  if (components != null) {
                     // A component can carry several types, so more than one check may fire for
                     // it. When two components share a type, the later one in the list overwrites
                     // the earlier value or field text.
                     for (AddressComponent component : components.asList()) {
                        if (component.getTypes().contains("street_number")) {
                           streetNumber = component.getName();
                        }
                        if (component.getTypes().contains("route")) {
                           // Route takes the short name while street number takes the full name;
                           // both are only collected here and combined into the address field
                           // after the switch.
                           route = component.getShortName();
                        }
                        if (component.getTypes().contains("administrative_area_level_1")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           // State, postal code and city are written straight into their text
                           // fields as components are met, unlike route and street number which
                           // wait for the loop to finish.
                           TextView editText = binding.stateLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("postal_code")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.postalCodeLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("locality")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.cityLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                     }
                  }
                  break;
               }
               // Same component handling as the CL branch.
               case "DE": {
                  AddressComponents components = place.getAddressComponents();
                  if (components != null) {
                     for (AddressComponent component : components.asList()) {
                        if (component.getTypes().contains("street_number")) {
                           streetNumber = component.getName();
                        }
                        if (component.getTypes().contains("route")) {
                           route = component.getShortName();
                        }
                        if (component.getTypes().contains("administrative_area_level_1")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.stateLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("postal_code")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.postalCodeLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("locality")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.cityLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                     }
                  }
                  break;
               }
               // Same component handling as the CL branch.
               case "ES": {
                  AddressComponents components = place.getAddressComponents();
                  if (components != null) {
                     for (AddressComponent component : components.asList()) {
                        if (component.getTypes().contains("street_number")) {
                           streetNumber = component.getName();
                        }
                        if (component.getTypes().contains("route")) {
                           route = component.getShortName();
                        }
                        if (component.getTypes().contains("administrative_area_level_1")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.stateLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("postal_code")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.postalCodeLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("locality")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.cityLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                     }
                  }
                  break;
               }
               // US addresses put the state's short name in the state field; city and postal code
               // still use full names.
               case "US": {
                  AddressComponents components = place.getAddressComponents();
                  if (components != null) {
                     for (AddressComponent component : components.asList()) {
                        if (component.getTypes().contains("street_number")) {
                           streetNumber = component.getName();
                        }
                        if (component.getTypes().contains("route")) {
                           route = component.getShortName();
                        }
                        if (component.getTypes().contains("administrative_area_level_1")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.stateLayout.getEditText();
                           editText.getClass();
                           // getShortName here instead of getName is the only difference in field
                           // content from the other country branches.
                           editText.setText(component.getShortName());
                        }
                        if (component.getTypes().contains("locality")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.cityLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("postal_code")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.postalCodeLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                     }
                  }
                  break;
               }
               // Any other country code goes here and behaves like CL, DE and ES.
               default: {
                  AddressComponents components = place.getAddressComponents();
                  // With no address components nothing in this loop runs, so state, postal code
                  // and city keep their previous text and the address field below becomes empty.
                  if (components != null) {
                     for (AddressComponent component : components.asList()) {
                        if (component.getTypes().contains("street_number")) {
                           streetNumber = component.getName();
                        }
                        if (component.getTypes().contains("route")) {
                           route = component.getShortName();
                        }
                        if (component.getTypes().contains("administrative_area_level_1")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.stateLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("postal_code")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.postalCodeLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                        if (component.getTypes().contains("locality")) {
                           SubscriptionFormBinding binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           TextView editText = binding.cityLayout.getEditText();
                           editText.getClass();
                           editText.setText(component.getName());
                        }
                     }
                  }
                  break;
               }
            }

            // Route always comes first, then the number. For example route "Main St" with number
            // "12" gives "Main St 12". Only route gives "Main St" after trim, and neither gives
            // "".
            String address = ((route != null ? route : "") + " " + (streetNumber != null ? streetNumber : "")).trim();
            SubscriptionFormBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextView addressText = binding.addressLayout.getEditText();
            addressText.getClass();
            addressText.setText(address);

            // Error state is switched off on the five address-related layouts, including the
            // detail layout this branch never fills, so validation errors left from an earlier
            // submit disappear after autofill.
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout addressLayout = binding.addressLayout;
            if (addressLayout.isErrorEnabled()) {
               addressLayout.setErrorEnabled(false);
            }

            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout addressDetailLayout = binding.addressDetailLayout;
            if (addressDetailLayout.isErrorEnabled()) {
               addressDetailLayout.setErrorEnabled(false);
            }

            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout cityLayout = binding.cityLayout;
            if (cityLayout.isErrorEnabled()) {
               cityLayout.setErrorEnabled(false);
            }

            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout stateLayout = binding.stateLayout;
            if (stateLayout.isErrorEnabled()) {
               stateLayout.setErrorEnabled(false);
            }

            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextInputLayout postalCodeLayout = binding.postalCodeLayout;
            if (postalCodeLayout.isErrorEnabled()) {
               postalCodeLayout.setErrorEnabled(false);
            }

            return result;
         }
         case 1: {
            // The value is epoch milliseconds; a null value throws at getClass before the field is
            // touched.
            Long millis = (Long) value;
            Calendar calendar = Calendar.getInstance();
            millis.getClass();
            calendar.setTimeInMillis(millis);
            // The pattern is fixed as year-month-day; the default locale only affects how the
            // digits are rendered.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Formatting in UTC yields the calendar day of the millis in UTC. For example 0 ms
            // prints "1970-01-01", while a UTC-5 device zone would have printed "1969-12-31".
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            SubscriptionFormBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextView editText = binding.birthDateLayout.getEditText();
            editText.getClass();
            editText.setText(format.format(calendar.getTime()));
            return result;
         }
         case 2: {
            ParseUser user = (ParseUser) value;
            Timber.d((String) null, new Object[0]);

            // Any exception from onUserLoaded, including a null user failing getClass, is caught
            // and logged, so the callback never propagates it to its caller.
            try {
               user.getClass();
               fragment.onUserLoaded(user);
            } catch (Exception e) {
               Timber.e((String) null, new Object[0]);
            }

            return result;
         }
         case 3: {
            SubscriptionsUserInfo info = (SubscriptionsUserInfo) value;
            Timber.d((String) null, new Object[0]);

            try {
               info.getClass();
               // The coroutine is launched only after onSubscriptionsInfoLoaded returns normally;
               // if that throws, the catch skips the launch. It runs in the view model's scope on
               // its dispatcher, so clearing the view model cancels it.
               fragment.onSubscriptionsInfoLoaded(info);
               SimSubscriptionViewModel viewModel = fragment.getViewModel();
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ApioAuthCoroutine(viewModel, info, null, 1));
            } catch (Exception e) {
               Timber.e((String) null, new Object[0]);
            }

            return result;
         }
         case 4: {
            SubscriptionPlan plan = (SubscriptionPlan) value;
            Timber.d((String) null, new Object[0]);
            plan.getClass();
            Timber.v((String) null);
            SubscriptionFormBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            SubscriptionPlanBinding card = binding.planCard;
            ParseFile logo = plan.getLogo();
            AppCompatImageView logoView = card.ivPlanLogo;
            // Without a logo file the card shows the default drawable; with one, the URL is loaded
            // and the same drawable is passed as the third argument.
            if (logo != null) {
               ImageLoader.load(logoView, logo.getUrl(), R.drawable.ic_soymomo_sim);
            } else {
               logoView.setImageResource(R.drawable.ic_soymomo_sim);
            }

            card.tvPlanTitle.setText(plan.getTitle());
            float price;
            // Only an exact Boolean.TRUE selects the converted price; false or no value yet shows
            // the plan's own price unchanged.
            if (Intrinsics.areEqual(fragment.getViewModel().showConvertedPrice.getValue(), Boolean.TRUE)) {
               price = fragment.getViewModel().convertPrice(plan.getPrice());
            } else {
               price = plan.getPrice();
            }

            TextView priceView = card.tvPlanPrice;
            String currencyCode = plan.getCurrencyCode();
            String currencyName = plan.getCurrency();

            String priceText;
            // The currency formatter uses the default locale's layout with the currency's own
            // fraction digits, so a zero-digit currency such as JPY prints 1200.0 without
            // decimals.
            try {
               Currency currency = Currency.getInstance(currencyCode);
               NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
               currencyFormat.setCurrency(currency);
               currencyFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
               priceText = currencyFormat.format(Float.valueOf(price));
               priceText.getClass();
            } catch (Exception e) {
               priceText = price + " " + currencyName;
            }

            priceView.setText(priceText);
            // For example a billing period of "month" displays as "/month" next to the price.
            card.tvBillingPeriod.setText("/" + plan.getBillingPeriod());
            // The plan's colour list becomes a right-to-left gradient set as the card's
            // background.
            GradientDrawable background = GradientFactory.create(plan.getBackgroundImageColors(),
                  GradientDrawable.Orientation.RIGHT_LEFT);
            card.constraintLayout.setBackground(background);
            return result;
         }
         default: {
            SubscriptionFormEvent event = (SubscriptionFormEvent) value;
            // This momo Stripe action is the starting destination. Branches below overwrite it,
            // and where none does, as for AddFirstMomoActivity on the Stripe paths, it is the one
            // navigated to.
            Number destination = R.id.action_add_momo_newSubscriptionForm_to_stripeWebViewFragment;
            Number simApioDestination = R.id.action_add_sim_newSubscriptionForm_to_apioUserCardsFragment;
            Number simSkipDestination = R.id.action_add_sim_newSubscriptionForm_to_subscriptionPaymentSkipFragment;
            Number simStripeDestination = R.id.action_add_sim_newSubscriptionForm_to_stripeWebViewFragment;
            Objects.toString(event);
            Timber.d((String) null, new Object[0]);
            // The mapping table turns the event's ordinal into a case number; a null event maps to
            // -1 and falls to the default case, whose dialog then shows "null".
            switch (event == null ? -1 : SubscriptionEventMapping.$SwitchMap$unnamed$SubscriptionFormEvent[event.ordinal()]) {
               case 1:
                  // Case 1 only shows the loading state and does not navigate.
                  fragment.showLoading();
                  break;
               case 2: {
                  fragment.showLoading();
                  FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                  remoteConfig.getClass();
                  // The remote-config flag is checked first; when true the skip-payment path is
                  // taken whatever payment provider the selected plan has.
                  boolean skipPayment = remoteConfig.getBoolean("SIM_WORLD_SKIP_PAYMENT");
                  Timber.i((String) null);
                  if (skipPayment) {
                     Timber.v((String) null);
                     fragment.getViewModel().logPaymentPath("skip");
                     FragmentActivity activity = fragment.getActivity();
                     // SimActivity and LinkWatchActivity share the sim actions,
                     // AddFirstMomoActivity uses the momo actions, and any other host gets null so
                     // no navigation happens.
                     if (activity instanceof SimActivity) {
                        destination = simSkipDestination;
                     } else if (activity instanceof AddFirstMomoActivity) {
                        destination = R.id.action_add_momo_newSubscriptionForm_to_subscriptionPaymentSkipFragment;
                     } else if (activity instanceof LinkWatchActivity) {
                        destination = simSkipDestination;
                     } else {
                        destination = null;
                     }
                  } else {
                     SubscriptionPlan plan = (SubscriptionPlan) fragment.getViewModel().selectedPlan.getValue();
                     PaymentProvider paymentProvider;
                     String providerName;
                     if (plan != null && (paymentProvider = plan.getPaymentProvider()) != null) {
                        providerName = paymentProvider.getName();
                     } else {
                        providerName = null;
                     }
                     // Provider name comparison ignores case, so "APIO" matches; a missing plan or
                     // provider gives null, which never equals and falls through to the Stripe
                     // handling.
                     if (StringsKt.equals(providerName, "Apio", true)) {
                        Timber.v((String) null);
                        fragment.getViewModel().logPaymentPath("apio");
                        FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof SimActivity) {
                           destination = simApioDestination;
                        } else if (activity instanceof AddFirstMomoActivity) {
                           destination = R.id.action_add_momo_newSubscriptionForm_to_apioUserCardsFragment;
                        } else if (activity instanceof LinkWatchActivity) {
                           destination = simApioDestination;
                        } else {
                           destination = null;
                        }
                     } else {
                        SubscriptionPlan currentPlan = (SubscriptionPlan) fragment.getViewModel().selectedPlan.getValue();
                        PaymentProvider currentProvider;
                        String currentProviderName;
                        if (currentPlan != null && (currentProvider = currentPlan.getPaymentProvider()) != null) {
                           currentProviderName = currentProvider.getName();
                        } else {
                           currentProviderName = null;
                        }
                        // AddFirstMomoActivity keeps the default Stripe action
                        if (StringsKt.equals(currentProviderName, "Stripe", true)) {
                           Timber.v((String) null);
                           fragment.getViewModel().logPaymentPath("stripe");
                           FragmentActivity activity = fragment.getActivity();
                           if (activity instanceof SimActivity) {
                              destination = simStripeDestination;
                           } else if (!(activity instanceof AddFirstMomoActivity)) {
                              if (activity instanceof LinkWatchActivity) {
                                 destination = simStripeDestination;
                              } else {
                                 destination = null;
                              }
                           }
                        } else {
                           Timber.v((String) null);
                           fragment.getViewModel().logPaymentPath("stripe");
                           FragmentActivity activity = fragment.getActivity();
                           if (activity instanceof SimActivity) {
                              destination = simStripeDestination;
                           } else if (!(activity instanceof AddFirstMomoActivity)) {
                              if (activity instanceof LinkWatchActivity) {
                                 destination = simStripeDestination;
                              } else {
                                 destination = null;
                              }
                           }
                        }
                     }
                  }

                  // A null destination means the host activity was not recognised, and the flow
                  // stops after showing loading.
                  if (destination != null) {
                     int actionId = destination.intValue();
                     // The action is navigated with an empty argument bundle.
                     Bundle arguments = BundleKt.bundleOf();
                     Timber.v((String) null);
                     NavController navController = NavHostFragment.findNavController(fragment);
                     NavDestination currentDestination = navController.getCurrentDestination();
                     // Navigation runs only when the current destination defines this action.
                     // NavController throws IllegalArgumentException for an action unknown to the
                     // current destination, so otherwise only a warning is logged.
                     if ((currentDestination != null ? currentDestination.getAction(actionId) : null) != null) {
                        navController.navigate(actionId, arguments, null);
                     } else {
                        NavDestination shownDestination = navController.getCurrentDestination();
                        Objects.toString(shownDestination != null ? shownDestination.getDisplayName() : null);
                        Timber.w((String) null);
                     }
                  }
                  break;
               }
               case 3: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // 4 is View.INVISIBLE and 0 is View.VISIBLE: the continue button keeps its
                  // layout space but is hidden and unclickable while the progress bar shows.
                  binding.continueButton.setVisibility(4);
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding.continueButton.setClickable(false);
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding.progressBar.setVisibility(0);
                  break;
               }
               case 4: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // Cases 4 to 9 each flag one field through showFieldError. First name, last
                  // name, birth date and document number share the personal-info message, while
                  // email and phone get their own.
                  fragment.showFieldError(binding.firstNameLayout, R.string.subscription_form_error_personal_info);
                  break;
               }
               case 5: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  fragment.showFieldError(binding.lastNameLayout, R.string.subscription_form_error_personal_info);
                  break;
               }
               case 6: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  fragment.showFieldError(binding.birthDateLayout, R.string.subscription_form_error_personal_info);
                  break;
               }
               case 7: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  fragment.showFieldError(binding.documentNumberLayout, R.string.subscription_form_error_personal_info);
                  break;
               }
               case 8: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  fragment.showFieldError(binding.emailLayout, R.string.subscription_form_error_email);
                  break;
               }
               case 9: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  fragment.showFieldError(binding.phoneLayout, R.string.subscription_form_error_phone_number);
                  break;
               }
               case 10: {
                  // Case 10 reports the unchecked checkbox in a dialog instead of on a field,
                  // using the shared error title.
                  String title = fragment.getString(R.string.subscription_form_error_title);
                  title.getClass();
                  fragment.showErrorDialog(title, fragment.getString(R.string.subscription_form_error_checkbox));
                  break;
               }
               case 11: {
                  SubscriptionFormBinding binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // Case 11 puts the address message on the main address layout only, not on city,
                  // state or postal code.
                  fragment.showFieldError(binding.addressLayout, R.string.subscription_form_error_address);
                  break;
               }
               default: {
                  // Any event without a dedicated case shows the shared title with the event's
                  // string form as the message.
                  String title = fragment.getString(R.string.subscription_form_error_title);
                  title.getClass();
                  fragment.showErrorDialog(title, String.valueOf(event));
                  break;
               }
            }
            return result;
         }
      }
   }
}
