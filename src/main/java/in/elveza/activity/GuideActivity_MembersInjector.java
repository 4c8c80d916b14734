/*
 * Fills the context and event-bus fields declared by the base activity whenever a guide activity
 * is injected. Each injectMembers call asks both providers for a value and passes it to the base
 * activity's static setters, context first and bus second. No fields declared on the guide
 * activity itself are set here.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public GuideActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<GuideActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new GuideActivity_MembersInjector(contextProvider, busProvider);
    }

    public void injectMembers(GuideActivity guideActivity) {
        ActivityBase_MembersInjector.injectContext(guideActivity, this.contextProvider.get());
        ActivityBase_MembersInjector.injectBus(guideActivity, this.busProvider.get());
    }
}
