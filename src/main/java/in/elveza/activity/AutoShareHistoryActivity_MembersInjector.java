/*
 * Populates five injected fields of an AutoShareHistoryActivity from providers held since
 * construction. injectMembers passes the context and bus to the base activity's injector. It then
 * sets the service, view model factory and settings migration manager, in that order, through this
 * class's static helpers. Providers are queried on every injectMembers call rather than at
 * construction, so building the injector fetches no dependency.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class AutoShareHistoryActivity_MembersInjector implements MembersInjector<AutoShareHistoryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<CustomViewModelFactory> customViewModelFactoryProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public AutoShareHistoryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> customViewModelFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * create only forwards its five providers to the constructor in the same order; each has a
   * distinct Provider type, so a mix-up fails to compile.
   */
  public static MembersInjector<AutoShareHistoryActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> customViewModelFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new AutoShareHistoryActivity_MembersInjector(contextProvider, busProvider, serviceProvider, customViewModelFactoryProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(AutoShareHistoryActivity instance) {
    // The context and bus are written by the base activity's injector, which this class reuses
    // instead of setting those fields itself.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectService(AutoShareHistoryActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  /**
   * Each static helper writes one field directly, so that field must be visible from this package,
   * and a null argument is stored with no check.
   */
  public static void injectCustomViewModelFactory(AutoShareHistoryActivity instance,
      CustomViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }

  public static void injectSettingsMigrationManager(AutoShareHistoryActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
