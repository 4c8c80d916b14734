/*
 * Provider for the day book view-model factory, which depends on a repository supplied by another
 * provider. Each get call first resolves the repository, then passes it to the module, so a new
 * factory is built on every call.
 */
package in.elveza.daybook.di;

import dagger.internal.Preconditions;

import in.elveza.daybook.data.repository.contract.DayBookRepository;

import javax.inject.Provider;

public final class DayBookModule_ProvideDayBookVMFactoryFactory implements Provider<DayBookViewModelFactory> {
  private final DayBookModule module;

  private final Provider<DayBookRepository> repositoryProvider;

  public DayBookModule_ProvideDayBookVMFactoryFactory(DayBookModule module,
      Provider<DayBookRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DayBookViewModelFactory get() {
    return provideDayBookVMFactory(module, repositoryProvider.get());
  }

  public static DayBookModule_ProvideDayBookVMFactoryFactory create(DayBookModule module,
      Provider<DayBookRepository> repositoryProvider) {
    return new DayBookModule_ProvideDayBookVMFactoryFactory(module, repositoryProvider);
  }

  public static DayBookViewModelFactory provideDayBookVMFactory(DayBookModule instance,
      DayBookRepository repository) {
    // Rejects a null result from the module with an exception, since the provision is not
    // nullable.
    return Preconditions.checkNotNull(instance.provideDayBookVMFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
