/*
 * Builds the OkHttpClient with fixed timeouts, a response cache, a network interceptor for cache
 * headers, and an application interceptor. That interceptor is given the profile store, the module
 * and a lazily created analytics tracker. Every get() call builds a new client from the current
 * values of the injected providers. The tracker provider is wrapped rather than called, so
 * creating the client does not create the tracker.
 */
package app.di.providers;

import android.content.Context;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.profile2.ProfileStore;

public final class HttpClientProvider implements dagger.internal.Factory {

    public final HttpInterceptors module;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Cache> apiCacheProvider;
    public final javax.inject.Provider<ProfileStore> sharedPreferenceHelperProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public HttpClientProvider(
            HttpInterceptors module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Cache> apiCacheProvider,
            javax.inject.Provider<ProfileStore> sharedPreferenceHelperProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiCacheProvider = apiCacheProvider;
        this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public Object get(){
        HttpInterceptors module = this.module;
        Context context = this.contextProvider.get();
        Cache apiCache = this.apiCacheProvider.get();
        ProfileStore sharedPreferenceHelper = this.sharedPreferenceHelperProvider.get();
        javax.inject.Provider<AnalyticsTracker> trackerProvider = this.analyticsTrackerProvider;
        Objects.requireNonNull(trackerProvider);
        // DoubleCheck.lazy delays creating the tracker until its first get() call, then returns
        // that same instance on every later call.
        dagger.Lazy<AnalyticsTracker> analyticsTrackerLazy = DoubleCheck.lazy(trackerProvider);
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiCache, "apiCache");
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        Intrinsics.checkNotNullParameter(analyticsTrackerLazy, "analyticsTrackerLazy");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only checks the constant TimeUnit.SECONDS against null, so this check always passes.
        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "unit");
        // Timeouts in seconds
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // Connecting may take up to 10 s, and reading and writing up to 20 s each. A call that
        // exceeds one of these fails with a timeout exception from OkHttp.
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        // OkHttp runs network interceptors only for requests that reach the network, after the
        // cache lookup. Header changes made here shape what the cache stores, and responses served
        // from the cache skip this interceptor.
        HttpInterceptors.CacheHeaderInterceptor networkInterceptor = new HttpInterceptors.CacheHeaderInterceptor();
        // The cache interceptor goes into the network interceptors, a different list from the
        // request interceptor.
        builder.addNetworkInterceptor(networkInterceptor);
        builder.cache(apiCache);
        ResponseValidationInterceptor requestInterceptor = new ResponseValidationInterceptor(sharedPreferenceHelper, module, analyticsTrackerLazy);
        // Application interceptors run once per call, before the cache. They see the final
        // response whether it came from the network or from the cache.
        builder.addInterceptor(requestInterceptor);
        return builder.build();
    }
}
