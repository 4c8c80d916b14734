/*
 * Fills a BankAccountSelectionFragment's fields from three held providers. injectMembers first
 * sets the context and bus through FragmentBase_MembersInjector, then stores the
 * PaymentViewModelFactory through injectVmFactory. The static setter can also be called alone to
 * replace just that field.
 */
package in.elveza.addbank.presentation.banklist;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BankAccountSelectionFragment_MembersInjector implements MembersInjector<BankAccountSelectionFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    /**
     * Read once per injectMembers call. Its value ends up in the fragment's vmFactory field.
     */
    private final Provider<PaymentViewModelFactory> vmFactoryProvider;

    public BankAccountSelectionFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<BankAccountSelectionFragment> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentViewModelFactory> vmFactoryProvider) {
        return new BankAccountSelectionFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
    }

    /**
     * The base-class fields are set before the subclass field, and no provider result is checked
     * for null.
     */
    public void injectMembers(BankAccountSelectionFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so a null instance throws NullPointerException and a repeat call
     * replaces the earlier factory.
     */
    public static void injectVmFactory(BankAccountSelectionFragment instance, PaymentViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
