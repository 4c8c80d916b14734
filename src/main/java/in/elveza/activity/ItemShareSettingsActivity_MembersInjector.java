/*
 * Fills the injected fields of ItemShareSettingsActivity: injectMembers sets the base activity's
 * context and bus, then the activity's own public context field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemShareSettingsActivity_MembersInjector implements MembersInjector<ItemShareSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemShareSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemShareSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ItemShareSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The context provider is called a second time here, so whether both fields share one object
    // depends on the provider's scope.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ItemShareSettingsActivity instance, Context context) {
    instance.context = context;
  }
}
