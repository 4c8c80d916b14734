/*
 * Injects SMSSettingsFragment's dependencies. The context and bus go into base-class fields
 * through FragmentBase_MembersInjector, and the view-model factory goes into the fragment's own
 * vmFactory field. Each injectMembers call takes one value from each provider, filling the base
 * fields first, and must run before the fragment uses vmFactory.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class SMSSettingsFragment_MembersInjector implements MembersInjector<SMSSettingsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public SMSSettingsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SMSSettingsFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new SMSSettingsFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SMSSettingsFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // The only subclass-specific field, set after the inherited context and bus.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must not be private.
   */
  public static void injectVmFactory(SMSSettingsFragment instance, CustomViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
