/*
 * Injects a ModeSelectionFragment in three steps: context and Otto bus into base-class fields
 * through FragmentBase_MembersInjector, then the view-model factory into the fragment's own field.
 */
package in.elveza.ar_settings_flow.ui.mode_selection;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ModeSelectionFragment_MembersInjector implements MembersInjector<ModeSelectionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARSettingsFlowViewModelFactory> factoryProvider;

  public ModeSelectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are held for later injectMembers calls.
   */
  public static MembersInjector<ModeSelectionFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    return new ModeSelectionFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ModeSelectionFragment instance) {
    // get() runs on every injection rather than once, so one injector reused across fragments
    // hands out whatever each binding's scope provides.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; direct assignment requires factory to
   * be accessible from this package.
   */
  @InjectedFieldSignature("in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment.factory")
  public static void injectFactory(ModeSelectionFragment instance,
      ARSettingsFlowViewModelFactory factory) {
    instance.factory = factory;
  }
}
