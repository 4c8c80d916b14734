/*
 * Injects the shared Context and event Bus into an AboutPartnerActivity, reusing BaseActivity's
 * static field injectors so the activity gets the same members as its base class.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AboutPartnerActivity_MembersInjector implements MembersInjector<AboutPartnerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public AboutPartnerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AboutPartnerActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new AboutPartnerActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(AboutPartnerActivity instance) {
    // Each call takes a value from the providers; whether it is the same instance each time
    // depends on how they are scoped.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
