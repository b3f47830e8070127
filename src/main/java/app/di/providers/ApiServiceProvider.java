/*
 * Builds the TeacherApiService through Retrofit from an injected OkHttpClient and Gson. Every
 * get() call reads all four providers and creates a new Retrofit instance and service. All values
 * are fetched first and then null-checked in the same order, so a null value throws before any
 * Retrofit object is built.
 */
package app.di.providers;

import teacher.apihelper.TeacherApiService;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import com.solralor.base.api_wrapper.ApiCallAdapter;
import com.solralor.nlearn.teacher.models.BuildFlavor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiServiceProvider implements Factory {

    public final ApiServiceModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<com.google.gson.Gson> gsonProvider;
    public final Provider<BuildFlavor> buildFlavorProvider;

    public ApiServiceProvider(
            ApiServiceModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<BuildFlavor> buildFlavorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.buildFlavorProvider = buildFlavorProvider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get() {
        ApiServiceModule module = this.module;
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        com.google.gson.Gson gson = this.gsonProvider.get();
        BuildFlavor buildFlavor = this.buildFlavorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(buildFlavor, "buildFlavor");
        // The base URL is the teacher.base_url setting when set (the stand-in server), else the production host.
        Object service = new Retrofit.Builder().baseUrl(System.getProperty("teacher.base_url", "https://backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ApiCallAdapter.ApiCallAdapterFactory()).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient).build().create(TeacherApiService.class);
        // In the chain above, Retrofit tries call adapter factories in the order they were added.
        // ApiCallAdapter's factory therefore gets the first chance at each method's return type,
        // and RxJava3 handles the rest. The base URL must end in a slash, as the default does, or
        // baseUrl throws IllegalArgumentException.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (TeacherApiService) service;
    }
}
