package app.main.di;

import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the main screen's view model over the data manager; each call makes a new one (the
 * activity's ViewModelProvider keeps the one in use).
 */
public final class MainViewModelFactory implements Factory<ClearedStateAction> {
    public final MainActivityModule.ViewModelModule module;
    public final Provider<DataManager> dataManagerProvider;

    public MainViewModelFactory(MainActivityModule.ViewModelModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ClearedStateAction get() {
        return new ClearedStateAction(dataManagerProvider.get());
    }
}
