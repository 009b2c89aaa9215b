/*
 * Runs one of several small callbacks chosen by a case index fixed at construction: invoke casts
 * the stored target and the incoming value to the types that case expects, then either returns a
 * computed value, hands work to the target's executor, or edits a cache store. Most branches
 * return Unit.INSTANCE or whatever the delegated call returns, and an unknown index throws
 * IllegalArgumentException. Any throwable raised inside, checked or not, leaves invoke unchanged
 * through rethrow.
 */
package unnamed;

// Library-internal cases moved out of CallbackDispatcher2 (kinds 0, 9, 10, 11, 12, 19, 21, 22, 25: Kotlin collection toString, credentials sign-in failures, CanHub cropper, OkHttp disk cache, Firebase Sessions data store, Okio path listing, chained source entries, Firebase heartbeat buckets): no app code creates them; left out of the build, see README
import android.util.Log;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.datastore.core.CorruptionException;

import com.canhub.cropper.CropImageActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.internal.cache.DiskLruCache;

public final class CallbackDispatcher2LibraryCases implements Function1 {
    public final Object target;
    /**
     * Selects the branch in invoke; only 0, 9, 10, 11, 12, 19, 21, 22 and 25 are handled, and any
     * other value throws IllegalArgumentException whose message is the index.
     */
    public final int caseIndex;
    private static final Object done = Unit.INSTANCE;

    public CallbackDispatcher2LibraryCases(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        try {
            Object target = this.target;
            switch (this.caseIndex) {
                case 0:
                    // The comparison is by reference: when the element is the collection itself it
                    // prints "(this Collection)" instead of recursing into its own toString;
                    // otherwise String.valueOf is used, so a null element prints "null".
                    return value == (AbstractMatchList) target ? "(this Collection)" : String.valueOf(value);
                case 9: {
                    CredentialHandler handler = (CredentialHandler) target;
                    GetCredentialException exception = (GetCredentialException) value;
                    Objects.requireNonNull(exception);
                    // requireNonNull throws before anything is queued; the failure is then handled
                    // on the handler's executor, not on the calling thread.
                    handler.getExecutor().execute(new CredentialTask(handler, exception, 1));
                    return done;
                }
                case 10: {
                    CredentialRetrier retrier = (CredentialRetrier) target;
                    GetCredentialException exception = (GetCredentialException) value;
                    Objects.requireNonNull(exception);
                    retrier.getExecutor().execute(new CredentialRetryTask(retrier, exception, 2));
                    return done;
                }
                case 11:
                    return CropImageActivity.n((CropImageActivity) target, (Event) value);
                case 12:
                    return DiskLruCache.c((DiskLruCache) target, (IOException) value);
                case 19: {
                    SessionDataSerializer serializer = (SessionDataSerializer) target;
                    CorruptionException exception = (CorruptionException) value;
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                    // A corrupt data store is not propagated: after a warning, a fresh SessionData
                    // built from a new session is returned, with its other two fields null.
                    return new SessionData(serializer.dataStore.createSession(null), null, null);
                }
                case 21: {
                    PathLister lister = (PathLister) target;
                    PathRef path = (PathRef) value;
                    Objects.requireNonNull(path);
                    return lister.onPathResult(path, "listRecursively");
                }
                case 22: {
                    Source source = (Source) target;
                    Entry entry = (Entry) value;
                    Objects.requireNonNull(entry);
                    return new ChainedTask(1, source, entry);
                }
                case 25: {
                    TimeBucketPolicy policy = (TimeBucketPolicy) target;
                    CacheStore store = (CacheStore) value;
                    CacheKey defaultKey = TimeBucketPolicy.DEFAULT_KEY;
                    Map snapshot = store.asMap();
                    Map entries = store.entries;
                    long count = 0L;
                    // Only entries whose value is a Set of bucket strings are visited, so the
                    // count stored under the default key is skipped. A key whose set lacks the
                    // current bucket is removed; otherwise its set is replaced by a one-element
                    // set holding just the current bucket and counted. Example: three keys, two
                    // holding the current bucket, give two collapsed keys, one removed key and a
                    // count of 2.
                    for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        CacheKey key = (CacheKey) entry.getKey();
                        Set buckets = (Set) entry.getValue();
                        String currentBucket = policy.bucketFor(System.currentTimeMillis());
                        if (!buckets.contains(currentBucket)) {
                            store.ensureMutable();
                            entries.remove(key);
                            continue;
                        }
                        Object[] elements = {currentBucket};
                        HashSet set = new HashSet<>(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!set.add(element)) {
                            Failures.illegalArgument(ErrorLogger.prefixed(element, "duplicate element: "));
                            return null;
                        }
                        store.put(key, Collections.unmodifiableSet(set));
                        count += 1L;
                    }
                    // With no key kept, the default key is removed rather than set to 0; otherwise
                    // it receives the number of kept keys.
                    if (count == 0L) {
                        store.ensureMutable();
                        entries.remove(defaultKey);
                    } else {
                        store.put(defaultKey, count);
                    }
                    // Unlike most cases, this one returns null, not Unit.INSTANCE.
                    return null;
                }
                default:
                    throw new IllegalArgumentException(String.valueOf(this.caseIndex));
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch passes through rethrow, so checked exceptions such
            // as IOException reach the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates as it is while the
     * compiler treats it as unchecked; the RuntimeException return type lets callers write throw
     * rethrow(...) so the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
