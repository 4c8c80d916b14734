/*
 * Builds the contacts feature's object chain. Retrofit creates the contacts API, the API plus the
 * application context build the repository, and the repository plus the application build the
 * view-model factory. No method caches its result, so each call constructs a new object.
 */
package in.elveza.ledger_contacts.di;

import in.elveza.framework.ElveZaApplication;
import in.elveza.ledger_contacts.data.api.ManageContactsApi;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.ledger_contacts.data.repository.impl.ManageContactsRepositoryImpl;

import retrofit2.Retrofit;

public class ManageContactsModule {

    private final ElveZaApplication app;

    public ManageContactsModule(final ElveZaApplication app) {
        this.app = app;
    }

    public ManageContactsApi provideManageContactsApi(final Retrofit retrofit) {
        return retrofit.create(ManageContactsApi.class);
    }

    public ManageContactsRepository provideManageContactsRepository(final ManageContactsApi api) {
        return new ManageContactsRepositoryImpl(app.getApplicationContext(), api);
    }

    public ManageContactsViewModelFactory provideManageContactsVMFactory(final ManageContactsRepository repository) {

        return new ManageContactsViewModelFactory(repository, app);
    }

}
