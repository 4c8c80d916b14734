/*
 * Fills the injectable fields of an UpdateAppSettingActionHandler after it is built. injectMembers
 * takes one value each from the context, Gson and SettingsMigrationManager providers and assigns
 * them through the static inject methods. The static setters write straight into the handler's
 * fields, so they can also be called on their own when the values are already at hand.
 */
package in.elveza.notification.notificationhandler;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class UpdateAppSettingActionHandler_MembersInjector implements MembersInjector<UpdateAppSettingActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public UpdateAppSettingActionHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  public static MembersInjector<UpdateAppSettingActionHandler> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new UpdateAppSettingActionHandler_MembersInjector(contextProvider, gsonProvider, settingsMigrationManagerProvider);
  }

  /**
   * Calls get() on each provider at injection time, so whether a value is new or shared depends on
   * how each provider is bound; fields are set in the order context, Gson, settings manager.
   */
  @Override
  public void injectMembers(UpdateAppSettingActionHandler instance) {
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectContext(UpdateAppSettingActionHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(UpdateAppSettingActionHandler instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettingsMigrationManager(UpdateAppSettingActionHandler instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
