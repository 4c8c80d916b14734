/*
 * Builds a CommunicationOptionsVM from a CompanyRepository and a CommunicationOptionsRepository.
 * get draws one repository from each provider and passes both to newInstance. newInstance takes
 * the company repository first, matching the view model's constructor, and can be called directly
 * when both repositories are already at hand.
 */
package in.elveza.fragment.customisecommunications.presenter;

import in.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository;
import in.elveza.fragment.customisecommunications.data.CompanyRepository;

import javax.inject.Provider;

public final class CommunicationOptionsVM_Factory implements Provider<CommunicationOptionsVM> {
  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<CommunicationOptionsRepository> communicationOptionsRepositoryProvider;

  public CommunicationOptionsVM_Factory(
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CommunicationOptionsRepository> communicationOptionsRepositoryProvider) {
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.communicationOptionsRepositoryProvider = communicationOptionsRepositoryProvider;
  }

  @Override
  public CommunicationOptionsVM get() {
    // No instance is kept, so each call returns a new view model. Its repositories are shared with
    // other view models only if the providers hand out the same objects.
    return newInstance(companyRepositoryProvider.get(), communicationOptionsRepositoryProvider.get());
  }

  public static CommunicationOptionsVM_Factory create(
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CommunicationOptionsRepository> communicationOptionsRepositoryProvider) {
    return new CommunicationOptionsVM_Factory(companyRepositoryProvider, communicationOptionsRepositoryProvider);
  }

  public static CommunicationOptionsVM newInstance(CompanyRepository companyRepository,
      CommunicationOptionsRepository communicationOptionsRepository) {
    return new CommunicationOptionsVM(companyRepository, communicationOptionsRepository);
  }
}
