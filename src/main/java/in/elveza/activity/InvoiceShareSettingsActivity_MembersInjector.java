/*
 * Supplies an InvoiceShareSettingsActivity with the Context and Bus that its base class declares.
 * Each provider is asked for a value once per injectMembers call, and the value goes to the
 * matching BaseActivity_MembersInjector setter; this activity has no injected fields of its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InvoiceShareSettingsActivity_MembersInjector implements MembersInjector<InvoiceShareSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceShareSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor and returns the injector
   * typed only as MembersInjector.
   */
  public static MembersInjector<InvoiceShareSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InvoiceShareSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceShareSettingsActivity instance) {
    // Context is set before Bus. Whether activities share one Bus depends on how the provider's
    // binding is scoped, because get() runs again on every injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
