/*
 * Dagger member injector that fills an AutoRemindersActivity: context and bus through the
 * ActivityBase injector, then servicev2 through injectServicev2. Each value is taken from its
 * provider's get() at injection time.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AutoRemindersActivity_MembersInjector implements MembersInjector<AutoRemindersActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> servicev2Provider;

  public AutoRemindersActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> servicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.servicev2Provider = servicev2Provider;
  }

  public static MembersInjector<AutoRemindersActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> servicev2Provider) {
    return new AutoRemindersActivity_MembersInjector(contextProvider, busProvider, servicev2Provider);
  }

  @Override
  public void injectMembers(AutoRemindersActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // servicev2 is set last, after the base fields; the activity first uses it from onResume,
    // after injection has returned.
    injectServicev2(instance, servicev2Provider.get());
  }

  public static void injectServicev2(AutoRemindersActivity instance,
      ElveZaServicev2 servicev2) {
    instance.servicev2 = servicev2;
  }
}
