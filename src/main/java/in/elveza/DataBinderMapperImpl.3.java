package in.elveza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.databinding.ActivityAddFollowUpBindingImpl;
import in.elveza.databinding.ActivityAddRemoveLedgerBindingImpl;
import in.elveza.databinding.ActivityArSettingsFlowBindingImpl;
import in.elveza.databinding.ActivityAutoReminderJobDetailBindingImpl;
import in.elveza.databinding.ActivityAutoReminderSchedulerSettingsBindingImpl;
import in.elveza.databinding.ActivityAutoRemindersBindingImpl;
import in.elveza.databinding.ActivityAutoShareHistoryBindingImpl;
import in.elveza.databinding.ActivityCameraBindingImpl;
import in.elveza.databinding.ActivityCoinStatementBindingImpl;
import in.elveza.databinding.ActivityCompanyLogoSignatureImageUploadBindingImpl;
import in.elveza.databinding.ActivityContactUsBindingImpl;
import in.elveza.databinding.ActivityCreateJournalEntryBindingImpl;
import in.elveza.databinding.ActivityCustomerLastSaleBindingImpl;
import in.elveza.databinding.ActivityCustomerListBindingImpl;
import in.elveza.databinding.ActivityDaybookBindingImpl;
import in.elveza.databinding.ActivityDebtorsCreditorsDetailBindingImpl;
import in.elveza.databinding.ActivityDebugDataOptionsBindingImpl;
import in.elveza.databinding.ActivityEntryVoucherTypeSelectBindingImpl;
import in.elveza.databinding.ActivityFileSyncDebugDataBindingImpl;
import in.elveza.databinding.ActivityFrequencyDetailBindingImpl;
import in.elveza.databinding.ActivityFrequencyReminderBindingImpl;
import in.elveza.databinding.ActivityIntroSplashBindingImpl;
import in.elveza.databinding.ActivityInventoryVoucherShareSettingsBindingImpl;
import in.elveza.databinding.ActivityInvoiceAutoShareSettingBindingImpl;
import in.elveza.databinding.ActivityItemEntryListBindingImpl;
import in.elveza.databinding.ActivityItemFilterBindingImpl;
import in.elveza.databinding.ActivityItemLedgerReportBindingImpl;
import in.elveza.databinding.ActivityJournalEntryListBindingImpl;
import in.elveza.databinding.ActivityLedgerReportBindingImpl;
import in.elveza.databinding.ActivityMainBindingImpl;
import in.elveza.databinding.ActivityNewConnectToTallyBindingImpl;
import in.elveza.databinding.ActivityNewReferAndEarnBindingImpl;
import in.elveza.databinding.ActivityNewSignupBindingImpl;
import in.elveza.databinding.ActivityOtherOnboardingQuestionsBindingImpl;
import in.elveza.databinding.ActivityOutstandingBindingImpl;
import in.elveza.databinding.ActivityPassCodeBindingImpl;
import in.elveza.databinding.ActivityPaymentCollectionHelpBindingImpl;
import in.elveza.databinding.ActivityPaymentCollectionHistoryBindingImpl;
import in.elveza.databinding.ActivityPaymentCollectionSettingsBindingImpl;
import in.elveza.databinding.ActivityPaymentDetailsBindingImpl;
import in.elveza.databinding.ActivityPaymentStatusBindingImpl;
import in.elveza.databinding.ActivityQrCodePaymentsBindingImpl;
import in.elveza.databinding.ActivityRedeemCongratulationScreenBindingImpl;
import in.elveza.databinding.ActivityReferralsScreenBindingImpl;
import in.elveza.databinding.ActivityRewardHistoryScreenBindingImpl;
import in.elveza.databinding.ActivityRewardRedeemFlowBindingImpl;
import in.elveza.databinding.ActivitySettingsBindingImpl;
import in.elveza.databinding.ActivitySplashScreenBindingImpl;
import in.elveza.databinding.ActivityStockJournalDetailBindingImpl;
import in.elveza.databinding.ActivityUpdateContactDetailsBindingImpl;

/**
 * Turns a root view into its binding object, keyed by a numeric layout id and the tag string found
 * on that view. Each id accepts exactly one tag string. Any other tag for a known id is treated as
 * an error, not as a fallback to another case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout id and view tag to the matching generated binding implementation.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids run contiguously from 1 to 50, one per layout, in the alphabetical order of the layout
    // names. Inserting a layout anywhere but the end shifts every later id, so the numbers a
    // caller passes must stay in step with this table. The component is passed to each constructor
    // unchanged and is never read here.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It simply fails the match and reaches the throw below, giving
        // "Received: null". The tag must match in full, including the "layout/" prefix and the
        // "_0" suffix. For example, "activity_add_follow_up" alone or
        // "layout/activity_add_follow_up_1" both throw.
        if ("layout/activity_add_follow_up_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached. Two calls for the same
          // view give two separate binding objects over that one view.
          return new ActivityAddFollowUpBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null, so a view is never
        // silently bound to the wrong layout class. The message names the expected layout and
        // echoes the received tag, which may be null.
        throw new IllegalArgumentException("The tag for activity_add_follow_up is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_remove_ledger_0".equals(tag)) {
          return new ActivityAddRemoveLedgerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_remove_ledger is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_ar_settings_flow_0".equals(tag)) {
          return new ActivityArSettingsFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_settings_flow is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_auto_reminder_job_detail_0".equals(tag)) {
          return new ActivityAutoReminderJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_reminder_job_detail is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_auto_reminder_scheduler_settings_0".equals(tag)) {
          return new ActivityAutoReminderSchedulerSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_reminder_scheduler_settings is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_auto_reminders_0".equals(tag)) {
          return new ActivityAutoRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_reminders is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_auto_share_history_0".equals(tag)) {
          return new ActivityAutoShareHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_share_history is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_coin_statement_0".equals(tag)) {
          return new ActivityCoinStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coin_statement is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_company_logo_signature_image_upload_0".equals(tag)) {
          return new ActivityCompanyLogoSignatureImageUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_logo_signature_image_upload is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_create_journal_entry_0".equals(tag)) {
          return new ActivityCreateJournalEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_journal_entry is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_customer_last_sale_0".equals(tag)) {
          return new ActivityCustomerLastSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_last_sale is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_customer_list_0".equals(tag)) {
          return new ActivityCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_daybook_0".equals(tag)) {
          return new ActivityDaybookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daybook is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_debtors_creditors_detail_0".equals(tag)) {
          return new ActivityDebtorsCreditorsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debtors_creditors_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_debug_data_options_0".equals(tag)) {
          return new ActivityDebugDataOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_data_options is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_entry_voucher_type_select_0".equals(tag)) {
          return new ActivityEntryVoucherTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entry_voucher_type_select is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_file_sync_debug_data_0".equals(tag)) {
          return new ActivityFileSyncDebugDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_sync_debug_data is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_frequency_detail_0".equals(tag)) {
          return new ActivityFrequencyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frequency_detail is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_frequency_reminder_0".equals(tag)) {
          return new ActivityFrequencyReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frequency_reminder is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_intro_splash_0".equals(tag)) {
          return new ActivityIntroSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro_splash is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_inventory_voucher_share_settings_0".equals(tag)) {
          return new ActivityInventoryVoucherShareSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_voucher_share_settings is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_invoice_auto_share_setting_0".equals(tag)) {
          return new ActivityInvoiceAutoShareSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_auto_share_setting is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_item_entry_list_0".equals(tag)) {
          return new ActivityItemEntryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_entry_list is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_item_filter_0".equals(tag)) {
          return new ActivityItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_filter is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_item_ledger_report_0".equals(tag)) {
          return new ActivityItemLedgerReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_ledger_report is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_journal_entry_list_0".equals(tag)) {
          return new ActivityJournalEntryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_entry_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_ledger_report_0".equals(tag)) {
          return new ActivityLedgerReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ledger_report is invalid. Received: " + tag);
      }
      case 30: {
        // For example, id 30 with "layout/activity_main_0" returns an ActivityMainBindingImpl. Id
        // 30 with "layout/activity_settings_0" throws, even though that tag is valid for id 47,
        // because each case checks only its own tag.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_new_connect_to_tally_0".equals(tag)) {
          return new ActivityNewConnectToTallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_connect_to_tally is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_new_refer_and_earn_0".equals(tag)) {
          return new ActivityNewReferAndEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_refer_and_earn is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_new_signup_0".equals(tag)) {
          return new ActivityNewSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_signup is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_other_onboarding_questions_0".equals(tag)) {
          return new ActivityOtherOnboardingQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_onboarding_questions is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_outstanding_0".equals(tag)) {
          return new ActivityOutstandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outstanding is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_pass_code_0".equals(tag)) {
          return new ActivityPassCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_code is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_payment_collection_help_0".equals(tag)) {
          return new ActivityPaymentCollectionHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_collection_help is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_payment_collection_history_0".equals(tag)) {
          return new ActivityPaymentCollectionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_collection_history is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_payment_collection_settings_0".equals(tag)) {
          return new ActivityPaymentCollectionSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_collection_settings is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_payment_details_0".equals(tag)) {
          return new ActivityPaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_payment_status_0".equals(tag)) {
          return new ActivityPaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_status is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_qr_code_payments_0".equals(tag)) {
          return new ActivityQrCodePaymentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_payments is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_redeem_congratulation_screen_0".equals(tag)) {
          return new ActivityRedeemCongratulationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_congratulation_screen is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_referrals_screen_0".equals(tag)) {
          return new ActivityReferralsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referrals_screen is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_reward_history_screen_0".equals(tag)) {
          return new ActivityRewardHistoryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_history_screen is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_reward_redeem_flow_0".equals(tag)) {
          return new ActivityRewardRedeemFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_redeem_flow is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_stock_journal_detail_0".equals(tag)) {
          return new ActivityStockJournalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_journal_detail is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Id 51 or above falls out of the switch.
      case 50: {
        if ("layout/activity_update_contact_details_0".equals(tag)) {
          return new ActivityUpdateContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_contact_details is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, including 0 and negatives. A null result therefore
    // means the id is not in this table, while an unrecognised tag for an id that is in the table
    // throws. Callers can tell the two failures apart.
    return null;
  }
}
