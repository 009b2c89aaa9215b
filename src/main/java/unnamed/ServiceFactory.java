/*
 * Builds a new ServiceBundle on each get call. Six objects are pulled from injected providers and
 * one from a scoped cache provider, and two handler objects are created locally. The sources are
 * read in a fixed order, context first and tertiary repository last, with the two handlers created
 * between the secondary and tertiary reads.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements InstanceFactory {
    /**
     * The only source typed as a ScopedProvider; all the others are plain InstanceProviders.
     */
    public final ScopedProvider cacheSource;
    public final InstanceProvider contextSource;
    public final InstanceProvider executorSource;
    public final InstanceProvider optionsSource;
    public final InstanceProvider primarySource;
    public final InstanceProvider secondarySource;
    public final InstanceProvider tertiarySource;

    public ServiceFactory(InstanceProvider contextSource, InstanceProvider optionsSource, InstanceProvider primarySource, ScopedProvider cacheSource, InstanceProvider executorSource, InstanceProvider secondarySource, InstanceProvider tertiarySource) {
        this.contextSource = contextSource;
        this.optionsSource = optionsSource;
        this.primarySource = primarySource;
        this.cacheSource = cacheSource;
        this.executorSource = executorSource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextSource.get();
        ClientOptions options = (ClientOptions) this.optionsSource.get();
        Repository primary = (Repository) this.primarySource.get();
        CacheStore cache = (CacheStore) this.cacheSource.get();
        Executor executor = (Executor) this.executorSource.get();
        Repository secondary = (Repository) this.secondarySource.get();
        // Both handlers are created new for every bundle rather than supplied by a provider.
        IndexedHandler contactSaver = new IndexedHandler(13);
        IndexedCallback helper = new IndexedCallback(12);
        Repository tertiary = (Repository) this.tertiarySource.get();
        // The argument order must match ServiceBundle's constructor, because three arguments share
        // the Repository type and the compiler cannot catch them being swapped.
        return new ServiceBundle(context, options, primary, cache, executor, secondary, contactSaver, helper, tertiary, 10);
    }
}
