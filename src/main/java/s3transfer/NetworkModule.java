package s3transfer;

import app.data.manager.DataManager;
import javax.inject.Provider;
import resetpassword.ResetPasswordViewModel;

/**
 * A view-model provider of the hand-written injection: case 4 builds the change-password screen's
 * ResetPasswordViewModel over the data manager.
 */
public final class NetworkModule implements Provider<Object> {
    public final Object module;
    public final Provider<DataManager> dataManagerProvider;
    public final int caseIndex;

    public NetworkModule(Object module, Provider<DataManager> dataManagerProvider, int caseIndex) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        if (caseIndex == 4) {
            return new ResetPasswordViewModel(dataManagerProvider.get());
        }
        throw new AssertionError(caseIndex);
    }
}
