/*
 * Produces AutoShareKnowMoreWidgetViewModel instances for injection, in the same shape as the
 * other view model factories in this package: one Provider field for the repository, a get() that
 * constructs the view model, and static create and newInstance entry points.
 */
package in.elveza.fragment.autoshare.presenter;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;

import javax.inject.Provider;

public final class AutoShareKnowMoreWidgetViewModel_Factory implements Provider<AutoShareKnowMoreWidgetViewModel> {
  private final Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider;

  public AutoShareKnowMoreWidgetViewModel_Factory(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    this.autoShareRepositoryProvider = autoShareRepositoryProvider;
  }

  @Override
  public AutoShareKnowMoreWidgetViewModel get() {
    // No instance is reused: every get() pulls a repository and returns a newly constructed view
    // model.
    return new AutoShareKnowMoreWidgetViewModel(autoShareRepositoryProvider.get());
  }

  public static AutoShareKnowMoreWidgetViewModel_Factory create(
      Provider<InvoiceAutoShareRepository> autoShareRepositoryProvider) {
    return new AutoShareKnowMoreWidgetViewModel_Factory(autoShareRepositoryProvider);
  }

  public static AutoShareKnowMoreWidgetViewModel newInstance(
      InvoiceAutoShareRepository autoShareRepository) {
    return new AutoShareKnowMoreWidgetViewModel(autoShareRepository);
  }
}
