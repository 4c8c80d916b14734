/*
 * Dagger member injector for AddItemEntryWithTaxActivity. Besides the context and event bus set
 * through BaseActivity_MembersInjector, it assigns a CustomViewModelFactory directly to the
 * activity's own field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AddItemEntryWithTaxActivity_MembersInjector implements MembersInjector<AddItemEntryWithTaxActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> customViewModelFactoryProvider;

  public AddItemEntryWithTaxActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> customViewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<AddItemEntryWithTaxActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> customViewModelFactoryProvider) {
    return new AddItemEntryWithTaxActivity_MembersInjector(contextProvider, busProvider, customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddItemEntryWithTaxActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Base-class fields are set first, then the activity's own factory field; each provider is
    // asked anew on every call.
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  /**
   * Static and public, so it can be called without an injector instance; the direct assignment
   * requires customViewModelFactory to be non-private in the activity.
   */
  public static void injectCustomViewModelFactory(AddItemEntryWithTaxActivity instance,
      CustomViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
