/*
 * Builds BankAccountSelectionFragmentViewModel objects from a held PaymentRepository provider. get
 * reads the provider once per call and passes the result to the constructor through newInstance.
 */
package in.elveza.addbank.presentation.banklist;

import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class BankAccountSelectionFragmentViewModel_Factory implements Provider<BankAccountSelectionFragmentViewModel> {
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    public BankAccountSelectionFragmentViewModel_Factory(
            Provider<PaymentRepository> paymentRepositoryProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public BankAccountSelectionFragmentViewModel get() {
        // Every call produces a new view model. Whether the repository inside it is shared depends
        // on how its provider is bound.
        return newInstance(paymentRepositoryProvider.get());
    }

    public static BankAccountSelectionFragmentViewModel_Factory create(
            Provider<PaymentRepository> paymentRepositoryProvider) {
        return new BankAccountSelectionFragmentViewModel_Factory(paymentRepositoryProvider);
    }

    public static BankAccountSelectionFragmentViewModel newInstance(PaymentRepository paymentRepository) {
        return new BankAccountSelectionFragmentViewModel(paymentRepository);
    }
}
