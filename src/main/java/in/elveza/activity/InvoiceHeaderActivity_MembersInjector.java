/*
 * Fills the fields InvoiceHeaderActivity inherits from ActivityBase. Each injectMembers call takes
 * a Context and a Bus from the providers and passes them to ActivityBase's own injection helpers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class InvoiceHeaderActivity_MembersInjector implements MembersInjector<InvoiceHeaderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceHeaderActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<InvoiceHeaderActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InvoiceHeaderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceHeaderActivity instance) {
    // The providers are queried on every call, so whether instances are shared depends on how they
    // are bound.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
