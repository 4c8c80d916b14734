/*
 * Dagger members injector for BaseFragment. It holds a Context provider and an Otto Bus provider,
 * and on injectMembers takes one value from each and writes it into the fragment through the
 * FragmentBase injection helpers; create is the static factory that builds it.
 */
package in.elveza.refactor.core.presentation;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VDB extends ViewDataBinding> implements MembersInjector<BaseFragment<VDB>> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BaseFragment_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static <VDB extends ViewDataBinding> MembersInjector<BaseFragment<VDB>> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new BaseFragment_MembersInjector<VDB>(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VDB> instance) {
    // Context is set before the bus, and each injection asks the providers again, so any scoping
    // comes from the providers.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
