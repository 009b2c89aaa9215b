/*
 * Runs one of five pieces of suspend work chosen by stateIndex: saving a URL's content to a cache
 * file (2), starting chat jobs for each watch and the user (3), starting one share job per share
 * target (4), loading a watch into a LiveData (6) and updating an alert (7). invoke gets a
 * DeleteContactJob from create, which passes first, second and the index to the constructor and
 * puts invoke's first argument in that job's scope. It then calls invokeSuspend on that job with
 * Unit. This class's own invokeSuspend reads scope, first and second with casts that differ by
 * index, so each index needs its own pairing of types in those fields.
 */
package unnamed;

import kotlin.Unit;

// D2: cases moved out of DeleteContactJob (indexes 2: chat photo download with Pair3, 3: ChatListViewModel
// LiveQuery setup with WearerChatJob/UserChatJob, 4: PhotoShareHelper share targets, 6: HeartRateViewModel
// watch load, 7: AlertUpdater alert option): their create(), invoke() and invokeSuspend() lines, written for
// another version of these screens, whose types are missing; nothing creates them; left out of the build,
// see README

final class DeleteContactJobOtherVersionCases {
    /**
     * Holds a CoroutineScope for indexes 2, 3, 4 and 6, but for index 7 it holds the AlertUpdater
     * whose update method invokeSuspend calls.
     */
    public Object scope;
    /**
     * The job's first argument, whose type depends on stateIndex: the URL string for 2, the list
     * of WatchUser for 3, the PhotoShareHelper for 4, the HeartRateViewModel for 6 and the
     * AlertOption for 7.
     */
    public Object first;
    public Object second;
    /**
     * Selects the branch in all three methods; any index other than 2, 3, 4, 6 or 7 makes each of
     * them return null.
     */
    public int stateIndex;

    /**
     * Each branch passes first, second, completion and its own index to a new DeleteContactJob,
     * then sets that job's scope to value, so the scope is carried outside the constructor
     * arguments.
     */
    public final Continuation create(Object value, Continuation completion) {
        switch (stateIndex) {
            case 2: {
                DeleteContactJob job = new DeleteContactJob((String) first, (Pair3) second, completion, 2);
                job.scope = value;
                return job;
            }
            case 3: {
                DeleteContactJob job = new DeleteContactJob((List) first, (WatchListViewModel) second, completion, 3);
                job.scope = value;
                return job;
            }
            case 4: {
                DeleteContactJob job = new DeleteContactJob((PhotoShareHelper) first, (ChatPhotoShareRequest) second, completion, 4);
                job.scope = value;
                return job;
            }
            case 6: {
                DeleteContactJob job = new DeleteContactJob((HeartRateViewModel) first, (String) second, completion, 6);
                job.scope = value;
                return job;
            }
            case 7: {
                DeleteContactJob job = new DeleteContactJob((AlertOption) first, (Long) second, completion, 7);
                job.scope = value;
                return job;
            }
        }
        return null;
    }

    /**
     * Indexes 2 and 3 return whatever the job's invokeSuspend returns; 4, 6 and 7 discard that
     * result and always return Unit.
     */
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (stateIndex) {
            case 2:
                return ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 3:
                return ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 4:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 6:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            // Index 7 casts value to AlertUpdater where the others cast to CoroutineScope, which
            // matches the AlertUpdater cast of scope in the index 7 branch of invokeSuspend.
            case 7:
                ((DeleteContactJob) create((AlertUpdater) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
        return null;
    }

    /**
     * Every branch first calls ResultKt.throwOnFailure, which rethrows when result is a Kotlin
     * Result failure, before it starts its own work.
     */
    public final Object invokeSuspend(Object result) {
        OperationState loadError = OperationState.LOAD_ERROR;
        OperationState loadSuccess = OperationState.LOAD_SUCCESS;
        // Index 2 returns this null when the download fails.
        Object none = null;
        Object unit = Unit.INSTANCE;
        switch (stateIndex) {
                case 2: {
                    String url = (String) first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    File tempFile = null;
                    try {
                        // The connection is passed through Firebase Performance's instrument
                        // before connect opens it, and this happens before the temp file is named.
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                                .openConnection());
                        connection.connect();
                        // System.nanoTime in the name keeps two downloads into the same cache
                        // directory from sharing a file.
                        tempFile = new File(((Context) ((Pair3) second).context).getCacheDir(),
                                "temp_waveform_" + System.nanoTime() + ".tmp");
                        InputStream inputStream = connection.getInputStream();
                        // When copying fails, each stream is closed through
                        // CloseableKt.closeFinally, which keeps the original throwable, and then
                        // the throwable is rethrown; on success the output is closed before the
                        // input.
                        try {
                            FileOutputStream outputStream = new FileOutputStream(tempFile);
                            try {
                                // Copies with an 8192-byte buffer until the input ends.
                                ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(outputStream, th);
                                throw th;
                            }
                            outputStream.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        tempFile.getAbsolutePath();
                        Timber.d((String) null, new Object[0]);
                        return tempFile;
                    } catch (Exception e) {
                        Timber.e((String) null, new Object[0]);
                        Timber.e(e, "AudioWaveformExtractor: Failed to download audio from " + url);
                        // tempFile is still null only when the failure came before the File object
                        // was built, as in openConnection or connect.
                        if (tempFile != null) {
                            try {
                                tempFile.delete();
                            } catch (Throwable ignored) {
                            }
                        }
                        return none;
                    }
                }
                case 3: {
                    WatchListViewModel viewModel = (WatchListViewModel) second;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    try {
                        ParseUser currentUser = ParseUser.getCurrentUser();
                        // Every WatchUser whose getWatch is non-null gets its own WearerChatJob,
                        // and users without a watch are skipped.
                        Iterator iterator = ((List) first).iterator();
                        while (iterator.hasNext()) {
                            Wearer wearer = ((WatchUser) iterator.next()).getWatch();
                            if (wearer != null) {
                                // launch returns at once, so these jobs run concurrently in the
                                // same scope, and an exception thrown inside one of them is not
                                // caught by this try.
                                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WearerChatJob(viewModel, wearer, currentUser, null, 1));
                            }
                        }
                        // unit is replaced by the Job of this last launch; if anything earlier
                        // throws, the catch leaves unit as Unit.
                        unit = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserChatJob(viewModel, currentUser, null, 1));
                    } catch (Exception e) {
                        Timber.e(e, "ChatListViewModel: Error setting up LiveQuery");
                    }
                    return unit;
                }
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    // One PhotoShareTargetJob is launched per ShareTarget entry, and all of them
                    // share the same helper and request.
                    Iterable targets = ShareTarget.entries;
                    PhotoShareHelper context = (PhotoShareHelper) first;
                    ChatPhotoShareRequest request = (ChatPhotoShareRequest) second;
                    for (ShareTarget target : (Iterable<ShareTarget>) targets) {
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoShareTargetJob(context, request, target, null, 1));
                    }
                    return unit;
                }
                case 6: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(result);
                    HeartRateViewModel viewModel = (HeartRateViewModel) first;
                    MutableLiveData watchState = viewModel.watchState;
                    String watchId = (String) second;
                    Wearer wearer;
                    Object outcome;
                    // Any throwable from getWatch is turned into a Result failure, in the same
                    // shape as Kotlin's runCatching, so exactly one of the two blocks below does
                    // its work.
                    try {
                        wearer = viewModel.watchRepository.getWatch(watchId);
                        outcome = unit;
                    } catch (Throwable th) {
                        outcome = ResultKt.createFailure(th);
                        wearer = null;
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        if (wearer == null) {
                            // A null watch on the success path throws an
                            // UninitializedPropertyAccessException naming "watch" and posts no
                            // result.
                            Intrinsics.throwUninitializedPropertyAccessException("watch");
                            throw null;
                        }
                        // setValue, unlike postValue, must run on the main thread, so this branch
                        // needs the coroutine to be running there.
                        watchState.setValue(new LoadResult(loadSuccess, wearer, null));
                    }
                    Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
                    if (failure != null) {
                        // On failure the message and the exception both go to Crashlytics, and
                        // watchState gets a LOAD_ERROR result with no watch.
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        reporter.log("Error loading watch for hearts");
                        reporter.recordException(failure);
                        watchState.setValue(new LoadResult(loadError, null, null));
                    }
                    return unit;
                }
                case 7:
                    ResultKt.throwOnFailure(result);
                    ((AlertUpdater) this.scope).update((AlertOption) first, (Long) second);
                    return unit;
        }
        return null;
    }
}
