/*
 * Fills the injected fields of a CreateTransactionActivity from three Dagger providers passed in
 * at construction. injectMembers sets the context and bus through the base activity's static
 * injectors, then sets elveZaServiceV2 through its own static method. Each provider's get() runs
 * once per field on every injectMembers call, so the provider's scope decides whether the service
 * instance is shared or new.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateTransactionActivity_MembersInjector implements MembersInjector<CreateTransactionActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public CreateTransactionActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<CreateTransactionActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new CreateTransactionActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(CreateTransactionActivity instance) {
    // The base-class fields go first, so the base activity is fully filled before the subclass's
    // own field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * A plain field write, so elveZaServiceV2 in CreateTransactionActivity must be visible to this
   * class within the package.
   */
  public static void injectElveZaServiceV2(CreateTransactionActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
