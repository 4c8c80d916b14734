/*
 * Fills the context and bus fields of a FragmentBase that already exists. injectMembers resolves
 * the Context provider first and then the Bus provider, and assigns each value through a static
 * helper. A caller holding the values can also call those helpers directly.
 */
package in.elveza.framework;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector implements MembersInjector<FragmentBase> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public FragmentBase_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FragmentBase> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new FragmentBase_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(FragmentBase instance) {
    // Context is assigned before bus. If contextProvider.get() throws, bus is left unset.
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(FragmentBase instance, Context context) {
    // Writes the field directly, so context in FragmentBase must stay visible to this package for
    // the assignment to compile.
    instance.context = context;
  }

  public static void injectBus(FragmentBase instance, Bus bus) {
    // Overwrites any bus already held by the fragment. Calling injectMembers twice replaces both
    // fields.
    instance.bus = bus;
  }
}
