/*
 * Sets the Context field on a ShareView from a Provider. create wraps the provider, and each
 * injectMembers call takes one Context from it and assigns it through injectContext, which writes
 * the public field directly.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareView_MembersInjector implements MembersInjector<ShareView> {
  private final Provider<Context> contextProvider;

  public ShareView_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShareView> create(Provider<Context> contextProvider) {
    return new ShareView_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShareView instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ShareView instance, Context context) {
    instance.context = context;
  }
}
