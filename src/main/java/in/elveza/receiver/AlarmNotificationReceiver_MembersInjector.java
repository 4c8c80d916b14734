/*
 * Dagger members injector that fills AlarmNotificationReceiver's two @Inject fields. injectMembers
 * asks each provider for a value on every call and writes it through the static setters, which
 * assign the public fields directly.
 */
package in.elveza.receiver;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmNotificationReceiver_MembersInjector implements MembersInjector<AlarmNotificationReceiver> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public AlarmNotificationReceiver_MembersInjector(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlarmNotificationReceiver> create(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    return new AlarmNotificationReceiver_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlarmNotificationReceiver instance) {
    // Bus is fetched before Context; whether each get returns a shared or a new instance depends
    // on the provider's binding scope.
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBus(AlarmNotificationReceiver instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContext(
      AlarmNotificationReceiver instance, Context context) {
    instance.context = context;
  }
}
