/*
 * Dagger MembersInjector for CreateLedgerActivity. It follows the same order as the journal-entry
 * injector: first context and bus through BaseActivity_MembersInjector, then the activity's
 * elveZaServiceV2 field. The three providers are given once at construction through the
 * constructor or create, and each one is queried on every injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateLedgerActivity_MembersInjector implements MembersInjector<CreateLedgerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the value for the activity's elveZaServiceV2 field. It is read only inside
   * injectMembers.
   */
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public CreateLedgerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * A static factory that passes the three providers to the constructor unchanged.
   */
  public static MembersInjector<CreateLedgerActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new CreateLedgerActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(CreateLedgerActivity instance) {
    // The inherited fields are set before the subclass's own service field. Each value is taken
    // from its provider at the moment of injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * A static setter lets the field be set directly, without a provider. This requires
   * elveZaServiceV2 to be visible from this package.
   */
  public static void injectElveZaServiceV2(CreateLedgerActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
