/*
 * Fills the dependencies of SalesPersonInvoiceFragment from two providers, one for a Context and
 * one for an otto Bus. injectMembers first sets the fields that FragmentBase declares and then the
 * fragment's own context field. It takes a separate value from contextProvider for each of the two
 * context assignments.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class SalesPersonInvoiceFragment_MembersInjector implements MembersInjector<SalesPersonInvoiceFragment> {
  /**
   * Read twice for every injection, once for the FragmentBase field and once for the fragment's
   * own field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public SalesPersonInvoiceFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Returns a new injector wrapping the same two providers; it keeps no other state.
   */
  public static MembersInjector<SalesPersonInvoiceFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new SalesPersonInvoiceFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(SalesPersonInvoiceFragment instance) {
    // The base-class fields are filled before the subclass field.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Whether this context is the same object as the one given to FragmentBase depends on the
    // provider's scope.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Sets the public context field directly, so the field must not become private.
   */
  public static void injectContext(SalesPersonInvoiceFragment instance, Context context) {
    instance.context = context;
  }
}
