/*
 * Dagger module that builds the settings migration graph from the application passed to its
 * constructor. The two data sources that need an identity read the current user and company each
 * time their method runs, and fall back to an empty string for a missing user, company or company
 * id. providesSettingsMigrationManager assembles a fixed list of cleanup migrations. Those
 * migrations use the same local and unsaved data sources that it hands to the manager, so the
 * manager and the migrations share one instance of each per call.
 */
package in.elveza.settingsmigration.di;

import dagger.Module;
import dagger.Provides;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.framework.ElveZaApplication;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.cleanupmigrations.RegardsMessageEntityChangeMigration;
import in.elveza.settingsmigration.cleanupmigrations.RemoveBizFooterPropertyCleanupMigration;
import in.elveza.settingsmigration.cleanupmigrations.SelectedBankAccountDetailsCleanupMigration;
import in.elveza.settingsmigration.cleanupmigrations.SelectedCurrencyFormatCleanupMigration;
import in.elveza.settingsmigration.cleanupmigrations.ShareAmountInDecimalsCleanupMigration;
import in.elveza.settingsmigration.data.SettingsLocalDataSource;
import in.elveza.settingsmigration.data.SettingsLocalDataSourceImpl;
import in.elveza.settingsmigration.data.SettingsRemoteDataSource;
import in.elveza.settingsmigration.data.SettingsRemoteDataSourceImpl;
import in.elveza.settingsmigration.data.UnsavedSettingsDataSource;
import in.elveza.settingsmigration.data.UnsavedSettingsDataSourceImpl;
import in.elveza.utils.AppDatabase;

import java.util.ArrayList;
import java.util.List;

@Module
public class AppSettingsMigrationModule {

    /**
     * Application instance used as the context for every object this module builds and for looking
     * up the current user and company.
     */
    private final ElveZaApplication app;

    public AppSettingsMigrationModule(final ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public SettingsLocalDataSource provideSettingsLocalDataSource() {
        CompanyObject companyObject = CompanyObject.getCurrCompany(app);
        User user = User.getCurrentUser(app);

        // A missing user gives userId "", and a company that is absent or has a null id gives
        // companyId "". Both values are passed on without further checks.
        String userId = user != null ? user.id : "";
        String companyId = companyObject != null && companyObject.realmGet$companyId() != null ? companyObject.realmGet$companyId() : "";
        return new SettingsLocalDataSourceImpl(userId, companyId, app);
    }

    @Provides
    public SettingsRemoteDataSource provideSettingsRemoteDataSource(ElveZaServicev2 elveZaService) {
        return new SettingsRemoteDataSourceImpl(elveZaService, app);
    }

    @Provides
    public UnsavedSettingsDataSource provideUnsavedSettingsDataSource() {
        CompanyObject companyObject = CompanyObject.getCurrCompany(app);
        User user = User.getCurrentUser(app);

        String userId = user != null ? user.id : "";
        String companyId = companyObject != null && companyObject.realmGet$companyId() != null ? companyObject.realmGet$companyId() : "";
        // Takes the AppDatabase for the same companyId, so the DAO belongs to the database of the
        // company current at this call.
        return new UnsavedSettingsDataSourceImpl(userId, companyId, AppDatabase.getInstance(app, companyId).getAppSettingDao());
    }

    @Provides
    public UserRoleRepository provideUserRoleRepository() {
        return new UserRoleRepository(app);
    }

    @Provides
    public SettingsMigrationManager providesSettingsMigrationManager(final SettingsLocalDataSource settingsLocalDataSource, final SettingsRemoteDataSource settingsRemoteDataSource, final UserRoleRepository userRoleRepository, final UnsavedSettingsDataSource unsavedSettingsDataSource, final InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository) {
        // Raw List of cleanup migrations, kept in insertion order; reordering these adds changes
        // the order in which the manager receives them. Only the bank account and regards message
        // migrations also take the unsaved settings source.
        List settingsCleanupMigrations = new ArrayList<>();
        settingsCleanupMigrations.add(new RemoveBizFooterPropertyCleanupMigration(app, settingsLocalDataSource));
        settingsCleanupMigrations.add(new ShareAmountInDecimalsCleanupMigration(app, settingsLocalDataSource));
        settingsCleanupMigrations.add(new SelectedBankAccountDetailsCleanupMigration(app, settingsLocalDataSource, unsavedSettingsDataSource));
        settingsCleanupMigrations.add(new SelectedCurrencyFormatCleanupMigration(app, settingsLocalDataSource));
        settingsCleanupMigrations.add(new RegardsMessageEntityChangeMigration(app, settingsLocalDataSource, unsavedSettingsDataSource));

        return new SettingsMigrationManager(settingsLocalDataSource, settingsRemoteDataSource, userRoleRepository, unsavedSettingsDataSource, invoiceAutoShareFeatureRepository, settingsCleanupMigrations);
    }
}
