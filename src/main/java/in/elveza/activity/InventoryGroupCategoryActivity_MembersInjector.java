/*
 * Dagger member injector for InventoryGroupCategoryActivity: it sets the Context and Bus fields of
 * the base activity, then the activity's own public context field. The Context provider is called
 * twice on each injection, once for each context field, so both fields hold one instance only if
 * the provider returns the same object both times.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InventoryGroupCategoryActivity_MembersInjector implements MembersInjector<InventoryGroupCategoryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InventoryGroupCategoryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InventoryGroupCategoryActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InventoryGroupCategoryActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InventoryGroupCategoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Sets the field directly with no null check; being public and static, it needs no injector
   * instance.
   */
  public static void injectContext(InventoryGroupCategoryActivity instance, Context context) {
    instance.context = context;
  }
}
