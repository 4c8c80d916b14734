/*
 * Injects an UpdateContactDetailsActivity in three steps. The Context and Bus are set through
 * BaseActivity_MembersInjector's static setters, and the CustomViewModelFactory is set through
 * this class's own injectVmFactory. Each provider is read once per injectMembers call, and every
 * value is assigned directly into a field of an activity that already exists.
 */
package in.elveza.fragment.autoshare.presenter.updateledgercontacts;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * An object to inject instances of {@link
 * in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity}
 * instances with necessary dependencies
 *
 * @see in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity
 *     for target type implementation
 */
public final class UpdateContactDetailsActivity_MembersInjector implements MembersInjector<UpdateContactDetailsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public UpdateContactDetailsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<UpdateContactDetailsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new UpdateContactDetailsActivity_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateContactDetailsActivity instance) {
    // The activity is handed to BaseActivity_MembersInjector's setters, so it must be a type those
    // setters accept. Inherited fields are set before the activity's own vmFactory field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(UpdateContactDetailsActivity instance,
      CustomViewModelFactory vmFactory) {
    // Writing the field directly means vmFactory must be reachable from this package, so it cannot
    // be private.
    instance.vmFactory = vmFactory;
  }
}
