/*
 * Dagger members injector that fills InvoiceHeaderTitleActivity's injected fields from four
 * providers. injectMembers first sets the context and bus fields inherited from the base activity
 * through BaseActivity_MembersInjector, then the activity's own settingsMigrationManager and
 * userRoleRepository.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceHeaderTitleActivity_MembersInjector implements MembersInjector<InvoiceHeaderTitleActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  public InvoiceHeaderTitleActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
  }

  /**
   * The providers are stored, not queried, so nothing is obtained from them until injectMembers
   * runs.
   */
  public static MembersInjector<InvoiceHeaderTitleActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    return new InvoiceHeaderTitleActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider, userRoleRepositoryProvider);
  }

  @Override
  public void injectMembers(InvoiceHeaderTitleActivity instance) {
    // Each provider's get is called once per injectMembers call; whether that yields a shared or a
    // new object depends on how the binding is scoped in the component.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectUserRoleRepository(instance, userRoleRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be assigned without an injector instance; injectMembers uses
   * both setters.
   */
  public static void injectSettingsMigrationManager(InvoiceHeaderTitleActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectUserRoleRepository(InvoiceHeaderTitleActivity instance,
      UserRoleRepository userRoleRepository) {
    instance.userRoleRepository = userRoleRepository;
  }
}
