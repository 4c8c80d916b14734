/*
 * Supplies LanguageListBottomSheet's injected context through Dagger. The constructor and create
 * only store the provider. Each injectMembers call then asks the provider for a Context and writes
 * it into the fragment's public field.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageListBottomSheet_MembersInjector implements MembersInjector<LanguageListBottomSheet> {
  private final Provider<Context> contextProvider;

  public LanguageListBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LanguageListBottomSheet> create(Provider<Context> contextProvider) {
    return new LanguageListBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LanguageListBottomSheet instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static, so a caller that already holds a Context can set the field without a provider.
   */
  public static void injectContext(LanguageListBottomSheet instance, Context context) {
    instance.context = context;
  }
}
