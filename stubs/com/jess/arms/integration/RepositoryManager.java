// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import dagger.Lazy;
import io.rx_cache2.RxCache;
import retrofit2.Retrofit;

/** Creates each Retrofit service and RxCache provider once; Retrofit and RxCache are made on first use. */
public final class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Lazy<RxCache> mRxCache;
    /**
     * Services are kept in a plain map and stay there for the life of this object, unlike MVPArms,
     * which holds them in a size-limited cache.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(Lazy<Retrofit> retrofit, Lazy<RxCache> rxCache) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        synchronized (mRetrofitServices) {
            Object s = mRetrofitServices.get(service);
            if (s == null) mRetrofitServices.put(service, s = mRetrofit.get().create(service));
            return (T) s;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainCacheService(Class<T> cache) {
        synchronized (mCacheServices) {
            Object s = mCacheServices.get(cache);
            if (s == null) mCacheServices.put(cache, s = mRxCache.get().using(cache));
            return (T) s;
        }
    }
}
