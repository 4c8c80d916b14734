/*
 * Dagger members injector for InvoiceDetailActivity. injectMembers fills the inherited context and
 * bus fields through ActivityBase_MembersInjector, then sets the activity's own bus field. The bus
 * provider is asked twice, so both fields hold the same Bus only if the provider returns one
 * instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailActivity_MembersInjector implements MembersInjector<InvoiceDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceDetailActivity_MembersInjector(Provider<Context> contextProvider,
                                               Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InvoiceDetailActivity> create(Provider<Context> contextProvider,
                                                              Provider<Bus> busProvider) {
      return new InvoiceDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(InvoiceDetailActivity instance, Bus bus) {
    // Assigns the field directly, which works because bus is protected and this class is in the
    // same package.
    instance.bus = bus;
  }
}
