/*
 * Fills the fragment's context field from a Provider. create only wraps the provider;
 * injectMembers takes one Context from it on each call and assigns it through injectContext, which
 * can also be called directly.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLedgerBottomSheetFragment_MembersInjector implements MembersInjector<AddLedgerBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public AddLedgerBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AddLedgerBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new AddLedgerBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AddLedgerBottomSheetFragment instance) {
    // The provider is asked at injection time, not at construction, so each injected fragment gets
    // whatever the provider returns then.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(AddLedgerBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
