/*
 * Fills in a LoginActivity's dependencies: a context, an event bus and the ElveZaServicev2
 * service. injectMembers first runs ActivityBase's setters for context and bus, then this class's
 * own setters for context, the service and bus. As a result, the context and bus providers are
 * each read twice per injection. The static setters assign fields directly and can also be called
 * on their own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public LoginActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new LoginActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base class's fields are set before LoginActivity's own. With unscoped providers, the
    // second get() calls below may return different instances from the first.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes LoginActivity's context field directly, with no null check.
   */
  public static void injectContext(LoginActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServicev2(LoginActivity instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }

  public static void injectBus(LoginActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
