/*
 * Fills the activity's injected fields from three providers: it sets context and bus through the
 * base-class injector, then sets the service field directly. create only wraps the providers, and
 * injectMembers asks each provider for a value on every call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InvoiceImageUploadActivity_MembersInjector
        implements MembersInjector<InvoiceImageUploadActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;
    private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

    public InvoiceImageUploadActivity_MembersInjector(Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    }

    public static MembersInjector<InvoiceImageUploadActivity> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        return new InvoiceImageUploadActivity_MembersInjector(
                contextProvider, busProvider, elveZaServiceV2Provider);
    }

    @Override
    public void injectMembers(InvoiceImageUploadActivity instance) {
        // Base-class fields are set first, and each provider's get() is called once per injection.
        ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
        ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
        injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    }

    /**
     * Writes the field directly, which works only because elveZaServiceV2 is not private and this
     * class sits in the same package.
     */
    public static void injectElveZaServiceV2(
            InvoiceImageUploadActivity instance, ElveZaServicev2 elveZaServiceV2) {
        instance.elveZaServiceV2 = elveZaServiceV2;
    }
}
