// Stands in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor sending requests with a Domain-Name header to the url put under that name.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final List<onUrlChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * Drops the Domain-Name header and, when a url is put under that name, takes its scheme, host
     * and port; the request's path is kept, after the put url's own path segments if it has any.
     */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // A request without the header keeps its url in this stub, unlike the library, which can
        // send such requests to a global domain set with setGlobalDomain.
        if (domainName == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(domainName);
        if (domain == null) return builder.build();
        HttpUrl oldUrl = request.url();
        for (onUrlChangeListener l : listeners) l.onUrlChangeBefore(oldUrl, domainName);
        HttpUrl.Builder url = oldUrl.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        StringBuilder prefix = new StringBuilder();
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) prefix.append('/').append(segment);
        }
        if (prefix.length() > 0) url.encodedPath(prefix + oldUrl.encodedPath());
        HttpUrl newUrl = url.build();
        for (onUrlChangeListener l : listeners) l.onUrlChanged(oldUrl, newUrl);
        return builder.url(newUrl).build();
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) throw new IllegalArgumentException("Not a url: " + domainUrl);
        domains.put(domainName, url);
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public void registerUrlChangeListener(onUrlChangeListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void unregisterUrlChangeListener(onUrlChangeListener listener) {
        listeners.remove(listener);
    }
}
