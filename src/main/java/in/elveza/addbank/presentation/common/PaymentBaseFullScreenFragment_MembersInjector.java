/*
 * Supplies a PaymentBaseFullScreenFragment of any binding type VDB with a Context and an Otto Bus
 * from Dagger providers. Both values go into fields inherited from the framework fragment base, so
 * FragmentBase_MembersInjector's static injectors do the writes.
 */
package in.elveza.addbank.presentation.common;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class PaymentBaseFullScreenFragment_MembersInjector<VDB extends ViewDataBinding> implements MembersInjector<PaymentBaseFullScreenFragment<VDB>> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PaymentBaseFullScreenFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static <VDB extends ViewDataBinding> MembersInjector<PaymentBaseFullScreenFragment<VDB>> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PaymentBaseFullScreenFragment_MembersInjector<VDB>(contextProvider, busProvider);}

  @Override
  public void injectMembers(PaymentBaseFullScreenFragment<VDB> instance) {
    // Context is set before Bus, and get() is called on every injection, so whether fragments
    // share an instance depends on how each provider is bound.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
