/*
 * Supplies the in-app web page's view model by wrapping whatever data manager the provider returns
 * when get is called.
 */
package webviewdi;

import app.data.manager.DataManager;
import app.vm.DefaultViewModel;
import app.webview.di.WebViewActivityModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the in-app web page's view model over the data manager. */
public final class WebViewViewModelFactory implements Factory<DefaultViewModel> {
    public final WebViewActivityModule.ViewModelModule module;
    public final Provider<DataManager> dataManagerProvider;

    public WebViewViewModelFactory(WebViewActivityModule.ViewModelModule module, Provider<DataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DefaultViewModel get() {
        // No scoping happens here: each call gives a new instance, so a caller that needs one
        // shared view model must keep the result.
        return new DefaultViewModel(dataManagerProvider.get());
    }
}
