/*
 * Activity-scoped data source that pages GithubUser lists from UserService. It routes the network
 * Observable through an RxCache provider, keyed by the start row. A refresh flag evicts the cached
 * page for that key so the network result replaces it. An ON_PAUSE lifecycle hook only logs.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.api.cache.ListCacheProvider;
import com.ixdelin.huitongxin.mvp.model.api2.UserService;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class UserModel extends BaseModel implements PermissionContract.Model {
	/**
	 * Users requested per page from listUsers.
	 */
	public final static int PAGE_SIZE = 10;

	@Inject
	public UserModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
	void onPause() {
		timber.log.Timber.d("Release Resource");
	}

	@Override
	public Observable<List<GithubUser>> loadPermissionList(int startRow, boolean refresh) {
		// The network Observable is wrapped with just and unwrapped in flatMap, so it reaches the
		// cache provider as a source to be subscribed there rather than here.
		return Observable.just(mRepositoryManager.obtainRetrofitService(UserService.class)
				.listUsers(startRow, PAGE_SIZE))//先从网络获取数据
				.flatMap(new Function() {
					@Override
					public Object apply(@NonNull Object o) throws Exception {
						// The raw Function type forces a cast back to Observable before the value
						// is handed on.
						return fetchUsers((Observable) o);
					}

					public ObservableSource<List<GithubUser>> fetchUsers(@NonNull Observable<List<GithubUser>> observable)
							throws Exception {
						// DynamicKey(startRow) caches each page separately, and
						// EvictDynamicKey(refresh) discards that page's entry when refresh is
						// true. For example, startRow 10 with refresh true reloads only the page
						// stored under key 10. The final map unwraps the cache reply to the list
						// itself.
						return mRepositoryManager.obtainCacheService(ListCacheProvider.class)
								.loadCachedList(observable, new io.rx_cache2.DynamicKey(startRow), new io.rx_cache2.EvictDynamicKey(refresh))
								.map(response -> response.getData());
					}

				});

	}

}
