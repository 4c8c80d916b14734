/*
 * Supplies AutoShareHistoryViewModel objects to the injection graph, building each one around an
 * InvoiceAutoShareRepository taken from the held Provider. create wraps a Provider in a new
 * factory, while newInstance skips the Provider and uses a repository the caller already has.
 */
package in.elveza.fragment.autoshare.presenter;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;

import javax.inject.Provider;

public final class AutoShareHistoryViewModel_Factory implements Provider<AutoShareHistoryViewModel> {
  private final Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider;

  public AutoShareHistoryViewModel_Factory(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    this.autoShareRepositoryProvider = autoShareRepositoryProvider;
  }

  @Override
  public AutoShareHistoryViewModel get() {
    // A new view model is built on every get(), and the repository provider is asked again each
    // time.
    return new AutoShareHistoryViewModel(autoShareRepositoryProvider.get());
  }

  public static AutoShareHistoryViewModel_Factory create(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    return new AutoShareHistoryViewModel_Factory(autoShareRepositoryProvider);
  }

  public static AutoShareHistoryViewModel newInstance(
      InvoiceAutoShareRepository autoShareRepository) {
    return new AutoShareHistoryViewModel(autoShareRepository);
  }
}
