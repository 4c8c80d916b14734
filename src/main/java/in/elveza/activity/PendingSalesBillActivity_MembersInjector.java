/*
 * Injects a PendingSalesBillActivity by filling the base-class context and bus through
 * BaseActivity_MembersInjector, then the activity's own context field. Each field takes the result
 * of a get call on its provider, so contextProvider.get() is called twice per injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PendingSalesBillActivity_MembersInjector implements MembersInjector<PendingSalesBillActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public PendingSalesBillActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<PendingSalesBillActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new PendingSalesBillActivity_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(PendingSalesBillActivity instance) {
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
        // The activity declares its own public context field, which the base-class injection does
        // not set, so it is filled here as well.
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(PendingSalesBillActivity instance, Context context) {
        instance.context = context;
    }
}
