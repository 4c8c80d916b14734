/*
 * Injects an OnBoardFragment with only the base fragment's Context and Bus, since the fragment has
 * no injected fields of its own.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class OnBoardFragment_MembersInjector implements MembersInjector<OnBoardFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;



    public OnBoardFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;

    }

    public static MembersInjector<OnBoardFragment> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new OnBoardFragment_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(OnBoardFragment instance) {
        // The values are pulled from the providers at injection time, not when this injector is
        // created.
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());

    }
}
