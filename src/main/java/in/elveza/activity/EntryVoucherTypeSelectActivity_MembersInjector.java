/*
 * Dagger members injector for the voucher-type screen: it supplies the activity's context and Otto
 * event bus from its two providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class EntryVoucherTypeSelectActivity_MembersInjector implements MembersInjector<EntryVoucherTypeSelectActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public EntryVoucherTypeSelectActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EntryVoucherTypeSelectActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new EntryVoucherTypeSelectActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(EntryVoucherTypeSelectActivity instance) {
    // Each call takes a fresh value from each provider and assigns it through the base activity's
    // injector helpers.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
