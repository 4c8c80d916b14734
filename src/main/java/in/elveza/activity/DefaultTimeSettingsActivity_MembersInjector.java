/*
 * Gives a DefaultTimeSettingsActivity its Context and Bus. Each injectMembers call takes one value
 * from each provider and hands it to the shared BaseActivity injection helpers, so only those two
 * base-class members are set.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DefaultTimeSettingsActivity_MembersInjector implements MembersInjector<DefaultTimeSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public DefaultTimeSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DefaultTimeSettingsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new DefaultTimeSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(DefaultTimeSettingsActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on each
    // provider's scope.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
