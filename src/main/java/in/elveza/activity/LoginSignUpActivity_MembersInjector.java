/*
 * Supplies a LoginSignUpActivity with its dependencies: the context and event bus declared on its
 * base activity, plus its own service client. Each provider is asked for a value every time
 * injectMembers runs, so the instance receives whatever the provider returns at that moment.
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
public final class LoginSignUpActivity_MembersInjector implements MembersInjector<LoginSignUpActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public LoginSignUpActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LoginSignUpActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new LoginSignUpActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginSignUpActivity instance) {
    // Base class members are set first through the base injector's static helpers, then the
    // subclass field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  // Static, so other injection code can set the field directly without a provider; it assigns
  // whatever is passed, including null.
  public static void injectService(LoginSignUpActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
