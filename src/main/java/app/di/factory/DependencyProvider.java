package app.di.factory;

import analytics.AnalyticsTracker;

import androidx.lifecycle.y0_2;

import app.data.manager.DataManager;
import doubt.preview.DbHelper;
import dbmodule.DateAdapters;
import doubts.DoubtsBaseViewModel;
import doubtsmodule.DoubtsModule;

import he.k_2;

import imagepreview.ImagePreviewViewModel;
import imagepreviewdi.ImagePreviewModule;

import java.util.Objects;

import app.profile.ProfileViewModel;
import profiledi.ProfileModule;
import sd.a_2;
import app.session.SessionManager;
import vc.c_2;

/**
 * Each instance serves one binding chosen by caseIndex: 0 NetworkConnectivityObserver, 1 DbHelper,
 * 2 DataManager, 3 DoubtsBaseViewModel, 4 ProfileViewModel, any other value ImagePreviewViewModel.
 * The module's runtime type must match that case, or the cast throws ClassCastException.
 */
public final class DependencyProvider implements c_2 {

    public final a_2 delegate;
    public final Object module;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public DependencyProvider(Object module, a_2 delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.delegate = delegate;
    }

    /**
     * Fixes caseIndex to 0, the only case that reads module as a provider.
     */
    public DependencyProvider(a_2 delegate, a_2 module) {
        this.caseIndex = 0;
        this.delegate = delegate;
        this.module = module;
    }

    /**
     * Meant only for caseIndex 3, 4 or values outside 0 to 4. With 0, 1 or 2 the default branch
     * runs and needs module to be an ImagePreviewModule.
     */
    public final y0_2 createViewModel(){
        switch (this.caseIndex){
            case 3:
                {
                    // The cast runs before the null check. A wrong module type throws
                    // ClassCastException, while a null module passes the cast and then throws
                    // NullPointerException.
                    DoubtsModule doubtsModule = (DoubtsModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(doubtsModule);
                    k_2.n(dataManager, "dataManager");
                    return new DoubtsBaseViewModel(dataManager);
                }
            case 4:
                {
                    ProfileModule profileModule = (ProfileModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(profileModule);
                    k_2.n(dataManager, "dataManager");
                    return new ProfileViewModel(dataManager);
                }
            default:
                {
                    ImagePreviewModule imagePreviewModule = (ImagePreviewModule) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(imagePreviewModule);
                    k_2.n(dataManager, "dataManager");
                    return new ImagePreviewViewModel(dataManager);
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
                    SessionManager sessionManager = (SessionManager) ((a_2) this.module).get();
                    return new NetworkConnectivityObserver(tracker, sessionManager);
                }
            case 1:
                {
                    DateAdapters dateAdapters = (DateAdapters) this.module;
                    DbHelper dbHelper = (DbHelper) this.delegate.get();
                    Objects.requireNonNull(dateAdapters);
                    k_2.n(dbHelper, "DbHelper");
                    // Returns the delegate's value unchanged; the DateAdapters module is only
                    // checked.
                    return dbHelper;
                }
            case 2:
                {
                    k_2 appModule = (k_2) this.module;
                    DataManager dataManager = (DataManager) this.delegate.get();
                    Objects.requireNonNull(appModule);
                    k_2.n(dataManager, "dataManager");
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
