/*
 * Creates a DataSyncStateViewModel from a SettingsMigrationManager and an event Bus. The factory
 * stores both providers. get takes one value from each, the migration manager first, and hands
 * them to newInstance, which calls the constructor with nothing added.
 */
package in.elveza.fragment.datasync;

import com.squareup.otto.Bus;

import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class DataSyncStateViewModel_Factory implements Provider<DataSyncStateViewModel> {
  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<Bus> eventBusProvider;

  public DataSyncStateViewModel_Factory(
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<Bus> eventBusProvider) {
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DataSyncStateViewModel get() {
    // A new view model comes back from every call. Whether view models share the manager or the
    // Bus is decided by the providers, not here.
    return newInstance(settingsMigrationManagerProvider.get(), eventBusProvider.get());
  }

  public static DataSyncStateViewModel_Factory create(
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<Bus> eventBusProvider) {
    return new DataSyncStateViewModel_Factory(settingsMigrationManagerProvider, eventBusProvider);
  }

  public static DataSyncStateViewModel newInstance(SettingsMigrationManager settingsMigrationManager,
      Bus eventBus) {
    return new DataSyncStateViewModel(settingsMigrationManager, eventBus);
  }
}
