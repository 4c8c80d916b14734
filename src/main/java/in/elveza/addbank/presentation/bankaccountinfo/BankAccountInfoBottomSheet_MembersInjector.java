/*
 * Sets the vmFactory field of a BankAccountInfoBottomSheet from one held provider. Unlike the
 * fragment injectors alongside it, it sets no context or bus fields.
 */
package in.elveza.addbank.presentation.bankaccountinfo;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;

import javax.inject.Provider;

public final class BankAccountInfoBottomSheet_MembersInjector
        implements MembersInjector<BankAccountInfoBottomSheet> {
    private final Provider<PaymentViewModelFactory> vmFactoryProvider;

    public BankAccountInfoBottomSheet_MembersInjector(
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<BankAccountInfoBottomSheet> create(
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        return new BankAccountInfoBottomSheet_MembersInjector(vmFactoryProvider);
    }

    public void injectMembers(BankAccountInfoBottomSheet instance) {
        // The provider is read on each call, so injecting the same sheet twice overwrites the
        // field with whatever the provider returns the second time.
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectVmFactory(BankAccountInfoBottomSheet instance, PaymentViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
