package repository;

import android.content.Context;
import app.core.BaseStore;
import app.datastore.DataStoreHelperImpl;
import config.AnalyticsConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Root bindings of the stored settings. With a context and a preference name it builds the
 * DataStore helper; otherwise caseIndex 1 hands on the item repository and 2 builds the analytics
 * configuration over the data manager.
 */
public final class RepositoryFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final int caseIndex;

    public RepositoryFactory(Object module, Provider provider, int caseIndex) {
        this.module = module;
        this.provider = provider;
        this.caseIndex = caseIndex;
    }

    public RepositoryFactory(Provider contextProvider, Provider preferenceNameProvider) {
        this(contextProvider, preferenceNameProvider, 0);
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                return new DataStoreHelperImpl((Context) ((Provider) module).get(), (String) provider.get());
            case 1:
                return provider.get();
            default:
                return new AnalyticsConfig((BaseStore) provider.get());
        }
    }
}
