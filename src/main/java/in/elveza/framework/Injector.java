/*
 * Holds one ApplicationComponent in a static field and hands it out through getComponent. The
 * first call that finds none builds it with DaggerApplicationComponent's builder, supplying
 * fourteen modules. Each module is constructed from ElveZaApplication.getInstance(). Later calls
 * return the stored component.
 */
package in.elveza.framework;

import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.SvModule;

import in.elveza.addbank.di.PaymentModule;
import in.elveza.ar_reports.di.ARReportsModule;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule;
import in.elveza.daybook.di.DayBookModule;
import in.elveza.erp_launch.di.ERPLaunchModule;
import in.elveza.fragment.autoshare.di.AutoShareModule;
import in.elveza.ledger_contacts.di.ManageContactsModule;
import in.elveza.notification.di.NotificationModule;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule;
import in.elveza.wallet.di.WalletModule;

/**
 * All members are static, so callers reach the component without creating an Injector.
 */
public final class Injector {
    /**
     * volatile makes a component assigned on one thread visible to reads of this field on other
     * threads.
     */
    private static volatile ApplicationComponent component;

    public static ApplicationComponent getComponent() {
        // The component is built only while none is stored, and later calls reuse the stored one.
        // ElveZaApplication.getInstance() must already return the running application, because
        // every module here is constructed from it.
        if (component == null) {
            // The result is assigned only after build() returns. A failure while building
            // therefore leaves component null, and the next call tries again from the start.
            // SvModule is the only module here that takes a second argument, passed as false.
            component = DaggerApplicationComponent.builder()
                    .androidModule(new AndroidModule(ElveZaApplication.getInstance()))
                    .svModule(new SvModule(ElveZaApplication.getInstance(), false))
                    .elveZaModule(new ElveZaModule(ElveZaApplication.getInstance()))
                    .appSettingsMigrationModule(new AppSettingsMigrationModule(ElveZaApplication.getInstance()))
                    .notificationModule(new NotificationModule(ElveZaApplication.getInstance()))
                    .autoShareModule(new AutoShareModule(ElveZaApplication.getInstance()))
                    .paymentModule(new PaymentModule(ElveZaApplication.getInstance()))
                    .subscriptionDetailsModule(new SubscriptionDetailsModule(ElveZaApplication.getInstance()))
                    .manageContactsModule(new ManageContactsModule(ElveZaApplication.getInstance()))
                    .aRSettingsFlowModule(new ARSettingsFlowModule(ElveZaApplication.getInstance()))
                    .walletModule(new WalletModule(ElveZaApplication.getInstance()))
                    .aRReportsModule(new ARReportsModule(ElveZaApplication.getInstance()))
                    .dayBookModule(new DayBookModule(ElveZaApplication.getInstance()))
                    .eRPLaunchModule(new ERPLaunchModule(ElveZaApplication.getInstance()))
                    .build();
        }
        return component;
    }
}
