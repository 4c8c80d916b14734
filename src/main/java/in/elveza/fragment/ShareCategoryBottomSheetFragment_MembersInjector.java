/*
 * Injects a Context into a ShareCategoryBottomSheetFragment. injectMembers takes a value from the
 * provider on each call and stores it in the fragment's context field through the static
 * injectContext, which can also be called directly with a given context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCategoryBottomSheetFragment_MembersInjector
    implements MembersInjector<ShareCategoryBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public ShareCategoryBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShareCategoryBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new ShareCategoryBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShareCategoryBottomSheetFragment instance) {
    // The provider is queried at injection time, not when this injector is constructed.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ShareCategoryBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
