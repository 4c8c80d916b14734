/*
 * Sets the fragment's public context field from a Context provider; injectMembers takes one value
 * per call and passes it to injectContext.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailBottomSheetFragment_MembersInjector implements MembersInjector<OrderDetailBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public OrderDetailBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OrderDetailBottomSheetFragment> create(Provider<Context> contextProvider) {
    return new OrderDetailBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(OrderDetailBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * This is a plain field write, so context must stay accessible from this package.
   */
  public static void injectContext(OrderDetailBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
