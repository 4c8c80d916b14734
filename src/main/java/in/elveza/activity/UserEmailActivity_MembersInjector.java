/*
 * Dagger members injector that fills a UserEmailActivity's injected fields from three providers.
 * create wraps the providers in a new injector, and injectMembers then sets the ActivityBase
 * fields (context, bus) before the activity's own fields (context, service). Each injectMembers
 * call asks the providers again, so the values depend on each provider's scoping.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class UserEmailActivity_MembersInjector implements MembersInjector<UserEmailActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;
    private final Provider<ElveZaServicev2> elveZaServicev2Provider;

    public UserEmailActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.elveZaServicev2Provider = elveZaServicev2Provider;
    }

    public static MembersInjector<UserEmailActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
        return new UserEmailActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
    }

    /**
     * contextProvider.get() is called twice here, once for the base-class context field and once
     * for the activity's own context field. Each field receives whatever the provider returns on
     * that call.
     */
    public void injectMembers(UserEmailActivity userEmailActivity) {
        ActivityBase_MembersInjector.injectContext(userEmailActivity, this.contextProvider.get());
        ActivityBase_MembersInjector.injectBus(userEmailActivity, this.busProvider.get());
        injectContext(userEmailActivity, this.contextProvider.get());
        injectElveZaServicev2(userEmailActivity, this.elveZaServicev2Provider.get());
    }

    /**
     * Assigns the field directly with no null check. Because the method is static, it can be
     * called without an injector instance.
     */
    public static void injectContext(UserEmailActivity userEmailActivity, Context context) {
        userEmailActivity.context = context;
    }

    public static void injectElveZaServicev2(UserEmailActivity userEmailActivity, ElveZaServicev2 elveZaServicev2) {
        userEmailActivity.elveZaServicev2 = elveZaServicev2;
    }
}
