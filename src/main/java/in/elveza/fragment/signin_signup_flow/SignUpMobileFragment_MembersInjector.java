/*
 * Wires a SignUpMobileFragment's dependencies: three providers are captured once at construction,
 * and each injectMembers call pulls a Context, Bus and service from them into the given fragment.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SignUpMobileFragment_MembersInjector implements MembersInjector<SignUpMobileFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public SignUpMobileFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SignUpMobileFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    // Factory equal to the constructor, returning the instance typed as the MembersInjector
    // interface.
    return new SignUpMobileFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SignUpMobileFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // The service is set last, after the base helpers have been handed the inherited members.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Direct field assignment, so the fragment's service field cannot be made private without
   * breaking this.
   */
  public static void injectService(SignUpMobileFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
