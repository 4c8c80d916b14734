/*
 * Builds the reports feature's objects from a Retrofit instance and the application passed to the
 * constructor, which is the only state the methods share. Data flows from Retrofit to
 * ARReportsApi, then from that API, with the application context, into ARReportsRepositoryImpl.
 * That repository, with an ARSettingsFlowRepository, goes into an ARReportsViewModelFactory.
 */
package in.elveza.ar_reports.di;

import in.elveza.ar_reports.data.api.ARReportsApi;
import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;
import in.elveza.ar_reports.data.repository.impl.ARReportsRepositoryImpl;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.framework.ElveZaApplication;

import retrofit2.Retrofit;

public class ARReportsModule {
    private final ElveZaApplication app;

    public ARReportsModule(ElveZaApplication app) {
        this.app = app;
    }

    public ARReportsApi provideARReportsApi(Retrofit retrofit) {
        return retrofit.create(ARReportsApi.class);
    }

    public ARReportsRepository provideARReportsRepository(ARReportsApi api) {
        return new ARReportsRepositoryImpl(app.getApplicationContext(), api);
    }

    public ARReportsViewModelFactory provideARReportsVMFactory(ARReportsRepository repository, ARSettingsFlowRepository arSettingsFlowRepository) {
        return new ARReportsViewModelFactory(repository, arSettingsFlowRepository, app);
    }
}
