package profile;

import analytics.AnalyticsTracker;
import android.content.Context;
import app.data.manager.DataManager;
import app.datastore.ItemRepository;
import app.profile2.PreferenceProfileStore;
import dagger.internal.Factory;
import javax.inject.Provider;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import login.LoginViewModel;
START-OUT */

/**
 * With a context, the stored settings and a preference name it builds the session's profile
 * store; caseIndex 2 (with a module) builds the login form's view model over the data manager and
 * the analytics tracker.
 */
public final class ProfileStoreFactory implements Factory {
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int caseIndex;

    public ProfileStoreFactory(Object module, Provider firstProvider, Provider secondProvider, int caseIndex) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.caseIndex = caseIndex;
    }

    public ProfileStoreFactory(Provider contextProvider, Provider itemRepositoryProvider, Provider preferenceNameProvider) {
        this(contextProvider, itemRepositoryProvider, preferenceNameProvider, 0);
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                return new PreferenceProfileStore((Context) ((Provider) module).get(),
                        (ItemRepository) firstProvider.get(), (String) secondProvider.get());
            default:
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                return new LoginViewModel((DataManager) firstProvider.get(), (AnalyticsTracker) secondProvider.get());
START-OUT */
                throw new IllegalStateException("LoginFragment is not in the build yet");
        }
    }
}
