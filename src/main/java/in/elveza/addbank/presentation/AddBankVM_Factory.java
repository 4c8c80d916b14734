/*
 * Builds AddBankVM objects, taking the PaymentRepository from a held provider at the moment of
 * each get call.
 */
package in.elveza.addbank.presentation;

import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class AddBankVM_Factory implements Provider<AddBankVM> {
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    public AddBankVM_Factory(Provider<PaymentRepository> paymentRepositoryProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public AddBankVM get() {
        // Each call runs the constructor again, so two calls yield two distinct view models even
        // if the repository provider returns one shared object.
        return newInstance(paymentRepositoryProvider.get());
    }

    public static AddBankVM_Factory create(Provider<PaymentRepository> paymentRepositoryProvider) {
        return new AddBankVM_Factory(paymentRepositoryProvider);
    }

    public static AddBankVM newInstance(PaymentRepository paymentRepository) {
        return new AddBankVM(paymentRepository);
    }
}
