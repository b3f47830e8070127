/*
 * Creates a LoginStateViewModel on each get(), taking the DataManager from its provider at that
 * moment.
 */
package app.login.di;

import app.data.manager.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.LoginStateViewModel;

/** Builds the login activity's view model over the data manager. */
public final class LoginViewModelFactory implements Factory<LoginStateViewModel> {
    public final LoginActivityModule.ViewModelModule module;
    public final Provider<DataManager> dataManagerProvider;

    public LoginViewModelFactory(LoginActivityModule.ViewModelModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginStateViewModel get() {
        // Each call makes a new view model and asks the provider for the DataManager again, so no
        // instance is held here.
        return new LoginStateViewModel(dataManagerProvider.get());
    }
}
