/*
 * Dagger members injector for the permission screen. injectMembers sets only the context and bus
 * fields declared on the base activity, through BaseActivity_MembersInjector, taking one value
 * from each provider per call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DataEntryPermissionActivity_MembersInjector implements MembersInjector<DataEntryPermissionActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public DataEntryPermissionActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Factory taking the same two providers as the constructor, in the same order.
   */
  public static MembersInjector<DataEntryPermissionActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new DataEntryPermissionActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(DataEntryPermissionActivity instance) {
    // Context is set before bus, matching the order used by the other activity injectors.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
