/*
 * Fills a VouchersSettingActivity's injected fields from three Dagger providers. injectMembers
 * sets the base-class context and bus through BaseActivity_MembersInjector first, then the
 * activity's own context and service fields. Each field gets its own provider call, so the context
 * provider is asked twice per injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class VouchersSettingActivity_MembersInjector implements MembersInjector<VouchersSettingActivity> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;

    private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

    public VouchersSettingActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    }

    public static MembersInjector<VouchersSettingActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
        return new VouchersSettingActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
    }

    @Override
    public void injectMembers(VouchersSettingActivity instance) {
        // Superclass fields are injected before the subclass's own, so the base-class values are
        // already set when the activity's own fields are assigned.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
        // A second get() on the same provider, so with an unscoped binding this field and the
        // base-class context may hold different instances.
        injectContext(instance, contextProvider.get());
        injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    }

    /**
     * The field is written directly, so it must stay non-private and visible from this package.
     */
    public static void injectContext(VouchersSettingActivity instance, Context context) {
        instance.context = context;
    }

    public static void injectElveZaServiceV2(VouchersSettingActivity instance,
                                                 ElveZaServicev2 elveZaServiceV2) {
        instance.elveZaServiceV2 = elveZaServiceV2;
    }
}
