// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.DataHelper;

import java.io.File;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import io.rx_cache2.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * onCreate: DataHelper gets the application context; every ConfigModule named in the manifest
 * (application meta-data with value "ConfigModule") fills one GlobalConfigModule; the AppComponent
 * is built from it; AppManager is fed from the activity lifecycle.
 */
public class BaseApplication extends Application implements App {
    /** The upload (OSS STS) credential and its expiry in epoch ms, kept by the app's presenters. */
    public long expireTime;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    private AppComponent mAppComponent;
    private static boolean glideTagIdSet;

    @Override
    public void onCreate() {
        super.onCreate();
        DataHelper.init(this);
        // As MVPArms' Glide set-up does: Glide keeps its request under its own tag id, so views
        // stay free for the app's own setTag(). Glide takes it once per process.
        if (!glideTagIdSet) {
            ViewTarget.setTagId(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            glideTagIdSet = true;
        }
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Each ConfigModule only gets applyOptions called. MVPArms also collects its app,
            // activity and fragment lifecycle callbacks through injectAppLifecycle,
            // injectActivityLifecycle and injectFragmentLifecycle.
            if (info.metaData != null)
                for (String key : info.metaData.keySet())
                    if ("ConfigModule".equals(info.metaData.get(key)))
                        ((ConfigModule) Class.forName(key).newInstance()).applyOptions(this, builder);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the ConfigModules", e);
        }
        final Component component = new Component(this, builder.build());
        mAppComponent = component;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                component.appManager.addActivity(activity);
                component.appManager.setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                component.appManager.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            // The current activity is left as it is when an activity stops. MVPArms' activity
            // callbacks set it to null when the current activity stops.
            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                component.appManager.removeActivity(activity);
            }
        });
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** The app-wide objects, made by hand from the configuration. */
    private static final class Component implements AppComponent {
        final Application application;
        final AppManager appManager;
        final File cacheFile;
        final Gson gson;
        final OkHttpClient okHttpClient;
        final RxErrorHandler rxErrorHandler;
        final ImageLoader imageLoader = new ImageLoader();
        final IRepositoryManager repositoryManager;

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.appManager = new AppManager(application);
            // This is always the internal cache dir. By default MVPArms takes the external cache
            // dir when storage is mounted, unless a ConfigModule sets a cache file.
            this.cacheFile = application.getCacheDir();
            GsonBuilder gsonBuilder = new GsonBuilder();
            if (config.gsonConfiguration != null) config.gsonConfiguration.configGson(application, gsonBuilder);
            this.gson = gsonBuilder.create();
            // Only the ConfigModule hook shapes the client. MVPArms' own set-up also adds its
            // request-logging interceptor and explicit timeouts.
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            if (config.okhttpConfiguration != null) config.okhttpConfiguration.configOkhttp(application, okBuilder);
            this.okHttpClient = okBuilder.build();
            this.rxErrorHandler = RxErrorHandler.builder().with(application)
                    .responseErrorListener(config.responseErrorListener).build();
            Lazy<Retrofit> retrofit = DoubleCheck.lazy(() -> {
                if (config.baseUrl == null) throw new IllegalStateException("No base url: set one in a ConfigModule");
                return new Retrofit.Builder().baseUrl(config.baseUrl.url()).client(okHttpClient)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson)).build();
            });
            Lazy<RxCache> rxCache = DoubleCheck.lazy(() -> {
                File dir = new File(cacheFile, "RxCache");
                dir.mkdirs();
                return new RxCache.Builder().persistence(dir);
            });
            this.repositoryManager = new RepositoryManager(retrofit, rxCache);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public OkHttpClient okHttpClient() {
            return okHttpClient;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public File cacheFile() {
            return cacheFile;
        }
    }
}
