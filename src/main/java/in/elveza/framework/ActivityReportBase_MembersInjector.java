/*
 * Supplies context and bus to an ActivityReportBase by delegating to BaseActivity_MembersInjector,
 * so the fields written are those inherited from BaseActivity. Each injectMembers call asks both
 * providers for a value.
 */
package in.elveza.framework;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityReportBase_MembersInjector implements MembersInjector<ActivityReportBase> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ActivityReportBase_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  // Unlike the ActivityBase injector, this class has no static per-field helpers, so callers go
  // through injectMembers.
  public static MembersInjector<ActivityReportBase> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ActivityReportBase_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ActivityReportBase instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
