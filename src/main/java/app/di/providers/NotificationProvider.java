package app.di.providers;

import app.data.manager.DataManager;

import he.k_2;

import java.util.Objects;

import app.notification.DeepLinkNotifier;
import sd.a_2;
import vc.c_2;

/**
 * caseIndex 0 returns the DeepLinkNotifier from the provider, and any other value returns a
 * DataManager. Both pass the provider's value through unchanged after the checks, so the
 * provider's type must match the case.
 */
public final class NotificationProvider implements c_2 {

    public final k_2 module;
    public final a_2 provider;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public NotificationProvider(k_2 module, a_2 provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.provider = provider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        switch (this.caseIndex){
            case 0:
                {
                    k_2 module = this.module;
                    DeepLinkNotifier notifier = (DeepLinkNotifier) this.provider.get();
                    Objects.requireNonNull(module);
                    k_2.n(notifier, "notificationBuilder");
                    return notifier;
                }
            default:
                {
                    k_2 module = this.module;
                    DataManager dataManager = (DataManager) this.provider.get();
                    Objects.requireNonNull(module);
                    k_2.n(dataManager, "dataManager");
                    return dataManager;
                }
        }
    }
}
