/*
 * Sets the injected Context field of TransactionSuccessfulShareBottomSheet from a Provider.
 * injectMembers takes a value from the provider on each call and hands it to the static
 * injectContext, which can also be called alone to assign a Context without any provider.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionSuccessfulShareBottomSheet_MembersInjector implements MembersInjector<TransactionSuccessfulShareBottomSheet> {
  private final Provider<Context> contextProvider;

  public TransactionSuccessfulShareBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TransactionSuccessfulShareBottomSheet> create(
      Provider<Context> contextProvider) {
    return new TransactionSuccessfulShareBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TransactionSuccessfulShareBottomSheet instance) {
    // Whatever the provider returns at this moment is assigned, and a repeated injection
    // overwrites the field.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(TransactionSuccessfulShareBottomSheet instance, Context context) {
    instance.context = context;
  }
}
