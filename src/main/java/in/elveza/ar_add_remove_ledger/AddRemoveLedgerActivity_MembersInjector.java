/*
 * Fills the injectable fields of an AddRemoveLedgerActivity under Dagger's MembersInjector
 * contract. The Context, Otto Bus and CustomViewModelFactory providers are stored at construction
 * and queried only when injectMembers runs. That method hands the Context and Bus to
 * BaseActivity_MembersInjector's static helpers, then sets the activity's own factory field.
 */
package in.elveza.ar_add_remove_ledger;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AddRemoveLedgerActivity_MembersInjector implements MembersInjector<AddRemoveLedgerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public AddRemoveLedgerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddRemoveLedgerActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    return new AddRemoveLedgerActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AddRemoveLedgerActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The factory is set last, after the inherited base-activity fields. If this provider throws,
    // the Context and Bus have already been written.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddRemoveLedgerActivity instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
