/*
 * Sets the column-setting sheet's context field from a Context provider. injectMembers fetches a
 * value from the provider on each call and assigns it through injectContext. injectContext can
 * also be called directly with any Context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareColumnSettingBottomSheet_MembersInjector implements MembersInjector<ShareColumnSettingBottomSheet> {
  private final Provider<Context> contextProvider;

  public ShareColumnSettingBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ShareColumnSettingBottomSheet> create(
      Provider<Context> contextProvider) {
    return new ShareColumnSettingBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ShareColumnSettingBottomSheet instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ShareColumnSettingBottomSheet instance, Context context) {
    instance.context = context;
  }
}
