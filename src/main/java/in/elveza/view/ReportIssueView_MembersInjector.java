/*
 * Fills the two injected fields of a ReportIssueView from Dagger providers. injectMembers asks
 * each provider for a value at call time, context first and then service, and hands each value to
 * a static setter. The setters write the fields directly, so both fields must stay accessible from
 * this class.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ReportIssueView_MembersInjector implements MembersInjector<ReportIssueView> {
    private final Provider<Context> contextProvider;
    private final Provider<ElveZaServicev2> serviceProvider;

    public ReportIssueView_MembersInjector(
            Provider<Context> contextProvider,
            Provider<ElveZaServicev2> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ReportIssueView> create(
            Provider<Context> contextProvider,
            Provider<ElveZaServicev2> serviceProvider) {
        return new ReportIssueView_MembersInjector(contextProvider, serviceProvider);
    }

    @Override
    public void injectMembers(ReportIssueView instance) {
        injectContext(instance, contextProvider.get());
        injectService(instance, serviceProvider.get());
    }

    public static void injectContext(ReportIssueView instance, Context context) {
        instance.context = context;
    }

    public static void injectService(ReportIssueView instance, ElveZaServicev2 service) {
        instance.service = service;
    }
}
