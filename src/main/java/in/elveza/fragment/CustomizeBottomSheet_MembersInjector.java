/*
 * Fills the injected context field of a CustomizeBottomSheet from a Provider; injectMembers
 * fetches one value from the provider on each call and assigns it straight to the public field
 * through injectContext.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeBottomSheet_MembersInjector implements MembersInjector<CustomizeBottomSheet> {
  private final Provider<Context> contextProvider;

  public CustomizeBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CustomizeBottomSheet> create(Provider<Context> contextProvider) {
    return new CustomizeBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CustomizeBottomSheet instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(CustomizeBottomSheet instance, Context context) {
    instance.context = context;
  }
}
