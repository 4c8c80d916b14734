/*
 * Dagger members injector for OnBoardQuestionsHolderFragment that fills its one Bus field.
 * injectMembers asks the provider for a value on every call, and the static injectBus sets the
 * field on its own.
 */
package in.elveza.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardQuestionsHolderFragment_MembersInjector implements MembersInjector<OnBoardQuestionsHolderFragment> {
  private final Provider<Bus> busProvider;

  public OnBoardQuestionsHolderFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<OnBoardQuestionsHolderFragment> create(Provider<Bus> busProvider) {
    return new OnBoardQuestionsHolderFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(OnBoardQuestionsHolderFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(OnBoardQuestionsHolderFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
