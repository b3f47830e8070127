/*
 * Injects an ImagePreviewFragment. The constructor builds a DependencyProvider from the module and
 * the app-wide DataManager provider. inject maps that provider under ImagePreviewController next
 * to the activity's clearedStateProvider, gets the controller from a ViewModelProvider owned by
 * the stored fragment, and then sets the activity's dispatching injector on the fragment.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.data.manager.DataManager;
import app.di.factory.DependencyProvider;
import app.fcm.ClearedStateAction;
import app.preview.ImagePreviewController;
import app.preview.di.ImagePreviewModule;
import app.viewmodel.ViewModelFactories;
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ImagePreviewFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;
    public final ImagePreviewModule module;
    /**
     * Created once per injector; it is only asked for an instance when the fragment's
     * ViewModelStore has no ImagePreviewController yet.
     */
    public DependencyProvider viewModelFactory;
    public final ImagePreviewFragment fragment;

    public ImagePreviewFragmentInjector(AppComponent component, MainActivitySubcomponent activityComponent, ImagePreviewModule module, ImagePreviewFragment fragment) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.module = module;

        this.fragment = fragment;

        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;
        viewModelFactory = new DependencyProvider(module, dataManagerProvider, 5);
    }

    @Override
    public final void inject(Object instance) {
        BaseFragment fragment = (ImagePreviewFragment) instance;
        ImagePreviewModule module = this.module;
        // The map has two distinct class keys, so ImmutableMap.of accepts it; adding a key that is
        // already present would make it throw.
        ViewModelProvider.Factory factory = ViewModelFactories.create(
            component.application,
            ImmutableMap.of(
                ClearedStateAction.class, activityComponent.clearedStateProvider,
                ImagePreviewController.class, viewModelFactory
            )
        );
        ImagePreviewFragment fragment2 = this.fragment;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(fragment2, "target");
        // The cast is to ImagePreviewController because the field is filled with the object stored
        // under that class. Injecting the same fragment again returns the stored instance.
        fragment.viewModel = (ImagePreviewController) new ViewModelProvider(fragment2, factory)
                .get(ImagePreviewController.class);
        // A new dispatching injector per call, built over the activity's shared provider fields.
        fragment.androidInjector = activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
    }

}
