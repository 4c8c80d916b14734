/*
 * Fills the injected fields of ShareSettingsActivity from four providers. create builds an
 * injector around those providers. injectMembers pulls a fresh value from each provider on every
 * call and assigns all four fields. The static inject methods let a caller set one field of the
 * activity directly without going through the providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class ShareSettingsActivity_MembersInjector implements MembersInjector<ShareSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public ShareSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<ShareSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new ShareSettingsActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider, userDataSourceProvider);
  }

  @Override
  public void injectMembers(ShareSettingsActivity instance) {
    // Fields declared on the base activity, context and bus, are set first through its own
    // injector, then the two fields declared on ShareSettingsActivity.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  public static void injectSettingsMigrationManager(ShareSettingsActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectUserDataSource(ShareSettingsActivity instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
