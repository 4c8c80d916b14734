/*
 * Gives a SyncStatusBottomSheet its Context. injectMembers asks the stored Provider for one
 * Context on every call and passes it to injectContext, which writes the sheet's context field
 * directly. create is only a static shortcut for the constructor.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncStatusBottomSheet_MembersInjector implements MembersInjector<SyncStatusBottomSheet> {
  private final Provider<Context> contextProvider;

  public SyncStatusBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SyncStatusBottomSheet> create(Provider<Context> contextProvider) {
    return new SyncStatusBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SyncStatusBottomSheet instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static, so a caller can set the field without building an injector; it assigns whatever value
   * it is given.
   */
  public static void injectContext(SyncStatusBottomSheet instance, Context context) {
    instance.context = context;
  }
}
