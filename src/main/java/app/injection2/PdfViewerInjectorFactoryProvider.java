package app.injection2;

import javax.inject.Provider;

/** Gives MainActivity's injector a new PdfViewerFragmentSubcomponentFactory for each PdfViewerFragment. */
public final class PdfViewerInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent component;

    public PdfViewerInjectorFactoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PdfViewerFragmentSubcomponentFactory(this.component.component, this.component.self);
    }
}
