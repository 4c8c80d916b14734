/*
 * Fills a MainActivity's injected fields from nine providers: context and bus for its base class,
 * then the alarm service, service client, settings migration manager, three factories and a
 * logging helper. injectMembers takes one value from each provider in a fixed order and hands it
 * to a static setter, which only assigns the field. Any static setter can also be called on its
 * own to set a single field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.analytics.VlogUtil;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.service.AlarmService;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.wallet.di.WalletViewModuleFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AlarmService> alarmServiceProvider;

  // Each field holds a Provider rather than a value, so one injector can serve many activity
  // instances.
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  private final Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider;

  private final Provider<WalletViewModuleFactory> walletViewModuleFactoryProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  private final Provider<VlogUtil> vLogUtilProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs, so values are obtained
  // per injection.
  public MainActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<AlarmService> alarmServiceProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider,
      Provider<WalletViewModuleFactory> walletViewModuleFactoryProvider,
      Provider<CustomViewModelFactory> factoryProvider, Provider<VlogUtil> vLogUtilProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.alarmServiceProvider = alarmServiceProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
    this.paymentViewModelFactoryProvider = paymentViewModelFactoryProvider;
    this.walletViewModuleFactoryProvider = walletViewModuleFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.vLogUtilProvider = vLogUtilProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<AlarmService> alarmServiceProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider,
      Provider<WalletViewModuleFactory> walletViewModuleFactoryProvider,
      Provider<CustomViewModelFactory> factoryProvider, Provider<VlogUtil> vLogUtilProvider) {
    // Equivalent to calling the constructor; component code uses this static form.
    return new MainActivity_MembersInjector(contextProvider, busProvider, alarmServiceProvider, elveZaServiceV2Provider, settingsMigrationManagerProvider, paymentViewModelFactoryProvider, walletViewModuleFactoryProvider, factoryProvider, vLogUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base class fields are set before MainActivity's own fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // MainActivity has its own bus field besides the base one, and each gets a separate
    // busProvider.get() call; they hold the same object only if the provider returns the same
    // instance each time.
    injectBus(instance, busProvider.get());
    injectAlarmService(instance, alarmServiceProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
    injectPaymentViewModelFactory(instance, paymentViewModelFactoryProvider.get());
    injectWalletViewModuleFactory(instance, walletViewModuleFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectVLogUtil(instance, vLogUtilProvider.get());
  }

  // Writes MainActivity's own bus field, which is separate from the base field set by
  // BaseActivity_MembersInjector.injectBus.
  public static void injectBus(MainActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAlarmService(MainActivity instance, AlarmService alarmService) {
    instance.alarmService = alarmService;
  }

  public static void injectElveZaServiceV2(MainActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectSettingsMigrationManager(MainActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }

  public static void injectPaymentViewModelFactory(MainActivity instance,
      PaymentViewModelFactory paymentViewModelFactory) {
    instance.paymentViewModelFactory = paymentViewModelFactory;
  }

  public static void injectWalletViewModuleFactory(MainActivity instance,
      WalletViewModuleFactory walletViewModuleFactory) {
    instance.walletViewModuleFactory = walletViewModuleFactory;
  }

  // Sets the CustomViewModelFactory field, whose name is the generic factory rather than the
  // payment or wallet one.
  public static void injectFactory(MainActivity instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectVLogUtil(MainActivity instance, VlogUtil vLogUtil) {
    instance.vLogUtil = vLogUtil;
  }
}
