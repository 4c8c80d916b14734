/*
 * Provides ARReportsViewModelFactory instances by feeding two repositories into
 * ARReportsModule.provideARReportsVMFactory. The module and both repository providers are fixed at
 * construction. Each get() resolves the reports repository first and the settings-flow repository
 * second, then passes both to the static method. That method forwards them to the module and
 * throws a NullPointerException if the module returns null.
 */
package in.elveza.ar_reports.di;

import dagger.internal.Preconditions;

import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;

import javax.inject.Provider;

public final class ARReportsModule_ProvideARReportsVMFactoryFactory implements Provider<ARReportsViewModelFactory> {
  private final ARReportsModule module;

  private final Provider<ARReportsRepository> repositoryProvider;

  private final Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider;

  public ARReportsModule_ProvideARReportsVMFactoryFactory(ARReportsModule module,
      Provider<ARReportsRepository> repositoryProvider,
      Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.arSettingsFlowRepositoryProvider = arSettingsFlowRepositoryProvider;
  }

  @Override
  public ARReportsViewModelFactory get() {
    // Java evaluates arguments left to right, so the reports repository provider runs before the
    // settings-flow one. Each call builds a new view-model factory, since neither this class nor
    // the module caches it.
    return provideARReportsVMFactory(module, repositoryProvider.get(), arSettingsFlowRepositoryProvider.get());
  }

  public static ARReportsModule_ProvideARReportsVMFactoryFactory create(ARReportsModule module,
      Provider<ARReportsRepository> repositoryProvider,
      Provider<ARSettingsFlowRepository> arSettingsFlowRepositoryProvider) {
    return new ARReportsModule_ProvideARReportsVMFactoryFactory(module, repositoryProvider, arSettingsFlowRepositoryProvider);
  }

  public static ARReportsViewModelFactory provideARReportsVMFactory(ARReportsModule instance,
      ARReportsRepository repository, ARSettingsFlowRepository arSettingsFlowRepository) {
    return Preconditions.checkNotNull(instance.provideARReportsVMFactory(repository, arSettingsFlowRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
