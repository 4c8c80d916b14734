/*
 * Produces UpdateContactDetailsViewModel objects from two dependencies, an
 * InvoiceAutoShareRepository and an ElveZaServicev2. get() reads both providers and passes the
 * results to newInstance, which calls the view model's constructor with them in that order.
 * create() builds the factory from the two providers, and newInstance serves code that already
 * holds both dependencies.
 */
package in.elveza.fragment.autoshare.presenter.updateledgercontacts;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Factory class responsible for construct required instance and performing dependency injection.
 *
 * @see in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel
 *     for target type implementation
 */
public final class UpdateContactDetailsViewModel_Factory implements Provider<UpdateContactDetailsViewModel> {
  private final Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public UpdateContactDetailsViewModel_Factory(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    this.invoiceAutoShareRepositoryProvider = invoiceAutoShareRepositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdateContactDetailsViewModel get() {
    // Both providers are read on every call, repository first and then service. Each new view
    // model therefore gets whatever the bindings hand out at that moment.
    return newInstance(invoiceAutoShareRepositoryProvider.get(), serviceProvider.get());
  }

  public static UpdateContactDetailsViewModel_Factory create(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new UpdateContactDetailsViewModel_Factory(invoiceAutoShareRepositoryProvider, serviceProvider);
  }

  public static UpdateContactDetailsViewModel newInstance(
      InvoiceAutoShareRepository invoiceAutoShareRepository, ElveZaServicev2 service) {
    // The argument order must match the view model constructor, repository first and service
    // second.
    return new UpdateContactDetailsViewModel(invoiceAutoShareRepository, service);
  }
}
