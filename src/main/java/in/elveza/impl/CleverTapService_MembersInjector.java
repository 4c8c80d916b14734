/*
 * Dagger members injector for CleverTapService: injectMembers gets a Context from its Provider on
 * each call and writes it into the instance's context field, while injectContext makes the same
 * assignment with a caller-supplied Context and never touches the provider.
 */
package in.elveza.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleverTapService_MembersInjector implements MembersInjector<CleverTapService> {
    private final Provider<Context> contextProvider;

    public CleverTapService_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CleverTapService> create(Provider<Context> contextProvider) {
        return new CleverTapService_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(CleverTapService instance) {
        instance.context = contextProvider.get();
    }

    public static void injectContext(CleverTapService instance, Context context) {
        instance.context = context;
    }
}
