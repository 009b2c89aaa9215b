/*
 * Implements many third-party callback interfaces in one class: each instance holds a type code
 * and two untyped references, owner and payload, which every method casts to what its role needs,
 * with several methods switching on the type. The largest path is player analytics. invoke stores
 * a track format as pending on the Analytics object, and a later onResult batch updates sessions,
 * classifies errors and reports DRM type, track changes, network type and playback state to the
 * platform PlaybackSession. Other methods build track-selection entries capped by the viewport,
 * create Firebase components and version entries, and record Remote Config fetch status. The rest
 * run the realtime config connection, turn sign-in failures into credential exceptions, start a
 * deferred SDK task, and deliver files, activity results and events.
 */
package unnamed;

// Library-internal cases moved out of ActionDispatcher (4, 6, 7, 8, 10, 14, 26 and the kind-free callbacks: Firebase components and Remote Config fetch/realtime, ExoPlayer analytics and track selection, WorkManager foreground, credentials sign-in failures, Facebook SDK model rules and feature start, activity-result pairs, FCM intent service): no app code creates them; left out of the build, see README
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

/**
 * An instance is only meant for the callback its owner and payload were built for; a mismatched
 * pairing fails with ClassCastException at the first cast.
 */
public final class ActionDispatcherLibraryCases implements
        SuccessListener,
        SuccessContinuation,
        Continuation,
        OnFailureListener,
        ResultCallback3,
        Handler2,
        ChainStep,
        OnCompleteListener,
        RunnableWork,
        ResultCallback,
        Dispatchable,
        Forwarder,
        ActionCallback {
    /**
     * Case selector read by create, createTrackInfos, onFailure and then(Task); no other method
     * reads it.
     */
    public final int type;
    /**
     * Cast per method to the receiving side, for example a PlayerState, an Executor or a
     * RealtimeConnection.
     */
    public final Object owner;
    /**
     * Second argument of the callback, also cast per method, for example the player, a
     * CancellationSignal or a Task.
     */
    public final Object payload;

    @Override
    public final void onFileReady(File file) {
        FileTarget fileTarget = (FileTarget) this.owner;
        ResultSlot cb = (ResultSlot) this.payload;
        // getClass throws NullPointerException on a null file before the target is changed.
        file.getClass();
        // Both fields are set before the callback runs, so the callback finds the file and its
        // result slot in place; with no callback set the target just keeps them.
        fileTarget.resolved = cb;
        fileTarget.file = file;
        Runnable done = fileTarget.callback;
        if (done != null) {
            done.run();
        }
    }

    @Override
    public void onPairReceived(Object o) {
        // owner.second holds the listener; pair.first is the numeric result code and pair.second
        // the returned Intent.
        JsonReaderOptions options = (JsonReaderOptions) this.owner;
        CallbackHolder callbackHolder = (CallbackHolder) this.payload;
        Pair pair = (Pair) o;
        ListenerHolder listenerHolder = (ListenerHolder) options.second;
        // The request code is always derived from HashUtils.toRequestCode(1), not taken from the
        // pair.
        int code = HashUtils.toRequestCode(1);
        Object first = pair.first;
        first.getClass();
        int intValue = ((Number) first).intValue();
        Intent intent = (Intent) pair.second;
        ((ListenerInvoker) listenerHolder).dispatchResult(code, intValue, intent);
        // After dispatch the pending releasable is released and cleared, so a later pair cannot
        // release it a second time.
        Releasable releasable = (Releasable) callbackHolder.pending;
        if (releasable != null) {
            releasable.release();
        }
        callbackHolder.pending = null;
    }

    @Override
    public void onResult(Object o, EventSet eventSet) {
        // Handles one batch of player events: session bookkeeping per flagged event first, then
        // platform metrics derived from the batch and the player's current state. owner holds the
        // per-event entries and payload the player.
        PlayerState playerState = (PlayerState) this.owner;
        PlayerImpl playerImpl = (PlayerImpl) this.payload;
        PlayerListener playerListener = (PlayerListener) o;
        SparseArray entries = playerState.eventEntries;
        // Copies the entry of each flagged event into a map keyed by event; getClass throws if an
        // event is flagged without an entry, so later lookups can rely on it.
        SparseArray entriesByEvent = new SparseArray<>(eventSet.flags.size());
        for (int i = 0; i < eventSet.flags.size(); i++) {
            int event = eventSet.keyAt(i);
            EventEntry eventEntry = (EventEntry) entries.get(event);
            eventEntry.getClass();
            entriesByEvent.append(event, eventEntry);
        }
        Analytics analytics = (Analytics) playerListener;
        analytics.getClass();
        // An empty batch skips everything below, including the network and state checks.
        if (eventSet.flags.size() != 0) {
            int index = 0;
            while (true) {
                int size = eventSet.flags.size();
                int autoTransition = 1;
                if (index >= size) {
                    break;
                }
                int event = eventSet.keyAt(index);
                EventEntry eventEntry = (EventEntry) entriesByEvent.get(event);
                eventEntry.getClass();
                ListenerSet listenerSet = analytics.sessions;
                // Event 0 swaps in a new timeline: a session survives only if it maps onto the new
                // timeline and has not finished at this entry; a dropped session that was created
                // is cleared as current if needed and reported finished.
                if (event == 0) {
                    synchronized (listenerSet) {
                        listenerSet.listener.getClass();
                        MediaTimeline previousTimeline = listenerSet.timeline;
                        listenerSet.timeline = eventEntry.timeline;
                        Iterator iterator = listenerSet.items.values().iterator();
                        while (iterator.hasNext()) {
                            ListenerItem listenerItem = (ListenerItem) iterator.next();
                            if (listenerItem.resolveTimeline(previousTimeline, listenerSet.timeline)
                                    && !listenerItem.isFinishedAt(eventEntry)) {
                                continue;
                            }
                            iterator.remove();
                            if (listenerItem.created) {
                                if (listenerItem.id.equals(listenerSet.currentId)) {
                                    listenerSet.clearCurrent(listenerItem);
                                }
                                listenerSet.listener.onSessionFinished(eventEntry, listenerItem.id);
                            }
                        }
                        // After the sweep the current session is chosen again from this entry.
                        listenerSet.updateCurrent(eventEntry);
                    }
                } else if (event == 11) {
                    // Event 11 removes the sessions finished at this entry and reports them in the
                    // same way as event 0, but leaves the timeline unchanged.
                    int reason = analytics.discontinuityReason;
                    synchronized (listenerSet) {
                        listenerSet.listener.getClass();
                        if (reason != 0) {
                            autoTransition = 0;
                        }
                        Iterator iterator = listenerSet.items.values().iterator();
                        while (iterator.hasNext()) {
                            ListenerItem listenerItem = (ListenerItem) iterator.next();
                            if (listenerItem.isFinishedAt(eventEntry)) {
                                iterator.remove();
                                if (listenerItem.created) {
                                    boolean equals = listenerItem.id.equals(listenerSet.currentId);
                                    if (autoTransition != 0 && equals) {
                                        boolean adsStarted = listenerItem.adsStarted;
                                    }
                                    if (equals) {
                                        listenerSet.clearCurrent(listenerItem);
                                    }
                                    listenerSet.listener.onSessionFinished(eventEntry, listenerItem.id);
                                }
                            }
                        }
                        listenerSet.updateCurrent(eventEntry);
                    }
                } else {
                    // Any other event only lets the sessions update from its entry.
                    listenerSet.updateSessions(eventEntry);
                }
                index++;
            }
            // One timestamp serves the whole batch, so every event reported below measures the
            // same time since startTimeMs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (eventSet.flags.get(0)) {
                EventEntry eventEntry = (EventEntry) entriesByEvent.get(0);
                eventEntry.getClass();
                // Timeline metrics are only updated while a metrics builder exists.
                if (analytics.metricsBuilder != null) {
                    analytics.updateTimelineMetrics(eventEntry.timeline, eventEntry.periodId);
                }
            }
            if (eventSet.flags.get(2) && analytics.metricsBuilder != null) {
                PlayerCore core = (PlayerCore) playerImpl;
                core.verifyThread();
                // Walks the groups in order and, within each, the selected tracks, stopping at the
                // first format with DRM init data; data ends as null if none has any.
                GroupIterator groups = ((TrackSet) core.playbackInfo.trackResult.tracks).groups.listIterator(0);
                DrmInitData data;
                search: while (true) {
                    if (!groups.hasNext()) {
                        data = null;
                        break;
                    }
                    TrackGroupState groupState = (TrackGroupState) groups.next();
                    for (int track = 0; track < groupState.length; track++) {
                        if (groupState.selected[track]) {
                            data = groupState.group.formats[track].drmInitData;
                            if (data != null) {
                                break search;
                            }
                        }
                    }
                }
                if (data != null) {
                    PlaybackMetrics.Builder metricsBuilder = analytics.metricsBuilder;
                    int sdk = Util.SDK_INT;
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metricsBuilder;
                    int scheme = 0;
                    // The first scheme with a recognised UUID sets the DRM type: Widevine 3,
                    // PlayReady 2, ClearKey 6; other UUIDs are skipped, and with no match the type
                    // is 1. For example, schemes [unknown, PlayReady] give 2.
                    while (true) {
                        int drmType;
                        if (scheme < data.schemeDataCount) {
                            UUID uuid = data.schemeDatas[scheme].uuid;
                            if (uuid.equals(C.WIDEVINE_UUID)) {
                                drmType = 3;
                            } else if (uuid.equals(C.PLAYREADY_UUID)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(C.CLEARKEY_UUID)) {
                                    scheme++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        MetricsBuilderHelper.setDrmType(builder, drmType);
                        break;
                    }
                }
            }
            if (eventSet.flags.get(1011)) {
                // A batch adds one to underrunCount when event 1011 is flagged, since the flags
                // record presence only, not how often.
                analytics.underrunCount++;
            }
            // A pending error is classified into an error code and sub-code, reported once, then
            // cleared; every branch also sets candidate to 13, the state used below while hasError
            // is true.
            PlaybackException error = analytics.pendingError;
            int newState = 5;
            int candidate;
            if (error == null) {
                candidate = 13;
            } else {
                int errorCode = error.errorCode;
                Context context = analytics.context;
                // 1 only when ioErrorType is 4; it chooses between codes 10 and 11 for
                // content-type and parser failures.
                int manifestError = analytics.ioErrorType == 4 ? 1 : 0;
                PlaybackErrorInfo errorInfo;
                // Error code 1001 skips classification and reports code 20.
                if (errorCode != 1001) {
                    int rendererError;
                    int formatSupport;
                    // Only an ExoPlaybackException of type 1 counts as a renderer error, and only
                    // then is its renderer format support used in the non-IO branch.
                    if (error instanceof ExoPlaybackException) {
                        ExoPlaybackException exoError = (ExoPlaybackException) error;
                        if (exoError.type == 1) {
                            rendererError = 1;
                        } else {
                            rendererError = 0;
                        }
                        formatSupport = exoError.rendererFormatSupport;
                    } else {
                        rendererError = 0;
                        formatSupport = 0;
                    }
                    Throwable cause = error.getCause();
                    // The cause must be present; getClass throws NullPointerException otherwise.
                    cause.getClass();
                    if (cause instanceof IOException) {
                        // An invalid response code reports code 5 with the HTTP status as
                        // sub-code, so a 404 gives (5, 404).
                        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                            int responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                            errorInfo = new PlaybackErrorInfo(5, responseCode, 2);
                            candidate = 13;
                        } else if (!(cause instanceof HttpDataSource.InvalidContentTypeException)
                                && !(cause instanceof ParserException)) {
                            // HTTP and UDP source failures go to the network branch further down;
                            // other IO failures are checked first against error code 1002, then by
                            // cause type.
                            boolean httpError = cause instanceof HttpDataSource.HttpDataSourceException;
                            if (!httpError && !(cause instanceof UdpDataSource.UdpDataSourceException)) {
                                if (errorCode == 1002) {
                                    errorInfo = new PlaybackErrorInfo(21, 0, 2);
                                    candidate = 13;
                                } else if (cause instanceof DrmSession.DrmSessionException) {
                                    // For a DRM session failure the inner cause decides, checked
                                    // in order and gated on API level. A MediaDrm state exception
                                    // maps its diagnostic code through
                                    // getErrorCodeForMediaDrmErrorCode (6002 to 24, 6003 to 28,
                                    // 6004 to 25, 6005 to 26, anything else 27) and keeps the
                                    // diagnostic as sub-code. The other listed types get fixed
                                    // codes with sub-code 0, and any other cause gets 30.
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    int sdk = Util.SDK_INT;
                                    if (sdk >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        int diagnosticCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(
                                                ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        int drmCode;
                                        switch (Util.getErrorCodeForMediaDrmErrorCode(diagnosticCode)) {
                                            case 6002:
                                                drmCode = 24;
                                                break;
                                            case 6003:
                                                drmCode = 28;
                                                break;
                                            case 6004:
                                                drmCode = 25;
                                                break;
                                            case 6005:
                                                drmCode = 26;
                                                break;
                                            default:
                                                drmCode = 27;
                                                break;
                                        }
                                        errorInfo = new PlaybackErrorInfo(drmCode, diagnosticCode, 2);
                                    } else if (sdk >= 23 && drmCause instanceof MediaDrmResetException) {
                                        errorInfo = new PlaybackErrorInfo(27, 0, 2);
                                    } else if (sdk >= 18 && drmCause instanceof NotProvisionedException) {
                                        errorInfo = new PlaybackErrorInfo(24, 0, 2);
                                    } else if (sdk >= 18 && drmCause instanceof DeniedByServerException) {
                                        errorInfo = new PlaybackErrorInfo(29, 0, 2);
                                    } else if (drmCause instanceof UnsupportedDrmException) {
                                        errorInfo = new PlaybackErrorInfo(23, 0, 2);
                                    } else if (drmCause instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
                                        errorInfo = new PlaybackErrorInfo(28, 0, 2);
                                    } else {
                                        errorInfo = new PlaybackErrorInfo(30, 0, 2);
                                    }
                                    candidate = 13;
                                } else if (cause instanceof FileDataSource.FileDataSourceException
                                        && cause.getCause() instanceof FileNotFoundException) {
                                    // A missing file gives 32 when the root cause is an
                                    // ErrnoException with EACCES on API 21 or later, otherwise 31.
                                    Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    Throwable rootCause = fileCause.getCause();
                                    if (Util.SDK_INT >= 21 && rootCause instanceof ErrnoException
                                            && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                        errorInfo = new PlaybackErrorInfo(32, 0, 2);
                                    } else {
                                        errorInfo = new PlaybackErrorInfo(31, 0, 2);
                                    }
                                    candidate = 13;
                                } else {
                                    // Any other IO failure falls back to code 9.
                                    errorInfo = new PlaybackErrorInfo(9, 0, 2);
                                    candidate = 13;
                                }
                            } else if (ConnectivityHelper.getInstance(context).getNetworkType() != 1) {
                                // Reached when the helper's network type is not 1: an unknown host
                                // gives 6, a socket timeout 7, an HTTP source exception of type 1
                                // gives 4, anything else 8; with network type 1 the code is 3.
                                Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    errorInfo = new PlaybackErrorInfo(6, 0, 2);
                                    candidate = 13;
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    errorInfo = new PlaybackErrorInfo(7, 0, 2);
                                    candidate = 13;
                                } else if (!httpError || ((HttpDataSource.HttpDataSourceException) cause).type != 1) {
                                    errorInfo = new PlaybackErrorInfo(8, 0, 2);
                                    candidate = 13;
                                } else {
                                    errorInfo = new PlaybackErrorInfo(4, 0, 2);
                                    candidate = 13;
                                }
                            } else {
                                errorInfo = new PlaybackErrorInfo(3, 0, 2);
                                candidate = 13;
                            }
                        } else {
                            // Content-type and parser failures give 10 when manifestError is set,
                            // otherwise 11.
                            errorInfo = new PlaybackErrorInfo(manifestError != 0 ? 10 : 11, 0, 2);
                            candidate = 13;
                        }
                    } else {
                        // cryptoCode starts at 24, so a crypto error that maps to 6002 keeps 24
                        // through the empty case below.
                        int cryptoCode = 24;
                        // A renderer error is first split by format support: 0 or 1 gives 35, 3
                        // gives 15, 2 gives 23; other values, and non-renderer errors, fall
                        // through to the cause-type checks.
                        if (rendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            errorInfo = new PlaybackErrorInfo(35, 0, 2);
                            candidate = 13;
                        } else if (rendererError != 0 && formatSupport == 3) {
                            errorInfo = new PlaybackErrorInfo(15, 0, 2);
                            candidate = 13;
                        } else if (rendererError == 0 || formatSupport != 2) {
                            // Decoder initialisation and decoder failures carry the platform
                            // diagnostic code as sub-code; an OutOfMemoryError shares code 14 with
                            // sub-code 0, and audio sink failures carry the track state or the
                            // write error code.
                            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                                int diagnosticCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(
                                        ((MediaCodecRenderer.DecoderInitializationException) cause).diagnosticInfo);
                                candidate = 13;
                                errorInfo = new PlaybackErrorInfo(13, diagnosticCode, 2);
                            } else {
                                candidate = 13;
                                if (cause instanceof MediaCodecDecoderException) {
                                    int diagnosticCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(
                                            ((MediaCodecDecoderException) cause).diagnosticInfo);
                                    errorInfo = new PlaybackErrorInfo(14, diagnosticCode, 2);
                                } else if (cause instanceof OutOfMemoryError) {
                                    errorInfo = new PlaybackErrorInfo(14, 0, 2);
                                } else if (cause instanceof AudioSink.InitializationException) {
                                    int audioTrackState = ((AudioSink.InitializationException) cause).audioTrackState;
                                    errorInfo = new PlaybackErrorInfo(17, audioTrackState, 2);
                                } else if (cause instanceof AudioSink.WriteException) {
                                    int writeError = ((AudioSink.WriteException) cause).errorCode;
                                    errorInfo = new PlaybackErrorInfo(18, writeError, 2);
                                } else if (Util.SDK_INT >= 16 && cause instanceof MediaCodec.CryptoException) {
                                    int cryptoError = ((MediaCodec.CryptoException) cause).getErrorCode();
                                    switch (Util.getErrorCodeForMediaDrmErrorCode(cryptoError)) {
                                        case 6002:
                                            break;
                                        case 6003:
                                            cryptoCode = 28;
                                            break;
                                        case 6004:
                                            cryptoCode = 25;
                                            break;
                                        case 6005:
                                            cryptoCode = 26;
                                            break;
                                        default:
                                            cryptoCode = 27;
                                            break;
                                    }
                                    errorInfo = new PlaybackErrorInfo(cryptoCode, cryptoError, 2);
                                } else {
                                    // A cause matching none of the types gives 22.
                                    errorInfo = new PlaybackErrorInfo(22, 0, 2);
                                }
                            }
                        } else {
                            errorInfo = new PlaybackErrorInfo(23, 0, 2);
                            candidate = 13;
                        }
                    }
                } else {
                    errorInfo = new PlaybackErrorInfo(20, 0, 2);
                    candidate = 13;
                }
                // The event is timed from startTimeMs with the batch timestamp; metricsChanged is
                // set and pendingError cleared, so each error is reported only once.
                analytics.playbackSession.reportPlaybackErrorEvent(MetricsBuilderHelper.newErrorEvent()
                        .setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs)
                        .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(error)
                        .build());
                analytics.metricsChanged = true;
                analytics.pendingError = null;
            }
            // When tracks change and at least one video, audio or text track exists, each absent
            // type whose format is still recorded is cleared and reported with a null format,
            // passing 1 for video, 0 for audio and 2 for text; with no track of any of the three
            // types nothing is cleared.
            if (eventSet.flags.get(2)) {
                PlayerCore core = (PlayerCore) playerImpl;
                core.verifyThread();
                TrackSet trackSet = (TrackSet) core.playbackInfo.trackResult.tracks;
                boolean hasVideo = trackSet.containsType(2);
                boolean hasAudio = trackSet.containsType(1);
                boolean hasText = trackSet.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Util.areEqual(analytics.videoFormat, null)) {
                        analytics.videoFormat = null;
                        analytics.reportTrackChange(1, elapsedRealtime, null);
                    }
                    if (!hasAudio && !Util.areEqual(analytics.audioFormat, null)) {
                        analytics.audioFormat = null;
                        analytics.reportTrackChange(0, elapsedRealtime, null);
                    }
                    if (!hasText && !Util.areEqual(analytics.textFormat, null)) {
                        analytics.textFormat = null;
                        analytics.reportTrackChange(2, elapsedRealtime, null);
                    }
                }
            }
            // A pending video format is taken only when its height is known; with height -1 it
            // stays pending for a later batch, and it is reported only if it differs from the last
            // one.
            if (analytics.canReportFormat(analytics.pendingVideo)) {
                Format format = (Format) analytics.pendingVideo.first;
                if (format.height != -1) {
                    if (!Util.areEqual(analytics.videoFormat, format)) {
                        analytics.videoFormat = format;
                        analytics.reportTrackChange(1, elapsedRealtime, format);
                    }
                    analytics.pendingVideo = null;
                }
            }
            // Pending audio and text formats are consumed as soon as they can be reported, and a
            // report is sent only when they differ from the last one.
            if (analytics.canReportFormat(analytics.pendingAudio)) {
                Format format = (Format) analytics.pendingAudio.first;
                if (!Util.areEqual(analytics.audioFormat, format)) {
                    analytics.audioFormat = format;
                    analytics.reportTrackChange(0, elapsedRealtime, format);
                }
                analytics.pendingAudio = null;
            }
            if (analytics.canReportFormat(analytics.pendingText)) {
                Format format = (Format) analytics.pendingText.first;
                if (!Util.areEqual(analytics.textFormat, format)) {
                    analytics.textFormat = format;
                    analytics.reportTrackChange(2, elapsedRealtime, format);
                }
                analytics.pendingText = null;
            }
            int networkType;
            // Maps the helper's network type to the metrics value: for example 1 becomes 9 and 7
            // becomes 3, while unlisted types such as 6 or 8 become 1. A network event is sent
            // only when the mapped value changes.
            switch (ConnectivityHelper.getInstance(analytics.context).getNetworkType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            if (networkType != analytics.networkType) {
                analytics.networkType = networkType;
                analytics.playbackSession.reportNetworkEvent(MetricsBuilderHelper.newNetworkEvent()
                        .setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs)
                        .build());
            }
            PlayerCore core = (PlayerCore) playerImpl;
            // Seeking is cleared whenever the playback state is not 2, so it can only carry over
            // between batches in state 2.
            if (core.getPlaybackState() != 2) {
                analytics.seeking = false;
            }
            core.verifyThread();
            int fallbackState;
            // With no player error hasError is reset; with one it is set only when the batch flags
            // event 10, otherwise it keeps its earlier value.
            if (core.playbackInfo.error == null) {
                analytics.hasError = false;
                fallbackState = 10;
            } else {
                SparseBooleanArray flags = eventSet.flags;
                fallbackState = 10;
                if (flags.get(10)) {
                    analytics.hasError = true;
                }
            }
            // newState starts at 5 and stays so while seeking; with hasError it takes candidate,
            // 13. Playback state 4 gives 11. State 2 gives 2 if the last state was 0 or 2;
            // otherwise 7 when not playing when ready, 6 with no suppression, else 10. State 3
            // gives 4, 9 or 3 by the same two tests. State 1 gives 12 unless the state is still 0,
            // and other states keep the current value. For example, state 3 with play-when-ready
            // and no suppression gives 3.
            int playbackState = core.getPlaybackState();
            if (!analytics.seeking) {
                if (!analytics.hasError) {
                    if (playbackState == 4) {
                        newState = 11;
                    } else {
                        candidate = 2;
                        if (playbackState == 2) {
                            int currentState = analytics.state;
                            if (currentState == 0 || currentState == 2) {
                                newState = candidate;
                            } else if (!core.getPlayWhenReady()) {
                                newState = 7;
                            } else {
                                core.verifyThread();
                                if (core.playbackInfo.suppressionReason == 0) {
                                    newState = 6;
                                } else {
                                    newState = fallbackState;
                                }
                            }
                        } else {
                            fallbackState = 3;
                            if (playbackState != 3) {
                                if (playbackState == 1 && analytics.state != 0) {
                                    newState = 12;
                                } else {
                                    newState = analytics.state;
                                }
                            } else if (!core.getPlayWhenReady()) {
                                newState = 4;
                            } else {
                                core.verifyThread();
                                if (core.playbackInfo.suppressionReason != 0) {
                                    newState = 9;
                                } else {
                                    newState = fallbackState;
                                }
                            }
                        }
                    }
                } else {
                    newState = candidate;
                }
            }
            // A state event is sent only when the derived state differs from the last one.
            if (analytics.state != newState) {
                analytics.state = newState;
                analytics.metricsChanged = true;
                analytics.playbackSession.reportPlaybackStateEvent(MetricsBuilderHelper.newStateEvent()
                        .setState(analytics.state).setTimeSinceCreatedMillis(elapsedRealtime - analytics.startTimeMs)
                        .build());
            }
            // Event 1028 ends every session: the current one is cleared first, then each session
            // is removed and, if it was created, reported finished to a non-null listener.
            if (eventSet.flags.get(1028)) {
                ListenerSet listenerSet = analytics.sessions;
                EventEntry eventEntry = (EventEntry) entriesByEvent.get(1028);
                eventEntry.getClass();
                synchronized (listenerSet) {
                    String currentId = listenerSet.currentId;
                    if (currentId != null) {
                        ListenerItem listenerItem = (ListenerItem) listenerSet.items.get(currentId);
                        listenerItem.getClass();
                        listenerSet.clearCurrent(listenerItem);
                    }
                    Iterator iterator = listenerSet.items.values().iterator();
                    while (iterator.hasNext()) {
                        ListenerItem listenerItem = (ListenerItem) iterator.next();
                        iterator.remove();
                        if (listenerItem.created) {
                            Analytics listener = listenerSet.listener;
                            if (listener != null) {
                                listener.onSessionFinished(eventEntry, listenerItem.id);
                            }
                        }
                    }
                }
                return;
            }
            return;
        }
    }

    @Override
    public Object create(ContextElement ci) {
        // Type 4 runs a registered component's factory inside a trace section named by owner; the
        // finally block ends the section even when the factory throws.
        int type = this.type;
        Object payload = this.payload;
        String s = (String) this.owner;
        switch (type) {
            case 4:
                {
                    RegisteredComponent component = (RegisteredComponent) payload;
                    try {
                        Trace.beginSection(s);
                        return component.factory.create(ci);
                    } finally {
                        Trace.endSection();
                    }
                }
            default:
                {
                    // Every other type builds a VersionEntry named by owner, whose value depends
                    // on the extractor's kind and stays empty when the information is missing.
                    InfoExtractor extractor = (InfoExtractor) payload;
                    Context context = (Context) ((RestrictedContainer) ci).get(Context.class);
                    int kind = extractor.kind;
                    String value = "";
                    switch (kind) {
                        // Kind 9 is the target SDK version; kind 10 is the minimum SDK version,
                        // read only on API 24 or later, where ApplicationInfo provides it.
                        case 9:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 10:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        // Kind 11 names the device type, checked in the order tv, watch, auto,
                        // then embedded on API 26 or later; the first match wins.
                        case 11:
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                                break;
                            }
                            if (Build.VERSION.SDK_INT >= 26
                                    && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                            }
                            break;
                        // Any other kind is the installing package's name passed through
                        // FirebaseCommonRegistrar.safeValue; with no known installer the value
                        // stays empty.
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new VersionEntry(s, value);
                }
        }
    }

    /**
     * Forwards to owner first and then to payload; an exception from the first call keeps the
     * second from running.
     */
    @Override
    public final void forwardEvent(final EventPayload event) {
        ((Forwarder)this.owner).forwardEvent(event);
        ((Forwarder)this.payload).forwardEvent(event);
    }

    @Override
    public final Object attachCompleter(final RunnableWorkArg k) {
        // The AtomicBoolean is shared by the cancellation listener and the task runnable; the
        // listener is only added when k carries a cancellation future.
        final Executor executor = (Executor)this.owner;
        final ForegroundRequest request = (ForegroundRequest)this.payload;
        final AtomicBoolean ab = new AtomicBoolean(false);
        final FlagRunnable flagRunnable = new FlagRunnable(ab, 0);
        final CancellableFuture c = k.cancellationFuture;
        if (c != null) {
            c.addListener(flagRunnable, SameThreadExecutor.INSTANCE);
        }
        // The work runs on owner's executor, and the method returns the fixed string right away
        // without waiting for it.
        executor.execute(new TaskRunnable(ab, k, request, 13));
        return "setForegroundAsync";
    }

    @Override
    public final ReadOnlyList createTrackInfos(final int i, final FormatGroup c, final int[] array) {
        final int type = this.type;
        final Object payload = this.payload;
        final SelectionParameters parameters = (SelectionParameters)this.owner;
        switch (type) {
            case 14: {
                // The mixed-mime support value for group i is read from the payload array.
                int mixedSupport = ((int[]) payload)[i];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // With both viewport sides set, maxPixels becomes the smallest pixel count among
                // formats that fill at least 98% of the largest size fitting the viewport at the
                // format's aspect ratio; otherwise there is no cap.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int track = 0; track < c.length; track++) {
                        Format format = c.formats[track];
                        int width = format.width;
                        int height = format.height;
                        if (width > 0 && height > 0) {
                            int maxHeight;
                            int maxWidth;
                            // When the orientation may change and the format's landscape-ness
                            // differs from the viewport's, the viewport sides are swapped.
                            if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                maxHeight = viewportWidth;
                                maxWidth = viewportHeight;
                            } else {
                                maxWidth = viewportWidth;
                                maxHeight = viewportHeight;
                            }
                            // For example, a rotatable 1080x1920 viewport and a 1920x1080 format
                            // swap to 1920 wide by 1080 high; both products are 2073600, so the
                            // point is (1920, 1080). The format qualifies since 1920 >= 1881 and
                            // 1080 >= 1058, making maxPixels 2073600.
                            int scaledWidth = width * maxHeight;
                            int scaledHeight = height * maxWidth;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                point = new Point(maxWidth, Util.ceilDivide(scaledHeight, width));
                            } else {
                                point = new Point(Util.ceilDivide(scaledWidth, height), maxHeight);
                            }
                            int formatWidth = format.width;
                            int pixels = formatWidth * height;
                            if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F)
                                    && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                FrozenListBuilder builder = FrozenList.builder();
                for (int track = 0; track < c.length; track++) {
                    Format format = c.formats[track];
                    int width = format.width;
                    int height;
                    int pixelCount;
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // A track is within the viewport when there is no cap, or when its size is
                    // known and at most maxPixels; once a cap exists, tracks of unknown size are
                    // outside.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    builder.add(new VideoTrackEntry(i, c, track, parameters, array[track], mixedSupport, withinViewport));
                }
                return builder.build();
            }
            default: {
                // Every other type builds one LanguageTrackEntry per track, each given the payload
                // string.
                final String str = (String)payload;
                final FrozenListBuilder builder = FrozenList.builder();
                for (int n = 0; n < c.length; ++n) {
                    builder.add(new LanguageTrackEntry(i, c, n, parameters, array[n], str));
                }
                return builder.build();
            }
        }
    }

    public final void startIfEnabled() {
        final FetchedSettings settings = (FetchedSettings)this.owner;
        final String s = (String)this.payload;
        // Nothing runs if DeferredTask is in the disabled set; failures below go to
        // ClassCache.handle, against the class that failed, instead of propagating.
        final Set disabled = ClassCache.disabled;
        if (disabled.contains(DeferredTask.class)) {
            return;
        }
        try {
            int enabled = settings != null && settings.enabled ? 1 : 0;
            final SdkState state = SdkState.INSTANCE;
            final FeatureGate gate = FeatureGate.INSTANCE;
            boolean featureOn;
            // The feature counts as off when FeatureGate is disabled or throws while loading.
            if (!disabled.contains(FeatureGate.class)) {
                try {
                    FeatureGate.INSTANCE.load();
                    featureOn = FeatureGate.flags.isEnabled();
                }
                catch (Throwable t) {
                    ClassCache.handle(FeatureGate.class, t);
                    featureOn = false;
                }
            }
            else {
                featureOn = false;
            }
            // Both the fetched settings' enabled flag, with null settings counting as off, and the
            // feature gate must be on.
            if (enabled != 0 && featureOn) {
                final DeferredTask task = DeferredTask.INSTANCE;
                if (!ClassCache.disabled.contains(task)) {
                    try {
                        // started is set before the runnable is queued, so later calls in the same
                        // process do not queue it again.
                        if (!DeferredTask.started) {
                            DeferredTask.started = true;
                            SdkState.getExecutor().execute(new StartRunnable(s, 0));
                        }
                    }
                    catch (Throwable t2) {
                        ClassCache.handle(task, t2);
                    }
                }
            }
        }
        catch (Throwable t3) {
            ClassCache.handle(DeferredTask.class, t3);
        }
    }

    @Override
    public final void invoke(final Object o) {
        // Stores the format for a later onResult batch instead of reporting it: the entry's period
        // is mapped to a session id, and the format with that id becomes the pending one for its
        // track type.
        final EventEntry eventEntry = (EventEntry)this.owner;
        final ListenerSetHolder listenerSetHolder = (ListenerSetHolder)this.payload;
        final Analytics analytics = (Analytics)(PlayerListener)o;
        analytics.getClass();
        final PeriodId periodId = eventEntry.periodId;
        // An entry without a period id records nothing.
        if (periodId == null) {
            return;
        }
        final Format format = listenerSetHolder.format;
        format.getClass();
        final ListenerSet sessions = analytics.sessions;
        final MediaTimeline timeline = eventEntry.timeline;
        periodId.getClass();
        final String sessionId = sessions.sessionIdFor(timeline, periodId);
        // The holder pairs the format, read back as first in onResult, with the session id.
        final JsonReaderOptions jsonReaderOptions = new JsonReaderOptions(16, format, sessionId);
        // Track types 0 and 2 both fill pendingVideo, 1 fills pendingAudio and 3 pendingText;
        // other types are ignored. A newer format replaces one not yet reported.
        switch (listenerSetHolder.trackType) {
            case 3: {
                analytics.pendingText = jsonReaderOptions;
                break;
            }
            case 2:
            case 0: {
                analytics.pendingVideo = jsonReaderOptions;
                break;
            }
            case 1: {
                analytics.pendingAudio = jsonReaderOptions;
                break;
            }
        }
    }

    @Override
    public final void onComplete(final Task task) {
        // Passes the finished task and its Intent to EnhancedIntentService.b, with owner as the
        // service.
        EnhancedIntentService.b((EnhancedIntentService)this.owner, (Intent)this.payload, task);
    }

    @Override
    public final void onFailure(final Exception ex) {
        // Case 10 serves begin sign-in and the default case the sign-in intent request; both build
        // the same kinds of credential exception and differ only in message text and controller.
        final int type = this.type;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (type) {
            default: {
                final SignInIntentController controller = (SignInIntentController)owner;
                final CancellationSignal cancellationSignal = (CancellationSignal)payload;
                ex.getClass();
                // A retryable ApiException status becomes GET_INTERRUPTED; every other failure,
                // including exceptions that are not ApiException, becomes GET_NO_CREDENTIALS.
                final String s = (ex instanceof ApiException && CredentialStatusCodes.RETRYABLE.contains(((ApiException)ex).getStatusCode())) ? "GET_INTERRUPTED" : "GET_NO_CREDENTIALS";
                final String string = "During get sign-in intent, failure response from one tap: " + ex.getMessage();
                final int hashCode = s.hashCode();
                GetCredentialException ex2;
                // String switch: the hash test narrows the branch and equals confirms it; a string
                // matching no branch becomes an unknown-credential exception.
                resolve: {
                    if (hashCode != -1567968963) {
                        if (hashCode != -154594663) {
                            if (hashCode == 1996705159 && s.equals("GET_NO_CREDENTIALS")) {
                                ex2 = new NoCredentialException(string);
                                break resolve;
                            }
                        }
                        else if (s.equals("GET_INTERRUPTED")) {
                            ex2 = new GetCredentialInterruptedException(string);
                            break resolve;
                        }
                    }
                    else if (s.equals("GET_CANCELED_TAG")) {
                        ex2 = new GetCredentialCancellationException(string);
                        break resolve;
                    }
                    ex2 = new GetCredentialUnknownException(string);
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // The error is delivered on the controller's executor only if the request was not
                // cancelled; a cancelled request hears nothing.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    controller.getExecutor().execute(new SignInIntentErrorRunnable(controller, ex2, 0));
                }
                return;
            }
            case 10: {
                final BeginSignInController controller = (BeginSignInController)owner;
                final CancellationSignal cancellationSignal2 = (CancellationSignal)payload;
                ex.getClass();
                final String s2 = (ex instanceof ApiException && CredentialStatusCodes.RETRYABLE.contains(((ApiException)ex).getStatusCode())) ? "GET_INTERRUPTED" : "GET_NO_CREDENTIALS";
                final String string2 = "During begin sign in, failure response from one tap: " + ex.getMessage();
                final int hashCode2 = s2.hashCode();
                GetCredentialException ex3;
                resolve: {
                    if (hashCode2 != -1567968963) {
                        if (hashCode2 != -154594663) {
                            if (hashCode2 == 1996705159 && s2.equals("GET_NO_CREDENTIALS")) {
                                ex3 = new NoCredentialException(string2);
                                break resolve;
                            }
                        }
                        else if (s2.equals("GET_INTERRUPTED")) {
                            ex3 = new GetCredentialInterruptedException(string2);
                            break resolve;
                        }
                    }
                    else if (s2.equals("GET_CANCELED_TAG")) {
                        ex3 = new GetCredentialCancellationException(string2);
                        break resolve;
                    }
                    ex3 = new GetCredentialUnknownException(string2);
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!CancellationChecks.isCancelled(cancellationSignal2)) {
                    controller.getExecutor().execute(new BeginSignInErrorRunnable(controller, ex3, 0));
                }
                return;
            }
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased;
     * the RuntimeException return type lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object then(final Task task) {
        try {
            // failed starts at 1 and is cleared when the client is paused or its status is not
            // retryable; it chooses between a backoff retry and an error report.
            int failed = 1;
            switch (this.type) {
                case 7: {
                    final SharedHolder holder = (SharedHolder)owner;
                    // Case 7 passes 0L and the payload map on to fetchIfCacheExpired.
                    return holder.fetchIfCacheExpired(task, 0L, (HashMap<String, String>)payload);
                }
                case 6: {
                    final SharedHolder holder = (SharedHolder)owner;
                    final Date date = (Date)payload;
                    // Success records status -1 and the given date, a throttled failure 2 and any
                    // other failure 1, all under the metadata lock; a failed task with no
                    // exception records nothing, and the task is returned unchanged in every case.
                    if (task.isSuccessful()) {
                        final FetchMetadataStore metadata = (FetchMetadataStore)holder.metadata;
                        final Object lock = metadata.lock;
                        synchronized (lock) {
                            metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                            return task;
                        }
                    }
                    final Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            final FetchMetadataStore metadata2 = (FetchMetadataStore)holder.metadata;
                            final Object lock2 = metadata2.lock;
                            synchronized (lock2) {
                                metadata2.prefs.edit().putInt("last_fetch_status", 2).apply();
                                return task;
                            }
                        }
                        final FetchMetadataStore metadata3 = (FetchMetadataStore)holder.metadata;
                        final Object lock3 = metadata3.lock;
                        synchronized (lock3) {
                            metadata3.prefs.edit().putInt("last_fetch_status", 1).apply();
                            return task;
                        }
                    }
                    return task;
                }
                default: {
                    final RealtimeConnection client = (RealtimeConnection)owner;
                    final Task connectionTask = (Task)payload;
                    final Logger2 clock = client.clock;
                    InputStream stream = null;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer statusCode = null;
                    int responseCode;
                    // Opens the realtime stream from the connection task. Three exits share the
                    // same cleanup: the normal one after a response, one for an IOException, and
                    // one for any other Throwable, which is rethrown after cleanup.
                    opened: {
                        Throwable failure;
                        aborted: {
                            IOException ioError;
                            try {
                                try {
                                    inputStream = null;
                                    errorStream = null;
                                    statusCode = null;
                                    // A failed connection task becomes an IOException and takes
                                    // the IOException path with statusCode still null.
                                    if (!connectionTask.isSuccessful()) {
                                        throw new IOException(connectionTask.getException());
                                    }
                                    client.httpConnection = (HttpURLConnection) connectionTask.getResult();
                                    responseCode = client.httpConnection.getResponseCode();
                                    statusCode = responseCode;
                                    errorStream = client.httpConnection.getErrorStream();
                                    // Only a 200 response opens the input stream, resets the retry
                                    // budget to 8, resets the stored backoff and starts listening
                                    // for updates.
                                    if (responseCode == 200) {
                                        inputStream = client.httpConnection.getInputStream();
                                        stream = inputStream;
                                        synchronized (client) {
                                            client.retriesRemaining = 8;
                                        }
                                        client.metadata.setRealtimeBackoff(0, FetchMetadataStore.RESET_TIME);
                                        (client.autoFetch = client.newAutoFetch(client.httpConnection)).listen();
                                    }
                                    break opened;
                                } catch (IOException e2) {
                                    ioError = e2;
                                }
                            } catch (Throwable e2) {
                                failure = e2;
                                break aborted;
                            }
                            stream = inputStream;
                            try {
                                // On an IOException the retry budget is reset if the client is
                                // paused; otherwise the failure is only logged.
                                if (client.paused) {
                                    synchronized (client) {
                                        client.retriesRemaining = 8;
                                    }
                                } else {
                                    Log.d("FirebaseRemoteConfig",
                                            "Exception connecting to real-time RC backend. Retrying the connection...",
                                            ioError);
                                }
                            } catch (Throwable e2) {
                                failure = e2;
                                break aborted;
                            }
                            // Cleanup closes both streams and clears connecting before deciding
                            // how to retry.
                            client.closeStreams(stream, errorStream);
                            synchronized (client) {
                                client.connecting = false;
                            }
                            // With a null status and a running client failed stays 1, so the
                            // backoff moves forward and a retry is scheduled.
                            if (client.paused || statusCode != null && !RealtimeConnection.isRetryableStatus(statusCode)) {
                                failed = 0;
                            }
                            if (failed != 0) {
                                clock.getClass();
                                client.updateBackoff(new Date(System.currentTimeMillis()));
                            }
                            if (failed == 0 && statusCode != null && statusCode.intValue() != 200) {
                                String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                        statusCode);
                                // For a 403 the message is read from the error stream; other
                                // statuses use the formatted text with the code.
                                String message = statusCode.intValue() == 403 ? RealtimeConnection.readErrorMessage(client.httpConnection.getErrorStream()) : format;
                                new FirebaseRemoteConfigServerException(statusCode.intValue(), 0, message);
                                client.propagateError();
                                client.httpConnection = null;
                                client.autoFetch = null;
                                return Tasks.forResult(null);
                            }
                            client.retryWhenBackoffEnds();
                            client.httpConnection = null;
                            client.autoFetch = null;
                            return Tasks.forResult(null);
                        }
                        client.closeStreams(stream, errorStream);
                        synchronized (client) {
                            client.connecting = false;
                        }
                        if (client.paused || statusCode != null && !RealtimeConnection.isRetryableStatus(statusCode)) {
                            failed = 0;
                        }
                        if (failed != 0) {
                            clock.getClass();
                            client.updateBackoff(new Date(System.currentTimeMillis()));
                        }
                        if (failed == 0 && statusCode != null && statusCode.intValue() != 200) {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    statusCode);
                            String message = statusCode.intValue() == 403 ? RealtimeConnection.readErrorMessage(client.httpConnection.getErrorStream()) : format;
                            new FirebaseRemoteConfigServerException(statusCode.intValue(), 0, message);
                            client.propagateError();
                        } else {
                            client.retryWhenBackoffEnds();
                        }
                        // After the same cleanup the original Throwable is rethrown and reaches
                        // rethrowUnchecked in the outer catch.
                        throw failure;
                    }
                    client.closeStreams(inputStream, errorStream);
                    synchronized (client) {
                        client.connecting = false;
                    }
                    // On the normal exit a 200 response always leads to retryWhenBackoffEnds; a
                    // non-200 status reaches propagateError when the client is paused or the
                    // status is not retryable.
                    if (client.paused || !RealtimeConnection.isRetryableStatus(responseCode)) {
                        failed = 0;
                    }
                    if (failed != 0) {
                        clock.getClass();
                        client.updateBackoff(new Date(System.currentTimeMillis()));
                    }
                    if (failed != 0 || responseCode == 200) {
                        client.retryWhenBackoffEnds();
                    } else {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                statusCode);
                        String message = responseCode == 403 ? RealtimeConnection.readErrorMessage(client.httpConnection.getErrorStream()) : format;
                        new FirebaseRemoteConfigServerException(responseCode, 0, message);
                        client.propagateError();
                    }
                    // The connection and auto-fetch references are cleared on each returning path.
                    client.httpConnection = null;
                    client.autoFetch = null;
                    return Tasks.forResult(null);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Task then(Object o) {
        // Caches the snapshot as an already-completed task under the store's lock, then returns a
        // separate completed task holding the same snapshot.
        CachedConfigStore store = (CachedConfigStore) this.owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.payload;
        Void v = (Void) o;
        synchronized (store) {
            store.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }
}
