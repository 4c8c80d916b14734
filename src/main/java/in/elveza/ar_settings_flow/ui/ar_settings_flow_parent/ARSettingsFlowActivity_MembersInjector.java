/*
 * Injects ARSettingsFlowActivity with a context, a bus and an ARSettingsFlowViewModelFactory. The
 * first two are set through BaseActivity_MembersInjector's shared helpers, while injectFactory
 * assigns the factory directly.
 */
package in.elveza.ar_settings_flow.ui.ar_settings_flow_parent;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ARSettingsFlowActivity_MembersInjector implements MembersInjector<ARSettingsFlowActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARSettingsFlowViewModelFactory> factoryProvider;

  public ARSettingsFlowActivity_MembersInjector(
          Provider<Context> contextProvider,
          Provider<Bus> busProvider,
          Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ARSettingsFlowActivity> create(
          Provider<Context> contextProvider,
          Provider<Bus> busProvider,
          Provider<ARSettingsFlowViewModelFactory> factoryProvider) {
    return
            new ARSettingsFlowActivity_MembersInjector(
                    contextProvider, busProvider, factoryProvider);
  }

  /**
   * Base-class fields are set before the activity's own. Each call invokes get() once on each of
   * the three providers, so every injected activity receives whatever those providers return at
   * that moment.
   */
  @Override
  public void injectMembers(
          ARSettingsFlowActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so it can be reused without an injector instance. It writes the field directly, so
   * factory must stay visible from this package.
   */
  public static void injectFactory(
          ARSettingsFlowActivity instance, ARSettingsFlowViewModelFactory factory) {
    instance.factory = factory;
  }
}
