/*
 * Supplies the context and event bus that ShareColumnSettingActivity inherits. It holds one
 * provider for each, and on every injectMembers call it fetches a value from both and stores them
 * into the activity through ActivityBase's injector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class ShareColumnSettingActivity_MembersInjector implements MembersInjector<ShareColumnSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ShareColumnSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ShareColumnSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ShareColumnSettingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ShareColumnSettingActivity instance) {
    // Both fields belong to ActivityBase, so assignment goes through its static inject helpers.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
