/*
 * Fills the injected fields of an AutoReminderJobDetailActivity from three providers.
 * injectMembers passes the context and bus to the base activity's injector, then writes service
 * through this class's own static helper, so the base-class fields are set first.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AutoReminderJobDetailActivity_MembersInjector implements MembersInjector<AutoReminderJobDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  /**
   * The constructor only stores the providers; each get call happens in injectMembers, once for
   * every instance injected.
   */
  public AutoReminderJobDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AutoReminderJobDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new AutoReminderJobDetailActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(AutoReminderJobDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; a null service is stored as
   * given, with no check.
   */
  public static void injectService(AutoReminderJobDetailActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
