/*
 * Builds BankAccountInfoBottomSheetViewModel objects from a held PaymentRepository provider. get
 * reads the provider and passes the value to newInstance, which runs the constructor, so each get
 * returns a new view model.
 */
package in.elveza.addbank.presentation.bankaccountinfo;

import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class BankAccountInfoBottomSheetViewModel_Factory implements Provider<BankAccountInfoBottomSheetViewModel> {
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    public BankAccountInfoBottomSheetViewModel_Factory(
            Provider<PaymentRepository> paymentRepositoryProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public BankAccountInfoBottomSheetViewModel get() {
        return newInstance(paymentRepositoryProvider.get());
    }

    public static BankAccountInfoBottomSheetViewModel_Factory create(
            Provider<PaymentRepository> paymentRepositoryProvider) {
        return new BankAccountInfoBottomSheetViewModel_Factory(paymentRepositoryProvider);
    }

    /**
     * Can be called without a factory instance when the repository is already at hand. The
     * argument is passed on unchecked.
     */
    public static BankAccountInfoBottomSheetViewModel newInstance(PaymentRepository paymentRepository) {
        return new BankAccountInfoBottomSheetViewModel(paymentRepository);
    }
}
