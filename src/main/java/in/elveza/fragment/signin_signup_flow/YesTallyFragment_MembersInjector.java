/*
 * Completes a YesTallyFragment's dependencies via Dagger's MembersInjector: three providers wait
 * in final fields, and injectMembers resolves each and assigns the Context, Bus and service to the
 * given fragment.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class YesTallyFragment_MembersInjector implements MembersInjector<YesTallyFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public YesTallyFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<YesTallyFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new YesTallyFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(YesTallyFragment instance) {
    // Context and Bus are handed to the shared base-class helpers, one get() per provider per
    // call.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static setter over a package-visible field, usable on its own to set just the service; a null
   * service is stored unchanged.
   */
  public static void injectService(YesTallyFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
