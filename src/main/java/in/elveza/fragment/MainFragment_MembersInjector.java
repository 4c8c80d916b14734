/*
 * Fills a MainFragment's injected fields from four providers. The Context and Bus go through the
 * base fragment's injector, and the service and the view-model factory are written straight into
 * the fragment. The constructor and create only store the providers. Values are fetched when
 * injectMembers runs, with one get call on each provider.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

    private final Provider<CustomViewModelFactory> customViewModelFactoryProvider;



    public MainFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<CustomViewModelFactory> customViewModelFactoryProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.elveZaServiceV2Provider = elveZaServiceV2Provider;
        this.customViewModelFactoryProvider = customViewModelFactoryProvider;

    }

    public static MembersInjector<MainFragment> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<CustomViewModelFactory> customViewModelFactoryProvider) {
        return new MainFragment_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider, customViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // The inherited fields are set first, then the two subclass fields through the static
        // helpers below.
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
        injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());

    }

    /**
     * Static, so a value can be assigned without a provider. The value is written exactly as
     * passed.
     */
    public static void injectElveZaServiceV2(MainFragment instance, ElveZaServicev2 elveZaServiceV2) {
        instance.elveZaServiceV2 = elveZaServiceV2;
    }

    public static void injectCustomViewModelFactory(MainFragment instance, CustomViewModelFactory customViewModelFactory) {
        instance.customViewModelFactory = customViewModelFactory;
    }
}
