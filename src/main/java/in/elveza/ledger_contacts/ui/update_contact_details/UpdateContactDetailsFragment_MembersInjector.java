/*
 * Dagger members injector for UpdateContactDetailsFragment. create or the constructor only stores
 * the providers, and injectMembers resolves them when a fragment is injected. The two FragmentBase
 * fields are set through FragmentBase_MembersInjector, then the fragment's own factory field is
 * set.
 */
package in.elveza.ledger_contacts.ui.update_contact_details;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.ledger_contacts.di.ManageContactsViewModelFactory;

import javax.inject.Provider;

/**
 * Fills an UpdateContactDetailsFragment's fields from the three providers. It calls get() on each
 * provider once per injection.
 */
public final class UpdateContactDetailsFragment_MembersInjector implements MembersInjector<UpdateContactDetailsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ManageContactsViewModelFactory> factoryProvider;

  public UpdateContactDetailsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ManageContactsViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<UpdateContactDetailsFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ManageContactsViewModelFactory> factoryProvider) {
    return new UpdateContactDetailsFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(UpdateContactDetailsFragment instance) {
    // The inherited context and bus are set first, through the base class's injector, then the
    // subclass field.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must stay visible from this package and not be private.
   */
  public static void injectFactory(UpdateContactDetailsFragment instance,
      ManageContactsViewModelFactory factory) {
    instance.factory = factory;
  }
}
