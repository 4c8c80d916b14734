package in.elveza.framework;

import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.SvModule;

import dagger.Module;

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
 * The one module ApplicationComponent names; it brings in every module that Injector hands to
 * the component's builder.
 */
@Module(includes = {
        AndroidModule.class,
        SvModule.class,
        ElveZaModule.class,
        AppSettingsMigrationModule.class,
        NotificationModule.class,
        AutoShareModule.class,
        PaymentModule.class,
        SubscriptionDetailsModule.class,
        ManageContactsModule.class,
        ARSettingsFlowModule.class,
        WalletModule.class,
        ARReportsModule.class,
        DayBookModule.class,
        ERPLaunchModule.class
})
public class BaseModule {
}
