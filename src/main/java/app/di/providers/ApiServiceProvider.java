package app.di.providers;

import teacher.apihelper.TeacherApiService;

import calladapter.ResponseCallAdapterFactory;

import com.solralor.base.api_wrapper.ApiCallAdapter;
import com.solralor.nlearn.teacher.models.BuildFlavor;

import he.k_2;

import hh.y_2;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import sd.a_2;
import vc.c_2;

public final class ApiServiceProvider implements c_2 {

    public final ApiServiceModule module;
    public final a_2<y_2> okHttpClientProvider;
    public final a_2<b8.i_2> gsonProvider;
    public final a_2<BuildFlavor> buildFlavorProvider;

    public ApiServiceProvider(
            ApiServiceModule module,
            a_2<y_2> okHttpClientProvider,
            a_2<b8.i_2> gsonProvider,
            a_2<BuildFlavor> buildFlavorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.buildFlavorProvider = buildFlavorProvider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get() {
        ApiServiceModule module = this.module;
        y_2 okHttpClient = this.okHttpClientProvider.get();
        b8.i_2 gson = this.gsonProvider.get();
        BuildFlavor buildFlavor = this.buildFlavorProvider.get();
        Objects.requireNonNull(module);
        k_2.n(okHttpClient, "okHttpClient");
        k_2.n(gson, "gson");
        k_2.n(buildFlavor, "buildFlavor");
        // The base URL is a constant, so every service built here uses the same host.
        Object service = new Retrofit.Builder().baseUrl("https://backend.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ApiCallAdapter.Factory()).addCallAdapterFactory(new ResponseCallAdapterFactory())
                .client(okHttpClient).build().create(TeacherApiService.class);
        k_2.m(service, "create(...)");
        // Each get() builds a new Retrofit instance and a new TeacherApiService proxy.
        return (TeacherApiService) service;
    }
}
