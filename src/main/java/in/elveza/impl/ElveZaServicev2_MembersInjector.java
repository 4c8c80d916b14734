/*
 * Dagger members injector that fills three fields of an ElveZaServicev2 instance from providers it
 * stores at construction. injectMembers calls each Provider.get once per call, so the instance
 * receives whatever each provider returns at that moment. Each of the three static inject methods
 * assigns one field from a caller-supplied value without using any provider.
 */
package in.elveza.impl;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareStatusCache;
import in.elveza.service.ElveZaApiv2;

import javax.inject.Provider;

/**
 * Assigns ElveZaServicev2 fields directly, so those three fields must stay non-private for
 * this class to compile.
 */
public final class ElveZaServicev2_MembersInjector implements MembersInjector<ElveZaServicev2> {
    private final Provider<Context> contextProvider;

    private final Provider<ElveZaApiv2> serviceProvider;

    private final Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers runs.
     */
    public ElveZaServicev2_MembersInjector(Provider<Context> contextProvider,
                                               Provider<ElveZaApiv2> serviceProvider,
                                               Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.invoiceAutoShareStatusCacheProvider = invoiceAutoShareStatusCacheProvider;
    }

    /**
     * Returns a new injector wrapping the same three providers, equivalent to calling the
     * constructor directly.
     */
    public static MembersInjector<ElveZaServicev2> create(Provider<Context> contextProvider,
                                                              Provider<ElveZaApiv2> serviceProvider,
                                                              Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider) {
        return new ElveZaServicev2_MembersInjector(
                contextProvider, serviceProvider, invoiceAutoShareStatusCacheProvider);
    }

    @Override
    public void injectMembers(ElveZaServicev2 instance) {
        // Fields are assigned in this order, so if a provider throws, the fields after it stay
        // unset and the instance is left partly injected.
        instance.context = contextProvider.get();
        instance.service = serviceProvider.get();
        instance.invoiceAutoShareStatusCache = invoiceAutoShareStatusCacheProvider.get();
    }

    /**
     * Static setters like this one let a caller inject a single field without building an injector
     * or resolving any provider.
     */
    public static void injectContext(ElveZaServicev2 instance, Context context) {
        instance.context = context;
    }

    public static void injectService(ElveZaServicev2 instance, ElveZaApiv2 service) {
        instance.service = service;
    }

    public static void injectInvoiceAutoShareStatusCache(ElveZaServicev2 instance, InvoiceAutoShareStatusCache invoiceAutoShareStatusCache) {
        instance.invoiceAutoShareStatusCache = invoiceAutoShareStatusCache;
    }
}
