/*
 * Sets the injected context and bus fields of an OfferDialogView from two providers. injectMembers
 * asks each provider for a value on every call, context first and then bus. The static
 * injectContext and injectBus methods each write one field directly.
 */
package in.elveza.view;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDialogView_MembersInjector implements MembersInjector<OfferDialogView> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OfferDialogView_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OfferDialogView> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OfferDialogView_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OfferDialogView instance) {
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(OfferDialogView instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(OfferDialogView instance, Bus bus) {
    instance.bus = bus;
  }
}
