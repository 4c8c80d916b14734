/*
 * Builds SMSSettingsViewModel objects for injection. Each get fetches a repository from the stored
 * provider and passes it to a new view model.
 */
package in.elveza.fragment.templateselectionpage.presenter;

import in.elveza.fragment.templateselectionpage.data.SMSTemplateRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMSSettingsViewModel_Factory implements Provider<SMSSettingsViewModel> {
  private final Provider<SMSTemplateRepository> smsTemplateRepositoryProvider;

  public SMSSettingsViewModel_Factory(
      Provider<SMSTemplateRepository> smsTemplateRepositoryProvider) {
    this.smsTemplateRepositoryProvider = smsTemplateRepositoryProvider;
  }

  @Override
  public SMSSettingsViewModel get() {
    return newInstance(smsTemplateRepositoryProvider.get());
  }

  public static SMSSettingsViewModel_Factory create(
      Provider<SMSTemplateRepository> smsTemplateRepositoryProvider) {
    return new SMSSettingsViewModel_Factory(smsTemplateRepositoryProvider);
  }

  // Used by get and callable directly when a repository is already at hand; nothing is cached, so
  // two calls give two view models.
  public static SMSSettingsViewModel newInstance(SMSTemplateRepository smsTemplateRepository) {
    return new SMSSettingsViewModel(smsTemplateRepository);
  }
}
