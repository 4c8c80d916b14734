/*
 * Produces AutoShareBottomSheetVM objects for the injection framework. get() asks the stored
 * provider for an InvoiceAutoShareRepository and passes it to newInstance, which calls the view
 * model's constructor. create() is a static way to build the factory, and newInstance serves
 * callers that already hold a repository.
 */
package in.elveza.fragment.autoshare.presenter.autosharebottomsheet;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;

import javax.inject.Provider;

/**
 * Factory class responsible for construct required instance and performing dependency injection.
 *
 * @see in.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM for
 *     target type implementation
 */
public final class AutoShareBottomSheetVM_Factory implements Provider<AutoShareBottomSheetVM> {
  private final Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider;

  public AutoShareBottomSheetVM_Factory(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider) {
    this.invoiceAutoShareRepositoryProvider = invoiceAutoShareRepositoryProvider;
  }

  @Override
  public AutoShareBottomSheetVM get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that provider is bound.
    return newInstance(invoiceAutoShareRepositoryProvider.get());
  }

  public static AutoShareBottomSheetVM_Factory create(
      Provider<InvoiceAutoShareRepository> invoiceAutoShareRepositoryProvider) {
    return new AutoShareBottomSheetVM_Factory(invoiceAutoShareRepositoryProvider);
  }

  public static AutoShareBottomSheetVM newInstance(
      InvoiceAutoShareRepository invoiceAutoShareRepository) {
    return new AutoShareBottomSheetVM(invoiceAutoShareRepository);
  }
}
