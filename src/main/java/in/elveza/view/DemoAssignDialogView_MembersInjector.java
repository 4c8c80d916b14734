/*
 * Fills DemoAssignDialogView's bus field: injectMembers takes a Bus from the provider on each call
 * and hands it to the static injectBus, which assigns it directly.
 */
package in.elveza.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoAssignDialogView_MembersInjector implements MembersInjector<DemoAssignDialogView> {
  private final Provider<Bus> busProvider;

  public DemoAssignDialogView_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DemoAssignDialogView> create(Provider<Bus> busProvider) {
    return new DemoAssignDialogView_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DemoAssignDialogView instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(DemoAssignDialogView instance, Bus bus) {
    instance.bus = bus;
  }
}
