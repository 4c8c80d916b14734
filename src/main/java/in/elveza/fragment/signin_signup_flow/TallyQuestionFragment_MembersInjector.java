/*
 * Supplies a TallyQuestionFragment with Context, Bus and service from three providers held in
 * final fields; injectMembers fetches one value from each and puts them into the fragment,
 * base-class members first.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class TallyQuestionFragment_MembersInjector implements MembersInjector<TallyQuestionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public TallyQuestionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TallyQuestionFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    // Returns a new injector on each call, typed as the MembersInjector interface.
    return new TallyQuestionFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TallyQuestionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // The service provider is queried on every injection, not once when the injector is built.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Writes the field directly, so a null instance throws NullPointerException and the field must
   * stay visible to this package.
   */
  public static void injectService(TallyQuestionFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
