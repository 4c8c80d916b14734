/*
 * Supplies a CommunicationOptionsDataSource by calling the module's no-argument
 * providesCommunicationOptionsDataSource. The constructor and create need nothing besides the
 * module, and each get() asks the module again because no result is cached.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory
    implements Provider<CommunicationOptionsDataSource> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public CommunicationOptionsDataSource get() {
    return providesCommunicationOptionsDataSource(module);
  }

  public static ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory create(
      ElveZaModule module) {
    return new ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory(module);
  }

  public static CommunicationOptionsDataSource providesCommunicationOptionsDataSource(
      ElveZaModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.providesCommunicationOptionsDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
