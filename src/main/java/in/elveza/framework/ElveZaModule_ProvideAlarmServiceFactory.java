/*
 * Provider that runs ElveZaModule.provideAlarmService on each get() without caching, so every call
 * yields a new AlarmService. The static helper reaches the module directly and turns a null result
 * into a NullPointerException.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.service.AlarmService;

import javax.inject.Provider;

public final class ElveZaModule_ProvideAlarmServiceFactory implements Provider<AlarmService> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideAlarmServiceFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public AlarmService get() {
    return provideAlarmService(module);
  }

  public static ElveZaModule_ProvideAlarmServiceFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvideAlarmServiceFactory(module);
  }

  public static AlarmService provideAlarmService(ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideAlarmService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
