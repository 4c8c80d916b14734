/*
 * Dagger members injector for NavigationBaseFragment, built by create from a Context provider and
 * an Otto Bus provider. injectMembers takes one value from each provider and hands them to the
 * FragmentBase injection helpers, which set the fields on the fragment.
 */
package in.elveza.refactor.core.presentation;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class NavigationBaseFragment_MembersInjector<VDB extends ViewDataBinding> implements MembersInjector<NavigationBaseFragment<VDB>> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public NavigationBaseFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static <VDB extends ViewDataBinding> MembersInjector<NavigationBaseFragment<VDB>> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new NavigationBaseFragment_MembersInjector<VDB>(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(NavigationBaseFragment<VDB> instance) {
    // Only the two fields handled by the FragmentBase helpers are set here, context first and then
    // bus.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
