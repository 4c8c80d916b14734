/*
 * Sets the bottom sheet's single injected field, context, from a provider. injectContext can also
 * be called directly to assign a given context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutstandingMessageShareBottomSheet_MembersInjector implements MembersInjector<OutstandingMessageShareBottomSheet> {
    private final Provider<Context> contextProvider;

    public OutstandingMessageShareBottomSheet_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<OutstandingMessageShareBottomSheet> create(Provider<Context> contextProvider) {
        return new OutstandingMessageShareBottomSheet_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(OutstandingMessageShareBottomSheet instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(OutstandingMessageShareBottomSheet instance, Context context) {
        instance.context = context;
    }
}
