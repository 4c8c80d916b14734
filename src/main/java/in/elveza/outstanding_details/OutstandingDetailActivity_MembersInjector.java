/*
 * Fills an OutstandingDetailActivity's injectable fields from five providers that are stored at
 * construction and read only when injectMembers runs. Each injection asks every provider once. The
 * context and bus go to the base activity through its own injector, and the settings migration
 * manager and both view-model factories go through the static setters here. Those setters take
 * ready-made values, so a caller that already holds an instance can set one field without a
 * provider.
 */
package in.elveza.outstanding_details;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

/**
 * Stateless apart from the five final providers, so one injector can fill any number of activity
 * instances in turn.
 */
public final class OutstandingDetailActivity_MembersInjector implements MembersInjector<OutstandingDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> managerProvider;

  private final Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public OutstandingDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<SettingsMigrationManager> managerProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.managerProvider = managerProvider;
    this.paymentViewModelFactoryProvider = paymentViewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OutstandingDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<SettingsMigrationManager> managerProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    // Only wraps the constructor, so nothing is resolved here and a provider that would fail does
    // so only at injection time.
    return new OutstandingDetailActivity_MembersInjector(contextProvider, busProvider, managerProvider, paymentViewModelFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OutstandingDetailActivity instance) {
    // Base-class fields are filled before the subclass's own fields, so the activity's context and
    // bus are already set when its own fields are assigned.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectManager(instance, managerProvider.get());
    injectPaymentViewModelFactory(instance, paymentViewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null manager is stored as given and the
   * field cannot be private to the activity.
   */
  public static void injectManager(OutstandingDetailActivity instance,
      SettingsMigrationManager manager) {
    instance.manager = manager;
  }

  public static void injectPaymentViewModelFactory(OutstandingDetailActivity instance,
      PaymentViewModelFactory paymentViewModelFactory) {
    instance.paymentViewModelFactory = paymentViewModelFactory;
  }

  public static void injectFactory(OutstandingDetailActivity instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
