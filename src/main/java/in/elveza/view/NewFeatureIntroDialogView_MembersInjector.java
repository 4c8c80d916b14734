/*
 * Sets the injected bus and context fields of a NewFeatureIntroDialogView from two providers.
 * injectMembers asks each provider for a value on every call, bus first and then context. The
 * static injectBus and injectContext methods each write one field directly.
 */
package in.elveza.view;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeatureIntroDialogView_MembersInjector
    implements MembersInjector<NewFeatureIntroDialogView> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public NewFeatureIntroDialogView_MembersInjector(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NewFeatureIntroDialogView> create(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    return new NewFeatureIntroDialogView_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(NewFeatureIntroDialogView instance) {
    // Each call asks the providers again, so whether the same Bus comes back depends on how that
    // provider is bound.
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBus(NewFeatureIntroDialogView instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContext(NewFeatureIntroDialogView instance, Context context) {
    instance.context = context;
  }
}
