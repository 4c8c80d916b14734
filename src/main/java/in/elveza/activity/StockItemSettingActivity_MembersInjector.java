/*
 * Fills StockItemSettingActivity's injected fields. injectMembers first sets the context and bus
 * fields declared on the base activity through BaseActivity_MembersInjector, then this class's own
 * public context field. Values come from the two providers given to the constructor or to create.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class StockItemSettingActivity_MembersInjector implements MembersInjector<StockItemSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockItemSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<StockItemSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new StockItemSettingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(StockItemSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // contextProvider is asked again here instead of reusing the earlier value, so this field gets
    // whatever that call returns.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(StockItemSettingActivity instance, Context context) {
    instance.context = context;
  }
}
