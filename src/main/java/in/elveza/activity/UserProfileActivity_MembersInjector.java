/*
 * Fills a UserProfileActivity's dependency fields from three stored providers. injectMembers
 * writes the base activity's context and bus through the base injector first. It then sets the
 * activity's own context and elveZaServiceV2 fields through the static helpers here, so those
 * helpers can also be called alone with values obtained elsewhere.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public UserProfileActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<UserProfileActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new UserProfileActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The context provider is asked again for the activity's own context field, separately from
    // the inherited one set just above; whether both hold the same object depends on what that
    // provider returns.
    injectContext(instance, contextProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Writes the field directly, so the activity's context field must be visible from this package.
   */
  public static void injectContext(UserProfileActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServiceV2(UserProfileActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
