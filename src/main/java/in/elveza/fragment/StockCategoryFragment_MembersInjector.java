/*
 * Injects the stock-category fragment's context and event bus. Both values come from their
 * providers on every injectMembers call, the context first and then the bus. Both assignments are
 * handed to FragmentBase_MembersInjector rather than made here.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class StockCategoryFragment_MembersInjector implements MembersInjector<StockCategoryFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockCategoryFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<StockCategoryFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new StockCategoryFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(StockCategoryFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
