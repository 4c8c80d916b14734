/*
 * Supplies a LoginFragment with a Context, an event Bus and the app service: create or the
 * constructor stores the providers, and injectMembers reads them and assigns the results.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public LoginFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new LoginFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Order is base members first, then service; each provider's get() is invoked afresh on every
    // injection.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Plain field write with no checks: a null service is stored as is, and a null instance throws
   * NullPointerException.
   */
  public static void injectService(LoginFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
