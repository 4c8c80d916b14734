/*
 * Dagger members injector for DefaultScreenSettingsActivity. It sets only the context and bus
 * fields inherited from ActivityBase, through ActivityBase_MembersInjector, since the activity
 * declares no injected fields of its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class DefaultScreenSettingsActivity_MembersInjector implements MembersInjector<DefaultScreenSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public DefaultScreenSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DefaultScreenSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new DefaultScreenSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(DefaultScreenSettingsActivity instance) {
    // Context is set before bus, the same order the other activity injectors use.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
