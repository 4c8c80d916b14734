/*
 * Dagger members injector for the expense-by-group screen: injectMembers sets the context and bus
 * fields of the base activity through its injector, then sets this class's own public bus field.
 * Each of the two bus assignments asks the provider for a bus separately.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Built once with the providers; injectMembers then fills any number of instances from them.
 */
public final class ExpenseByGroupActivity_MembersInjector implements MembersInjector<ExpenseByGroupActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public ExpenseByGroupActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<ExpenseByGroupActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new ExpenseByGroupActivity_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(final ExpenseByGroupActivity instance) {
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
        injectBus(instance, busProvider.get());
    }

    public static void injectBus(final ExpenseByGroupActivity instance, final Bus bus) {
        instance.bus = bus;
    }
}
