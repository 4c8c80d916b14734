/*
 * Gives the ledger settings screen its injected dependencies: the base activity's Context and otto
 * Bus, then the screen's own context and ElveZaServicev2 fields. injectMembers calls
 * contextProvider.get() twice, once for the base field and once for the screen's field, so each
 * receives what the provider returns on that call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class LedgerSettingActivity_MembersInjector
    implements MembersInjector<LedgerSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public LedgerSettingActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<LedgerSettingActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new LedgerSettingActivity_MembersInjector(
        contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(LedgerSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * These public static setters let callers inject one field at a time. They write straight to the
   * screen's fields, which is why those fields must not be private.
   */
  public static void injectContext(LedgerSettingActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServiceV2(
      LedgerSettingActivity instance, ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
