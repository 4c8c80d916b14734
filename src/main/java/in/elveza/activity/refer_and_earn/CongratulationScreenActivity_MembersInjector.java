/*
 * Dagger members injector for the congratulation activity. It holds providers for a Context and an
 * Otto Bus, and on each injectMembers call sets both on the instance through the base activity's
 * static injector methods.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CongratulationScreenActivity_MembersInjector implements MembersInjector<CongratulationScreenActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CongratulationScreenActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CongratulationScreenActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CongratulationScreenActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CongratulationScreenActivity instance) {
    // Context is injected before the bus, each value taken from its provider at injection time.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
