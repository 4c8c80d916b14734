/*
 * Fills SignUpActivity's injected fields from three Providers. injectMembers first sets the fields
 * declared on ActivityBase through that class's injector, then this class's own context,
 * elveZaServiceV2 and bus, calling get() on a provider for each assignment. The static inject
 * methods can also be called one at a time with a ready value.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public SignUpActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SignUpActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new SignUpActivity_MembersInjector(contextProvider, busProvider,
        elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // The base-class fields are set before the subclass's own fields. contextProvider and
    // busProvider are each asked twice, so whether both levels hold the same instance depends on
    // how those providers are scoped.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so context, bus and elveZaServiceV2 must stay visible within
   * this package.
   */
  public static void injectContext(SignUpActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServiceV2(SignUpActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectBus(SignUpActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
