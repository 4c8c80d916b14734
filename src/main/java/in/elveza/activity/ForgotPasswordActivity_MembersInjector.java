/*
 * Fills a ForgotPasswordActivity's injected fields from three providers. injectMembers first sets
 * the base class context and bus, then the service, then the activity's own context field, and it
 * fetches each value from its provider at that moment. The static inject methods each assign one
 * field and can be called on their own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<Context> contextProvider;

  /**
   * The bus goes only into the base class; this activity declares no field for it.
   */
  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new ForgotPasswordActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServicev2Provider.get());
    // The context is fetched a second time for the field declared in the activity. The two get
    // calls are separate, so both fields hold the same instance only if the provider returns the
    // same one.
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(
      ForgotPasswordActivity instance, ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(ForgotPasswordActivity instance, Context context) {
    instance.context = context;
  }
}
