/*
 * Fills in EwayDetailActivity's inherited context and Bus. It takes each value from its Provider
 * and passes it to the static setters of BaseActivity_MembersInjector. The providers are stored at
 * construction, through the constructor or create. They are queried on every injectMembers call,
 * so each injection receives whatever the provider supplies at that moment.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class EwayDetailActivity_MembersInjector
    implements MembersInjector<EwayDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public EwayDetailActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EwayDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new EwayDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(EwayDetailActivity instance) {
    // Context comes first, then the bus; each setter writes one inherited field of the instance.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
