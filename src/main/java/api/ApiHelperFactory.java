package api;

import android.content.Context;
import app.data.manager.DataManager;
import app.notification.DeepLinkNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import teacher.apihelper.ApiHelperImpl;

/**
 * caseIndex 0 builds the API helper over the HTTP client and the API service; 1 builds the
 * notifier that turns push messages into notifications with deep links.
 */
public final class ApiHelperFactory implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int caseIndex;

    public ApiHelperFactory(Provider firstProvider, Provider secondProvider, int caseIndex) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                return new ApiHelperImpl((OkHttpClient) firstProvider.get(), secondProvider);
            default:
                return new DeepLinkNotifier((Context) firstProvider.get(), (DataManager) secondProvider.get());
        }
    }
}
