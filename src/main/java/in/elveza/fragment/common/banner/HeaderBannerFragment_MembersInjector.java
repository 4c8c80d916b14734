/*
 * Injects a HeaderBannerFragment in three steps. The Context and Bus are set through
 * FragmentBase_MembersInjector's static setters, and the CustomViewModelFactory is set through
 * this class's own injectVmFactory. Each provider is read once per injectMembers call, and every
 * value is assigned straight into a field of a fragment that has already been constructed.
 */
package in.elveza.fragment.common.banner;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

/**
 * An object to inject instances of {@link
 * in.elveza.fragment.common.banner.HeaderBannerFragment} instances with necessary
 * dependencies
 *
 * @see in.elveza.fragment.common.banner.HeaderBannerFragment for target type
 *     implementation
 */
public final class HeaderBannerFragment_MembersInjector implements MembersInjector<HeaderBannerFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public HeaderBannerFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<HeaderBannerFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new HeaderBannerFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(HeaderBannerFragment instance) {
    // The fragment is passed to FragmentBase_MembersInjector's setters, so it must be a type they
    // accept. Inherited fields are filled before the fragment's own vmFactory field.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(HeaderBannerFragment instance, CustomViewModelFactory vmFactory) {
    // Direct assignment means vmFactory cannot be private in HeaderBannerFragment, since this
    // class reaches it from the same package.
    instance.vmFactory = vmFactory;
  }
}
