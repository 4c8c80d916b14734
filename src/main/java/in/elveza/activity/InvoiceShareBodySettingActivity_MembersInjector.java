/*
 * Supplies an InvoiceShareBodySettingActivity with its four dependencies from one Provider each.
 * Context and event bus are set through the base activity's injector helpers, and the settings
 * manager and user role repository are assigned straight to the activity's public fields. Every
 * injectMembers call pulls one fresh value from each provider.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceShareBodySettingActivity_MembersInjector
    implements MembersInjector<InvoiceShareBodySettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  public InvoiceShareBodySettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
  }

  public static MembersInjector<InvoiceShareBodySettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    return new InvoiceShareBodySettingActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider, userRoleRepositoryProvider);
  }

  @Override
  public void injectMembers(InvoiceShareBodySettingActivity instance) {
    // Base activity fields are set first, then this activity's own fields. Each provider's get is
    // called once per injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectUserRoleRepository(instance, userRoleRepositoryProvider.get());
  }

  /**
   * Static single-field setter; it only assigns, so the target field has to stay public.
   */
  public static void injectSettingsMigrationManager(
      InvoiceShareBodySettingActivity instance, SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectUserRoleRepository(InvoiceShareBodySettingActivity instance,
      UserRoleRepository userRoleRepository) {
    instance.userRoleRepository = userRoleRepository;
  }
}
