/*
 * Dagger members injector for the activity: it holds providers for a Context and an Otto Bus and,
 * on injectMembers, passes one value from each to BaseActivity_MembersInjector, which sets the
 * fields the activity inherits.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PendingOrderDetailActivity_MembersInjector implements MembersInjector<PendingOrderDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PendingOrderDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PendingOrderDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PendingOrderDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PendingOrderDetailActivity instance) {
    // Values are fetched from the providers on every call, so their scope is decided where the
    // providers are built.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
