/*
 * Supplies an OutstandingMessageShareActivity with the context and event bus declared in its base
 * class, handing both assignments to the base injector. The providers are kept from construction
 * and queried only inside injectMembers, once each per call, context first. The activity's own
 * fields get nothing here; its message state comes from the intent and LocalConfig in onCreate.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class OutstandingMessageShareActivity_MembersInjector implements MembersInjector<OutstandingMessageShareActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OutstandingMessageShareActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that only wraps the two providers; no dependency is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<OutstandingMessageShareActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OutstandingMessageShareActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OutstandingMessageShareActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
