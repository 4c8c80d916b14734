/*
 * Fills SelectManagerActivity's injected fields from three providers. injectMembers first sets the
 * context and bus that belong to the base activity. It then sets the activity's service and its
 * own context field. Instances are built through create with those providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SelectManagerActivity_MembersInjector implements MembersInjector<SelectManagerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public SelectManagerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<SelectManagerActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new SelectManagerActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(SelectManagerActivity instance) {
    // Base-class fields are set before subclass fields; contextProvider is queried twice, once for
    // each context field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(SelectManagerActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  /**
   * Sets the subclass's own context field, which is separate from the one
   * BaseActivity_MembersInjector sets.
   */
  public static void injectContext(SelectManagerActivity instance, Context context) {
    instance.context = context;
  }
}
