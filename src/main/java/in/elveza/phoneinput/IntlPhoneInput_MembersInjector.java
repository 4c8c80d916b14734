/*
 * Supplies IntlPhoneInput's public Context field from a Dagger provider: injectMembers takes one
 * Context from the provider and assigns it through injectContext, which init relies on before
 * building PhoneNumberUtil.
 */
package in.elveza.phoneinput;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntlPhoneInput_MembersInjector implements MembersInjector<IntlPhoneInput> {
  private final Provider<Context> contextProvider;

  public IntlPhoneInput_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<IntlPhoneInput> create(Provider<Context> contextProvider) {
    return new IntlPhoneInput_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(IntlPhoneInput instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(IntlPhoneInput instance, Context context) {
    instance.context = context;
  }
}
