/*
 * Supplies the list fragment's context field from a Provider<Context>. injectMembers calls get()
 * on every injection and passes the result to the static injectContext, which writes the field
 * directly.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionEntryListFragment_MembersInjector implements MembersInjector<TransactionEntryListFragment> {
  private final Provider<Context> contextProvider;

  public TransactionEntryListFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TransactionEntryListFragment> create(
      Provider<Context> contextProvider) {
    return new TransactionEntryListFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TransactionEntryListFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(TransactionEntryListFragment instance, Context context) {
    instance.context = context;
  }
}
