/*
 * Supplies a CustomViewModelFactory that ElveZaModule builds from thirteen dependencies, each
 * taken from its own Provider. get() asks every stored Provider for an instance and passes the
 * module and those instances to the static provideVMFactory. That method calls the module's
 * provideVMFactory and rejects a null result. create is a static alternative to the constructor
 * with the same parameter list. Nothing is cached here, so the module's method runs again on every
 * get().
 */
package in.elveza.framework;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.common.repositories.contract.CustomerRepository;
import in.elveza.erp_launch.data.repository.contract.ERPLaunchRepository;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.common.banner.BannersRepository;
import in.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository;
import in.elveza.fragment.customisecommunications.data.CompanyRepository;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateRepository;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so anything that holds it obtains the view-model factory only
 * by calling get(), never from a stored value.
 */
public final class ElveZaModule_ProvideVMFactoryFactory
    implements Provider<CustomViewModelFactory> {
  /**
   * This module does the construction. get() passes it to the static provideVMFactory instead of
   * calling it directly, so both paths share the same null check.
   */
  private final ElveZaModule module;

  /**
   * Each Provider field is stored without being resolved. Its get() is deferred until this class's
   * own get() runs, so the instances are fetched anew for every factory that is built.
   */
  private final Provider<CommunicationOptionsRepository>
      communicationOptionsRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<SMSTemplateRepository> smsTemplateRepositoryProvider;

  private final Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider;

  private final Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider;

  private final Provider<ManageContactsRepository> manageContactsRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ERPLaunchRepository> erpLaunchRepositoryProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<Bus> eventBusProvider;

  /**
   * Only stores the module and the thirteen providers and calls none of them. No argument is
   * checked for null here, so a null provider surfaces only later, as a NullPointerException
   * inside get().
   */
  public ElveZaModule_ProvideVMFactoryFactory(ElveZaModule module,
      Provider<CommunicationOptionsRepository> communicationOptionsRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<SMSTemplateRepository> smsTemplateRepositoryProvider,
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider,
      Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider,
      Provider<ManageContactsRepository> manageContactsRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ERPLaunchRepository> erpLaunchRepositoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider,
      Provider<BannersRepository> bannersRepositoryProvider, Provider<Bus> eventBusProvider) {
    this.module = module;
    this.communicationOptionsRepositoryProvider = communicationOptionsRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.smsTemplateRepositoryProvider = smsTemplateRepositoryProvider;
    this.invoiceAutoShareRepositoryProvider = invoiceAutoShareRepositoryProvider;
    this.arSettingsFlowRepositoryProvider = arSettingsFlowRepositoryProvider;
    this.manageContactsRepositoryProvider = manageContactsRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.erpLaunchRepositoryProvider = erpLaunchRepositoryProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CustomViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order. If
    // one of them throws, the providers after it are not called and no factory is built. For
    // example, a failing walletRepositoryProvider stops the call before
    // customerRepositoryProvider.get() runs.
    return provideVMFactory(module, communicationOptionsRepositoryProvider.get(), companyRepositoryProvider.get(), smsTemplateRepositoryProvider.get(), invoiceAutoShareRepositoryProvider.get(), arSettingsFlowRepositoryProvider.get(), manageContactsRepositoryProvider.get(), walletRepositoryProvider.get(), customerRepositoryProvider.get(), erpLaunchRepositoryProvider.get(), settingsMigrationManagerProvider.get(), elveZaServicev2Provider.get(), bannersRepositoryProvider.get(), eventBusProvider.get());
  }

  /**
   * Equivalent to calling the constructor and returns a new instance on each call, wrapping the
   * same module and providers. It keeps no record of earlier instances.
   */
  public static ElveZaModule_ProvideVMFactoryFactory create(ElveZaModule module,
      Provider<CommunicationOptionsRepository> communicationOptionsRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<SMSTemplateRepository> smsTemplateRepositoryProvider,
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider,
      Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider,
      Provider<ManageContactsRepository> manageContactsRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ERPLaunchRepository> erpLaunchRepositoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider,
      Provider<BannersRepository> bannersRepositoryProvider, Provider<Bus> eventBusProvider) {
    return new ElveZaModule_ProvideVMFactoryFactory(module, communicationOptionsRepositoryProvider, companyRepositoryProvider, smsTemplateRepositoryProvider, invoiceAutoShareRepositoryProvider, arSettingsFlowRepositoryProvider, manageContactsRepositoryProvider, walletRepositoryProvider, customerRepositoryProvider, erpLaunchRepositoryProvider, settingsMigrationManagerProvider, elveZaServicev2Provider, bannersRepositoryProvider, eventBusProvider);
  }

  /**
   * Lets a caller that already holds concrete instances skip the Provider layer. Parameters follow
   * the same order as get(), and null arguments reach the module unchecked.
   */
  public static CustomViewModelFactory provideVMFactory(ElveZaModule instance,
      CommunicationOptionsRepository communicationOptionsRepository,
      CompanyRepository companyRepository, SMSTemplateRepository smsTemplateRepository,
      InvoiceAutoShareRepository invoiceAutoShareRepository,
      ARSettingsFlowRepository arSettingsFlowRepository,
      ManageContactsRepository manageContactsRepository, WalletRepository walletRepository,
      CustomerRepository customerRepository, ERPLaunchRepository erpLaunchRepository,
      SettingsMigrationManager settingsMigrationManager, ElveZaServicev2 elveZaServicev2,
      BannersRepository bannersRepository, Bus eventBus) {
    // checkNotNull returns the module's result unchanged when it is non-null. Otherwise it throws
    // a NullPointerException with this message, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideVMFactory(communicationOptionsRepository, companyRepository, smsTemplateRepository, invoiceAutoShareRepository, arSettingsFlowRepository, manageContactsRepository, walletRepository, customerRepository, erpLaunchRepository, settingsMigrationManager, elveZaServicev2, bannersRepository, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
