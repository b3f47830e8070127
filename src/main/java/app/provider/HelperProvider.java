/*
 * Dagger factory that serves one of two objects, picked by providerId. Id 0 returns the
 * ApiHelperImpl from the delegate provider, and any other id returns the PreferenceProfileStore.
 * The module is only null-checked, and each get forwards to the delegate, so the returned object's
 * lifetime is whatever the delegate gives.
 */
package app.provider;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.di.DateAdapters;
import app.profile2.PreferenceProfileStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import teacher.apihelper.ApiHelperImpl;

public final class HelperProvider implements Factory {
    public final DateAdapters module;
    public final Provider delegateProvider;
    public final int providerId;

    public HelperProvider(DateAdapters module, Provider delegateProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        DateAdapters module;
        Provider delegateProvider;

        switch (providerId) {
            case 0:
                module = this.module;
                delegateProvider = this.delegateProvider;

                ApiHelperImpl apiHelper =
                        (ApiHelperImpl) delegateProvider.get();

                // Throws NullPointerException if the module is null; the Kotlin check then throws
                // if the delegate produced null.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");

                return apiHelper;

            // Every id other than 0, negative ones included, lands here.
            default:
                module = this.module;
                delegateProvider = this.delegateProvider;

                PreferenceProfileStore preferenceHelper =
                        (PreferenceProfileStore) delegateProvider.get();

                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");

                return preferenceHelper;
        }
    }
}
