/*
 * Supplies an SMSTemplateLocalDataSource through the module's no-argument
 * providesSMSTemplateLocalDataSource. Unlike the remote SMS template source, it needs no service
 * Provider. Each get() calls the module again.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.templateselectionpage.data.SMSTemplateLocalDataSource;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory
    implements Provider<SMSTemplateLocalDataSource> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public SMSTemplateLocalDataSource get() {
    return providesSMSTemplateLocalDataSource(module);
  }

  public static ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory create(
      ElveZaModule module) {
    return new ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory(module);
  }

  public static SMSTemplateLocalDataSource providesSMSTemplateLocalDataSource(
      ElveZaModule instance) {
    // A null from the module becomes a NullPointerException with this message. Otherwise the
    // module's value is returned unchanged.
    return Preconditions.checkNotNull(instance.providesSMSTemplateLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
