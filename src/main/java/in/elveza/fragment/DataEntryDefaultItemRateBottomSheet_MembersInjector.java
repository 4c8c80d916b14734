/*
 * Fills the context and ElveZaServicev2 fields of a DataEntryDefaultItemRateBottomSheet from two
 * Providers. injectMembers takes one value from each provider per call, context first, and assigns
 * both through the static inject methods, which write the public fields directly and can also be
 * called on their own.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class DataEntryDefaultItemRateBottomSheet_MembersInjector implements MembersInjector<DataEntryDefaultItemRateBottomSheet> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public DataEntryDefaultItemRateBottomSheet_MembersInjector(Provider<Context> contextProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<DataEntryDefaultItemRateBottomSheet> create(
      Provider<Context> contextProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DataEntryDefaultItemRateBottomSheet_MembersInjector(contextProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(DataEntryDefaultItemRateBottomSheet instance) {
    // The fragment reads context in onCreateView and calls updateCompany on the service when
    // saving, so both assignments matter to it.
    injectContext(instance, contextProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  public static void injectContext(DataEntryDefaultItemRateBottomSheet instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServiceV2(DataEntryDefaultItemRateBottomSheet instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
