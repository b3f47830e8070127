package profile;

import analytics.AnalyticsTracker;
import app.data.manager.DataManager;
import javax.inject.Provider;
import login.LoginViewModel;

/**
 * A provider of the hand-written injection: case 2 builds the login screen's LoginViewModel over
 * the data manager and the analytics tracker.
 */
public final class ProfileStoreFactory implements Provider<Object> {
    public final Object module;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<AnalyticsTracker> trackerProvider;
    public final int caseIndex;

    public ProfileStoreFactory(Object module, Provider<DataManager> dataManagerProvider,
            Provider<AnalyticsTracker> trackerProvider, int caseIndex) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.trackerProvider = trackerProvider;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        if (caseIndex == 2) {
            return new LoginViewModel(dataManagerProvider.get(), trackerProvider.get());
        }
        throw new AssertionError(caseIndex);
    }
}
