/*
 * Fills the repo field of an AutoReminderWorker that already exists, through Dagger's
 * MembersInjector contract; the field is assigned directly, so it must stay visible to this
 * package.
 */
package in.elveza.core;

import dagger.MembersInjector;

import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoReminderWorker_MembersInjector implements MembersInjector<AutoReminderWorker> {
  private final Provider<ARSettingsFlowRepository> repoProvider;

  public AutoReminderWorker_MembersInjector(Provider<ARSettingsFlowRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AutoReminderWorker> create(
      Provider<ARSettingsFlowRepository> repoProvider) {
    return new AutoReminderWorker_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(AutoReminderWorker instance) {
    // A repository is requested from the provider on every injection, so each worker receives
    // whatever instance the provider's binding yields.
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(AutoReminderWorker instance, ARSettingsFlowRepository repo) {
    instance.repo = repo;
  }
}
