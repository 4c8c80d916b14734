/*
 * Dagger members injector that fills the Context and Bus fields an InvoiceItemDetailActivity
 * inherits, handing each assignment to ActivityBase_MembersInjector. Both providers are held from
 * construction and asked for a value on every injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class InvoiceItemDetailActivity_MembersInjector
    implements MembersInjector<InvoiceItemDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceItemDetailActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InvoiceItemDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InvoiceItemDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceItemDetailActivity instance) {
    // Each provider's get() runs on every call, so whether two activities receive the same Bus
    // depends on how that provider is scoped, not on this class.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
