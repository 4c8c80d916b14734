/*
 * Provider that asks a DayBookModule for its repository on each get call. The static
 * provideDayBookRepository makes the actual call, so it can be used without a provider instance.
 */
package in.elveza.daybook.di;

import dagger.internal.Preconditions;

import in.elveza.daybook.data.repository.contract.DayBookRepository;

import javax.inject.Provider;

public final class DayBookModule_ProvideDayBookRepositoryFactory implements Provider<DayBookRepository> {
  private final DayBookModule module;

  public DayBookModule_ProvideDayBookRepositoryFactory(DayBookModule module) {
    this.module = module;
  }

  @Override
  public DayBookRepository get() {
    return provideDayBookRepository(module);
  }

  public static DayBookModule_ProvideDayBookRepositoryFactory create(DayBookModule module) {
    return new DayBookModule_ProvideDayBookRepositoryFactory(module);
  }

  public static DayBookRepository provideDayBookRepository(DayBookModule instance) {
    // Throws if the module method returns null, because the provision is not marked nullable.
    return Preconditions.checkNotNull(instance.provideDayBookRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
