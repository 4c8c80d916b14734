/*
 * Injects the context and bus of a ProfitAndLossActivity through the base activity's injector,
 * with one provider for each. It sets no field on the subclass itself, so only the base activity's
 * members are filled; each provider is called once per injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfitAndLossActivity_MembersInjector implements MembersInjector<ProfitAndLossActivity> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    public ProfitAndLossActivity_MembersInjector(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<ProfitAndLossActivity> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new ProfitAndLossActivity_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(ProfitAndLossActivity instance) {
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    }
}
