/*
 * Sets the injected context of a SharePrintOptionView from a Dagger provider. injectMembers asks
 * the provider on each call and writes the result straight to the public context field through the
 * static setter.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePrintOptionView_MembersInjector implements MembersInjector<SharePrintOptionView> {
    private final Provider<Context> contextProvider;

    public SharePrintOptionView_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SharePrintOptionView> create(Provider<Context> contextProvider) {
        return new SharePrintOptionView_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(SharePrintOptionView instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(SharePrintOptionView instance, Context context) {
        instance.context = context;
    }
}
