/*
 * Fills the injectable fields of SubscriptionAuditActivity from three providers. injectMembers
 * sets the base activity's context and bus first, then the activity's own context and service
 * fields, with a separate provider get for each field. The static inject methods assign one field
 * each, so other code can set a field without an injector instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SubscriptionAuditActivity_MembersInjector implements MembersInjector<SubscriptionAuditActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public SubscriptionAuditActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<SubscriptionAuditActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new SubscriptionAuditActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(SubscriptionAuditActivity instance) {
    // Base-class fields are set before the subclass fields. The context provider is read twice
    // here, once for BaseActivity and once for this activity's own context field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  public static void injectContext(SubscriptionAuditActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Plain field assignment on the given instance, which must not be null.
   */
  public static void injectElveZaServicev2(SubscriptionAuditActivity instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
