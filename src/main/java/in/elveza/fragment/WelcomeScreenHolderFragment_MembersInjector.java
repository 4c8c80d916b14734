/*
 * Gives a WelcomeScreenHolderFragment the members it inherits from FragmentBase. On each call,
 * injectMembers takes one Context and one Bus from the two providers and hands them to
 * FragmentBase_MembersInjector, context first and bus second. create is a static shortcut for the
 * constructor and stores both providers as given.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class WelcomeScreenHolderFragment_MembersInjector implements MembersInjector<WelcomeScreenHolderFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public WelcomeScreenHolderFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WelcomeScreenHolderFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new WelcomeScreenHolderFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(WelcomeScreenHolderFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
