/*
 * Fills a BankAccountConfirmationFragment's fields from three held providers. injectMembers sets
 * the context and bus through FragmentBase_MembersInjector, then stores the
 * PaymentViewModelFactory through injectVmFactory. injectVmFactory is public and static, so a
 * caller can also set that one field on its own.
 */
package in.elveza.addbank.presentation.bankaccountconfirmation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BankAccountConfirmationFragment_MembersInjector
        implements MembersInjector<BankAccountConfirmationFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    /**
     * Supplies the factory assigned to the fragment's vmFactory field. It is read once per
     * injectMembers call.
     */
    private final Provider<PaymentViewModelFactory> vmFactoryProvider;

    public BankAccountConfirmationFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<BankAccountConfirmationFragment> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        return new BankAccountConfirmationFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
    }

    /**
     * Base-class fields come first, then the subclass field. No value is null-checked before it is
     * stored.
     */
    public void injectMembers(BankAccountConfirmationFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    /**
     * This is a plain field write, so a later call replaces the earlier factory. A null instance
     * throws NullPointerException.
     */
    public static void injectVmFactory(BankAccountConfirmationFragment instance, PaymentViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
