/*
 * Fills the injectable fields of an already created SMSTemplateSelectionFragment. injectMembers
 * first sets the context and bus through FragmentBase_MembersInjector, because those fields come
 * from the base type, then assigns the fragment's own vmFactory. Each of the three providers is
 * asked for a value on every injection.
 */
package in.elveza.fragment.templateselectionpage.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMSTemplateSelectionFragment_MembersInjector implements MembersInjector<SMSTemplateSelectionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public SMSTemplateSelectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SMSTemplateSelectionFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new SMSTemplateSelectionFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SMSTemplateSelectionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SMSTemplateSelectionFragment instance,
      CustomViewModelFactory vmFactory) {
    // Writes the field directly, so vmFactory must remain visible to this package for the
    // assignment to compile.
    instance.vmFactory = vmFactory;
  }
}
