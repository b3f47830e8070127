/*
 * Creates an ImagePreviewFragmentInjector for each ImagePreviewFragment, with a new
 * ImagePreviewModule per call.
 */
package app.injection2;

import app.preview.di.ImagePreviewModule;
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ImagePreviewInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    /**
     * Despite its name, holds the activity subcomponent itself, which the injector uses for
     * clearedStateProvider and injector().
     */
    public final MainActivitySubcomponent subcomponentBuilder;

    public ImagePreviewInjectorFactory(AppComponent component, MainActivitySubcomponent subcomponentBuilder) {
        this.component = component;
        this.subcomponentBuilder = subcomponentBuilder;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ImagePreviewFragment fragment = (ImagePreviewFragment) instance;
        // A null fragment fails here, before any module is created.
        Objects.requireNonNull(fragment);
        return new ImagePreviewFragmentInjector(component, subcomponentBuilder, new ImagePreviewModule(), fragment);
    }
}
