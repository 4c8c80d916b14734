/*
 * Dagger member injector for AddGreetingActivity: it fills the context and event bus fields
 * declared on the base activity by handing each one to the static helpers in
 * BaseActivity_MembersInjector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AddGreetingActivity_MembersInjector implements MembersInjector<AddGreetingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public AddGreetingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddGreetingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new AddGreetingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(AddGreetingActivity instance) {
    // Each provider is queried on every injectMembers call, so the instance gets whatever the
    // provider supplies at that moment.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
