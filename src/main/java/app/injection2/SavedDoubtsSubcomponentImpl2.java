/*
 * Wires one SavedDoubtsFragment. The constructor needs no fragment handle: it builds only a
 * ManagerProvider from the module, the app's data manager provider and 3, which serves
 * SavedDoubtsViewModel. inject() sets the view model and the child injector. It then builds a
 * DoubtPreviewAdapter from a click handler on this.fragment and a bookmark handler on the view
 * model read back from that fragment. The adapter also gets a new flag and a new map.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.models.Doubt;
import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment;
import dagger.android.AndroidInjector;
import doubt.preview.DoubtPreviewAdapter;
import app.fcm.ClearedStateAction;
import com.google.common.collect.ImmutableMap;
import app.provider.ManagerProvider;
import app.doubts.saved.SavedDoubtsViewModel;
import app.doubts.saved2.BookmarkStatusHandler;
import app.doubts.saved2.DoubtClickHandler;
import saveddoubtsdi.SavedDoubtsModule;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class SavedDoubtsSubcomponentImpl2 implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final SavedDoubtsModule module;
    public final SavedDoubtsFragment fragment;
    /**
     * Built once in the constructor and used as the SavedDoubtsViewModel entry on every inject().
     */
    public ManagerProvider viewModelFactory;

    public SavedDoubtsSubcomponentImpl2(AppComponent appComponent, MainActivitySubcomponent activityComponent, SavedDoubtsModule savedDoubtsModule, SavedDoubtsFragment savedDoubtsFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = savedDoubtsModule;
        this.fragment = savedDoubtsFragment;
        this.viewModelFactory = new ManagerProvider(
                savedDoubtsModule,
                appComponent.dataManagerProvider,
                3
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not a SavedDoubtsFragment.
        SavedDoubtsFragment savedDoubtsFragment = (SavedDoubtsFragment) obj;
        SavedDoubtsModule module = this.module;
        MainActivitySubcomponent activityComponent = this.activityComponent;
        ManagerProvider provider = this.viewModelFactory;

        // A new factory and a new two-entry map are built on each inject().
        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        SavedDoubtsViewModel.class, provider
                ));
        SavedDoubtsFragment fragment = this.fragment;

        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(fragment, "target");
        // The owner is this.fragment. If its store already holds a SavedDoubtsViewModel, get()
        // returns that instance.
        savedDoubtsFragment.viewModel = new ViewModelProvider(fragment, providerFactory).get(SavedDoubtsViewModel.class);

        // Later injections through this fragment go to the activity component's injector.
        savedDoubtsFragment.androidInjector = this.activityComponent.injector();
        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();

        SavedDoubtsModule savedDoubtsModule2 = this.module;
        SavedDoubtsFragment savedDoubtsFragment2 = this.fragment;

        Objects.requireNonNull(savedDoubtsModule2);
        Intrinsics.checkNotNullParameter(savedDoubtsFragment2, "target");

        DoubtClickHandler doubtClickHandler = new DoubtClickHandler(savedDoubtsFragment2);

        // Read back through this.fragment's getViewModel() instead of the local assigned above.
        // The bookmark handler is bound to whatever that call returns at this point.
        SavedDoubtsViewModel baseViewModel = savedDoubtsFragment2.getViewModel();
        BookmarkStatusHandler bookmarkStatusHandler = new BookmarkStatusHandler(baseViewModel);

        // The flag starts false and the map starts empty. Both are created on each inject(), so
        // adapters from separate injections share neither. The adapter's last argument is null.
        ObservableBoolean flag = new ObservableBoolean(false);
        ObservableArrayMap<String, Doubt> map = new ObservableArrayMap<>();

        DoubtPreviewAdapter doubtPreviewAdapter = new DoubtPreviewAdapter(
                flag,
                map,
                doubtClickHandler,
                bookmarkStatusHandler,
                null
        );
        // Each inject() replaces the target's adapter with a new one.
        savedDoubtsFragment.adapter = doubtPreviewAdapter;

    }
}
