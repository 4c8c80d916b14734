/*
 * Dagger members injector for OutstandingSettingsActivity that sets only the two fields it
 * inherits, context and bus. It holds one provider for each, and create is a static factory for
 * it. injectMembers calls get() on each provider and passes the results to
 * BaseActivity_MembersInjector's static setters, because the fields belong to the base activity.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OutstandingSettingsActivity_MembersInjector implements MembersInjector<OutstandingSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OutstandingSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OutstandingSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OutstandingSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OutstandingSettingsActivity instance) {
    // Context is set before bus; the activity's onCreate reads context right after injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
