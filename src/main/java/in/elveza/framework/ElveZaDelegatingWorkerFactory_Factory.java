/*
 * Stateless factory for ElveZaDelegatingWorkerFactory: create always returns the one shared
 * INSTANCE, while get and newInstance build a new worker factory each time.
 */
package in.elveza.framework;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElveZaDelegatingWorkerFactory_Factory implements Provider<ElveZaDelegatingWorkerFactory> {
  private static final ElveZaDelegatingWorkerFactory_Factory INSTANCE = new ElveZaDelegatingWorkerFactory_Factory();

  @Override
  public ElveZaDelegatingWorkerFactory get() {
    return newInstance();
  }

  public static ElveZaDelegatingWorkerFactory_Factory create() {
    return INSTANCE;
  }

  public static ElveZaDelegatingWorkerFactory newInstance() {
    return new ElveZaDelegatingWorkerFactory();
  }
}
