/*
 * Fills the injectable fields of a ConnectWithTallyActivity from three providers. injectMembers
 * first sets the context and bus that the base activity declares, and then sets the activity's own
 * service and bus fields. It asks each provider for a value at the moment of injection, and it
 * asks busProvider twice.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ConnectWithTallyActivity_MembersInjector implements MembersInjector<ConnectWithTallyActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public ConnectWithTallyActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ConnectWithTallyActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new ConnectWithTallyActivity_MembersInjector(contextProvider, busProvider, serviceProvider);}

  @Override
  public void injectMembers(ConnectWithTallyActivity instance) {
    // The base-class fields come first, so the activity's inherited context and bus are set before
    // its own fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    // This is a second get() on busProvider, for the activity's own bus field, apart from the
    // inherited one; whether both fields hold the same Bus depends on how that provider is scoped.
    injectBus(instance, busProvider.get());
  }

  /**
   * The static setters write the activity fields directly, so service and bus must stay visible to
   * this package and cannot be private.
   */
  public static void injectService(ConnectWithTallyActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(ConnectWithTallyActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
