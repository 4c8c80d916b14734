/*
 * Fills the two injected fields of an InvoiceAutoShareBottomSheet that has already been
 * constructed. injectMembers takes a CustomViewModelFactory and a SettingsMigrationManager from
 * the stored providers and passes each one to a static setter that assigns it straight into the
 * sheet's field. The static setters can also be called on their own to set a single field without
 * going through the providers.
 */
package in.elveza.fragment.autoshare.presenter.autosharebottomsheet;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

/**
 * An object to inject instances of {@link
 * in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet}
 * instances with necessary dependencies
 *
 * @see in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet
 *     for target type implementation
 */
public final class InvoiceAutoShareBottomSheet_MembersInjector implements MembersInjector<InvoiceAutoShareBottomSheet> {
  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public InvoiceAutoShareBottomSheet_MembersInjector(
      Provider<CustomViewModelFactory> vmFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  public static MembersInjector<InvoiceAutoShareBottomSheet> create(
      Provider<CustomViewModelFactory> vmFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new InvoiceAutoShareBottomSheet_MembersInjector(vmFactoryProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceAutoShareBottomSheet instance) {
    // Each provider is read once per call, view model factory first. Calling injectMembers again
    // on the same sheet overwrites both fields with whatever the providers return at that time.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectVmFactory(InvoiceAutoShareBottomSheet instance,
      CustomViewModelFactory vmFactory) {
    // Assigning the field directly from this class means vmFactory cannot be private in
    // InvoiceAutoShareBottomSheet, since both classes share a package.
    instance.vmFactory = vmFactory;
  }

  public static void injectSettingsMigrationManager(InvoiceAutoShareBottomSheet instance,
      SettingsMigrationManager settingsMigrationManager) {
    // Same direct assignment as injectVmFactory, so settingsMigrationManager also needs at least
    // package access.
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
