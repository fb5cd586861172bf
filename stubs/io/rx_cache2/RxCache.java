// Stands in for RxCache (io.rx_cache2): providers made from an interface, caching each method's result per DynamicKey in memory for its @LifeCache.
package io.rx_cache2;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * A provider method takes the Observable that loads the data, and optionally a DynamicKey and an
 * EvictProvider (EvictDynamicKey drops the key's entry, EvictProvider all the method's entries).
 * Kept in memory only: the persistence folder is accepted and not written.
 */
public final class RxCache {
    private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                // Each call returns an Observable of Reply here, so a provider method declared to
                // return the plain data type still receives Reply objects in this stub, unlike
                // RxCache, which also supports provider methods that return the data itself.
                return load(method, args == null ? new Object[0] : args);
            }
        });
    }

    private Observable<Reply<Object>> load(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) key = ((DynamicKey) arg).getDynamicKey();
            else if (arg instanceof EvictProvider) evict = (EvictProvider) arg;
        }
        if (loader == null) throw new IllegalArgumentException(method.getName() + " takes no Observable to load from");
        final String prefix = method.getName() + "$";
        final String entryKey = prefix + key;
        final LifeCache life = method.getAnnotation(LifeCache.class);
        final Observable<Object> source = loader;
        final EvictProvider eviction = evict;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (eviction != null && eviction.toEvict()) {
                    if (eviction instanceof EvictDynamicKey) entries.remove(entryKey);
                    else for (String k : entries.keySet()) if (k.startsWith(prefix)) entries.remove(k);
                }
                Object[] entry = entries.get(entryKey);
                if (entry != null && (Long) entry[1] > System.currentTimeMillis()) {
                    return Observable.just(new Reply<>(entry[0], Source.MEMORY));
                }
                return source.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object data) {
                        long expiry = life == null ? Long.MAX_VALUE
                                : System.currentTimeMillis() + life.timeUnit().toMillis(life.duration());
                        entries.put(entryKey, new Object[]{data, expiry});
                        return new Reply<>(data, Source.CLOUD);
                    }
                });
            }
        });
    }

    public static final class Builder {
        /**
         * RxCache's persistence also takes a Jolyglot serializer as a second argument; this stub
         * needs none.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
