/*
 * Fills DateTimeSelectView's context field: injectMembers asks the provider for a Context on each
 * call and passes it to the static injectContext, which only assigns the field and can also be
 * called on its own.
 */
package in.elveza.view;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeSelectView_MembersInjector implements MembersInjector<DateTimeSelectView> {
  private final Provider<Context> contextProvider;

  public DateTimeSelectView_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DateTimeSelectView> create(Provider<Context> contextProvider) {
    return new DateTimeSelectView_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DateTimeSelectView instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(DateTimeSelectView instance, Context context) {
    instance.context = context;
  }
}
