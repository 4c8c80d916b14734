/*
 * Fills a CreateInventoryVoucherActivity's injected fields from three providers. injectMembers
 * first sets the context and bus that the base activity declares, through
 * BaseActivity_MembersInjector, and then sets the activity's own service field. Each value is
 * taken from its provider when injection runs. create builds the injector from the same three
 * providers, and the static setter lets the service field be set on its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateInventoryVoucherActivity_MembersInjector implements MembersInjector<CreateInventoryVoucherActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  /**
   * The field keeps the capital-V spelling of the activity field it fills, while its type is
   * ElveZaServicev2 with a lowercase v.
   */
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public CreateInventoryVoucherActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<CreateInventoryVoucherActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    // create passes the providers straight to the constructor in the same order: context, bus,
    // then service.
    return new CreateInventoryVoucherActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);}

  @Override
  public void injectMembers(CreateInventoryVoucherActivity instance) {
    // The inherited context and bus are set first, then the activity's own service field, so all
    // three are set once injectMembers returns.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Assigns the field by name, elveZaServiceV2 with a capital V. Renaming or hiding it in the
   * activity requires the same change here.
   */
  public static void injectElveZaServiceV2(CreateInventoryVoucherActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
