/*
 * Fills ImageCropActivity's injected fields, which are only the context and bus fields of the base
 * class. Both are set through BaseActivity_MembersInjector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ImageCropActivity_MembersInjector implements MembersInjector<ImageCropActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ImageCropActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ImageCropActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ImageCropActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ImageCropActivity instance) {
    // There is no step for the subclass, since ImageCropActivity declares no injected field of its
    // own.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
