package app.injection2;

import javax.inject.Provider;

/**
 * A Provider over the main activity's subcomponent: each get returns a fresh
 * ImagePreviewInjectorFactory built from that subcomponent's component and self fields, typed only
 * as Object, so nothing is cached.
 */
public final class ImagePreviewInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent activityComponent;

    public ImagePreviewInjectorFactoryProvider(MainActivitySubcomponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent activityComponent = this.activityComponent;
        return new ImagePreviewInjectorFactory(activityComponent.component, activityComponent.self);
    }
}
