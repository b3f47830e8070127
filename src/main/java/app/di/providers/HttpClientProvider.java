package app.di.providers;

import android.content.Context;

import analytics.AnalyticsTracker;

import he.k_2;

import hh.c_2;
import hh.y_2;

import ih.b_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.profile2.ProfileStore;

public final class HttpClientProvider implements vc.c_2 {

    public final HttpInterceptors module;
    public final sd.a_2<Context> contextProvider;
    public final sd.a_2<c_2> apiCacheProvider;
    public final sd.a_2<ProfileStore> sharedPreferenceHelperProvider;
    public final sd.a_2<AnalyticsTracker> analyticsTrackerProvider;

    public HttpClientProvider(
            HttpInterceptors module,
            sd.a_2<Context> contextProvider,
            sd.a_2<c_2> apiCacheProvider,
            sd.a_2<ProfileStore> sharedPreferenceHelperProvider,
            sd.a_2<AnalyticsTracker> analyticsTrackerProvider) {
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
        c_2 apiCache = this.apiCacheProvider.get();
        ProfileStore sharedPreferenceHelper = this.sharedPreferenceHelperProvider.get();
        sd.a_2<AnalyticsTracker> trackerProvider = this.analyticsTrackerProvider;
        Object uninitialized = vc.b_2.c;
        // get() is never invoked on trackerProvider in this method. It is wrapped and handed to
        // RequestInterceptor.
        Objects.requireNonNull(trackerProvider);
        sc.a_2 analyticsTrackerLazy = vc.b_2.a(new vc.f_2(trackerProvider));
        Objects.requireNonNull(module);
        k_2.n(context, "context");
        k_2.n(apiCache, "apiCache");
        k_2.n(sharedPreferenceHelper, "sharedPreferenceHelper");
        k_2.n(analyticsTrackerLazy, "analyticsTrackerLazy");
        y_2.a_2 builder = new y_2.a_2();
        k_2.n(TimeUnit.SECONDS, "unit");
        // Timeouts in seconds
        builder.s = b_2.b(10L);
        builder.t = b_2.b(20L);
        builder.u = b_2.b(20L);
        HttpInterceptors.NetworkInterceptor networkInterceptor = new HttpInterceptors.NetworkInterceptor();
        // NetworkInterceptor goes into builder.d, a different list from the other two
        // interceptors.
        builder.d.add(networkInterceptor);
        d4.a_2 contextInterceptor = new d4.a_2(context);
        // Added before requestInterceptor, so it comes first in builder.c.
        builder.c.add(contextInterceptor);
        // The cache from apiCacheProvider is attached to every client built here.
        builder.k = apiCache;
        RequestInterceptor requestInterceptor = new RequestInterceptor(sharedPreferenceHelper, module, analyticsTrackerLazy);
        builder.c.add(requestInterceptor);
        return new y_2(builder);
    }
}
