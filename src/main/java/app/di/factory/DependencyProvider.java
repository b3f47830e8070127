package app.di.factory;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import app.data.manager.DataManager;
import app.data.db.DbHelper;
import app.di.DateAdapters;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import doubts.DoubtsBaseViewModel;
import doubtsmodule.DoubtsModule;
START-OUT */

import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.app.ActivityModule;

import app.preview.ImagePreviewController;
import app.preview.di.ImagePreviewModule;

import java.util.Objects;

/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.profile.ProfileViewModel;
import profiledi.ProfileModule;
START-OUT */
import javax.inject.Provider;
import app.session.SessionManager;
import dagger.internal.Factory;

/**
 * Each instance serves one binding chosen by caseIndex: 0 NetworkConnectivityObserver, 1 DbHelper,
 * 2 DataManager, 3 DoubtsBaseViewModel, 4 ProfileViewModel, any other value ImagePreviewViewModel.
 * The module's runtime type must match that case, or the cast throws ClassCastException.
 */
public final class DependencyProvider implements Factory {

    public final Provider delegate;
    public final Object module;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public DependencyProvider(Object module, Provider delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.delegate = delegate;
    }

    /**
     * Fixes caseIndex to 0, the only case that reads module as a provider.
     */
    public DependencyProvider(Provider delegate, Provider module) {
        this.caseIndex = 0;
        this.delegate = delegate;
        this.module = module;
    }

    /**
     * Meant only for caseIndex 3, 4 or values outside 0 to 4. With 0, 1 or 2 the default branch
     * runs and needs module to be an ImagePreviewModule.
     */
    public final ViewModel createViewModel(){
        switch (this.caseIndex){
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
            case 3:
                {
                    // The cast runs before the null check. A wrong module type throws
                    // ClassCastException, while a null module passes the cast and then throws
                    // NullPointerException.
                    DoubtsModule doubtsModule = (DoubtsModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(doubtsModule);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    return new DoubtsBaseViewModel(dataManager);
                }
            case 4:
                {
                    ProfileModule profileModule = (ProfileModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(profileModule);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    return new ProfileViewModel(dataManager);
                }
START-OUT */
            default:
                {
                    ImagePreviewModule imagePreviewModule = (ImagePreviewModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(imagePreviewModule);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    return new ImagePreviewController(dataManager);
                }
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        switch (this.caseIndex){
            case 0:
                {
                    // The delegate is resolved before the module's provider.
                    AnalyticsTracker tracker = (AnalyticsTracker) this.delegate.get();
                    SessionManager sessionManager = (SessionManager) ((Provider) this.module).get();
                    return new NetworkConnectivityObserver(tracker, sessionManager);
                }
            case 1:
                {
                    DateAdapters dateAdapters = (DateAdapters) this.module;
                    DbHelper dbHelper = (DbHelper) this.delegate.get();
                    Objects.requireNonNull(dateAdapters);
                    Intrinsics.checkNotNullParameter(dbHelper, "DbHelper");
                    // Returns the delegate's value unchanged; the DateAdapters module is only
                    // checked.
                    return dbHelper;
                }
            case 2:
                {
                    ActivityModule appModule = (ActivityModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    return dataManager;
                }
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
