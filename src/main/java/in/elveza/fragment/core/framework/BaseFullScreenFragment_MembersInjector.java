/*
 * Supplies a BaseFullScreenFragment with its Context and Bus by handing both to the static setters
 * of FragmentBase_MembersInjector, which accept this fragment type. The providers are stored once,
 * at construction. injectMembers asks each provider for a value on every call, so whether
 * fragments share one Bus depends only on the providers passed to create.
 */
package in.elveza.fragment.core.framework;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BaseFullScreenFragment_MembersInjector implements MembersInjector<BaseFullScreenFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    public BaseFullScreenFragment_MembersInjector(Provider<Context> contextProvider,
                                                  Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<BaseFullScreenFragment> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new BaseFullScreenFragment_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(BaseFullScreenFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    }
}
