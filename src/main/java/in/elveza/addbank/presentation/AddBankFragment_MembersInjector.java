/*
 * Fills the injectable fields of an AddBankFragment from four javax.inject providers held since
 * construction. injectMembers first sets the context and bus through FragmentBase_MembersInjector.
 * It then sets the payment service and the view-model factory through this class's own static
 * setters. Each provider is asked for a value on every injectMembers call, so the objects stored
 * depend on how those providers are bound.
 */
package in.elveza.addbank.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.data.PaymentServiceApi;
import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class AddBankFragment_MembersInjector implements MembersInjector<AddBankFragment> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;
    private final Provider<PaymentServiceApi> serviceProvider;
    private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

    public AddBankFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentServiceApi> serviceProvider,
            Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.serviceProvider = serviceProvider;
        this.customViewModelFactoryProvider = customViewModelFactoryProvider;
    }

    public static MembersInjector<AddBankFragment> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<PaymentServiceApi> serviceProvider,
            Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
        return new AddBankFragment_MembersInjector(
                contextProvider, busProvider, serviceProvider, customViewModelFactoryProvider);
    }

    /**
     * The two base-class fields are set before the fragment's own fields. No value is checked, so
     * a null from any provider is stored as it is.
     */
    public void injectMembers(AddBankFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectService(instance, serviceProvider.get());
        injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
    }

    /**
     * Writes straight into the field, so that field must stay visible to this package. A null
     * instance throws NullPointerException here.
     */
    public static void injectService(AddBankFragment instance, PaymentServiceApi service) {
        instance.service = service;
    }

    public static void injectCustomViewModelFactory(AddBankFragment instance, PaymentViewModelFactory customViewModelFactory) {
        instance.customViewModelFactory = customViewModelFactory;
    }
}
