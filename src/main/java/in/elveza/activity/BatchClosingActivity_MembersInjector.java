/*
 * Fills BatchClosingActivity's injected fields from their Providers: the base activity's context
 * and bus first, then this class's own public context field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BatchClosingActivity_MembersInjector implements MembersInjector<BatchClosingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BatchClosingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BatchClosingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new BatchClosingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(BatchClosingActivity instance) {
    // The base class fields are set first, and then the subclass field; contextProvider.get() is
    // called twice.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Sets the context field that onCreate reads for permissions, the company and the views.
   */
  public static void injectContext(BatchClosingActivity instance, Context context) {
    instance.context = context;
  }
}
