/*
 * Dagger members injector for SettingsActivity. injectMembers takes one instance from each of
 * three providers and assigns them. The context and event bus go in through the base activity's
 * injector helpers, and the repository is written straight into SettingsActivity's public field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider;

  public SettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.invoiceAutoShareFeatureRepositoryProvider = invoiceAutoShareFeatureRepositoryProvider;
  }

  // Static factory; it only forwards the three providers to the constructor.
  public static MembersInjector<SettingsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider) {
    return new SettingsActivity_MembersInjector(contextProvider, busProvider, invoiceAutoShareFeatureRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each injection calls get() on its provider, so whether instances are shared depends on how
    // those providers are scoped.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectInvoiceAutoShareFeatureRepository(instance, invoiceAutoShareFeatureRepositoryProvider.get());
  }

  // A static helper that assigns the public field directly. It can inject the repository apart
  // from the other two fields.
  @InjectedFieldSignature("in.elveza.activity.SettingsActivity.invoiceAutoShareFeatureRepository")
  public static void injectInvoiceAutoShareFeatureRepository(SettingsActivity instance,
      InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository) {
    instance.invoiceAutoShareFeatureRepository = invoiceAutoShareFeatureRepository;
  }
}
