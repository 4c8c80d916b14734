/*
 * Produces InvoiceAutoShareStatusWidgetVM objects for the injection framework. get() takes an
 * InvoiceAutoShareRepository from the stored provider and passes it to newInstance, which calls
 * the view model's constructor. create() builds the factory, and newInstance serves code that
 * already holds a repository.
 */
package in.elveza.fragment.autoshare.presenter.iasstatuswidget;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;

import javax.inject.Provider;

/**
 * Factory class responsible for construct required instance and performing dependency injection.
 *
 * @see in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetVM
 *     for target type implementation
 */
public final class InvoiceAutoShareStatusWidgetVM_Factory implements Provider<InvoiceAutoShareStatusWidgetVM> {
  private final Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider;

  public InvoiceAutoShareStatusWidgetVM_Factory(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    this.autoShareRepositoryProvider = autoShareRepositoryProvider;
  }

  @Override
  public InvoiceAutoShareStatusWidgetVM get() {
    // The provider is asked on every call, so sharing of the repository between view models is
    // decided by the provider's binding.
    return newInstance(autoShareRepositoryProvider.get());
  }

  public static InvoiceAutoShareStatusWidgetVM_Factory create(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    return new InvoiceAutoShareStatusWidgetVM_Factory(autoShareRepositoryProvider);
  }

  public static InvoiceAutoShareStatusWidgetVM newInstance(
      InvoiceAutoShareRepository autoShareRepository) {
    return new InvoiceAutoShareStatusWidgetVM(autoShareRepository);
  }
}
