package unnamed;

import com.parse.ParseUser;

public final class MainViewModelLoadCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int mode;
    public final FlowValue viewModel;
    public Object scope;

    public MainViewModelLoadCoroutine(FlowValue flowValue, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = flowValue;
    }

    @Override // unnamed.Continuation2
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.mode) {
            case 0:
                MainViewModelLoadCoroutine userCoroutine = new MainViewModelLoadCoroutine(this.viewModel, continuation, 0);
                userCoroutine.scope = obj;
                return userCoroutine;
            default:
                MainViewModelLoadCoroutine parallelCoroutine = new MainViewModelLoadCoroutine(this.viewModel, continuation, 1);
                parallelCoroutine.scope = obj;
                return parallelCoroutine;
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object continuation) {
        switch (this.mode) {
            case 0:
                MainViewModelLoadCoroutine userCoroutine = (MainViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation2) continuation);
                Unit unit = Unit.INSTANCE;
                userCoroutine.invokeSuspend(unit);
                return unit;
            default:
                MainViewModelLoadCoroutine parallelCoroutine = (MainViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation2) continuation);
                Unit parallelUnit = Unit.INSTANCE;
                parallelCoroutine.invokeSuspend(parallelUnit);
                return parallelUnit;
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object currentUser;
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                try {
                    this.viewModel.userRepository.getClass();
                    currentUser = ParseUser.getCurrentUser();
                    currentUser.getClass();
                } catch (Throwable throwable) {
                    currentUser = new Failure(throwable);
                }
                boolean isFailure = currentUser instanceof Failure;
                if (!isFailure) {
                    ParseUser parseUser = (ParseUser) currentUser;
                    PedometerRepository pedometerRepository = LogHolder.logger;
                    parseUser.getObjectId();
                    PedometerRepository.logWarning(new Object[0]);
                    this.viewModel.currentUser.setValue(parseUser);
                    CoroutineLauncher.launch(coroutineScope, null, null, new UserDataLoader(this.viewModel, parseUser, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new UserDataLoader(this.viewModel, parseUser, null, 1), 3);
                }
                Throwable error = Result.exceptionOrNull(currentUser);
                if (error != null) {
                    PedometerRepository errorLogger = LogHolder.logger;
                    error.toString();
                    PedometerRepository.logAssert(new Object[0]);
                    CrashReporter crashReporter = CrashReporter.getInstance();
                    crashReporter.log("Error loading current user");
                    crashReporter.recordException(error);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope launchScope = (CoroutineScope) this.scope;
                PedometerRepository logger = LogHolder.logger;
                ParseUser loadedUser = (ParseUser) this.viewModel.currentUser.getValue();
                String objectId = loadedUser != null ? loadedUser.getObjectId() : null;
                PedometerRepository.logWarning(new Object[0]);
                ParseUser reportedUser = (ParseUser) this.viewModel.currentUser.getValue();
                CrashReporter.getInstance().log(MessageBuilder.join("MainViewModel parallel loading geofence and watch users for user ", reportedUser != null ? reportedUser.getObjectId() : null));
                CoroutineLauncher.launch(launchScope, null, null, new WatchUsersSync(this.viewModel, null, 2), 3);
                CoroutineLauncher.launch(launchScope, null, null, new WatchUsersSync(this.viewModel, null, 3), 3);
                return Unit.INSTANCE;
        }
    }
}
