/*
 * Dagger members injector for OutstandingShareSettingsActivity that sets only its inherited
 * context and bus fields. It keeps a provider for each, and create is a static factory for it.
 * injectMembers calls get() on each provider and hands the results to
 * BaseActivity_MembersInjector's static setters, since the fields are declared on the base
 * activity.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OutstandingShareSettingsActivity_MembersInjector implements MembersInjector<OutstandingShareSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OutstandingShareSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OutstandingShareSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OutstandingShareSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OutstandingShareSettingsActivity instance) {
    // Context goes in first; the activity's onCreate reads it right after injection to find the
    // current company.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
