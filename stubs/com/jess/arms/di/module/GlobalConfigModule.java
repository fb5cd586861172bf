// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

import me.jessyan.rxerrorhandler.core.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** What ConfigModules set: base url, OkHttp and Gson hooks, the RxErrorHandler's listener. */
public final class GlobalConfigModule {
    /**
     * This holds only four settings. MVPArms' GlobalConfigModule also takes a cache file,
     * interceptors, a log level, and Retrofit and RxCache configuration hooks.
     */
    public final BaseUrl baseUrl;
    public final OkhttpConfiguration okhttpConfiguration;
    public final GsonConfiguration gsonConfiguration;
    public final ResponseErrorListener responseErrorListener;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        okhttpConfiguration = b.okhttpConfiguration;
        gsonConfiguration = b.gsonConfiguration;
        responseErrorListener = b.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Read when the first Retrofit service is made, so it may depend on stored settings. */
    public interface BaseUrl {
        HttpUrl url();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private OkhttpConfiguration okhttpConfiguration;
        private GsonConfiguration gsonConfiguration;
        private ResponseErrorListener responseErrorListener;

        public Builder baseurl(String url) {
            HttpUrl parsed = HttpUrl.get(url);
            return baseurl(() -> parsed);
        }

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
