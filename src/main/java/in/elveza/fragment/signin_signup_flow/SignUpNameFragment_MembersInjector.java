/*
 * Fills a SignUpNameFragment with a Context, Bus and service drawn from providers held since
 * construction; the Context and Bus are delegated to FragmentBase_MembersInjector and only the
 * service is written here.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SignUpNameFragment_MembersInjector implements MembersInjector<SignUpNameFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public SignUpNameFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SignUpNameFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new SignUpNameFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SignUpNameFragment instance) {
    // Nothing is cached: every injectMembers call asks each provider again, so injecting twice can
    // set different objects if a provider returns new ones.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Callable alone to replace only the service on an existing fragment, leaving Context and Bus as
   * they were.
   */
  public static void injectService(SignUpNameFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
