/*
 * Performs member injection for a SignUpOTPFragment: it keeps providers for a Context, a Bus and
 * the service, and on each injectMembers call copies one value from each into the fragment.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SignUpOTPFragment_MembersInjector implements MembersInjector<SignUpOTPFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public SignUpOTPFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SignUpOTPFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new SignUpOTPFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SignUpOTPFragment instance) {
    // Inherited fields go first through the shared base helpers, then the subclass-only service.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Public and static so other injection code can set this one field; the assignment needs the
   * field visible from this package.
   */
  public static void injectService(SignUpOTPFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
