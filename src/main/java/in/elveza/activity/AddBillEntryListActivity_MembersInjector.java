/*
 * Supplies AddBillEntryListActivity with its injected Context, read from the provider each time
 * members are injected.
 */
package in.elveza.activity;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBillEntryListActivity_MembersInjector implements MembersInjector<AddBillEntryListActivity> {
    private final Provider<Context> contextProvider;

    public AddBillEntryListActivity_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<AddBillEntryListActivity> create(Provider<Context> contextProvider) {
        return new AddBillEntryListActivity_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(AddBillEntryListActivity instance) {
        injectContext(instance, contextProvider.get());
    }

    /**
     * Static so the value can be set directly on an instance without building an injector.
     */
    public static void injectContext(AddBillEntryListActivity instance, Context context) {
        instance.context = context;
    }
}
