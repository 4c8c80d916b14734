/*
 * Injects an ElveZaTestimonialFragment in two steps. First the Context and Bus fields of its base
 * class are set through FragmentBase_MembersInjector, then the fragment's own public context
 * field. Each step calls contextProvider.get() separately, so the two context fields come from two
 * provider calls.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ElveZaTestimonialFragment_MembersInjector
    implements MembersInjector<ElveZaTestimonialFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ElveZaTestimonialFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ElveZaTestimonialFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ElveZaTestimonialFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ElveZaTestimonialFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // This runs after the base-class setters, so the subclass context field is written last.
    injectContext(instance, contextProvider.get());
  }

  /**
   * This is a plain field write with no null check.
   */
  public static void injectContext(ElveZaTestimonialFragment instance, Context context) {
    instance.context = context;
  }
}
