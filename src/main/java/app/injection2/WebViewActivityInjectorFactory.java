/*
 * Creates a WebViewActivityInjector for each WebViewActivity, with a new WebViewActivityModule and
 * ViewModelModule per activity.
 */
package app.injection2;

import app.webview.di.WebViewActivityModule;
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class WebViewActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WebViewActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        WebViewActivity activity = (WebViewActivity) instance;
        // A null activity fails here, before either module is created.
        Objects.requireNonNull(activity);
        return new WebViewActivityInjector(component, new WebViewActivityModule(), new WebViewActivityModule.ViewModelModule(), activity);
    }
}
