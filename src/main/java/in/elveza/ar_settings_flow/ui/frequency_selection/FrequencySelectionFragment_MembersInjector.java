/*
 * Injects a FrequencySelectionFragment from three Dagger providers: the context and Otto bus go
 * into base-class fields through FragmentBase_MembersInjector's static setters, then the
 * view-model factory goes into the fragment's own field.
 */
package in.elveza.ar_settings_flow.ui.frequency_selection;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class FrequencySelectionFragment_MembersInjector implements MembersInjector<FrequencySelectionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARSettingsFlowViewModelFactory> factoryProvider;

  public FrequencySelectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the providers are stored, not queried,
   * until injectMembers runs.
   */
  public static MembersInjector<FrequencySelectionFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    return new FrequencySelectionFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FrequencySelectionFragment instance) {
    // Base fields are filled before the subclass field, and get() is called anew on each
    // injection, so binding scope decides whether fragments share instances.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be visible from this package; the static form lets
   * other injectors reuse it.
   */
  @InjectedFieldSignature("in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment.factory")
  public static void injectFactory(FrequencySelectionFragment instance,
      ARSettingsFlowViewModelFactory factory) {
    instance.factory = factory;
  }
}
