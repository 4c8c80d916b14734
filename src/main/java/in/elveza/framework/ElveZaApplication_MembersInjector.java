/*
 * Fills ElveZaApplication's worker factory field: injectMembers takes one value from the provider
 * and assigns it through injectDelegatingWorkerFactory. The field must be set before
 * getWorkManagerConfiguration runs, since that method passes it to WorkManager unchecked.
 */
package in.elveza.framework;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElveZaApplication_MembersInjector implements MembersInjector<ElveZaApplication> {
  private final Provider<ElveZaDelegatingWorkerFactory> delegatingWorkerFactoryProvider;

  public ElveZaApplication_MembersInjector(
      Provider<ElveZaDelegatingWorkerFactory> delegatingWorkerFactoryProvider) {
    this.delegatingWorkerFactoryProvider = delegatingWorkerFactoryProvider;
  }

  public static MembersInjector<ElveZaApplication> create(
      Provider<ElveZaDelegatingWorkerFactory> delegatingWorkerFactoryProvider) {
    return new ElveZaApplication_MembersInjector(delegatingWorkerFactoryProvider);
  }

  @Override
  public void injectMembers(ElveZaApplication instance) {
    injectDelegatingWorkerFactory(instance, delegatingWorkerFactoryProvider.get());
  }

  public static void injectDelegatingWorkerFactory(ElveZaApplication instance,
      ElveZaDelegatingWorkerFactory delegatingWorkerFactory) {
    // Direct assignment, so the field must stay non-private.
    instance.delegatingWorkerFactory = delegatingWorkerFactory;
  }
}
