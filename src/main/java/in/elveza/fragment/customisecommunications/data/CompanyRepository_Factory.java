/*
 * Assembles a CompanyRepository from three sources: a local company data source, a remote company
 * data source and a user data source. The factory keeps one provider per source. get draws a value
 * from each and forwards them to newInstance, which calls the repository constructor with the
 * arguments in the same order.
 */
package in.elveza.fragment.customisecommunications.data;

import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;

import javax.inject.Provider;

public final class CompanyRepository_Factory implements Provider<CompanyRepository> {
  private final Provider<LocalCompanyDataSource> localCompanyDataSourceProvider;

  private final Provider<RemoteCompanyDataSource> remoteCompanyDataSourceProvider;

  /**
   * Typed as the UserDataSource interface rather than an implementation, so the concrete class
   * comes from whatever provider is passed in.
   */
  private final Provider<UserDataSource> localUserDataSourceProvider;

  public CompanyRepository_Factory(
      Provider<LocalCompanyDataSource> localCompanyDataSourceProvider,
      Provider<RemoteCompanyDataSource> remoteCompanyDataSourceProvider,
      Provider<UserDataSource> localUserDataSourceProvider) {
    this.localCompanyDataSourceProvider = localCompanyDataSourceProvider;
    this.remoteCompanyDataSourceProvider = remoteCompanyDataSourceProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  @Override
  public CompanyRepository get() {
    // Providers are read left to right: local company, remote company, then user. Every call
    // yields a new repository, and a provider that throws stops the call before the constructor
    // runs.
    return newInstance(
        localCompanyDataSourceProvider.get(),
        remoteCompanyDataSourceProvider.get(),
        localUserDataSourceProvider.get());
  }

  public static CompanyRepository_Factory create(
      Provider<LocalCompanyDataSource> localCompanyDataSourceProvider,
      Provider<RemoteCompanyDataSource> remoteCompanyDataSourceProvider,
      Provider<UserDataSource> localUserDataSourceProvider) {
    return new CompanyRepository_Factory(
        localCompanyDataSourceProvider,
        remoteCompanyDataSourceProvider,
        localUserDataSourceProvider);
  }

  public static CompanyRepository newInstance(
      LocalCompanyDataSource localCompanyDataSource,
      RemoteCompanyDataSource remoteCompanyDataSource,
      UserDataSource localUserDataSource) {
    return new CompanyRepository(localCompanyDataSource, remoteCompanyDataSource, localUserDataSource);
  }
}
