/*
 * The constructor used decides what get builds: the two-provider constructor marks itself with
 * caseIndex -1 and gives an S3 uploader, while the three-argument constructor gives the
 * change-password view model when its index is 4. Providers are asked again on every call, so
 * nothing is cached.
 */
package s3transfer;

import android.content.Context;
import app.data.manager.DataManager;
import app.s3transfer.S3Uploader;
import com.amazonaws.regions.Regions;
import javax.inject.Provider;
import resetpassword.ResetPasswordViewModel;

/**
 * A view-model provider of the hand-written injection: case 4 builds the change-password screen's
 * ResetPasswordViewModel over the data manager.
 */
public final class NetworkModule implements Provider {
    public final Object module;
    public final Provider<DataManager> dataManagerProvider;
    public final int caseIndex;
    private final Provider<?> contextProvider;
    private final Provider<?> regionsProvider;

    /** Builds the S3 uploader from the application context and the app's region. */
    public NetworkModule(Provider<?> contextProvider, Provider<?> regionsProvider) {
        this.module = null;
        this.dataManagerProvider = null;
        this.caseIndex = -1;
        this.contextProvider = contextProvider;
        this.regionsProvider = regionsProvider;
    }

    public NetworkModule(Object module, Provider<DataManager> dataManagerProvider, int caseIndex) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.caseIndex = caseIndex;
        this.contextProvider = null;
        this.regionsProvider = null;
    }

    @Override
    public Object get() {
        // The uploader constructor is the only one that sets -1, and it leaves the view-model
        // fields null.
        if (caseIndex == -1) {
            return new S3Uploader((Context) contextProvider.get(), (Regions) regionsProvider.get());
        }
        if (caseIndex == 4) {
            return new ResetPasswordViewModel(dataManagerProvider.get());
        }
        // Any other index fails at once with the index as its message; for example, 3 throws
        // AssertionError(3).
        throw new AssertionError(caseIndex);
    }
}
