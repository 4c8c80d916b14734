/*
 * Supplies PaymentViewModelFactory by resolving a PaymentRepository and an event Bus from held
 * providers and passing them, with the stored module, to provideVMFactory. The module adds its own
 * application object, so only these two dependencies come from the graph.
 */
package in.elveza.addbank.di;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class PaymentModule_ProvideVMFactoryFactory implements Provider<PaymentViewModelFactory> {
  private final PaymentModule module;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<Bus> eventBusProvider;

  public PaymentModule_ProvideVMFactoryFactory(PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<Bus> eventBusProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentViewModelFactory get() {
    // The repository is resolved before the bus, and because the module method uses new, each
    // get() returns a distinct factory.
    return provideVMFactory(module, paymentRepositoryProvider.get(), eventBusProvider.get());
  }

  public static PaymentModule_ProvideVMFactoryFactory create(PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<Bus> eventBusProvider) {
    return new PaymentModule_ProvideVMFactoryFactory(module, paymentRepositoryProvider, eventBusProvider);
  }

  public static PaymentViewModelFactory provideVMFactory(PaymentModule instance,
      PaymentRepository repository, Bus eventBus) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideVMFactory(repository, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
