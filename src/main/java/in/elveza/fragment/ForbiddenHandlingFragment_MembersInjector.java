/*
 * Sets ForbiddenHandlingFragment's public context field from a Provider of Context. create wraps
 * the provider; injectMembers takes one Context from it on each call and passes it to
 * injectContext, which can also be called directly with a Context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForbiddenHandlingFragment_MembersInjector implements MembersInjector<ForbiddenHandlingFragment> {
  private final Provider<Context> contextProvider;

  public ForbiddenHandlingFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ForbiddenHandlingFragment> create(Provider<Context> contextProvider) {
    return new ForbiddenHandlingFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ForbiddenHandlingFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ForbiddenHandlingFragment instance, Context context) {
    instance.context = context;
  }
}
