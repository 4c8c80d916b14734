/*
 * Sets the injected dependencies on a CreateInvoiceActivity. The context and the bus go in through
 * the base activity's injector, then the service is set on the activity's own field. Providers are
 * held rather than values, so each injection asks them again for what to set.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateInvoiceActivity_MembersInjector implements MembersInjector<CreateInvoiceActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * Stores the three providers unchanged; no value is fetched until injectMembers runs.
   */
  public CreateInvoiceActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * Static factory with the same arguments as the constructor, which gives callers one way to
   * build the injector without naming the class.
   */
  public static MembersInjector<CreateInvoiceActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new CreateInvoiceActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  /**
   * Calls each provider's get once per injection, so whether two activities share a value depends
   * on the provider's scope. Base-class fields are set before the subclass field.
   */
  @Override
  public void injectMembers(CreateInvoiceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static so other injectors can set the field directly. This needs elveZaServiceV2 to be
   * visible within the package.
   */
  public static void injectElveZaServiceV2(CreateInvoiceActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
