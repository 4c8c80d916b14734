/*
 * Fills the injectable fields of an InvoiceItemDetailActivity after the activity object has been
 * created. Context and bus go through BaseActivity_MembersInjector because they live on the
 * activity base class. The service, the feature repository and the settings migration manager are
 * written straight into the activity by this class's static inject methods. The five providers are
 * held from construction onward, and each is asked for a value once per injectMembers call.
 */
package in.elveza.fragment.autoshare.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceItemDetailActivity_MembersInjector implements MembersInjector<InvoiceItemDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * This feature repository is a different type from the InvoiceAutoShareRepository used by the
   * view model factories in this package.
   */
  private final Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public InvoiceItemDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.invoiceAutoShareFeatureRepositoryProvider = invoiceAutoShareFeatureRepositoryProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface; the
   * providers are stored and not called, so no dependency is resolved at this point.
   */
  public static MembersInjector<InvoiceItemDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new InvoiceItemDetailActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider, invoiceAutoShareFeatureRepositoryProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceItemDetailActivity instance) {
    // The base activity fields come first, followed by the three activity-specific fields in
    // declaration order.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectInvoiceAutoShareFeatureRepository(instance, invoiceAutoShareFeatureRepositoryProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectElveZaServiceV2(InvoiceItemDetailActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    // These plain field writes from the same package mean the three activity fields cannot be
    // private, and a null value is stored without any check.
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectInvoiceAutoShareFeatureRepository(InvoiceItemDetailActivity instance,
      InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository) {
    instance.invoiceAutoShareFeatureRepository = invoiceAutoShareFeatureRepository;
  }

  public static void injectSettingsMigrationManager(InvoiceItemDetailActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
