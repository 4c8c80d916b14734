/*
 * Builds a BankAccountDetailsRepository from a Context pulled through the held provider, for
 * dependency injection; create() and the constructor are two equivalent ways to make the factory.
 */
package in.elveza.common.repositories;

import android.content.Context;

import javax.inject.Provider;

public final class BankAccountDetailsRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public BankAccountDetailsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BankAccountDetailsRepository get() {
    // Each call asks the provider again and constructs a new repository, so nothing is cached
    // between calls.
    return newInstance(contextProvider.get());
  }

  public static BankAccountDetailsRepository_Factory create(Provider<Context> contextProvider) {
    return new BankAccountDetailsRepository_Factory(contextProvider);
  }

  public static BankAccountDetailsRepository newInstance(Context context) {
    return new BankAccountDetailsRepository(context);
  }
}
