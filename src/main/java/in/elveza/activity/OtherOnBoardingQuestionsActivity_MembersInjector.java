/*
 * Fills the injected fields of an OtherOnBoardingQuestionsActivity from three providers. The
 * context and event bus are declared on BaseActivity, so they are set through
 * BaseActivity_MembersInjector, while the activity's own service field is set here. Each
 * injectMembers call takes a fresh value from every provider, so whether instances are shared
 * depends on how those providers are scoped.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherOnBoardingQuestionsActivity_MembersInjector implements MembersInjector<OtherOnBoardingQuestionsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public OtherOnBoardingQuestionsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<OtherOnBoardingQuestionsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new OtherOnBoardingQuestionsActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(OtherOnBoardingQuestionsActivity instance) {
    // Base-class fields are filled before the subclass's service, always in the order context,
    // bus, service.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  // Static, so the service can be set on one instance without building an injector.
  public static void injectService(OtherOnBoardingQuestionsActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
