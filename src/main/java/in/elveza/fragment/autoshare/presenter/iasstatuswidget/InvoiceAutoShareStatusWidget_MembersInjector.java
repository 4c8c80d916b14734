/*
 * Injects an InvoiceAutoShareStatusWidget in three steps. The Context and Bus are set through
 * FragmentBase_MembersInjector's static setters, and the CustomViewModelFactory is set through
 * this class's own injectVmFactory. Each provider is read once per injectMembers call, and every
 * value is written straight into a field of a widget that has already been built.
 */
package in.elveza.fragment.autoshare.presenter.iasstatuswidget;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

/**
 * An object to inject instances of {@link
 * in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget}
 * instances with necessary dependencies
 *
 * @see in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget for
 *     target type implementation
 */
public final class InvoiceAutoShareStatusWidget_MembersInjector implements MembersInjector<InvoiceAutoShareStatusWidget> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  public InvoiceAutoShareStatusWidget_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<InvoiceAutoShareStatusWidget> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> vmFactoryProvider) {
    return new InvoiceAutoShareStatusWidget_MembersInjector(contextProvider, busProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(InvoiceAutoShareStatusWidget instance) {
    // Passing the widget to FragmentBase_MembersInjector's setters requires it to be a type those
    // setters accept. The inherited fields are filled before the widget's own vmFactory field.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(InvoiceAutoShareStatusWidget instance,
      CustomViewModelFactory vmFactory) {
    // Direct assignment requires vmFactory to be visible from this package, so it cannot be
    // private.
    instance.vmFactory = vmFactory;
  }
}
