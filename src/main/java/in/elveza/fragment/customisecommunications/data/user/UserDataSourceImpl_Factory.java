/*
 * Creates a UserDataSourceImpl from a Context. get asks the single Context provider for a value on
 * each call and passes it to newInstance, which only calls the constructor, so every get returns a
 * new data source.
 */
package in.elveza.fragment.customisecommunications.data.user;

import android.content.Context;

import javax.inject.Provider;

public final class UserDataSourceImpl_Factory implements Provider<UserDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public UserDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UserDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new UserDataSourceImpl_Factory(contextProvider);
  }

  public static UserDataSourceImpl newInstance(Context context) {
    return new UserDataSourceImpl(context);
  }
}
