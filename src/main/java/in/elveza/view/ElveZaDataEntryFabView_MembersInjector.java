/*
 * Fills the protected context field of ElveZaDataEntryFabView with a Context taken from the
 * provider given to the constructor or to create.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElveZaDataEntryFabView_MembersInjector implements MembersInjector<ElveZaDataEntryFabView> {
  private final Provider<Context> contextProvider;

  public ElveZaDataEntryFabView_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ElveZaDataEntryFabView> create(Provider<Context> contextProvider) {
    return new ElveZaDataEntryFabView_MembersInjector(contextProvider);}

  @Override
  public void injectMembers(ElveZaDataEntryFabView instance) {
    // Asks the provider for a Context on every call, then assigns it through injectContext, which
    // writes the field directly.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ElveZaDataEntryFabView instance, Context context) {
    instance.context = context;
  }
}
