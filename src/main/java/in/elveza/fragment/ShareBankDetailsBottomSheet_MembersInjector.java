/*
 * Sets the three injected fields of ShareBankDetailsBottomSheet: the Context, the
 * SettingsMigrationManager and the BankAccountDetailsRepository. create and the constructor only
 * store the three providers. injectMembers takes one value from each provider and hands it to the
 * matching static method, which assigns the public field directly. The sheet calls this through
 * Injector in onCreateView, after ButterKnife has bound its views. Each static method can also be
 * called alone to set a single field, for example to supply a replacement repository.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.common.repositories.BankAccountDetailsRepository;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class ShareBankDetailsBottomSheet_MembersInjector implements MembersInjector<ShareBankDetailsBottomSheet> {
  /**
   * Supplies the value for the sheet's public context field.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the manager that reads the selected bank details in setView and writes the two share
   * settings when saving.
   */
  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  /**
   * Supplies the repository that onSaveClicked uses to turn a row's tag into BankAccountDetails.
   */
  private final Provider<BankAccountDetailsRepository> bankAccountDetailsRepositoryProvider;

  public ShareBankDetailsBottomSheet_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<BankAccountDetailsRepository> bankAccountDetailsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.bankAccountDetailsRepositoryProvider = bankAccountDetailsRepositoryProvider;
  }

  /**
   * Returns a new injector over the same three providers; no value is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<ShareBankDetailsBottomSheet> create(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<BankAccountDetailsRepository> bankAccountDetailsRepositoryProvider) {
    return new ShareBankDetailsBottomSheet_MembersInjector(contextProvider, settingsMigrationManagerProvider, bankAccountDetailsRepositoryProvider);
  }

  /**
   * Each provider is asked once per injection, in field order. Each field is written exactly once,
   * and none is read here.
   */
  @Override
  public void injectMembers(ShareBankDetailsBottomSheet instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectBankAccountDetailsRepository(instance, bankAccountDetailsRepositoryProvider.get());
  }

  /**
   * Writes the public field directly, so the field must stay non-private.
   */
  public static void injectContext(ShareBankDetailsBottomSheet instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsMigrationManager(ShareBankDetailsBottomSheet instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectBankAccountDetailsRepository(ShareBankDetailsBottomSheet instance,
      BankAccountDetailsRepository bankAccountDetailsRepository) {
    instance.bankAccountDetailsRepository = bankAccountDetailsRepository;
  }
}
