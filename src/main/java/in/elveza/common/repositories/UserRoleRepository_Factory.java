/*
 * Supplies UserRoleRepository objects, each built from a Context read through the held provider at
 * the moment get() runs.
 */
package in.elveza.common.repositories;

import android.content.Context;

import javax.inject.Provider;

public final class UserRoleRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public UserRoleRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRoleRepository get() {
    return newInstance(contextProvider.get());
  }

  public static UserRoleRepository_Factory create(Provider<Context> contextProvider) {
    return new UserRoleRepository_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context; it skips the provider entirely.
   */
  public static UserRoleRepository newInstance(Context context) {
    return new UserRoleRepository(context);
  }
}
