/*
 * Dagger members injector for CalculateOutstandingAsync that fills its public bus and context
 * fields from two providers.
 */
package in.elveza.async;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculateOutstandingAsync_MembersInjector implements MembersInjector<CalculateOutstandingAsync> {
    private final Provider<Bus> busProvider;
    private final Provider<Context> contextProvider;

    public CalculateOutstandingAsync_MembersInjector(Provider<Bus> busProvider, Provider<Context> contextProvider) {
        this.busProvider = busProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CalculateOutstandingAsync> create(Provider<Bus> busProvider, Provider<Context> contextProvider) {
        return new CalculateOutstandingAsync_MembersInjector(busProvider, contextProvider);
    }

    /**
     * Each call asks both providers anew and sets bus before context. The static injectBus and
     * injectContext can also be called directly with ready values, one field at a time.
     */
    @Override
    public void injectMembers(CalculateOutstandingAsync instance) {
        injectBus(instance, busProvider.get());
        injectContext(instance, contextProvider.get());
    }

    public static void injectBus(CalculateOutstandingAsync instance, Bus bus) {
        instance.bus = bus;
    }

    public static void injectContext(CalculateOutstandingAsync instance, Context context) {
        instance.context = context;
    }
}
