/*
 * A Dagger members injector. The constructor and create only store the two providers, and nothing
 * is fetched until injectMembers runs. Each injectMembers call then pulls one Context and one
 * ElveZaServicev2 and writes them into the fragment's public fields through the static inject
 * methods.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Fills the public context and service fields of DataEntryEmailConfigurationBottomSheetFragment.
 */
public final class DataEntryEmailConfigurationBottomSheetFragment_MembersInjector implements MembersInjector<DataEntryEmailConfigurationBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public DataEntryEmailConfigurationBottomSheetFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<DataEntryEmailConfigurationBottomSheetFragment> create(
      Provider<Context> contextProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DataEntryEmailConfigurationBottomSheetFragment_MembersInjector(contextProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(DataEntryEmailConfigurationBottomSheetFragment instance) {
    // Each call asks both providers again, so a provider without a scope gives each fragment its
    // own instance.
    injectContext(instance, contextProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * The static setters let a component set a single field without building this injector.
   */
  public static void injectContext(DataEntryEmailConfigurationBottomSheetFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectElveZaServiceV2(DataEntryEmailConfigurationBottomSheetFragment instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
