/*
 * Dagger factory with no delegate that returns constants chosen by providerId. Id 0 null-checks a
 * DateAdapters module and returns the string "shared_pref". Any other id null-checks an
 * AppDispatchers module and returns an immutable one-entry map.
 */
package app.provider;

import dagger.internal.Factory;
import aws.AppDispatchers;
import app.di.DateAdapters;

import java.util.Objects;

import java.util.Collections;


public final class PrefsProvider implements Factory {
    public final Object module;
    public final int providerId;

    public PrefsProvider(Object module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                DateAdapters dateAdaptersModule = (DateAdapters) module;
                Objects.requireNonNull(dateAdaptersModule);
                return "shared_pref";

            default:
                AppDispatchers appDispatchersModule = (AppDispatchers) module;
                Objects.requireNonNull(appDispatchersModule);
                // The singleton map rejects put or remove with UnsupportedOperationException.
                return Collections.singletonMap("IS_FROM_SURE_MDM", "false");
        }
    }
}
