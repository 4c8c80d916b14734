/*
 * Fills an AppShareFragment's dependencies: the Context and Otto Bus of its base class, plus the
 * service and the fragment's own public context field. Each injectMembers call reads every
 * provider again.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AppShareFragment_MembersInjector implements MembersInjector<AppShareFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public AppShareFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<AppShareFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new AppShareFragment_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(AppShareFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    // The context provider is read a second time here for the field the fragment declares itself,
    // separately from the one set through the base injector above.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter assigns one field; injectMembers uses them for the fields this fragment
   * declares.
   */
  public static void injectElveZaServiceV2(AppShareFragment instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(AppShareFragment instance, Context context) {
    instance.context = context;
  }
}
