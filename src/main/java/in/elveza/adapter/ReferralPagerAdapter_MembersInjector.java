/*
 * Fills the context field of a ReferralPagerAdapter from a Provider, taking a fresh value from the
 * provider on every injectMembers call. injectContext sets the field directly and can also be
 * called on its own with a ready Context.
 */
package in.elveza.adapter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralPagerAdapter_MembersInjector implements MembersInjector<ReferralPagerAdapter> {
  private final Provider<Context> contextProvider;

  public ReferralPagerAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ReferralPagerAdapter> create(Provider<Context> contextProvider) {
    return new ReferralPagerAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ReferralPagerAdapter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ReferralPagerAdapter instance, Context context) {
    instance.context = context;
  }
}
