/*
 * Fills the five public injected fields of FCMService from Dagger providers. injectMembers asks
 * each provider for a value once per call, in the order context, service, bus, handler map and
 * wallet API, and assigns each through the matching static setter. The providers decide whether
 * instances are shared or fresh. The constructor and create only store the providers; nothing is
 * resolved until injectMembers runs.
 */
package in.elveza.service;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;
import in.elveza.notification.notificationhandler.NotificationActionHandlerMap;
import in.elveza.wallet.data.api.WalletServiceApi;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NotificationActionHandlerMap> notificationActionHandlerMapProvider;

  private final Provider<WalletServiceApi> walletApiProvider;

  /**
   * Providers are held instead of values, so each injectMembers call obtains its instances at
   * injection time.
   */
  public FCMService_MembersInjector(Provider<Context> contextProvider,
      Provider<ElveZaServicev2> serviceProvider, Provider<Bus> busProvider,
      Provider<NotificationActionHandlerMap> notificationActionHandlerMapProvider,
      Provider<WalletServiceApi> walletApiProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.busProvider = busProvider;
    this.notificationActionHandlerMapProvider = notificationActionHandlerMapProvider;
    this.walletApiProvider = walletApiProvider;
  }

  public static MembersInjector<FCMService> create(Provider<Context> contextProvider,
      Provider<ElveZaServicev2> serviceProvider, Provider<Bus> busProvider,
      Provider<NotificationActionHandlerMap> notificationActionHandlerMapProvider,
      Provider<WalletServiceApi> walletApiProvider) {
    return new FCMService_MembersInjector(contextProvider, serviceProvider, busProvider, notificationActionHandlerMapProvider, walletApiProvider);
  }

  /**
   * Reached when FCMService.onCreate calls inject on the Injector component. Until this runs,
   * every injected field of the service is null.
   */
  @Override
  public void injectMembers(FCMService instance) {
    injectContext(instance, contextProvider.get());
    injectService(instance, serviceProvider.get());
    injectBus(instance, busProvider.get());
    injectNotificationActionHandlerMap(instance, notificationActionHandlerMapProvider.get());
    injectWalletApi(instance, walletApiProvider.get());
  }

  /**
   * The static setters let a component assign already-resolved values directly, without the
   * providers. They write the fields with no null check, so a null value is stored as it is.
   */
  public static void injectContext(FCMService instance, Context context) {
    instance.context = context;
  }

  public static void injectService(FCMService instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(FCMService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNotificationActionHandlerMap(FCMService instance,
      NotificationActionHandlerMap notificationActionHandlerMap) {
    instance.notificationActionHandlerMap = notificationActionHandlerMap;
  }

  public static void injectWalletApi(FCMService instance, WalletServiceApi walletApi) {
    instance.walletApi = walletApi;
  }
}
