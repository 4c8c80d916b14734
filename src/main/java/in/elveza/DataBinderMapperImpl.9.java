package in.elveza;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two fixed lookup tables, each in its own static nested class. A nested class is
 * initialized on its own first use, not when the outer class loads. So each table is built only
 * when something first reads its sKeys, and building one never builds the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a string key of the form "layout/<resource name>_0" to the int id of that layout
   * resource. The table is filled once, in the static block below, when the class is initialized.
   * The JVM runs that block before any thread can read sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The table holds 279 entries, so the capacity of 279 is not an estimate. HashMap rounds it up
     * to 512 buckets, which gives a resize threshold of 384 at the 0.75 load factor. All 279 puts
     * therefore fit without a rehash. If entries are added, keep this number at least the entry
     * count so the table still fills without growing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);

    static {
      // Each key must equal the lookup string exactly, since HashMap matches by String.equals. A
      // key that differs even by case or a missing "_0" suffix is simply absent, and get returns
      // null for it rather than throwing. The compiler checks the R.layout reference on each line
      // but not the key text. A resource rename therefore has to be copied into the key string by
      // hand.
      sKeys.put("layout/activity_add_follow_up_0", R.layout.activity_add_follow_up);
      sKeys.put("layout/activity_add_remove_ledger_0", R.layout.activity_add_remove_ledger);
      sKeys.put("layout/activity_ar_settings_flow_0", R.layout.activity_ar_settings_flow);
      sKeys.put("layout/activity_auto_reminder_job_detail_0", R.layout.activity_auto_reminder_job_detail);
      sKeys.put("layout/activity_auto_reminder_scheduler_settings_0", R.layout.activity_auto_reminder_scheduler_settings);
      sKeys.put("layout/activity_auto_reminders_0", R.layout.activity_auto_reminders);
      sKeys.put("layout/activity_auto_share_history_0", R.layout.activity_auto_share_history);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_coin_statement_0", R.layout.activity_coin_statement);
      sKeys.put("layout/activity_company_logo_signature_image_upload_0", R.layout.activity_company_logo_signature_image_upload);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_journal_entry_0", R.layout.activity_create_journal_entry);
      sKeys.put("layout/activity_customer_last_sale_0", R.layout.activity_customer_last_sale);
      sKeys.put("layout/activity_customer_list_0", R.layout.activity_customer_list);
      sKeys.put("layout/activity_daybook_0", R.layout.activity_daybook);
      sKeys.put("layout/activity_debtors_creditors_detail_0", R.layout.activity_debtors_creditors_detail);
      sKeys.put("layout/activity_debug_data_options_0", R.layout.activity_debug_data_options);
      sKeys.put("layout/activity_entry_voucher_type_select_0", R.layout.activity_entry_voucher_type_select);
      sKeys.put("layout/activity_file_sync_debug_data_0", R.layout.activity_file_sync_debug_data);
      sKeys.put("layout/activity_frequency_detail_0", R.layout.activity_frequency_detail);
      sKeys.put("layout/activity_frequency_reminder_0", R.layout.activity_frequency_reminder);
      sKeys.put("layout/activity_intro_splash_0", R.layout.activity_intro_splash);
      sKeys.put("layout/activity_inventory_voucher_share_settings_0", R.layout.activity_inventory_voucher_share_settings);
      sKeys.put("layout/activity_invoice_auto_share_setting_0", R.layout.activity_invoice_auto_share_setting);
      sKeys.put("layout/activity_item_entry_list_0", R.layout.activity_item_entry_list);
      sKeys.put("layout/activity_item_filter_0", R.layout.activity_item_filter);
      sKeys.put("layout/activity_item_ledger_report_0", R.layout.activity_item_ledger_report);
      sKeys.put("layout/activity_journal_entry_list_0", R.layout.activity_journal_entry_list);
      sKeys.put("layout/activity_ledger_report_0", R.layout.activity_ledger_report);
      // Entries are listed in alphabetical order of resource name only for reading. HashMap does
      // not keep insertion order, so reordering lines changes no lookup. A repeated key would
      // silently replace the earlier value and leave the map smaller than 279.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_connect_to_tally_0", R.layout.activity_new_connect_to_tally);
      sKeys.put("layout/activity_new_refer_and_earn_0", R.layout.activity_new_refer_and_earn);
      sKeys.put("layout/activity_new_signup_0", R.layout.activity_new_signup);
      sKeys.put("layout/activity_other_onboarding_questions_0", R.layout.activity_other_onboarding_questions);
      sKeys.put("layout/activity_outstanding_0", R.layout.activity_outstanding);
      sKeys.put("layout/activity_pass_code_0", R.layout.activity_pass_code);
      sKeys.put("layout/activity_payment_collection_help_0", R.layout.activity_payment_collection_help);
      sKeys.put("layout/activity_payment_collection_history_0", R.layout.activity_payment_collection_history);
      sKeys.put("layout/activity_payment_collection_settings_0", R.layout.activity_payment_collection_settings);
      sKeys.put("layout/activity_payment_details_0", R.layout.activity_payment_details);
      sKeys.put("layout/activity_payment_status_0", R.layout.activity_payment_status);
      sKeys.put("layout/activity_qr_code_payments_0", R.layout.activity_qr_code_payments);
      sKeys.put("layout/activity_redeem_congratulation_screen_0", R.layout.activity_redeem_congratulation_screen);
      sKeys.put("layout/activity_referrals_screen_0", R.layout.activity_referrals_screen);
      sKeys.put("layout/activity_reward_history_screen_0", R.layout.activity_reward_history_screen);
      sKeys.put("layout/activity_reward_redeem_flow_0", R.layout.activity_reward_redeem_flow);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_stock_journal_detail_0", R.layout.activity_stock_journal_detail);
      sKeys.put("layout/activity_update_contact_details_0", R.layout.activity_update_contact_details);
      sKeys.put("layout/activity_view_add_edit_frequency_0", R.layout.activity_view_add_edit_frequency);
      sKeys.put("layout/activity_wallet_purchase_history_0", R.layout.activity_wallet_purchase_history);
      sKeys.put("layout/activity_welcome_wizard_0", R.layout.activity_welcome_wizard);
      sKeys.put("layout/auto_share_bottomsheet_fragment_layout_0", R.layout.auto_share_bottomsheet_fragment_layout);
      sKeys.put("layout/auto_share_know_more_banner_layout_0", R.layout.auto_share_know_more_banner_layout);
      sKeys.put("layout/bank_account_confirmation_fragment_layout_0", R.layout.bank_account_confirmation_fragment_layout);
      sKeys.put("layout/bank_account_info_bottom_sheet_layout_0", R.layout.bank_account_info_bottom_sheet_layout);
      sKeys.put("layout/bank_account_list_footer_0", R.layout.bank_account_list_footer);
      sKeys.put("layout/bank_account_list_item_layout_0", R.layout.bank_account_list_item_layout);
      sKeys.put("layout/biz_analyst_pos_details_entry_view_0", R.layout.biz_analyst_pos_details_entry_view);
      // The key repeats the resource name letter for letter, including its spelling. Changing the
      // spelling here without renaming the resource breaks the match between the two.
      sKeys.put("layout/data_sync_botton_sheet_layout_0", R.layout.data_sync_botton_sheet_layout);
      sKeys.put("layout/data_sync_faq_page_layout_0", R.layout.data_sync_faq_page_layout);
      sKeys.put("layout/delete_account_confirmation_bottom_sheet_layout_0", R.layout.delete_account_confirmation_bottom_sheet_layout);
      sKeys.put("layout/faq_item_layout_0", R.layout.faq_item_layout);
      sKeys.put("layout/fragment_add_bank_account_status_bottom_sheet_0", R.layout.fragment_add_bank_account_status_bottom_sheet);
      sKeys.put("layout/fragment_add_bank_layout_0", R.layout.fragment_add_bank_layout);
      sKeys.put("layout/fragment_add_contact_details_info_0", R.layout.fragment_add_contact_details_info);
      sKeys.put("layout/fragment_add_contact_sheet_0", R.layout.fragment_add_contact_sheet);
      sKeys.put("layout/fragment_add_edit_frequency_bottom_sheet_0", R.layout.fragment_add_edit_frequency_bottom_sheet);
      sKeys.put("layout/fragment_add_edit_reminder_bottom_sheet_0", R.layout.fragment_add_edit_reminder_bottom_sheet);
      sKeys.put("layout/fragment_add_party_bottom_sheet_0", R.layout.fragment_add_party_bottom_sheet);
      sKeys.put("layout/fragment_additional_setting_0", R.layout.fragment_additional_setting);
      sKeys.put("layout/fragment_app_share_0", R.layout.fragment_app_share);
      sKeys.put("layout/fragment_ar_settings_flow_confirmation_sheet_0", R.layout.fragment_ar_settings_flow_confirmation_sheet);
      sKeys.put("layout/fragment_ar_settings_flow_success_sheet_0", R.layout.fragment_ar_settings_flow_success_sheet);
      sKeys.put("layout/fragment_ar_settings_flow_warning_sheet_0", R.layout.fragment_ar_settings_flow_warning_sheet);
      sKeys.put("layout/fragment_asset_sharing_bottom_sheet_0", R.layout.fragment_asset_sharing_bottom_sheet);
      sKeys.put("layout/fragment_asset_sharing_more_options_bottom_sheet_0", R.layout.fragment_asset_sharing_more_options_bottom_sheet);
      sKeys.put("layout/fragment_auto_reminder_communication_setting_bottom_sheet_0", R.layout.fragment_auto_reminder_communication_setting_bottom_sheet);
      sKeys.put("layout/fragment_auto_reminder_ledger_detail_bottom_sheet_0", R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet);
      sKeys.put("layout/fragment_auto_reminder_settings_preview_0", R.layout.fragment_auto_reminder_settings_preview);
      sKeys.put("layout/fragment_auto_share_faq_layout_0", R.layout.fragment_auto_share_faq_layout);
      sKeys.put("layout/fragment_bank_account_list_0", R.layout.fragment_bank_account_list);
      sKeys.put("layout/fragment_bank_account_selection_0", R.layout.fragment_bank_account_selection);
      sKeys.put("layout/fragment_bank_detail_0", R.layout.fragment_bank_detail);
      sKeys.put("layout/fragment_bank_info_bottom_sheet_0", R.layout.fragment_bank_info_bottom_sheet);
      sKeys.put("layout/fragment_basic_confirmation_layout_0", R.layout.fragment_basic_confirmation_layout);
      sKeys.put("layout/fragment_basic_state_bottomsheet_layout_0", R.layout.fragment_basic_state_bottomsheet_layout);
      sKeys.put("layout/fragment_bizmart_bottomsheet_0", R.layout.fragment_bizmart_bottomsheet);
      sKeys.put("layout/fragment_buyer_consignee_detail_0", R.layout.fragment_buyer_consignee_detail);
      sKeys.put("layout/fragment_cancel_payment_bottom_sheet_0", R.layout.fragment_cancel_payment_bottom_sheet);
      sKeys.put("layout/fragment_check_in_check_out_bottom_sheet_0", R.layout.fragment_check_in_check_out_bottom_sheet);
      sKeys.put("layout/fragment_coin_statment_l2_bottomsheet_0", R.layout.fragment_coin_statment_l2_bottomsheet);
      sKeys.put("layout/fragment_confirm_gst_bottom_sheet_0", R.layout.fragment_confirm_gst_bottom_sheet);
      sKeys.put("layout/fragment_confirmation_bottom_sheet_0", R.layout.fragment_confirmation_bottom_sheet);
      sKeys.put("layout/fragment_customise_communication_0", R.layout.fragment_customise_communication);
      sKeys.put("layout/fragment_customise_frequency_sheet_0", R.layout.fragment_customise_frequency_sheet);
      sKeys.put("layout/fragment_delete_contact_details_0", R.layout.fragment_delete_contact_details);
      sKeys.put("layout/fragment_download_erp_desktop_bottom_sheet_0", R.layout.fragment_download_erp_desktop_bottom_sheet);
      sKeys.put("layout/fragment_e_invoice_cancelled_bottomsheet_0", R.layout.fragment_e_invoice_cancelled_bottomsheet);
      sKeys.put("layout/fragment_edit_email_mobile_layout_0", R.layout.fragment_edit_email_mobile_layout);
      sKeys.put("layout/fragment_email_message_layout_0", R.layout.fragment_email_message_layout);
      sKeys.put("layout/fragment_enter_gst_manually_bottom_sheet_0", R.layout.fragment_enter_gst_manually_bottom_sheet);
      sKeys.put("layout/fragment_frequency_selection_0", R.layout.fragment_frequency_selection);
      sKeys.put("layout/fragment_group_selection_bottom_sheet_0", R.layout.fragment_group_selection_bottom_sheet);
      sKeys.put("layout/fragment_gst_status_bottom_sheet_0", R.layout.fragment_gst_status_bottom_sheet);
      sKeys.put("layout/fragment_how_ar_works_info_bottom_sheet_0", R.layout.fragment_how_ar_works_info_bottom_sheet);
      sKeys.put("layout/fragment_invoice_auto_share_info_bottomsheet_0", R.layout.fragment_invoice_auto_share_info_bottomsheet);
      sKeys.put("layout/fragment_invoice_share_manually_bottomsheet_0", R.layout.fragment_invoice_share_manually_bottomsheet);
      sKeys.put("layout/fragment_journal_entry_list_0", R.layout.fragment_journal_entry_list);
      sKeys.put("layout/fragment_ledger_selection_0", R.layout.fragment_ledger_selection);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_manage_contacts_0", R.layout.fragment_manage_contacts);
      sKeys.put("layout/fragment_manual_reminder_0", R.layout.fragment_manual_reminder);
      sKeys.put("layout/fragment_mode_selection_0", R.layout.fragment_mode_selection);
      sKeys.put("layout/fragment_new_frequency_0", R.layout.fragment_new_frequency);
      sKeys.put("layout/fragment_new_sfa_0", R.layout.fragment_new_sfa);
      sKeys.put("layout/fragment_now_on_desktop_bottom_sheet_0", R.layout.fragment_now_on_desktop_bottom_sheet);
      sKeys.put("layout/fragment_on_board_other_questions_holder_0", R.layout.fragment_on_board_other_questions_holder);
      sKeys.put("layout/fragment_outstanding_0", R.layout.fragment_outstanding);
      sKeys.put("layout/fragment_payment_amount_bottom_sheet_0", R.layout.fragment_payment_amount_bottom_sheet);
      sKeys.put("layout/fragment_payment_link_status_bottom_sheet_0", R.layout.fragment_payment_link_status_bottom_sheet);
      sKeys.put("layout/fragment_payment_mode_settings_layout_0", R.layout.fragment_payment_mode_settings_layout);
      sKeys.put("layout/fragment_permission_denied_bottom_sheet_0", R.layout.fragment_permission_denied_bottom_sheet);
      sKeys.put("layout/fragment_pos_details_bottom_sheet_0", R.layout.fragment_pos_details_bottom_sheet);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_product_item_list_0", R.layout.fragment_product_item_list);
      sKeys.put("layout/fragment_receivable_payable_0", R.layout.fragment_receivable_payable);
      sKeys.put("layout/fragment_recurring_frequency_0", R.layout.fragment_recurring_frequency);
      sKeys.put("layout/fragment_refer_earn_share_bottom_sheet_0", R.layout.fragment_refer_earn_share_bottom_sheet);
      sKeys.put("layout/fragment_remind_later_0", R.layout.fragment_remind_later);
      sKeys.put("layout/fragment_reminded_not_reminded_0", R.layout.fragment_reminded_not_reminded);
      sKeys.put("layout/fragment_reminders_bottom_sheet_0", R.layout.fragment_reminders_bottom_sheet);
      sKeys.put("layout/fragment_reminders_success_0", R.layout.fragment_reminders_success);
      sKeys.put("layout/fragment_report_list_0", R.layout.fragment_report_list);
      sKeys.put("layout/fragment_reward_redeem_address_input_0", R.layout.fragment_reward_redeem_address_input);
      sKeys.put("layout/fragment_reward_redeem_review_screen_0", R.layout.fragment_reward_redeem_review_screen);
      sKeys.put("layout/fragment_rewards_details_info_0", R.layout.fragment_rewards_details_info);
      sKeys.put("layout/fragment_selected_ledger_info_bottom_sheet_0", R.layout.fragment_selected_ledger_info_bottom_sheet);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
      sKeys.put("layout/fragment_sign_up_mobile_0", R.layout.fragment_sign_up_mobile);
      sKeys.put("layout/fragment_sign_up_name_0", R.layout.fragment_sign_up_name);
      sKeys.put("layout/fragment_sign_up_otp_0", R.layout.fragment_sign_up_otp);
      sKeys.put("layout/fragment_sign_up_password_0", R.layout.fragment_sign_up_password);
      sKeys.put("layout/fragment_sms_message_settings_0", R.layout.fragment_sms_message_settings);
      sKeys.put("layout/fragment_start_payment_bottomsheet_0", R.layout.fragment_start_payment_bottomsheet);
      sKeys.put("layout/fragment_stock_category_group_0", R.layout.fragment_stock_category_group);
      sKeys.put("layout/fragment_subscription_details_bottom_sheet_0", R.layout.fragment_subscription_details_bottom_sheet);
      sKeys.put("layout/fragment_tally_no_screen_0", R.layout.fragment_tally_no_screen);
      sKeys.put("layout/fragment_tally_question_screen_0", R.layout.fragment_tally_question_screen);
      sKeys.put("layout/fragment_tally_yes_screen_0", R.layout.fragment_tally_yes_screen);
      sKeys.put("layout/fragment_template_selection_0", R.layout.fragment_template_selection);
      sKeys.put("layout/fragment_update_contact_confirmation_sheet_0", R.layout.fragment_update_contact_confirmation_sheet);
      sKeys.put("layout/fragment_update_contact_details_0", R.layout.fragment_update_contact_details);
      sKeys.put("layout/fragment_update_contact_details_bottom_sheet_0", R.layout.fragment_update_contact_details_bottom_sheet);
      sKeys.put("layout/fragment_verify_gst_bottomsheet_0", R.layout.fragment_verify_gst_bottomsheet);
      sKeys.put("layout/fragment_voucher_email_edit_layout_0", R.layout.fragment_voucher_email_edit_layout);
      sKeys.put("layout/fragment_wallet_purchase_detail_l2_bottomsheet_0", R.layout.fragment_wallet_purchase_detail_l2_bottomsheet);
      sKeys.put("layout/fragment_watch_video_0", R.layout.fragment_watch_video);
      sKeys.put("layout/fragment_whats_app_opt_in_bottomsheet_0", R.layout.fragment_whats_app_opt_in_bottomsheet);
      sKeys.put("layout/fragment_whatsapp_message_layout_0", R.layout.fragment_whatsapp_message_layout);
      sKeys.put("layout/full_screen_fragment_activity_layout_0", R.layout.full_screen_fragment_activity_layout);
      sKeys.put("layout/generic_confirmation_bottom_sheet_layout_0", R.layout.generic_confirmation_bottom_sheet_layout);
      sKeys.put("layout/header_banner_layout_0", R.layout.header_banner_layout);
      sKeys.put("layout/invoice_auto_share_status_widget_layout_0", R.layout.invoice_auto_share_status_widget_layout);
      sKeys.put("layout/layout_ar_ledger_detail_item_0", R.layout.layout_ar_ledger_detail_item);
      // The key text has to match the resource name exactly, as with every entry here.
      sKeys.put("layout/layout_ar_stppers_view_0", R.layout.layout_ar_stppers_view);
      sKeys.put("layout/layout_auto_reminder_group_item_0", R.layout.layout_auto_reminder_group_item);
      sKeys.put("layout/layout_auto_reminder_job_detail_header_0", R.layout.layout_auto_reminder_job_detail_header);
      sKeys.put("layout/layout_auto_reminder_job_detail_item_0", R.layout.layout_auto_reminder_job_detail_item);
      sKeys.put("layout/layout_auto_reminder_job_item_0", R.layout.layout_auto_reminder_job_item);
      sKeys.put("layout/layout_auto_reminder_job_status_item_0", R.layout.layout_auto_reminder_job_status_item);
      sKeys.put("layout/layout_auto_reminder_setting_item_0", R.layout.layout_auto_reminder_setting_item);
      sKeys.put("layout/layout_auto_reminder_switch_0", R.layout.layout_auto_reminder_switch);
      sKeys.put("layout/layout_auto_reminder_time_selection_0", R.layout.layout_auto_reminder_time_selection);
      sKeys.put("layout/layout_bank_detail_item_0", R.layout.layout_bank_detail_item);
      sKeys.put("layout/layout_bills_item_0", R.layout.layout_bills_item);
      sKeys.put("layout/layout_biz_analyst_time_line_view_item_0", R.layout.layout_biz_analyst_time_line_view_item);
      sKeys.put("layout/layout_bottom_message_bar_0", R.layout.layout_bottom_message_bar);
      sKeys.put("layout/layout_bottom_message_bar_compact_0", R.layout.layout_bottom_message_bar_compact);
      sKeys.put("layout/layout_collection_history_item_0", R.layout.layout_collection_history_item);
      sKeys.put("layout/layout_collection_history_lazy_load_0", R.layout.layout_collection_history_lazy_load);
      sKeys.put("layout/layout_collection_history_loading_item_0", R.layout.layout_collection_history_loading_item);
      sKeys.put("layout/layout_contact_details_adapter_add_contact_item_0", R.layout.layout_contact_details_adapter_add_contact_item);
      sKeys.put("layout/layout_contact_details_adapter_contact_item_0", R.layout.layout_contact_details_adapter_contact_item);
      sKeys.put("layout/layout_contact_details_adapter_empty_header_item_0", R.layout.layout_contact_details_adapter_empty_header_item);
      sKeys.put("layout/layout_contact_details_adapter_header_item_0", R.layout.layout_contact_details_adapter_header_item);
      sKeys.put("layout/layout_date_selector_0", R.layout.layout_date_selector);
      sKeys.put("layout/layout_daybook_item_0", R.layout.layout_daybook_item);
      sKeys.put("layout/layout_debug_data_options_item_0", R.layout.layout_debug_data_options_item);
      sKeys.put("layout/layout_debug_file_data_item_0", R.layout.layout_debug_file_data_item);
      sKeys.put("layout/layout_default_frequency_ledger_item_0", R.layout.layout_default_frequency_ledger_item);
      sKeys.put("layout/layout_delete_contact_adapter_contact_item_0", R.layout.layout_delete_contact_adapter_contact_item);
      sKeys.put("layout/layout_delete_contact_adapter_header_item_0", R.layout.layout_delete_contact_adapter_header_item);
      sKeys.put("layout/layout_delete_contact_adapter_separator_item_0", R.layout.layout_delete_contact_adapter_separator_item);
      sKeys.put("layout/layout_device_item_0", R.layout.layout_device_item);
      sKeys.put("layout/layout_erp_feature_item_0", R.layout.layout_erp_feature_item);
      sKeys.put("layout/layout_feature_list_item_0", R.layout.layout_feature_list_item);
      sKeys.put("layout/layout_feature_pack_list_item_0", R.layout.layout_feature_pack_list_item);
      sKeys.put("layout/layout_frequency_day_item_0", R.layout.layout_frequency_day_item);
      sKeys.put("layout/layout_frequency_info_0", R.layout.layout_frequency_info);
      sKeys.put("layout/layout_frequency_list_item_0", R.layout.layout_frequency_list_item);
      sKeys.put("layout/layout_frequency_selection_adapter_item_0", R.layout.layout_frequency_selection_adapter_item);
      sKeys.put("layout/layout_history_header_0", R.layout.layout_history_header);
      sKeys.put("layout/layout_history_item_0", R.layout.layout_history_item);
      sKeys.put("layout/layout_history_item_load_indicator_0", R.layout.layout_history_item_load_indicator);
      sKeys.put("layout/layout_horizontal_tag_0", R.layout.layout_horizontal_tag);
      sKeys.put("layout/layout_inventory_voucher_entry_list_item_0", R.layout.layout_inventory_voucher_entry_list_item);
      sKeys.put("layout/layout_journal_entry_ledger_0", R.layout.layout_journal_entry_ledger);
      sKeys.put("layout/layout_journal_item_0", R.layout.layout_journal_item);
      sKeys.put("layout/layout_journal_voucher_entry_item_0", R.layout.layout_journal_voucher_entry_item);
      sKeys.put("layout/layout_ledger_contact_item_0", R.layout.layout_ledger_contact_item);
      sKeys.put("layout/layout_mobile_edit_text_0", R.layout.layout_mobile_edit_text);
      sKeys.put("layout/layout_mode_adapter_item_0", R.layout.layout_mode_adapter_item);
      sKeys.put("layout/layout_new_bottom_sheet_setup_screen_0", R.layout.layout_new_bottom_sheet_setup_screen);
      sKeys.put("layout/layout_optional_entry_message_0", R.layout.layout_optional_entry_message);
      sKeys.put("layout/layout_outstanding_bill_item_0", R.layout.layout_outstanding_bill_item);
      sKeys.put("layout/layout_outstanding_group_item_0", R.layout.layout_outstanding_group_item);
      sKeys.put("layout/layout_outstanding_ledger_item_0", R.layout.layout_outstanding_ledger_item);
      sKeys.put("layout/layout_page_item_0", R.layout.layout_page_item);
      sKeys.put("layout/layout_payment_mode_settings_view_0", R.layout.layout_payment_mode_settings_view);
      sKeys.put("layout/layout_plans_list_item_0", R.layout.layout_plans_list_item);
      sKeys.put("layout/layout_pos_detail_item_0", R.layout.layout_pos_detail_item);
      sKeys.put("layout/layout_preview_adapter_item_0", R.layout.layout_preview_adapter_item);
      sKeys.put("layout/layout_recurring_frequency_item_0", R.layout.layout_recurring_frequency_item);
      sKeys.put("layout/layout_reminded_item_0", R.layout.layout_reminded_item);
      sKeys.put("layout/layout_reward_detail_screen_0", R.layout.layout_reward_detail_screen);
      sKeys.put("layout/layout_screen_permission_header_0", R.layout.layout_screen_permission_header);
      sKeys.put("layout/layout_screen_permission_item_0", R.layout.layout_screen_permission_item);
      sKeys.put("layout/layout_selected_ledger_info_item_0", R.layout.layout_selected_ledger_info_item);
      sKeys.put("layout/layout_server_email_item_0", R.layout.layout_server_email_item);
      sKeys.put("layout/layout_server_mobile_item_0", R.layout.layout_server_mobile_item);
      sKeys.put("layout/layout_share_app_item_0", R.layout.layout_share_app_item);
      sKeys.put("layout/layout_share_manually_footer_item_0", R.layout.layout_share_manually_footer_item);
      sKeys.put("layout/layout_share_manually_history_header_0", R.layout.layout_share_manually_history_header);
      sKeys.put("layout/layout_share_manually_list_item_0", R.layout.layout_share_manually_list_item);
      sKeys.put("layout/layout_status_list_view_item_0", R.layout.layout_status_list_view_item);
      sKeys.put("layout/layout_transaction_charges_header_0", R.layout.layout_transaction_charges_header);
      sKeys.put("layout/layout_transaction_charges_item_0", R.layout.layout_transaction_charges_item);
      sKeys.put("layout/layout_transaction_entry_list_item_0", R.layout.layout_transaction_entry_list_item);
      sKeys.put("layout/layout_update_contact_details_item_0", R.layout.layout_update_contact_details_item);
      sKeys.put("layout/layout_view_add_edit_frequency_header_0", R.layout.layout_view_add_edit_frequency_header);
      sKeys.put("layout/layout_view_add_edit_frequency_item_0", R.layout.layout_view_add_edit_frequency_item);
      sKeys.put("layout/layout_wallet_loader_0", R.layout.layout_wallet_loader);
      sKeys.put("layout/layout_wallet_status_item_0", R.layout.layout_wallet_status_item);
      sKeys.put("layout/layout_warning_adapter_failure_item_0", R.layout.layout_warning_adapter_failure_item);
      sKeys.put("layout/layout_warning_adapter_success_item_0", R.layout.layout_warning_adapter_success_item);
      sKeys.put("layout/new_view_on_board_questions_0", R.layout.new_view_on_board_questions);
      sKeys.put("layout/no_network_bottomsheet_layout_0", R.layout.no_network_bottomsheet_layout);
      sKeys.put("layout/payment_detail_fragment_0", R.layout.payment_detail_fragment);
      sKeys.put("layout/select_bank_account_bottom_sheet_layout_0", R.layout.select_bank_account_bottom_sheet_layout);
      sKeys.put("layout/settings_item_0", R.layout.settings_item);
      sKeys.put("layout/template_layout_0", R.layout.template_layout);
      sKeys.put("layout/toolbar_main_0", R.layout.toolbar_main);
      sKeys.put("layout/toolbar_with_title_0", R.layout.toolbar_with_title);
      sKeys.put("layout/toolbar_with_title_centre_0", R.layout.toolbar_with_title_centre);
      sKeys.put("layout/view_barchart_0", R.layout.view_barchart);
      sKeys.put("layout/view_biz_analyst_reports_date_view_0", R.layout.view_biz_analyst_reports_date_view);
      sKeys.put("layout/view_biz_analyst_status_item_0", R.layout.view_biz_analyst_status_item);
      sKeys.put("layout/view_biz_analyst_status_list_view_0", R.layout.view_biz_analyst_status_list_view);
      sKeys.put("layout/view_biz_analyst_time_line_0", R.layout.view_biz_analyst_time_line);
      sKeys.put("layout/view_coin_statement_layout_0", R.layout.view_coin_statement_layout);
      sKeys.put("layout/view_date_filter_0", R.layout.view_date_filter);
      sKeys.put("layout/view_item_entry_0", R.layout.view_item_entry);
      sKeys.put("layout/view_mode_info_item_0", R.layout.view_mode_info_item);
      sKeys.put("layout/view_pending_success_referral_0", R.layout.view_pending_success_referral);
      sKeys.put("layout/view_product_items_0", R.layout.view_product_items);
      sKeys.put("layout/view_reward_history_list_item_0", R.layout.view_reward_history_list_item);
      sKeys.put("layout/view_rewards_list_item_0", R.layout.view_rewards_list_item);
      sKeys.put("layout/view_sales_return_item_0", R.layout.view_sales_return_item);
      sKeys.put("layout/view_separator_item_0", R.layout.view_separator_item);
      sKeys.put("layout/view_subscription_list_0", R.layout.view_subscription_list);
      sKeys.put("layout/view_tally_options_0", R.layout.view_tally_options);
      sKeys.put("layout/view_transaction_item_0", R.layout.view_transaction_item);
      sKeys.put("layout/view_wallet_purchase_history_item_0", R.layout.view_wallet_purchase_history_item);
      // The key has to match the R.layout name on the same line exactly.
      sKeys.put("layout/wallet_web_view_actvitiy_0", R.layout.wallet_web_view_actvitiy);
      sKeys.put("layout/work_flow_item_layout_0", R.layout.work_flow_item_layout);
      // This is the last entry. Counting from the first put, there are 279 in all, which matches
      // the capacity passed to the HashMap above.
      sKeys.put("layout/work_flow_status_layout_0", R.layout.work_flow_status_layout);
    }

    /**
     * The private constructor means the class cannot be instantiated. It exists only to hold the
     * static table and to delay building it until first use.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Maps small int ids to variable name strings, the reverse direction of the layout table above.
   * Ids run 0 to 6 with no gaps. Each id is meant to stand for one name, so two ids must not share
   * a name, and one id must not be reused.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 7 equals the number of entries below, so the backing arrays never grow while
     * the table is filled. SparseArray stores int keys without boxing them. It keeps the keys in a
     * sorted array and finds one by binary search. Looking up an id outside 0 to 6 returns null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys are put in ascending order 0, 1, 2 and so on. Each put therefore lands at the end of
      // the sorted key array, and no existing entry has to be shifted. Inserting out of order
      // would still give the same lookups, just with array shifting during fill.
      sKeys.put(0, "_all");
      // The names after id 0 are in alphabetical order. That matches their ids rising by one each
      // time, so a new name added in the middle of the alphabet would push every later id up by
      // one. Anything that stores these ints would then be off by one from that name onward.
      sKeys.put(1, "bankAccountViewData");
      sKeys.put(2, "data");
      sKeys.put(3, "faqDetails");
      sKeys.put(4, "item");
      sKeys.put(5, "viewData");
      // This is the highest id, 6. The table size of 7 (ids 0 through 6) matches the capacity
      // given above. Adding an id 7 would make SparseArray grow its arrays once during fill, with
      // no effect on lookups.
      sKeys.put(6, "vm");
    }

    /**
     * The private constructor prevents instances. The class only holds the static table, which is
     * built on first access to sKeys.
     */
    private InnerBrLookup() {}
  }

}
