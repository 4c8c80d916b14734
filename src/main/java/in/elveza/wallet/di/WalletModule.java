/*
 * Builds the wallet feature's object chain from one application instance: a Retrofit-backed
 * service API, a repository that wraps that API together with the application context, and a
 * view-model factory that joins the wallet repository with an AR reports repository. Each provide
 * method makes a new object on every call.
 */
package in.elveza.wallet.di;

import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;
import in.elveza.framework.ElveZaApplication;
import in.elveza.wallet.data.api.WalletServiceApi;
import in.elveza.wallet.domain.repository.contract.WalletRepository;
import in.elveza.wallet.domain.repository.impl.WalletRepositoryImpl;

import retrofit2.Retrofit;

public class WalletModule {
    /**
     * Kept for the module's life; it supplies the application context to the repository and is
     * passed whole to the view-model factory.
     */
    private final ElveZaApplication app;

    public WalletModule(ElveZaApplication application) {
        super();
        this.app = application;
    }

    public WalletServiceApi provideWalletFlowApi(Retrofit retrofit) {
        return retrofit.create(WalletServiceApi.class);
    }

    public WalletRepository provideWalletFlowRepository(WalletServiceApi api) {
        return new WalletRepositoryImpl(app.getApplicationContext(), api);
    }

    public WalletViewModuleFactory provideWalletFlowVMFactory(WalletRepository repository, ARReportsRepository arReportsRepository) {
        return new WalletViewModuleFactory(repository, arReportsRepository, app);
    }
}
