/*
 * Fills the injected fields of AddFollowUpActivity from four providers. Context and Bus are fields
 * of the base activity, so they are set through BaseActivity_MembersInjector, while service and
 * userRoleRepository are set by this class. Each provider is asked for a value on every
 * injectMembers call, so the scoping behind the providers decides whether instances are shared.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AddFollowUpActivity_MembersInjector implements MembersInjector<AddFollowUpActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  public AddFollowUpActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
  }

  public static MembersInjector<AddFollowUpActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    return new AddFollowUpActivity_MembersInjector(contextProvider, busProvider, serviceProvider, userRoleRepositoryProvider);
  }

  @Override
  public void injectMembers(AddFollowUpActivity instance) {
    // Base-class fields are injected first, then the fields declared on AddFollowUpActivity
    // itself.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectUserRoleRepository(instance, userRoleRepositoryProvider.get());
  }

  /**
   * Static setters let the value be assigned directly without building an injector.
   */
  public static void injectService(AddFollowUpActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectUserRoleRepository(AddFollowUpActivity instance,
      UserRoleRepository userRoleRepository) {
    instance.userRoleRepository = userRoleRepository;
  }
}
