/*
 * Fills the three injected members of a CommunicationOptionsFragment. Context and Bus go through
 * the static setters of FragmentBase_MembersInjector, and the view-model factory goes through this
 * class's own injectVmFactory. injectMembers reads one value from each provider per call, in the
 * order Context, Bus, view-model factory, so the base members are set before vmFactory.
 */
package in.elveza.fragment.customisecommunications.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class CommunicationOptionsFragment_MembersInjector implements MembersInjector<CommunicationOptionsFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    private final Provider<CustomViewModelFactory> vmFactoryProvider;

    public CommunicationOptionsFragment_MembersInjector(Provider<Context> contextProvider,
                                                        Provider<Bus> busProvider,
                                                        Provider<CustomViewModelFactory> vmFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    public static MembersInjector<CommunicationOptionsFragment> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider,
            Provider<CustomViewModelFactory> vmFactoryProvider) {
        return new CommunicationOptionsFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(CommunicationOptionsFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    /**
     * Writes the field directly, which compiles only because vmFactory is not private and this
     * class is in the fragment's package. Making the field private or moving either class out of
     * the package breaks this assignment.
     */
    public static void injectVmFactory(CommunicationOptionsFragment instance,
                                       CustomViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
