/*
 * Sets only the context and bus fields of a SalesPersonInvoiceActivity, both through the base
 * activity's injector, asking each provider afresh on every injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SalesPersonInvoiceActivity_MembersInjector implements MembersInjector<SalesPersonInvoiceActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public SalesPersonInvoiceActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SalesPersonInvoiceActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new SalesPersonInvoiceActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(SalesPersonInvoiceActivity instance) {
    // The activity has no injectable fields of its own, so base-class injection is all that
    // happens.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
