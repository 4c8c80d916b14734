/*
 * Injects a NewSFAFragment: the base injector sets its Context and Bus, then a Bus is written
 * again into the fragment's own bus field.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class NewSFAFragment_MembersInjector implements MembersInjector<NewSFAFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;



    public NewSFAFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;

    }

    public static MembersInjector<NewSFAFragment> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new NewSFAFragment_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(NewSFAFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        // This is a second get call on busProvider. The subclass field matches the base-class Bus
        // only if the provider returns the same instance both times.
        injectBus(instance, busProvider.get());

    }

    /**
     * Assigns the given Bus to the subclass field as is.
     */
    public static void injectBus(NewSFAFragment instance, Bus bus) {
        instance.bus = bus;
    }
}
