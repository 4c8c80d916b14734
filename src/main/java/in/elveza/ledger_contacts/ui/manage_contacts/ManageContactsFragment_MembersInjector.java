/*
 * Fills the injected members of ManageContactsFragment for Dagger. It sets the Context and the
 * Otto Bus through the FragmentBase static helpers, then the ManageContactsViewModelFactory on the
 * fragment's factory field. It follows the same context, bus, factory order as the
 * delete-contact-details injector.
 */
package in.elveza.ledger_contacts.ui.manage_contacts;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.ledger_contacts.di.ManageContactsViewModelFactory;

import javax.inject.Provider;

public final class ManageContactsFragment_MembersInjector implements MembersInjector<ManageContactsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ManageContactsViewModelFactory> factoryProvider;

  public ManageContactsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ManageContactsViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Keeps the providers rather than their values, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ManageContactsFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ManageContactsViewModelFactory> factoryProvider) {
    return new ManageContactsFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ManageContactsFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, which requires factory to be visible within this package; calling it alone
   * leaves context and bus unset.
   */
  public static void injectFactory(ManageContactsFragment instance,
      ManageContactsViewModelFactory factory) {
    instance.factory = factory;
  }
}
