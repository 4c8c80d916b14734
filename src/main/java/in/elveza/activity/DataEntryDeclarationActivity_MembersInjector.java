/*
 * Dagger members injector for the declaration activity. Each injectMembers call takes one value
 * from each of its three providers and assigns them, the two base-activity fields first and then
 * the activity's own service field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Sets the activity's injected members. Context and bus go through the base-class injector, and
 * elveZaServiceV2 is assigned directly, so that field cannot be private.
 */
public final class DataEntryDeclarationActivity_MembersInjector implements MembersInjector<DataEntryDeclarationActivity> {
  /**
   * Providers are held rather than values, so each injection asks them again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public DataEntryDeclarationActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * Factory taking the same three providers as the constructor, in the same order.
   */
  public static MembersInjector<DataEntryDeclarationActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DataEntryDeclarationActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(DataEntryDeclarationActivity instance) {
    // The base-class injector fills the fields declared on the parent activity before the subclass
    // field is set.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Being static, this can set the service field without an injector instance; it assigns the
   * value as given.
   */
  public static void injectElveZaServiceV2(DataEntryDeclarationActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
