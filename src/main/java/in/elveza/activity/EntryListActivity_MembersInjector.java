/*
 * Fills an EntryListActivity's context and bus from two providers, delegating each field write to
 * BaseActivity_MembersInjector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class EntryListActivity_MembersInjector implements MembersInjector<EntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public EntryListActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new EntryListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(EntryListActivity instance) {
    // Both providers are queried on each injectMembers call; context is written before the bus.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
