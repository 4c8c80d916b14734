/*
 * Injects an OnBoardOtherQuestionsFragment. The base injector sets the Context and Bus, then a Bus
 * from a further get call is written into the fragment's own bus field.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class OnBoardOtherQuestionsFragment_MembersInjector implements MembersInjector<OnBoardOtherQuestionsFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<Bus> busProvider;



    public OnBoardOtherQuestionsFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;

    }

    public static MembersInjector<OnBoardOtherQuestionsFragment> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
        return new OnBoardOtherQuestionsFragment_MembersInjector(contextProvider, busProvider);
    }

    @Override
    public void injectMembers(OnBoardOtherQuestionsFragment instance) {
        FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
        FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
        // The subclass field is filled after the base-class one, from a separate provider call.
        // The two hold the same Bus only if the provider returns the same instance.
        injectBus(instance, busProvider.get());

    }

    /**
     * Writes the given Bus into the subclass field without any check.
     */
    public static void injectBus(OnBoardOtherQuestionsFragment instance, Bus bus) {
        instance.bus = bus;
    }
}
