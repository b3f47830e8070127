/*
 * Injects the notifications service with lazy handles to two app-wide singletons.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import com.solralor.notifications.NotificationsService;

import dagger.android.AndroidInjector;

public final class NotificationsServiceInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public NotificationsServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    injectNotificationsService((NotificationsService) instance);
  }

  private NotificationsService injectNotificationsService(NotificationsService instance) {
    // Both handles are lazy, so the sender and builder singletons are created only when the
    // service first calls get() on them, not at injection time.
    instance.notificationManagerLazy = DoubleCheck.lazy(appComponent.doubtsProvider);
    instance.notificationBuilderLazy = DoubleCheck.lazy(appComponent.notificationBuilderProvider);
    return instance;
  }
}
