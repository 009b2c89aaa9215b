/*
 * Produces a FetchResult for an animation resource named by a URL. Kind 0 does the work inline,
 * and any other kind hands it to Base64Util.fetchLottie. The inline path lazily creates the shared
 * LottieParser and its ContactCallback cache in LottieSingletons, then asks that cache for a file
 * stored for the URL and parses it as zip, gzip or plain data. It opens an HTTP connection only
 * when that yields no contents. Successful contents from either source are then stored in
 * NamedCache under the cache key.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class LottieFetchCallable implements Callable {
    /**
     * Zero selects the cache-then-network path in call(); every other value delegates to
     * Base64Util.fetchLottie.
     */
    public final int kind;
    public final Context context;
    public final String url;
    /**
     * When null, kind 0 neither reads the disk cache nor stores its result in NamedCache, so each
     * call goes to the network.
     */
    public final String cacheKey;

    public LottieFetchCallable(Context context, String str, String str2, int i) {
        this.kind = i;
        this.context = context;
        this.url = str;
        this.cacheKey = str2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                String str = this.url;
                String str2 = this.cacheKey;
                LottieParser lottieParser = LottieSingletons.parser;
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each building a parser.
                if (lottieParser == null) {
                    synchronized (LottieParser.class) {
                        lottieParser = LottieSingletons.parser;
                        if (lottieParser == null) {
                            // The shared cache is given the application context, not the caller's
                            // context.
                            Context applicationContext = context.getApplicationContext();
                            ContactCallback contactCallback = LottieSingletons.cache;
                            if (contactCallback == null) {
                                synchronized (ContactCallback.class) {
                                    contactCallback = LottieSingletons.cache;
                                    if (contactCallback == null) {
                                        contactCallback = new ContactCallback(new ImageLoadingHelper(applicationContext, 1), 0);
                                        LottieSingletons.cache = contactCallback;
                                    }
                                }
                            }
                            lottieParser = new LottieParser(contactCallback, new jf5(6));
                            LottieSingletons.parser = lottieParser;
                        }
                    }
                }
                // Try the on-disk cache before going to the network
                ContentsBuilder parseLottieStream = null;
                if (str2 != null) {
                    ContactCallback networkCache = (ContactCallback) lottieParser.target;
                    File file = null;
                    FileInputStream stream = null;
                    try {
                        // The cached file is looked up by URL, not by cache key; a null file
                        // leaves stream null and skips the cache.
                        file = networkCache.getCachedFile(str);
                        if (file != null) {
                            stream = new FileInputStream(file);
                        }
                    } catch (FileNotFoundException e) {
                        stream = null;
                    }
                    Pair pair = null;
                    if (stream != null) {
                        FileFormat format = file.getAbsolutePath().endsWith(".zip") ? FileFormat.ZIP
                                : file.getAbsolutePath().endsWith(".gz") ? FileFormat.GZIP : FileFormat.JSON;
                        file.getAbsolutePath();
                        LottieLog.init();
                        pair = new Pair<>(format, stream);
                    }
                    if (pair != null) {
                        FileFormat first = (FileFormat) pair.first;
                        InputStream input = (InputStream) pair.second;
                        int ordinal = first.ordinal();
                        FetchResult cachedResult;
                        // Ordinal 1 is read through a ZipInputStream, ordinal 2 through a
                        // GZIPInputStream, and any other ordinal as the raw stream.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                cachedResult = Base64Util.fromStream(input, str2);
                            } else {
                                try {
                                    cachedResult = Base64Util.fromStream(new GZIPInputStream(input), str2);
                                } catch (IOException e) {
                                    cachedResult = new FetchResult(e);
                                }
                            }
                        } else {
                            cachedResult = Base64Util.fromZipStream(context, new ZipInputStream(input), str2);
                        }
                        // Null when the cached data failed to parse, which leaves
                        // parseLottieStream null and forces the network fetch below.
                        parseLottieStream = cachedResult.contents;
                    }
                }
                FetchResult fetchResult;
                if (parseLottieStream != null) {
                    fetchResult = new FetchResult(parseLottieStream);
                } else {
                    LottieLog.init();
                    LottieLog.init();
                    HttpResponseHelper resource = null;
                    try {
                        resource = jf5.d(str);
                        HttpURLConnection connection = (HttpURLConnection) resource.resource;
                        boolean z = false;
                        try {
                            // Integer division keeps only the status class: 200 and 204 give 2 and
                            // succeed, while 304 gives 3 and 404 gives 4 and fail. An IOException
                            // here also leaves z false.
                            if (connection.getResponseCode() / 100 == 2) {
                                z = true;
                            }
                        } catch (IOException unused) {
                        }
                        if (z) {
                            // Only a 2xx response is parsed; the body stream and content type go
                            // to the shared parser with the URL and cache key.
                            fetchResult = lottieParser.parseLottieStream(context, str, connection.getInputStream(), connection.getContentType(), str2);
                            ContentsBuilder fetched = fetchResult.contents;
                            LottieLog.init();
                        } else {
                            // A non-2xx response becomes a failed result carrying the helper's
                            // error message.
                            fetchResult = new FetchResult(new IllegalArgumentException(resource.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        // Any exception from connecting or parsing is returned inside the result
                        // rather than thrown.
                        fetchResult = new FetchResult(e);
                    } finally {
                        // The helper is closed on success and failure alike; a close error is only
                        // logged, so it never replaces the result.
                        if (resource != null) {
                            try {
                                resource.close();
                            } catch (IOException e3) {
                                LottieLog.warnOnceWithCause("LottieFetchResult close failed ", e3);
                            }
                        }
                    }
                }
                // Failed results and null keys store nothing.
                if (str2 != null) {
                    ContentsBuilder builder = fetchResult.contents;
                    if (builder != null) {
                        NamedCache namedCache = NamedCache.INSTANCE;
                        namedCache.cache.put(str2, builder);
                    }
                }
                return fetchResult;
            default:
                return Base64Util.fetchLottie(this.context, this.url, this.cacheKey);
        }
    }
}
