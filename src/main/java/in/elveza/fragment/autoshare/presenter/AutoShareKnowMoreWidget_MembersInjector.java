/*
 * Injects an AutoShareKnowMoreWidget's fields once the widget object already exists. injectMembers
 * reads the context, bus and view model factory providers once each. The first two go through the
 * FragmentBase helpers because those fields belong to the shared base, and the third is written
 * straight into the widget. Unlike the FAQ fragment injector, this one supplies no settings
 * migration manager.
 */
package in.elveza.fragment.autoshare.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class AutoShareKnowMoreWidget_MembersInjector implements MembersInjector<AutoShareKnowMoreWidget> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public AutoShareKnowMoreWidget_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AutoShareKnowMoreWidget> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new AutoShareKnowMoreWidget_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AutoShareKnowMoreWidget instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AutoShareKnowMoreWidget instance,
      CustomViewModelFactory vmFactory) {
    // The field is assigned from this package, so vmFactory on the widget cannot be private.
    instance.vmFactory = vmFactory;
  }
}
