/*
 * Supplies ListPrintSizeBottomSheetFragment's injected context through Dagger. The constructor and
 * create only store the provider. Each injectMembers call gets a Context from the provider and
 * writes it into the fragment's public field through injectContext.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPrintSizeBottomSheetFragment_MembersInjector implements MembersInjector<ListPrintSizeBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public ListPrintSizeBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ListPrintSizeBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new ListPrintSizeBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ListPrintSizeBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static, so a caller that holds a Context can set the field without a provider.
   */
  public static void injectContext(ListPrintSizeBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
