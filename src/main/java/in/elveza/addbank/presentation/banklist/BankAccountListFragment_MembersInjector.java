/*
 * Fills a BankAccountListFragment's fields from three held providers. The context and bus go
 * through FragmentBase_MembersInjector, and the PaymentViewModelFactory goes into the fragment's
 * vmFactory field through injectVmFactory. These steps match those used for the selection and
 * confirmation fragments.
 */
package in.elveza.addbank.presentation.banklist;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BankAccountListFragment_MembersInjector implements MembersInjector<BankAccountListFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    private final Provider<PaymentViewModelFactory> vmFactoryProvider;

    public BankAccountListFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<BankAccountListFragment> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        return new BankAccountListFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
    }

    /**
     * The order is context, bus, then vmFactory. Each provider's get runs once per call, and its
     * result is stored without a null check.
     */
    public void injectMembers(BankAccountListFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    /**
     * This is a direct field assignment, so vmFactory must not be private. A null instance throws
     * NullPointerException.
     */
    public static void injectVmFactory(BankAccountListFragment instance, PaymentViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
