/*
 * Dagger MembersInjector that fills in a CreateJournalEntryActivity. It sets the context and bus
 * through the base activity's static helpers, then sets the activity's own service field. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateJournalEntryActivity_MembersInjector implements MembersInjector<CreateJournalEntryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public CreateJournalEntryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Builds the same injector as the constructor does, and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CreateJournalEntryActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new CreateJournalEntryActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CreateJournalEntryActivity instance) {
    // Base-class fields are filled first, then the subclass field. Each value comes straight from
    // its provider at the moment of injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Lets callers set service without going through a provider. The field must not be private for
   * this assignment to compile.
   */
  public static void injectService(CreateJournalEntryActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
