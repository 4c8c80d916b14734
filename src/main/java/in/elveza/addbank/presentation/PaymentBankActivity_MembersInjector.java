/*
 * Fills a PaymentBankActivity's context and bus by passing values from two held providers to
 * BaseActivity_MembersInjector. No other fields of the activity are set here.
 */
package in.elveza.addbank.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PaymentBankActivity_MembersInjector implements MembersInjector<PaymentBankActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public PaymentBankActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<PaymentBankActivity> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new PaymentBankActivity_MembersInjector(contextProvider, busProvider);
    }

    /**
     * Both providers are read on each call, context first and then bus. Their values are passed on
     * without a null check, so a null from either provider reaches the activity unchanged.
     */
    public void injectMembers(PaymentBankActivity instance) {
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    }
}
