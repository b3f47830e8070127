/*
 * Each get() returns a new WebViewActivityInjectorFactory over the app component, for the
 * WebViewActivity entry in the activity injector maps.
 */
package app.injection2;

import javax.inject.Provider;

public final class WebViewActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public WebViewActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new WebViewActivityInjectorFactory(this.component);
    }
}
