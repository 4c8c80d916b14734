/*
 * Dagger module that supplies a NotificationActionHandlerMap; the provider method has no scope, so
 * each request for the map builds a new one.
 */
package in.elveza.notification.di;

import dagger.Module;
import dagger.Provides;

import in.elveza.framework.ElveZaApplication;
import in.elveza.notification.notificationhandler.NotificationActionHandlerMap;

@Module
public class NotificationModule {

    private final ElveZaApplication app;

    public NotificationModule(ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public NotificationActionHandlerMap provideNotificationActionHandlerMap() {
        return new NotificationActionHandlerMap();
    }
}
