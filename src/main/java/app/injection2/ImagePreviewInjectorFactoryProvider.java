package app.injection2;

import javax.inject.Provider;

/**
 * Supplies the activity graph with the image preview's injector factory.
 */
public final class ImagePreviewInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public ImagePreviewInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ImagePreviewInjectorFactory(this.component.component, this.component.self);
    }
}
