/*
 * Supplies the activity's Context and event Bus from Dagger providers when injection runs. The
 * create factory builds an injector from the two providers. Each injectMembers call fetches a
 * fresh value from each provider and stores it through the base activity's injection helpers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ScreenWisePermissionActivity_MembersInjector implements MembersInjector<ScreenWisePermissionActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ScreenWisePermissionActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ScreenWisePermissionActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ScreenWisePermissionActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ScreenWisePermissionActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
