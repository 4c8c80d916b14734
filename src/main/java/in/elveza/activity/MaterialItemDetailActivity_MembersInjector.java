/*
 * Injects a MaterialItemDetailActivity with only the context and event bus that its base activity
 * declares; the activity has no injected fields of its own. Each injectMembers call takes a value
 * from each provider and sets it through the base injector's static helpers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialItemDetailActivity_MembersInjector implements MembersInjector<MaterialItemDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public MaterialItemDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MaterialItemDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    // Equivalent to calling the constructor with the same two providers.
    return new MaterialItemDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(MaterialItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
