/*
 * Dagger MembersInjector for the share-settings activity that sets only the fields inherited from
 * the base activity, context and bus, taking a new get() from each provider on every injectMembers
 * call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OrderDetailShareSettingActivity_MembersInjector implements MembersInjector<OrderDetailShareSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrderDetailShareSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderDetailShareSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OrderDetailShareSettingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderDetailShareSettingActivity instance) {
    // Both go through the base-class injector, since OrderDetailShareSettingActivity declares no
    // injected fields of its own.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
