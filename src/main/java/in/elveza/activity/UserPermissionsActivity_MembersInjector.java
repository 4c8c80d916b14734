/*
 * Fills a UserPermissionsActivity's dependency fields from three providers that are stored at
 * construction. injectMembers takes one value from each provider. It writes context and bus
 * through the base activity's injector first, so the inherited fields are set before the
 * activity's own elveZaServiceV2 field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class UserPermissionsActivity_MembersInjector implements MembersInjector<UserPermissionsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public UserPermissionsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<UserPermissionsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new UserPermissionsActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(UserPermissionsActivity instance) {
    // get() is called on every injection, so whether activities share one instance depends on what
    // each provider returns.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static so the assignment can be reused with a value obtained elsewhere; it writes the field
   * directly, so that field must be reachable from this package.
   */
  public static void injectElveZaServiceV2(UserPermissionsActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
