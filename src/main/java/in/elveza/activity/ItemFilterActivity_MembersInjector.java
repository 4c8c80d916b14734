/*
 * Injects an ItemFilterActivity in two stages. First it sets the base-class Context and Bus, and
 * then it sets the activity's own service field and bus field. The static injectService and
 * injectBus setters also let other code assign those two fields directly.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ItemFilterActivity_MembersInjector implements MembersInjector<ItemFilterActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public ItemFilterActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ItemFilterActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new ItemFilterActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ItemFilterActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The service comes from an ElveZaServicev2 provider and is requested once for each activity
    // that is injected.
    injectService(instance, serviceProvider.get());
    // This makes a second busProvider.get() call, so whether this bus is the same object as the
    // base-class one depends on how the Bus binding is scoped.
    injectBus(instance, busProvider.get());
  }

  public static void injectService(ItemFilterActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(ItemFilterActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
