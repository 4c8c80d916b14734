/*
 * Dagger injector for the invoice auto-share settings screen. injectMembers takes one value from
 * each of four providers and writes them in order. The context and bus go through the base
 * activity's injector, then the settings migration manager and the service go into this activity's
 * own fields. The static inject methods set a single field without needing an injector instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceAutoShareSettingActivity_MembersInjector implements MembersInjector<InvoiceAutoShareSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public InvoiceAutoShareSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvoiceAutoShareSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new InvoiceAutoShareSettingActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InvoiceAutoShareSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Each get() runs per injection, so whether two activity instances share a manager or a
    // service depends on the provider's scoping, not on this class.
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectSettingsMigrationManager(InvoiceAutoShareSettingActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectService(InvoiceAutoShareSettingActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
