/*
 * Member injector that assigns a Context from its provider to the list sheet's public context
 * field. injectMembers fetches one value from the provider per call. The static injectContext sets
 * the field directly with any given context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionListBottomListFragment_MembersInjector implements MembersInjector<ActionListBottomListFragment> {
    private final Provider<Context> contextProvider;

    public ActionListBottomListFragment_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ActionListBottomListFragment> create(Provider<Context> contextProvider) {
        return new ActionListBottomListFragment_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(ActionListBottomListFragment instance) {
        // This overwrites any context set earlier, such as one passed to setShareCategoryListener,
        // and is overwritten by a later call to that method.
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(ActionListBottomListFragment instance, Context context) {
        instance.context = context;
    }
}
