/*
 * Lazily loads a config snapshot from a cache store, once per loader, using double-checked locking
 * on a volatile field. After the load it queues LoaderTask work on the background executor, chosen
 * by the snapshot's status and token, and records the payload through analytics. refreshConfig
 * fetches flags remotely for the same app id and chains the result into the cache store. The
 * constructor fixes the app id before the cache store is built, and a static block prepares shared
 * default options and a tracker.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class LazyConfigLoader
{
  public static final LoaderOptions defaultOptions;
  public static final ConfigTracker defaultTracker;
  public final ImmutableListFactory flags;
  public final AuthContext counterHolder;
  public final String defaultName;
  public final ConfigCacheStore cacheStore;
  public final boolean skipCheck;
  public final ConfigComponent component;
  /**
   * Null until getConfig stores a snapshot; it is volatile so the unlocked fast path sees a fully
   * published value.
   */
  public volatile ConfigSnapshot cachedConfig;
  public final String appId;

  public LazyConfigLoader(ConfigComponent dependencies, LoaderOptions options)
  {
    this.component = dependencies;
    Context context = dependencies.context;
    String appIdentifier = options.appId;

    // resolve the app id once and remember it on the options
    if(appIdentifier == null)
    {
      String resolvedAppId = (String)options.appIdResolver.apply( context);
      options.appId = resolvedAppId;
      appIdentifier = resolvedAppId;
    }

    this.appId = appIdentifier;
    this.defaultName = "";
    this.skipCheck = options.skipCheck;
    this.flags = options.flags;
    this.cachedConfig = null;
    // A fresh counter for this loader, starting at 0.
    AuthContext newCounter = new AuthContext();
    newCounter.counter = new AtomicInteger();
    this.counterHolder = newCounter;
    this.cacheStore = new ConfigCacheStore(dependencies, this.appId);
  }

  public final ConfigSnapshot getConfig()
  {
    // The volatile field is read without a lock first, then read again inside synchronized so that
    // only one thread performs the load.
    ConfigSnapshot config = this.cachedConfig;
    if(config == null)
    {
      String source = "";
      synchronized(this)
      {
        ConfigSnapshot cachedConfig = this.cachedConfig;
        if(cachedConfig == null)
        {
          // The cache load touches disk, so disk writes are allowed for it and the previous thread
          // policy is restored in finally. A load that throws leaves cachedConfig null, so the
          // next call tries again.
          StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskWrites();

          try
          {
            cachedConfig = this.cacheStore.load();
          }
          finally
          {
            StrictMode.setThreadPolicy(originalPolicy);
          }

          ConfigStatus meta = ((ConfigStatus)cachedConfig.status);
          // status codes 17 and 18 keep the loaded snapshot as it is
          if(meta.code != 17 && meta.code != 18)
          {
            ConfigComponent dependencies = this.component;
            // The component must report ready before any background task is queued.
            dependencies.readiness.ensureReady();

            // With the check enabled, no pending write and an empty token, task 0 is queued and
            // the caller gets a snapshot with empty values but the loaded status. Otherwise task 3
            // is queued, the payload is recorded with the flags and app id, and task 2 is queued
            // while a write is still pending.
            if(!this.skipCheck && !this.cacheStore.hasPendingWrite() && ((String)cachedConfig.token).isEmpty())
            {
              Executor executor = dependencies.backgroundExecutor();
              LoaderTask task = new LoaderTask(this,0);
              executor.execute(task);
              ConfigValues emptyCache = ConfigValues.empty();
              meta = (ConfigStatus)cachedConfig.status;
              cachedConfig = new ConfigSnapshot(emptyCache,meta);
            }
            else
            {
              Executor executor = dependencies.backgroundExecutor();
              LoaderTask task = new LoaderTask(this,3);
              executor.execute(task);

              ConfigPayload analyticsJson = (ConfigPayload)cachedConfig.payload;
              ImmutableListFactory featureFlags = this.flags;
              String identifier = this.appId;
              dependencies.analytics.recordConfig(analyticsJson, featureFlags, identifier);
              String expectedName = this.defaultName;
              if(!expectedName.equals(source))
              {
                dependencies.backgroundExecutor().execute(new LoaderTask(this,1));
              }

              if(this.cacheStore.hasPendingWrite())
              {
                dependencies.backgroundExecutor().execute(new LoaderTask(this,2));
              }
            }
          }

          // With skipCheck set, a status-17 snapshot is returned without being stored, so each
          // later call loads it again.
          if(this.skipCheck)
          {
            meta = (ConfigStatus)cachedConfig.status;
            if(meta.code == 17)
            {
              return cachedConfig;
            }
          }

          this.cachedConfig = cachedConfig;
        }

        return cachedConfig;
      }
    }

    return config;
  }

  public final void refreshConfig()
  {
    // The request runs on the API client; its Task is continued inline, turned into a future,
    // transformed by flagsTransform on the background executor and passed to an OperationCallback
    // on the cache store, and ConfigFetchListener is attached to the chained result.
    ConfigCacheStore cacheStore = this.cacheStore;
    ConfigComponent dependencies = (ConfigComponent)cacheStore.component;
    FeatureClient featureClient = (FeatureClient)dependencies.featureClientProvider.get();
    String appId = (String)cacheStore.appId;
    // These getClass calls throw NullPointerException for a null client or app id before any
    // request is built.
    featureClient.getClass();
    appId.getClass();
    ApiClient client = featureClient.apiClient;
    FeatureRequestBuilder requestBuilder = FeatureRequest.builder();
    requestBuilder.executeParameter = new ConfigRemoteCall(appId,3);
    Task response = client.execute(0,requestBuilder.build());
    Task featureTask = response.continueWith(InlineExecutor.INSTANCE,new PedometerRepository(23));
    ChainedFuture processedFlags = FutureUtils.transform(FeatureClient.taskToFuture(featureTask), ConfigFunction.flagsTransform, dependencies.backgroundExecutor());
    OperationCallback callback = new OperationCallback(cacheStore,1);
    ConfigComponent component = this.component;
    FutureUtils.chain(processedFlags, callback, component.backgroundExecutor()).addListener(new ConfigFetchListener(this,processedFlags,1), component.backgroundExecutor());
  }

  static
  {
    // Shared defaults are built once at class load; defaultOptions is made from
    // ConfigFunction.defaultResolver, false and InitialValues.DEFAULT.
    ConfigTracker async = new ConfigTracker();
    defaultTracker = async;

    ConfigFunction updateTag = ConfigFunction.defaultResolver;
    int flagCount = ImmutableListFactory.defaultCount;
    InitialValues initialValues = InitialValues.DEFAULT;
    LoaderOptions flagBuilder = new LoaderOptions(updateTag,false,initialValues);
    defaultOptions = flagBuilder;
  }
}
