/*
 * Fills JournalDetailActivity's injected fields from a context provider and a bus provider.
 * injectMembers only sets the context and bus fields declared in the base activity, since this
 * activity declares no injected fields of its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class JournalDetailActivity_MembersInjector implements MembersInjector<JournalDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public JournalDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<JournalDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new JournalDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(JournalDetailActivity instance) {
    // The context comes first, then the bus, each through the base activity's static setters.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
