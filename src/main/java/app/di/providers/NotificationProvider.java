/*
 * Passes one injected object through. With caseIndex 0 it returns the provider's DeepLinkNotifier,
 * and with any other index it returns the provider's DataManager. In both cases it first
 * null-checks the ActivityModule and the value.
 */
package app.di.providers;

import app.data.manager.DataManager;

import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.app.ActivityModule;

import java.util.Objects;

import app.notification.DeepLinkNotifier;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationProvider implements Factory {

    public final ActivityModule module;
    /**
     * Serves both cases and is read once on every get() call; nothing is kept between calls.
     */
    public final Provider provider;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public NotificationProvider(ActivityModule module, Provider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.provider = provider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        // The provider is untyped, so it must yield the type the index expects or the cast throws
        // ClassCastException. A null value throws with the name "notificationBuilder" or
        // "dataManager".
        switch (this.caseIndex){
            case 0:
                {
                    ActivityModule module = this.module;
                    DeepLinkNotifier notifier = (DeepLinkNotifier) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(notifier, "notificationBuilder");
                    return notifier;
                }
            default:
                {
                    ActivityModule module = this.module;
                    DataManager dataManager = (DataManager) this.provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    return dataManager;
                }
        }
    }
}
