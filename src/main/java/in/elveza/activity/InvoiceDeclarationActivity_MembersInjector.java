/*
 * Dagger injector for InvoiceDeclarationActivity. It holds four providers, and injectMembers takes
 * one value from each in turn. The context and bus go to the base activity's fields through
 * BaseActivity_MembersInjector, then the settings migration manager and user role repository go to
 * the activity's public fields. The static setters each write one field and need no injector
 * instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceDeclarationActivity_MembersInjector implements MembersInjector<InvoiceDeclarationActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  public InvoiceDeclarationActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
  }

  public static MembersInjector<InvoiceDeclarationActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    return new InvoiceDeclarationActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider, userRoleRepositoryProvider);
  }

  @Override
  public void injectMembers(InvoiceDeclarationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    // Both fields must be set before the activity reads them in onCreate or onSaveClicked; no null
    // check is made here on what a provider returns.
    injectUserRoleRepository(instance, userRoleRepositoryProvider.get());
  }

  public static void injectSettingsMigrationManager(InvoiceDeclarationActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectUserRoleRepository(InvoiceDeclarationActivity instance,
      UserRoleRepository userRoleRepository) {
    instance.userRoleRepository = userRoleRepository;
  }
}
