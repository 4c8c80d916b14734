/*
 * Dagger members injector for CleanUpDuplicateData that fills the task's public context and bus
 * fields from two providers each time injectMembers is invoked.
 */
package in.elveza.async;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanUpDuplicateData_MembersInjector implements MembersInjector<CleanUpDuplicateData> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public CleanUpDuplicateData_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<CleanUpDuplicateData> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new CleanUpDuplicateData_MembersInjector(contextProvider, busProvider);
    }

    /**
     * Each call fetches fresh values from both providers and sets context before bus. The static
     * setters allow either field to be set on its own with a ready value.
     */
    @Override
    public void injectMembers(CleanUpDuplicateData instance) {
        injectContext(instance, contextProvider.get());
        injectBus(instance, busProvider.get());
    }

    public static void injectContext(CleanUpDuplicateData instance, Context context) {
        instance.context = context;
    }

    public static void injectBus(CleanUpDuplicateData instance, Bus bus) {
        instance.bus = bus;
    }
}
