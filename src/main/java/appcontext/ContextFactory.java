package appcontext;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;
import okhttp3.Cache;

/**
 * The root bindings built from the application context. caseIndex selects the binding: 2 the
 * application context itself, 3 the HTTP response cache in the cache directory, 1 Firebase
 * Analytics. The provider supplies the context (the application instance for 2).
 */
public final class ContextFactory implements Factory {
    private static final String HTTP_CACHE_DIR = "http_cache";
    private static final long HTTP_CACHE_SIZE = 10L * 1024 * 1024;

    public final Object module;
    public final Provider contextProvider;
    public final int caseIndex;

    public ContextFactory(Object module, Provider contextProvider, int caseIndex) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        switch (caseIndex) {
            case 2:
                return context;
            case 3:
                return new Cache(new File(context.getCacheDir(), HTTP_CACHE_DIR), HTTP_CACHE_SIZE);
            default:
                return FirebaseAnalytics.getInstance(context);
        }
    }
}
