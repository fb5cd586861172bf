// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.integration;

/** Hands out the Retrofit services and RxCache providers, one instance per interface. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
