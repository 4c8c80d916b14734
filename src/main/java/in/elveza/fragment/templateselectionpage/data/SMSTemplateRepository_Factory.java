/*
 * Supplies SMSTemplateRepository instances for injection. get asks both stored providers for a
 * data source and a local data source, then builds a fresh repository from the pair, so each call
 * yields a new object.
 */
package in.elveza.fragment.templateselectionpage.data;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMSTemplateRepository_Factory implements Provider<SMSTemplateRepository> {
  private final Provider<SMSTemplateDataSource> smsTemplateDataSourceProvider;

  private final Provider<SMSTemplateLocalDataSource> smsTemplateLocalDataSourceProvider;

  public SMSTemplateRepository_Factory(
      Provider<SMSTemplateDataSource> smsTemplateDataSourceProvider,
      Provider<SMSTemplateLocalDataSource> smsTemplateLocalDataSourceProvider) {
    this.smsTemplateDataSourceProvider = smsTemplateDataSourceProvider;
    this.smsTemplateLocalDataSourceProvider = smsTemplateLocalDataSourceProvider;
  }

  @Override
  public SMSTemplateRepository get() {
    // Both providers are queried anew on every get, so any scoping or reuse of the two sources is
    // decided by those providers, not by this factory.
    return newInstance(smsTemplateDataSourceProvider.get(), smsTemplateLocalDataSourceProvider.get());
  }

  public static SMSTemplateRepository_Factory create(
      Provider<SMSTemplateDataSource> smsTemplateDataSourceProvider,
      Provider<SMSTemplateLocalDataSource> smsTemplateLocalDataSourceProvider) {
    return new SMSTemplateRepository_Factory(smsTemplateDataSourceProvider, smsTemplateLocalDataSourceProvider);
  }

  public static SMSTemplateRepository newInstance(SMSTemplateDataSource smsTemplateDataSource,
      SMSTemplateLocalDataSource smsTemplateLocalDataSource) {
    return new SMSTemplateRepository(smsTemplateDataSource, smsTemplateLocalDataSource);
  }
}
