/*
 * Fills the two injected fields of RegardMessageBottomSheet from Dagger providers. injectMembers
 * takes one value from each provider, context first and then the settings manager, and assigns it
 * straight to the field, so those fields must not be private. The sheet calls the component's
 * inject in onCreateView, and only after that are context and settingsMigrationManager non-null.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class RegardMessageBottomSheet_MembersInjector implements MembersInjector<RegardMessageBottomSheet> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public RegardMessageBottomSheet_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  public static MembersInjector<RegardMessageBottomSheet> create(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new RegardMessageBottomSheet_MembersInjector(contextProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(RegardMessageBottomSheet instance) {
    // Each call asks the providers afresh; whether the same instance comes back depends on how the
    // binding is scoped.
    injectContext(instance, contextProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  /**
   * Static so a value can be assigned without going through a provider.
   */
  public static void injectContext(RegardMessageBottomSheet instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsMigrationManager(RegardMessageBottomSheet instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
