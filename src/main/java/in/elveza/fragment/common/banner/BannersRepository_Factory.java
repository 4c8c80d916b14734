/*
 * Produces BannersRepository objects for the injection framework. get() takes an ElveZaServicev2
 * from the stored provider and passes it to newInstance, which calls the repository's constructor.
 * create() builds the factory, and newInstance serves code that already holds a service.
 */
package in.elveza.fragment.common.banner;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Factory class responsible for construct required instance and performing dependency injection.
 *
 * @see in.elveza.fragment.common.banner.BannersRepository for target type implementation
 */
public final class BannersRepository_Factory implements Provider<BannersRepository> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public BannersRepository_Factory(Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  @Override
  public BannersRepository get() {
    // The service provider is read on every call, so each new repository gets whatever service
    // that binding returns.
    return newInstance(elveZaServiceV2Provider.get());
  }

  public static BannersRepository_Factory create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new BannersRepository_Factory(elveZaServiceV2Provider);
  }

  public static BannersRepository newInstance(ElveZaServicev2 elveZaServiceV2) {
    return new BannersRepository(elveZaServiceV2);
  }
}
