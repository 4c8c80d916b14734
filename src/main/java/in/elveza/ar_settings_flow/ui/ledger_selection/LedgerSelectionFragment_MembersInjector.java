/*
 * Completes injection of a LedgerSelectionFragment: base-class context and Otto bus are set via
 * FragmentBase_MembersInjector, then its own view-model factory field, each taken from a Dagger
 * provider.
 */
package in.elveza.ar_settings_flow.ui.ledger_selection;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class LedgerSelectionFragment_MembersInjector implements MembersInjector<LedgerSelectionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARSettingsFlowViewModelFactory> factoryProvider;

  /**
   * Only stores the providers; no instance is obtained until injectMembers.
   */
  public LedgerSelectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LedgerSelectionFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    return new LedgerSelectionFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LedgerSelectionFragment instance) {
    // Order runs base class then subclass; each call to get() may yield a new or shared object
    // depending on how the binding is scoped.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so factory must stay non-private and reachable from this package;
   * the annotation names the field being written.
   */
  @InjectedFieldSignature("in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment.factory")
  public static void injectFactory(LedgerSelectionFragment instance,
      ARSettingsFlowViewModelFactory factory) {
    instance.factory = factory;
  }
}
