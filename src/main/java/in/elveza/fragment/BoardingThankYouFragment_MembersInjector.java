/*
 * Fills the injected members of a BoardingThankYouFragment from two providers. injectMembers pulls
 * a Context and a Bus and passes each to the FragmentBase_MembersInjector setters, so both land in
 * fields of the base class.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BoardingThankYouFragment_MembersInjector
    implements MembersInjector<BoardingThankYouFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BoardingThankYouFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BoardingThankYouFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new BoardingThankYouFragment_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Each provider is queried once per call, Context first and then Bus, and the results are handed
   * over with no null check.
   */
  @Override
  public void injectMembers(BoardingThankYouFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
