/*
 * Fills the injected fields of a CreateStockItemActivity from three Dagger providers held since
 * construction. injectMembers first sets the context and bus through the base activity's static
 * injectors, then sets elveZaServiceV2 through this class's own static method. get() is called on
 * each provider once per field on every injectMembers call, so whether the activity receives a
 * fresh or shared instance depends on the provider's scope.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateStockItemActivity_MembersInjector implements MembersInjector<CreateStockItemActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public CreateStockItemActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<CreateStockItemActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new CreateStockItemActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(CreateStockItemActivity instance) {
    // Base-class fields are filled before the subclass field, so everything BaseActivity needs is
    // in place first.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static so other injectors can set this one field, and it writes the field directly, which
   * means elveZaServiceV2 cannot be private.
   */
  public static void injectElveZaServiceV2(CreateStockItemActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
