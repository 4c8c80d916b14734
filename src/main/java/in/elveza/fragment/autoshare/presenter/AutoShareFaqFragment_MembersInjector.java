/*
 * Fills the injectable fields of an AutoShareFaqFragment after the fragment object already exists,
 * because these dependencies are not passed through a constructor. injectMembers takes one value
 * from each of the four providers. It hands the context and bus to the FragmentBase helpers, and
 * it sets the view model factory and the settings migration manager directly. The static inject
 * methods allow the same assignments to be done one field at a time.
 */
package in.elveza.fragment.autoshare.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class AutoShareFaqFragment_MembersInjector implements MembersInjector<AutoShareFaqFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> vmFactoryProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public AutoShareFaqFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  public static MembersInjector<AutoShareFaqFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> vmFactoryProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new AutoShareFaqFragment_MembersInjector(contextProvider, busProvider, vmFactoryProvider, settingsMigrationManagerProvider);
  }

  /**
   * The base-class fields, context and bus, are assigned before the fragment's own two fields, and
   * each provider's get() runs once per injection.
   */
  @Override
  public void injectMembers(AutoShareFaqFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectVmFactory(AutoShareFaqFragment instance,
      CustomViewModelFactory vmFactory) {
    // This is a direct write from the same package, so vmFactory on AutoShareFaqFragment cannot be
    // private; a null argument is stored as it is.
    instance.vmFactory = vmFactory;
  }

  public static void injectSettingsMigrationManager(AutoShareFaqFragment instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
