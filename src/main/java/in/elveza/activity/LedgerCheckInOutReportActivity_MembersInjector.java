/*
 * Fills the dependencies of a LedgerCheckInOutReportActivity from three providers. injectMembers
 * takes a Context and a Bus and hands them to BaseActivity_MembersInjector, which sets the
 * inherited fields. It then sets the activity's own elveZaService field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class LedgerCheckInOutReportActivity_MembersInjector
        implements MembersInjector<LedgerCheckInOutReportActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceProvider;

  public LedgerCheckInOutReportActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceProvider = elveZaServiceProvider;
  }

  public static MembersInjector<LedgerCheckInOutReportActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    return new LedgerCheckInOutReportActivity_MembersInjector(contextProvider, busProvider, elveZaServiceProvider);
  }

  /**
   * Calls get() on each provider at injection time, so the activity receives whatever instance
   * each provider returns at that moment. The base-class fields are set before the activity's own
   * field.
   */
  @Override
  public void injectMembers(LedgerCheckInOutReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaService(instance, elveZaServiceProvider.get());
  }

  /**
   * Writes the field directly, so elveZaService must stay non-private and visible within this
   * package.
   */
  public static void injectElveZaService(LedgerCheckInOutReportActivity instance,
      ElveZaServicev2 elveZaService) {
    instance.elveZaService = elveZaService;
  }
}
