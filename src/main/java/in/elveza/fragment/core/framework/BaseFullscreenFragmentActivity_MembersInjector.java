/*
 * Supplies a BaseFullscreenFragmentActivity with its Context and Bus through the static setters of
 * BaseActivity_MembersInjector. create and the public constructor do the same thing: both keep the
 * two providers. injectMembers reads a value from each provider on every call.
 */
package in.elveza.fragment.core.framework;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseFullscreenFragmentActivity_MembersInjector implements MembersInjector<BaseFullscreenFragmentActivity>
{
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;

    public BaseFullscreenFragmentActivity_MembersInjector(Provider<Context> contextProvider,
                                                          Provider<Bus> busProvider)
    {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<BaseFullscreenFragmentActivity> create(
            Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new BaseFullscreenFragmentActivity_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(BaseFullscreenFragmentActivity instance) {
        // Context is fetched and set before Bus is fetched, so if the Bus provider throws, the
        // Context has already been written to the activity.
        BaseActivity_MembersInjector.injectContext(instance, this.contextProvider.get());
        BaseActivity_MembersInjector.injectBus(instance, this.busProvider.get());
    }
}
