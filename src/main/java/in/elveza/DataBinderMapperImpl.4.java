package in.elveza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.elveza.databinding.ActivityViewAddEditFrequencyBindingImpl;
import in.elveza.databinding.ActivityWalletPurchaseHistoryBindingImpl;
import in.elveza.databinding.ActivityWelcomeWizardBindingImpl;
import in.elveza.databinding.AutoShareBottomsheetFragmentLayoutBindingImpl;
import in.elveza.databinding.AutoShareKnowMoreBannerLayoutBindingImpl;
import in.elveza.databinding.BankAccountConfirmationFragmentLayoutBindingImpl;
import in.elveza.databinding.BankAccountInfoBottomSheetLayoutBindingImpl;
import in.elveza.databinding.BankAccountListFooterBindingImpl;
import in.elveza.databinding.BankAccountListItemLayoutBindingImpl;
import in.elveza.databinding.ElveZaPosDetailsEntryViewBindingImpl;
import in.elveza.databinding.DataSyncBottonSheetLayoutBindingImpl;
import in.elveza.databinding.DataSyncFaqPageLayoutBindingImpl;
import in.elveza.databinding.DeleteAccountConfirmationBottomSheetLayoutBindingImpl;
import in.elveza.databinding.FaqItemLayoutBindingImpl;
import in.elveza.databinding.FragmentAddBankAccountStatusBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAddBankLayoutBindingImpl;
import in.elveza.databinding.FragmentAddContactDetailsInfoBindingImpl;
import in.elveza.databinding.FragmentAddContactSheetBindingImpl;
import in.elveza.databinding.FragmentAddEditFrequencyBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAddEditReminderBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAddPartyBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAdditionalSettingBindingImpl;
import in.elveza.databinding.FragmentAppShareBindingImpl;
import in.elveza.databinding.FragmentArSettingsFlowConfirmationSheetBindingImpl;
import in.elveza.databinding.FragmentArSettingsFlowSuccessSheetBindingImpl;
import in.elveza.databinding.FragmentArSettingsFlowWarningSheetBindingImpl;
import in.elveza.databinding.FragmentAssetSharingBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAssetSharingMoreOptionsBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAutoReminderCommunicationSettingBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAutoReminderLedgerDetailBottomSheetBindingImpl;
import in.elveza.databinding.FragmentAutoReminderSettingsPreviewBindingImpl;
import in.elveza.databinding.FragmentAutoShareFaqLayoutBindingImpl;
import in.elveza.databinding.FragmentBankAccountListBindingImpl;
import in.elveza.databinding.FragmentBankAccountSelectionBindingImpl;
import in.elveza.databinding.FragmentBankDetailBindingImpl;
import in.elveza.databinding.FragmentBankInfoBottomSheetBindingImpl;
import in.elveza.databinding.FragmentBasicConfirmationLayoutBindingImpl;
import in.elveza.databinding.FragmentBasicStateBottomsheetLayoutBindingImpl;
import in.elveza.databinding.FragmentBizmartBottomsheetBindingImpl;
import in.elveza.databinding.FragmentBuyerConsigneeDetailBindingImpl;
import in.elveza.databinding.FragmentCancelPaymentBottomSheetBindingImpl;
import in.elveza.databinding.FragmentCheckInCheckOutBottomSheetBindingImpl;
import in.elveza.databinding.FragmentCoinStatmentL2BottomsheetBindingImpl;
import in.elveza.databinding.FragmentConfirmGstBottomSheetBindingImpl;
import in.elveza.databinding.FragmentConfirmationBottomSheetBindingImpl;
import in.elveza.databinding.FragmentCustomiseCommunicationBindingImpl;
import in.elveza.databinding.FragmentCustomiseFrequencySheetBindingImpl;
import in.elveza.databinding.FragmentDeleteContactDetailsBindingImpl;
import in.elveza.databinding.FragmentDownloadErpDesktopBottomSheetBindingImpl;
import in.elveza.databinding.FragmentEInvoiceCancelledBottomsheetBindingImpl;

/**
 * Maps a view and its root tag to the matching binding class for each layout handled here. Each
 * branch ties one internal id to exactly one tag string and one binding class, and all three must
 * change together. Renaming a layout file changes both its tag and its class name, and a mismatch
 * only shows up at run time, when that layout is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Checks the view's tag against the expected layout tag and returns the matching
     * generated binding for layout ids 51 to 100, or null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
                                                              Object tag) {
        // The id picks the branch, but the tag decides whether binding goes ahead. A view inflated
        // from a different layout that reaches the same id is rejected instead of being bound with
        // a class that expects another view hierarchy.
        switch (internalId) {
            // A duplicate case label is a compile error, so each new layout needs an id that no
            // other branch here uses.
            case 51: {
                // equals is called on the literal, so a null tag gives false instead of a
                // NullPointerException and ends in the throw below. The match is exact: the
                // "layout/" prefix and the "_0" suffix must both be present, and a tag with any
                // other suffix is treated as invalid.
                if ("layout/activity_view_add_edit_frequency_0".equals(tag)) {
                    // A new binding instance is built on every call from the same component and
                    // view that were passed in; nothing is cached here.
                    return new ActivityViewAddEditFrequencyBindingImpl(component, view);
                }
                // A handled id with a wrong tag is an error, not a miss. Throwing here stops the
                // caller from getting null and treating the view as having no binding. Example: id
                // 51 with a null tag throws with the message "The tag for
                // activity_view_add_edit_frequency is invalid. Received: null", because string
                // concatenation renders null as the text "null".
                throw new IllegalArgumentException("The tag for activity_view_add_edit_frequency is invalid. Received: " + tag);
            }
            // Every case block ends in a return or a throw. No branch can fall through into the
            // next one, even though there are no break statements, and any new case must keep that
            // shape.
            case 52: {
                if ("layout/activity_wallet_purchase_history_0".equals(tag)) {
                    return new ActivityWalletPurchaseHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet_purchase_history is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/activity_welcome_wizard_0".equals(tag)) {
                    return new ActivityWelcomeWizardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome_wizard is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/auto_share_bottomsheet_fragment_layout_0".equals(tag)) {
                    return new AutoShareBottomsheetFragmentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auto_share_bottomsheet_fragment_layout is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/auto_share_know_more_banner_layout_0".equals(tag)) {
                    return new AutoShareKnowMoreBannerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auto_share_know_more_banner_layout is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/bank_account_confirmation_fragment_layout_0".equals(tag)) {
                    return new BankAccountConfirmationFragmentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_account_confirmation_fragment_layout is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/bank_account_info_bottom_sheet_layout_0".equals(tag)) {
                    return new BankAccountInfoBottomSheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_account_info_bottom_sheet_layout is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/bank_account_list_footer_0".equals(tag)) {
                    return new BankAccountListFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_account_list_footer is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/bank_account_list_item_layout_0".equals(tag)) {
                    return new BankAccountListItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_account_list_item_layout is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/biz_analyst_pos_details_entry_view_0".equals(tag)) {
                    return new ElveZaPosDetailsEntryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for biz_analyst_pos_details_entry_view is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/data_sync_botton_sheet_layout_0".equals(tag)) {
                    // The tag and the class name here follow the layout file's name letter for
                    // letter. Changing the spelling of the tag alone makes this branch throw.
                    // Changing the class name alone breaks the import and the constructor call.
                    return new DataSyncBottonSheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for data_sync_botton_sheet_layout is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/data_sync_faq_page_layout_0".equals(tag)) {
                    return new DataSyncFaqPageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for data_sync_faq_page_layout is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/delete_account_confirmation_bottom_sheet_layout_0".equals(tag)) {
                    return new DeleteAccountConfirmationBottomSheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_account_confirmation_bottom_sheet_layout is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/faq_item_layout_0".equals(tag)) {
                    return new FaqItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for faq_item_layout is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fragment_add_bank_account_status_bottom_sheet_0".equals(tag)) {
                    return new FragmentAddBankAccountStatusBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_bank_account_status_bottom_sheet is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_add_bank_layout_0".equals(tag)) {
                    return new FragmentAddBankLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_bank_layout is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/fragment_add_contact_details_info_0".equals(tag)) {
                    return new FragmentAddContactDetailsInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_contact_details_info is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fragment_add_contact_sheet_0".equals(tag)) {
                    return new FragmentAddContactSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_contact_sheet is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_add_edit_frequency_bottom_sheet_0".equals(tag)) {
                    return new FragmentAddEditFrequencyBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_frequency_bottom_sheet is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fragment_add_edit_reminder_bottom_sheet_0".equals(tag)) {
                    return new FragmentAddEditReminderBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_reminder_bottom_sheet is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/fragment_add_party_bottom_sheet_0".equals(tag)) {
                    return new FragmentAddPartyBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_party_bottom_sheet is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fragment_additional_setting_0".equals(tag)) {
                    return new FragmentAdditionalSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_additional_setting is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fragment_app_share_0".equals(tag)) {
                    return new FragmentAppShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_share is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fragment_ar_settings_flow_confirmation_sheet_0".equals(tag)) {
                    return new FragmentArSettingsFlowConfirmationSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ar_settings_flow_confirmation_sheet is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fragment_ar_settings_flow_success_sheet_0".equals(tag)) {
                    return new FragmentArSettingsFlowSuccessSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ar_settings_flow_success_sheet is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_ar_settings_flow_warning_sheet_0".equals(tag)) {
                    return new FragmentArSettingsFlowWarningSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ar_settings_flow_warning_sheet is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_asset_sharing_bottom_sheet_0".equals(tag)) {
                    return new FragmentAssetSharingBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_asset_sharing_bottom_sheet is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_asset_sharing_more_options_bottom_sheet_0".equals(tag)) {
                    return new FragmentAssetSharingMoreOptionsBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_asset_sharing_more_options_bottom_sheet is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fragment_auto_reminder_communication_setting_bottom_sheet_0".equals(tag)) {
                    return new FragmentAutoReminderCommunicationSettingBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_reminder_communication_setting_bottom_sheet is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/fragment_auto_reminder_ledger_detail_bottom_sheet_0".equals(tag)) {
                    return new FragmentAutoReminderLedgerDetailBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_reminder_ledger_detail_bottom_sheet is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_auto_reminder_settings_preview_0".equals(tag)) {
                    return new FragmentAutoReminderSettingsPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_reminder_settings_preview is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/fragment_auto_share_faq_layout_0".equals(tag)) {
                    return new FragmentAutoShareFaqLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_share_faq_layout is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/fragment_bank_account_list_0".equals(tag)) {
                    return new FragmentBankAccountListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bank_account_list is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/fragment_bank_account_selection_0".equals(tag)) {
                    return new FragmentBankAccountSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bank_account_selection is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/fragment_bank_detail_0".equals(tag)) {
                    return new FragmentBankDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bank_detail is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_bank_info_bottom_sheet_0".equals(tag)) {
                    return new FragmentBankInfoBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bank_info_bottom_sheet is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/fragment_basic_confirmation_layout_0".equals(tag)) {
                    return new FragmentBasicConfirmationLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_basic_confirmation_layout is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fragment_basic_state_bottomsheet_layout_0".equals(tag)) {
                    return new FragmentBasicStateBottomsheetLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_basic_state_bottomsheet_layout is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/fragment_bizmart_bottomsheet_0".equals(tag)) {
                    return new FragmentBizmartBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bizmart_bottomsheet is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/fragment_buyer_consignee_detail_0".equals(tag)) {
                    return new FragmentBuyerConsigneeDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buyer_consignee_detail is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_cancel_payment_bottom_sheet_0".equals(tag)) {
                    return new FragmentCancelPaymentBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cancel_payment_bottom_sheet is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fragment_check_in_check_out_bottom_sheet_0".equals(tag)) {
                    return new FragmentCheckInCheckOutBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_in_check_out_bottom_sheet is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_coin_statment_l2_bottomsheet_0".equals(tag)) {
                    return new FragmentCoinStatmentL2BottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coin_statment_l2_bottomsheet is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_confirm_gst_bottom_sheet_0".equals(tag)) {
                    return new FragmentConfirmGstBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirm_gst_bottom_sheet is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_confirmation_bottom_sheet_0".equals(tag)) {
                    return new FragmentConfirmationBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirmation_bottom_sheet is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/fragment_customise_communication_0".equals(tag)) {
                    return new FragmentCustomiseCommunicationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customise_communication is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_customise_frequency_sheet_0".equals(tag)) {
                    return new FragmentCustomiseFrequencySheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customise_frequency_sheet is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/fragment_delete_contact_details_0".equals(tag)) {
                    return new FragmentDeleteContactDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_contact_details is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/fragment_download_erp_desktop_bottom_sheet_0".equals(tag)) {
                    return new FragmentDownloadErpDesktopBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_erp_desktop_bottom_sheet is invalid. Received: " + tag);
            }
            // This is the highest id handled here. The range 51 to 100 stated in the Javadoc above
            // has to be kept in step if a case is added or removed.
            case 100: {
                if ("layout/fragment_e_invoice_cancelled_bottomsheet_0".equals(tag)) {
                    return new FragmentEInvoiceCancelledBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_e_invoice_cancelled_bottomsheet is invalid. Received: " + tag);
            }
        }
        // Ids outside 51 to 100 reach this line and return null without looking at the tag, the
        // view or the component. A null result therefore only means the id is not handled here. An
        // id that is handled never returns null: it either returns a binding or throws.
        return null;
    }

}
