/*
 * Injects a PreviewFragment: its context and Otto bus land in base-class fields via
 * FragmentBase_MembersInjector, and its view-model factory in its own field, all from Dagger
 * providers.
 */
package in.elveza.ar_settings_flow.ui.preview;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARSettingsFlowViewModelFactory> factoryProvider;

  public PreviewFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory forwarding to the constructor; nothing is resolved until injectMembers.
   */
  public static MembersInjector<PreviewFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    return new PreviewFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    // Base-class fields are set before the subclass field; each provider is asked again on every
    // injection.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, so factory cannot be private; the annotation records which field this
   * setter targets.
   */
  @InjectedFieldSignature("in.elveza.ar_settings_flow.ui.preview.PreviewFragment.factory")
  public static void injectFactory(PreviewFragment instance,
      ARSettingsFlowViewModelFactory factory) {
    instance.factory = factory;
  }
}
