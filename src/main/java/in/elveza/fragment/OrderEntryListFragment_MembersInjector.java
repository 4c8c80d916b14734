/*
 * Fills an OrderEntryListFragment's injected fields. The FragmentBase context and bus come first,
 * then the fragment's own context field. Each context field gets its own contextProvider.get()
 * call, so whether both receive one instance depends on the provider.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class OrderEntryListFragment_MembersInjector implements MembersInjector<OrderEntryListFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    public OrderEntryListFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    /**
     * Stores the providers only; get is first called when injectMembers runs.
     */
    public static MembersInjector<OrderEntryListFragment> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new OrderEntryListFragment_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(OrderEntryListFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Sets the fragment's own context field, separate from the one FragmentBase_MembersInjector
     * sets.
     */
    public static void injectContext(OrderEntryListFragment instance, Context context) {
        instance.context = context;
    }
}
