/*
 * Fills the dependencies an AgeingSettingsActivity gets from its base class: a Context and an Otto
 * Bus, each taken from its provider at injection time.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AgeingSettingsActivity_MembersInjector implements MembersInjector<AgeingSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public AgeingSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AgeingSettingsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new AgeingSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Both values are set through the base class injector, since the activity declares no injected
   * fields of its own; each call reads the providers again.
   */
  @Override
  public void injectMembers(AgeingSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
