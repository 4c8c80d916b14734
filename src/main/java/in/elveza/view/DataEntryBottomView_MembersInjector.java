/*
 * Fills a DataEntryBottomView's public context field from the supplied provider, fetching a new
 * value on each injectMembers call; injectContext sets the field directly without the provider.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntryBottomView_MembersInjector implements MembersInjector<DataEntryBottomView> {
  private final Provider<Context> contextProvider;

  public DataEntryBottomView_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DataEntryBottomView> create(Provider<Context> contextProvider) {
    return new DataEntryBottomView_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DataEntryBottomView instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(DataEntryBottomView instance, Context context) {
    instance.context = context;
  }
}
