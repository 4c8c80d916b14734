/*
 * Fills a FullScreenImagePreviewActivity's injected fields from two providers: injectMembers sets
 * the base class context and bus, then the activity's own context field. Each value is fetched
 * from its provider when injectMembers runs.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class FullScreenImagePreviewActivity_MembersInjector
    implements MembersInjector<FullScreenImagePreviewActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public FullScreenImagePreviewActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FullScreenImagePreviewActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new FullScreenImagePreviewActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(FullScreenImagePreviewActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity's own context field is separate from the one set in the base class, so it is
    // assigned here with a second get.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FullScreenImagePreviewActivity instance, Context context) {
    instance.context = context;
  }
}
