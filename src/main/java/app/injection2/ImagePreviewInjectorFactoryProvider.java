package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new ImagePreviewInjectorFactory for each ImagePreviewFragment. */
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
