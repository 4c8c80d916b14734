/*
 * Injects dependencies into CreateOrderActivity for Dagger: injectMembers takes one value from
 * each of three providers per call. It stores the context and bus through the base activity's
 * injector, and the service in the activity's own field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CreateOrderActivity_MembersInjector implements MembersInjector<CreateOrderActivity> {

    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

    public CreateOrderActivity_MembersInjector(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    }

    /**
     * Static factory that wraps the same three providers in a new injector.
     */
    public static MembersInjector<CreateOrderActivity> create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        return new CreateOrderActivity_MembersInjector(
                contextProvider, busProvider, elveZaServiceV2Provider);
    }

    @Override
    public void injectMembers(CreateOrderActivity instance) {
        // Base-class fields are set before the subclass field; whether get returns a new or shared
        // instance depends on each provider's binding.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
        injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    }

    /**
     * Also callable on its own; it writes the field directly, so that field must be reachable from
     * this package.
     */
    public static void injectElveZaServiceV2(
            CreateOrderActivity instance, ElveZaServicev2 elveZaServiceV2) {
        instance.elveZaServiceV2 = elveZaServiceV2;
    }
}
