/*
 * Fills a fragment's context field for Dagger. injectMembers takes a value from the provider on
 * each call and passes it to the static injectContext, which writes the field.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyerConsigneeDetailBottomSheetFragment_MembersInjector implements MembersInjector<BuyerConsigneeDetailBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public BuyerConsigneeDetailBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BuyerConsigneeDetailBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new BuyerConsigneeDetailBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BuyerConsigneeDetailBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(BuyerConsigneeDetailBottomSheetFragment instance,
      Context context) {
    // The field is assigned directly from this class, so it cannot be private in the fragment.
    instance.context = context;
  }
}
