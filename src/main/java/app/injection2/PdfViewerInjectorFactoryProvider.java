/*
 * A Provider over the main activity's subcomponent: each get returns a fresh
 * PdfViewerFragmentSubcomponentFactory built from its component and self fields, typed as Object.
 */
package app.injection2;

import javax.inject.Provider;

public final class PdfViewerInjectorFactoryProvider implements Provider<Object> {



    public final MainActivitySubcomponent parentComponent;

    public PdfViewerInjectorFactoryProvider(MainActivitySubcomponent sub){

        this.parentComponent = sub;

    }



    @Override
    public Object get() {
        return new PdfViewerFragmentSubcomponentFactory(parentComponent.component, parentComponent.self);

    }


}
