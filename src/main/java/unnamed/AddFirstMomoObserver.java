package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.models.Wearer;

import java.util.Objects;

public final class AddFirstMomoObserver implements UnaryFunction {
    @Override // unnamed.UnaryFunction
    public final Object invoke(Object value) {
        int type = this.type;
        UnitResult unit = UnitResult.INSTANCE;
        AddFirstMomoActivity addFirstMomoActivity = this.activity;
        int drawable = 0;
        switch (type) {
            case 0: {
                Integer step = (Integer) value;
                int flags = AddFirstMomoActivity.FLAGS;
                LogHolder logger = Logging.tree;
                LogHolder.debug(new Object[0]);
                step.getClass();
                LogHolder.debug();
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
                AddFirstMomoBinding binding = addFirstMomoActivity.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                ((ShapeableImageView) binding.progressImage).setImageResource(drawable);
                break;
            }
            case 1: {
                AccountStatus status = (AccountStatus) value;
                int flags = AddFirstMomoActivity.FLAGS;
                LogHolder logger = Logging.tree;
                Objects.toString(status);
                LogHolder.debug(new Object[0]);
                CrashReporter.getInstance().log("AddFirstMomoActivity: Wearer status changed to " + status);
                if ((status == null ? -1 : AddFirstMomoSwitchMaps.$SwitchMap$unnamed$AccountStatus[status.ordinal()]) == 1) {
                    AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                    Context applicationContext = addFirstMomoActivity.getApplicationContext();
                    applicationContext.getClass();
                    LogHolder.debug();
                    CrashReporter.getInstance().log("Attempting to get user's last location");
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new SuspendActionRunner(applicationContext, viewModel, null, 0), 2);
                    break;
                }
                break;
            }
            case 2: {
                Location location = (Location) value;
                int flags = AddFirstMomoActivity.FLAGS;
                LogHolder logger = Logging.tree;
                LogHolder.debug(new Object[0]);
                CrashReporter.getInstance().log("AddFirstMomoActivity: User location updated");
                AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                location.getClass();
                LogHolder.debug();
                CrashReporter.getInstance().log("Setting initial watch location");
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new SwitchingCoroutine(viewModel, location, null, 2), 2);
                break;
            }
            case 3: {
                String country = (String) value;
                int flags = AddFirstMomoActivity.FLAGS;
                LogHolder logger = Logging.tree;
                LogHolder.debug(new Object[0]);
                CrashReporter.getInstance().log("AddFirstMomoActivity: Current country updated to " + country);
                AddWatchViewModel viewModel = addFirstMomoActivity.getViewModel();
                country.getClass();
                "AddFirstMomoViewModel: Fetching mobile operators for country: ".concat(country);
                LogHolder.debug();
                CrashReporter.getInstance().log("Fetching mobile operators for country: ".concat(country));
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new SwitchingCoroutine(viewModel, country, null, 0), 2);
                break;
            }
            default: {
                Wearer wearer = (Wearer) value;
                int flags = AddFirstMomoActivity.FLAGS;
                HashUtils.debug(Logging.tree, new Object[0], "AddFirstMomoActivity: Current wearer updated");
                if (wearer != null) {
                    ((SimSubscriptionViewModel) addFirstMomoActivity.simViewModel.getValue()).setWearer(wearer);
                    break;
                }
                break;
            }
        }
        return unit;
    }

    public AddFirstMomoObserver(AddFirstMomoActivity addFirstMomoActivity, int type) {
        this.type = type;
        this.activity = addFirstMomoActivity;
    }

    public final int type;
    public final AddFirstMomoActivity activity;
}
