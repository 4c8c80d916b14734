/*
 * Fills ExtraDevicesFragment's injected context and elveZaServicev2 fields from Dagger providers.
 * injectMembers asks each provider for a value on every call, so each provider's scope decides
 * whether the fragment gets a shared instance or a new one. The static inject methods set one
 * field each, and injectMembers delegates to them.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ExtraDevicesFragment_MembersInjector implements MembersInjector<ExtraDevicesFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public ExtraDevicesFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<ExtraDevicesFragment> create(Provider<Context> contextProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new ExtraDevicesFragment_MembersInjector(contextProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(ExtraDevicesFragment instance) {
    // Context is set before the service. Each assignment overwrites any earlier value, as happens
    // when the fragment is injected twice.
    injectContext(instance, contextProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  public static void injectContext(ExtraDevicesFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServicev2(ExtraDevicesFragment instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
