/*
 * Creates PaymentOnBoardingVM objects from two held providers, one for the repository and one for
 * the event bus. get pulls both values and hands them to newInstance, which calls the constructor.
 * newInstance is public and static, so it can also build the view model directly from plain
 * values.
 */
package in.elveza.addbank.presentation;

import com.squareup.otto.Bus;

import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class PaymentOnBoardingVM_Factory implements Provider<PaymentOnBoardingVM> {
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    private final Provider<Bus> eventBusProvider;

    public PaymentOnBoardingVM_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
                                       Provider<Bus> eventBusProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PaymentOnBoardingVM get() {
        // The repository is fetched before the bus, matching the constructor's parameter order.
        // Every call builds a new view model.
        return newInstance(paymentRepositoryProvider.get(), eventBusProvider.get());
    }

    public static PaymentOnBoardingVM_Factory create(
            Provider<PaymentRepository> paymentRepositoryProvider,
            Provider<Bus> eventBusProvider) {
        return new PaymentOnBoardingVM_Factory(paymentRepositoryProvider, eventBusProvider);
    }

    public static PaymentOnBoardingVM newInstance(PaymentRepository paymentRepository, Bus eventBus) {
        return new PaymentOnBoardingVM(paymentRepository, eventBus);
    }
}
