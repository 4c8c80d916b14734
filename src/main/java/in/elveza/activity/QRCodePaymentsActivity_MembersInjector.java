/*
 * Fills a QRCodePaymentsActivity's injected fields from three Dagger providers. injectMembers
 * takes a value from each provider, passes the context and bus to the base class's injector, and
 * then sets the activity's service field and its own public context field. The context provider is
 * read twice, once for the base class and once for the field declared on this activity.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class QRCodePaymentsActivity_MembersInjector implements MembersInjector<QRCodePaymentsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * The providers are stored unresolved; every injectMembers call fetches new values from them.
   */
  public QRCodePaymentsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<QRCodePaymentsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new QRCodePaymentsActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(QRCodePaymentsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    // This is separate from the base-class injectContext call above. It writes
    // QRCodePaymentsActivity's own context field, which onCreate, the toasts and the intents all
    // use.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static helpers that write a single public field directly and keep no state.
   */
  public static void injectElveZaServiceV2(QRCodePaymentsActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(QRCodePaymentsActivity instance, Context context) {
    instance.context = context;
  }
}
