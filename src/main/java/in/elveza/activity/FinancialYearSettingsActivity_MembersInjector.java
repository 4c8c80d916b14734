/*
 * Dagger members injector for FinancialYearSettingsActivity. It sets only the context and bus
 * fields inherited from ActivityBase, through ActivityBase_MembersInjector, because the activity
 * has no injected fields of its own. The activity relies on the injected context when it reads and
 * writes LocalConfig.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class FinancialYearSettingsActivity_MembersInjector implements MembersInjector<FinancialYearSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public FinancialYearSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FinancialYearSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new FinancialYearSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(FinancialYearSettingsActivity instance) {
    // Context is set first, then bus; each provider is queried on every injection.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
