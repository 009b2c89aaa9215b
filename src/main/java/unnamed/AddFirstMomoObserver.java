/*
 * Implements one Function1 callback whose behaviour is fixed by the integer type given at
 * construction, so a single class can act as several observers of an AddFirstMomoActivity. Type 0
 * turns a step number into a progress image. Type 1 logs an account status and, once it is LINKED,
 * asks the view model to fetch the last location. Type 2 hands a location to the view model as the
 * initial watch location, and type 3 fetches mobile operators for a country. Any other type
 * forwards a non-null Wearer to the SIM subscription view model. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.models.Wearer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class AddFirstMomoObserver implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // type never changes after construction, so an instance always takes the same branch, and
        // value must be of the type that branch casts to or the cast throws ClassCastException.
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        AddFirstMomoActivity addFirstMomoActivity = this.activity;
        // drawable stays 0 when the step is outside 0 to 4, and that 0 is then passed to
        // setImageResource unchanged; for example, step 5 sets resource 0.
        int drawable = 0;
        switch (type) {
            case 0: {
                Integer step = (Integer) value;
                Timber.d((String) null);
                // Dereferencing step makes a null value fail here with NullPointerException before
                // the switch unboxes it.
                step.getClass();
                Timber.d((String) null);
                // The image number is always one more than the step, so step 2 shows progress_3
                // and step 4 shows progress_5.
                switch (step.intValue()) {
                    case 0:
                        drawable = R.drawable.progress_1;
                        break;
                    case 1:
                        drawable = R.drawable.progress_2;
                        break;
                    case 2:
                        drawable = R.drawable.progress_3;
                        break;
                    case 3:
                        drawable = R.drawable.progress_4;
                        break;
                    case 4:
                        drawable = R.drawable.progress_5;
                        break;
                }
                ActivityBinding binding = addFirstMomoActivity.binding;
                ((ShapeableImageView) binding.progressImage).setImageResource(drawable);
                break;
            }
            case 1: {
                AccountStatus status = (AccountStatus) value;
                Objects.toString(status);
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("AddFirstMomoActivity: Wearer status changed to " + status);
                // Only LINKED starts the location fetch; every other status is logged to
                // Crashlytics and otherwise ignored.
                if (status == AccountStatus.LINKED) {
                    AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                    Context applicationContext = addFirstMomoActivity.getApplicationContext();
                    // A null application context throws NullPointerException here, before anything
                    // reaches the view model.
                    applicationContext.getClass();
                    Timber.d((String) null);
                    FirebaseCrashlytics.getInstance().log("Attempting to get user's last location");
                    viewModel.fetchLastLocation(applicationContext);
                    break;
                }
                break;
            }
            case 2: {
                Location location = (Location) value;
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("AddFirstMomoActivity: User location updated");
                AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                // A null location throws NullPointerException here, so setInitialLocation only
                // ever receives a non-null Location.
                location.getClass();
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("Setting initial watch location");
                viewModel.setInitialLocation(location);
                break;
            }
            case 3: {
                String country = (String) value;
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("AddFirstMomoActivity: Current country updated to " + country);
                AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                // A null country would already be concatenated as "null" in the log above, but it
                // throws here before any operators are fetched.
                country.getClass();
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("Fetching mobile operators for country: ".concat(country));
                viewModel.fetchMobileNetworkOperators(country);
                break;
            }
            default: {
                Wearer wearer = (Wearer) value;
                Timber.d("AddFirstMomoActivity: Current wearer updated");
                // Unlike the other branches, a null value is tolerated here and simply ignored.
                if (wearer != null) {
                    ((SimSubscriptionViewModel) addFirstMomoActivity.simViewModel.getValue()).setWearer(wearer);
                    break;
                }
                break;
            }
        }
        return unit;
    }

    /**
     * The activity is held for the observer's whole life, and each invoke reads its view models
     * and binding from it at call time.
     */
    public AddFirstMomoObserver(AddFirstMomoActivity addFirstMomoActivity, int type) {
        this.type = type;
        this.activity = addFirstMomoActivity;
    }

    public final int type;
    public final AddFirstMomoActivity activity;
}
