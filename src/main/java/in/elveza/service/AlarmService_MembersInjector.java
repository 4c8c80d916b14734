/*
 * Sets AlarmService's two public injected fields from Dagger providers. injectMembers asks each
 * provider once per call, context first and then AlarmManager, and assigns the values through the
 * static setters.
 */
package in.elveza.service;

import android.app.AlarmManager;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmService_MembersInjector implements MembersInjector<AlarmService> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> amProvider;

  public AlarmService_MembersInjector(Provider<Context> contextProvider,
      Provider<AlarmManager> amProvider) {
    this.contextProvider = contextProvider;
    this.amProvider = amProvider;
  }

  public static MembersInjector<AlarmService> create(Provider<Context> contextProvider,
      Provider<AlarmManager> amProvider) {
    return new AlarmService_MembersInjector(contextProvider, amProvider);
  }

  @Override
  public void injectMembers(AlarmService instance) {
    injectContext(instance, contextProvider.get());
    injectAm(instance, amProvider.get());
  }

  /**
   * The static setters let a component assign an already-resolved value directly, without the
   * providers. They make no null check.
   */
  public static void injectContext(AlarmService instance, Context context) {
    instance.context = context;
  }

  public static void injectAm(AlarmService instance, AlarmManager am) {
    instance.am = am;
  }
}
