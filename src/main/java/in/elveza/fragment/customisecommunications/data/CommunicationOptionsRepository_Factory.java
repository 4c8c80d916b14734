/*
 * Builds CommunicationOptionsRepository objects from a provider of CommunicationOptionsDataSource.
 * get draws one data source from the provider and passes it to newInstance, which only calls the
 * constructor, so a caller that already holds a data source can use newInstance directly.
 */
package in.elveza.fragment.customisecommunications.data;

import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource;

import javax.inject.Provider;

public final class CommunicationOptionsRepository_Factory implements Provider<CommunicationOptionsRepository> {
  private final Provider<CommunicationOptionsDataSource> communicationOptionsDataSourceProvider;

  public CommunicationOptionsRepository_Factory(
      Provider<CommunicationOptionsDataSource> communicationOptionsDataSourceProvider) {
    this.communicationOptionsDataSourceProvider = communicationOptionsDataSourceProvider;
  }

  @Override
  public CommunicationOptionsRepository get() {
    // Nothing is cached: each call builds a new repository around whatever the provider returns at
    // that moment.
    return newInstance(communicationOptionsDataSourceProvider.get());
  }

  public static CommunicationOptionsRepository_Factory create(
      Provider<CommunicationOptionsDataSource> communicationOptionsDataSourceProvider) {
    return new CommunicationOptionsRepository_Factory(communicationOptionsDataSourceProvider);
  }

  public static CommunicationOptionsRepository newInstance(
      CommunicationOptionsDataSource communicationOptionsDataSource) {
    return new CommunicationOptionsRepository(communicationOptionsDataSource);
  }
}
