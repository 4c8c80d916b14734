/*
 * Builds the settings-flow object chain. Retrofit turns ARSettingsFlowApi into a working
 * implementation, and the repository wraps that API with the application context. The view model
 * factory then combines the repository with the contacts, wallet and service dependencies plus the
 * application itself. The application passed to the constructor is the only state, and the
 * repository and factory methods share it.
 */
package in.elveza.ar_settings_flow.di;

import in.elveza.ar_settings_flow.data.api.ARSettingsFlowApi;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.ar_settings_flow.data.repository.impl.ARSettingsFlowRepositoryImpl;
import in.elveza.framework.ElveZaApplication;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import retrofit2.Retrofit;

public class ARSettingsFlowModule {

    private final ElveZaApplication app;

    public ARSettingsFlowModule(final ElveZaApplication app) {
        this.app = app;
    }

    public ARSettingsFlowApi provideARSettingsFlowApi(final Retrofit retrofit) {
        // Each call asks Retrofit for a new implementation of the interface; whether it is reused
        // depends on the caller.
        return retrofit.create(ARSettingsFlowApi.class);
    }

    public ARSettingsFlowRepository provideARSettingsFlowRepository(final ARSettingsFlowApi api) {
        return new ARSettingsFlowRepositoryImpl(app.getApplicationContext(), api);
    }

    public ARSettingsFlowViewModelFactory provideARSettingsFlowVMFactory(final ARSettingsFlowRepository repository,
                                                                         final ManageContactsRepository manageContactsRepository,
                                                                         final WalletRepository walletRepository,
                                                                         final ElveZaServicev2 service) {
        return new ARSettingsFlowViewModelFactory(repository, manageContactsRepository, walletRepository, service, app);
    }
}
