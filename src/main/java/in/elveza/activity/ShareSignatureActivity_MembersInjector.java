/*
 * Fills ShareSignatureActivity's context and event bus, both declared on ActivityBase, from two
 * providers captured at construction. create is a static factory that does the same as the
 * constructor.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class ShareSignatureActivity_MembersInjector implements MembersInjector<ShareSignatureActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ShareSignatureActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ShareSignatureActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ShareSignatureActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ShareSignatureActivity instance) {
    // get is called on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
