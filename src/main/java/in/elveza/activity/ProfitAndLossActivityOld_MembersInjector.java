/*
 * Fills a ProfitAndLossActivityOld's injected fields from two providers. The context and bus go
 * through the base activity's injector, then the bus is set again on the subclass's own public
 * field. The bus provider is called once for each of those two fields on every injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfitAndLossActivityOld_MembersInjector
        implements MembersInjector<ProfitAndLossActivityOld> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    public ProfitAndLossActivityOld_MembersInjector(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<ProfitAndLossActivityOld> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new ProfitAndLossActivityOld_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(ProfitAndLossActivityOld instance) {
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
        injectBus(instance, busProvider.get());
    }

    /**
     * Assigns the bus field declared on ProfitAndLossActivityOld, which the activity registers and
     * unregisters as it resumes and pauses.
     */
    public static void injectBus(ProfitAndLossActivityOld instance, Bus bus) {
        instance.bus = bus;
    }
}
