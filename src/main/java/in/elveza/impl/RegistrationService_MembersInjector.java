/*
 * Fills RegistrationService's two public injected fields from providers, the service first and
 * then the context.
 */
package in.elveza.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationService_MembersInjector implements MembersInjector<RegistrationService> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<Context> contextProvider;

  /**
   * Each provider is kept and queried again on every injectMembers call.
   */
  public RegistrationService_MembersInjector(Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RegistrationService> create(Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    return new RegistrationService_MembersInjector(elveZaServiceV2Provider, contextProvider);
  }

  @Override
  public void injectMembers(RegistrationService instance) {
    // Each provider's get() is called once per injection, and its result is assigned directly to
    // the public field.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(RegistrationService instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(RegistrationService instance, Context context) {
    instance.context = context;
  }
}
