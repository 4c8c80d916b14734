/*
 * Dagger injector that fills an InvoiceActivity from two providers: first the context and bus
 * fields held by the base activity, then the activity's own bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InvoiceActivity_MembersInjector implements MembersInjector<InvoiceActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InvoiceActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new InvoiceActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // busProvider.get() is called again here, so this field and the base one hold the same Bus
    // only if the provider returns one shared instance.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(InvoiceActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
