/*
 * RxCache provider for a GithubUser list: the passed Observable is the source, DynamicKey keeps
 * cache entries apart, and EvictProvider can force a refetch.
 */
package com.ixdelin.huitongxin.mvp.model.api.cache;

import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RxCache 缓存配置，列表数据缓存 2 分钟
 */
public interface ListCacheProvider {

    /**
     * Reply also reports whether the list came from memory, disk or the source Observable.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<GithubUser>>> loadCachedList(Observable<List<GithubUser>> listObservable, DynamicKey dynamicKey, EvictProvider evictProvider);
}
