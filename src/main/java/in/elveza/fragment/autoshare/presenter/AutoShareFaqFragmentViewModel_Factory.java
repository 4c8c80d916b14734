/*
 * Builds AutoShareFaqFragmentViewModel instances for dependency injection, taking the repository
 * from a Provider each time one is requested. The static newInstance path lets a caller that
 * already holds a repository construct the view model without going through a Provider.
 */
package in.elveza.fragment.autoshare.presenter;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;

import javax.inject.Provider;

public final class AutoShareFaqFragmentViewModel_Factory implements Provider<AutoShareFaqFragmentViewModel> {
  private final Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider;

  public AutoShareFaqFragmentViewModel_Factory(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider) {
    this.invoiceAutoShareRepositoryProvider = invoiceAutoShareRepositoryProvider;
  }

  @Override
  public AutoShareFaqFragmentViewModel get() {
    // Each call asks the provider again and returns a newly constructed view model, so nothing is
    // cached here.
    return new AutoShareFaqFragmentViewModel(invoiceAutoShareRepositoryProvider.get());
  }

  public static AutoShareFaqFragmentViewModel_Factory create(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider) {
    return new AutoShareFaqFragmentViewModel_Factory(invoiceAutoShareRepositoryProvider);
  }

  public static AutoShareFaqFragmentViewModel newInstance(
      InvoiceAutoShareRepository invoiceAutoShareRepository) {
    return new AutoShareFaqFragmentViewModel(invoiceAutoShareRepository);
  }
}
