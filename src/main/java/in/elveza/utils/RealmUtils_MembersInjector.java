/*
 * Sets RealmUtils.context from a Context provider, either through injectMembers on an instance or
 * through the static injectContext. create wraps the given provider, which is queried once per
 * injection.
 */
package in.elveza.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealmUtils_MembersInjector implements MembersInjector<RealmUtils> {
  private final Provider<Context> contextProvider;

  public RealmUtils_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RealmUtils> create(Provider<Context> contextProvider) {
    return new RealmUtils_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RealmUtils instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(RealmUtils instance, Context context) {
    instance.context = context;
  }
}
