/*
 * Dagger members injector for CalculateInvoicesPaymentStatus: injectMembers takes a Context from
 * the provider on every call and writes it into the public context field through injectContext.
 */
package in.elveza.async;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculateInvoicesPaymentStatus_MembersInjector implements MembersInjector<CalculateInvoicesPaymentStatus> {
    private final Provider<Context> contextProvider;

    public CalculateInvoicesPaymentStatus_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CalculateInvoicesPaymentStatus> create(Provider<Context> contextProvider) {
        return new CalculateInvoicesPaymentStatus_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(CalculateInvoicesPaymentStatus instance) {
        injectContext(instance, contextProvider.get());
    }

    /**
     * Static, so the field can be set with a ready Context without an injector instance; this
     * works because the field is public.
     */
    public static void injectContext(CalculateInvoicesPaymentStatus instance, Context context) {
        instance.context = context;
    }
}
