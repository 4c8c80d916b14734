/*
 * Fills HsnDetailActivity's injected fields from two providers. The base class's context and bus
 * fields are set through BaseActivity_MembersInjector, then the context field that the activity
 * declares itself is set.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class HsnDetailActivity_MembersInjector implements MembersInjector<HsnDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public HsnDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<HsnDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new HsnDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(HsnDetailActivity instance) {
    // Each get() asks the provider again, so the base and subclass context fields receive separate
    // calls, and the subclass field is assigned last.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the public field directly, which is why HsnDetailActivity.context cannot be private.
   */
  public static void injectContext(HsnDetailActivity instance, Context context) {
    instance.context = context;
  }
}
