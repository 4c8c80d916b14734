package in.elveza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.elveza.databinding.FragmentEditEmailMobileLayoutBindingImpl;
import in.elveza.databinding.FragmentEmailMessageLayoutBindingImpl;
import in.elveza.databinding.FragmentEnterGstManuallyBottomSheetBindingImpl;
import in.elveza.databinding.FragmentFrequencySelectionBindingImpl;
import in.elveza.databinding.FragmentGroupSelectionBottomSheetBindingImpl;
import in.elveza.databinding.FragmentGstStatusBottomSheetBindingImpl;
import in.elveza.databinding.FragmentHowArWorksInfoBottomSheetBindingImpl;
import in.elveza.databinding.FragmentInvoiceAutoShareInfoBottomsheetBindingImpl;
import in.elveza.databinding.FragmentInvoiceShareManuallyBottomsheetBindingImpl;
import in.elveza.databinding.FragmentJournalEntryListBindingImpl;
import in.elveza.databinding.FragmentLedgerSelectionBindingImpl;
import in.elveza.databinding.FragmentMainBindingImpl;
import in.elveza.databinding.FragmentManageContactsBindingImpl;
import in.elveza.databinding.FragmentManualReminderBindingImpl;
import in.elveza.databinding.FragmentModeSelectionBindingImpl;
import in.elveza.databinding.FragmentNewFrequencyBindingImpl;
import in.elveza.databinding.FragmentNewSfaBindingImpl;
import in.elveza.databinding.FragmentNowOnDesktopBottomSheetBindingImpl;
import in.elveza.databinding.FragmentOnBoardOtherQuestionsHolderBindingImpl;
import in.elveza.databinding.FragmentOutstandingBindingImpl;
import in.elveza.databinding.FragmentPaymentAmountBottomSheetBindingImpl;
import in.elveza.databinding.FragmentPaymentLinkStatusBottomSheetBindingImpl;
import in.elveza.databinding.FragmentPaymentModeSettingsLayoutBindingImpl;
import in.elveza.databinding.FragmentPermissionDeniedBottomSheetBindingImpl;
import in.elveza.databinding.FragmentPosDetailsBottomSheetBindingImpl;
import in.elveza.databinding.FragmentPreviewBindingImpl;
import in.elveza.databinding.FragmentProductItemListBindingImpl;
import in.elveza.databinding.FragmentReceivablePayableBindingImpl;
import in.elveza.databinding.FragmentRecurringFrequencyBindingImpl;
import in.elveza.databinding.FragmentReferEarnShareBottomSheetBindingImpl;
import in.elveza.databinding.FragmentRemindLaterBindingImpl;
import in.elveza.databinding.FragmentRemindedNotRemindedBindingImpl;
import in.elveza.databinding.FragmentRemindersBottomSheetBindingImpl;
import in.elveza.databinding.FragmentRemindersSuccessBindingImpl;
import in.elveza.databinding.FragmentReportListBindingImpl;
import in.elveza.databinding.FragmentRewardRedeemAddressInputBindingImpl;
import in.elveza.databinding.FragmentRewardRedeemReviewScreenBindingImpl;
import in.elveza.databinding.FragmentRewardsDetailsInfoBindingImpl;
import in.elveza.databinding.FragmentSelectedLedgerInfoBottomSheetBindingImpl;
import in.elveza.databinding.FragmentSignInBindingImpl;
import in.elveza.databinding.FragmentSignUpEmailBindingImpl;
import in.elveza.databinding.FragmentSignUpMobileBindingImpl;
import in.elveza.databinding.FragmentSignUpNameBindingImpl;
import in.elveza.databinding.FragmentSignUpOtpBindingImpl;
import in.elveza.databinding.FragmentSignUpPasswordBindingImpl;
import in.elveza.databinding.FragmentSmsMessageSettingsBindingImpl;
import in.elveza.databinding.FragmentStartPaymentBottomsheetBindingImpl;
import in.elveza.databinding.FragmentStockCategoryGroupBindingImpl;
import in.elveza.databinding.FragmentSubscriptionDetailsBottomSheetBindingImpl;
import in.elveza.databinding.FragmentTallyNoScreenBindingImpl;

/**
 * Turns an internal layout id, plus the tag found on a view, into the matching binding object.
 * Each id stands for exactly one layout and one binding class. The id, the expected tag string and
 * the class that gets built must stay in step. A mismatch would build a binding whose fields do
 * not fit the inflated view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps internal layout ids 101 to 150 to their binding implementations,
     * checking each view tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding2(
      DataBindingComponent component, View view, int internalId, Object tag) {
      // Every case ends in either a return or a throw, so no case falls through into the next. A
      // new case without one of these would let control drop into the neighbouring layout's check.
      // An id not listed here matches no case and reaches the null return at the end.
      switch(internalId) {
        // Cases run without gaps from 101 to 150. Inserting a layout in the middle means
        // renumbering every case after it. Anything else that hands out these ids has to shift
        // with it, or a view will be checked against the wrong tag.
        case  101: {
          // The literal is the receiver of equals, so a null tag fails the comparison and reaches
          // the throw below rather than raising a NullPointerException. The match is exact and
          // case-sensitive: a tag naming the same layout with any other prefix or suffix is
          // rejected.
          if ("layout/fragment_edit_email_mobile_layout_0".equals(tag)) {
            // The binding is built only after the tag matches, so it is never created over a view
            // from a different layout. The component argument is passed through unchanged; this
            // method never reads it.
            return new FragmentEditEmailMobileLayoutBindingImpl(component, view);
          }
          // A known id paired with a wrong or missing tag is treated as an error, not a miss. The
          // message names the layout and appends the received tag, which prints as "null" when no
          // tag was set. An unknown id behaves differently and returns null instead.
          throw new IllegalArgumentException("The tag for fragment_edit_email_mobile_layout is invalid. Received: " + tag);
        }
        // Every later case follows the same three-part pattern. The tag is "layout/" plus the
        // layout name plus the same suffix, the class is the binding for that layout, and the
        // message repeats the bare layout name. When a layout is renamed, all three must change
        // together, or a valid view will be rejected.
        case  102: {
          if ("layout/fragment_email_message_layout_0".equals(tag)) {
            return new FragmentEmailMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_message_layout is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_enter_gst_manually_bottom_sheet_0".equals(tag)) {
            return new FragmentEnterGstManuallyBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_gst_manually_bottom_sheet is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_frequency_selection_0".equals(tag)) {
            return new FragmentFrequencySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frequency_selection is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_group_selection_bottom_sheet_0".equals(tag)) {
            return new FragmentGroupSelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/fragment_gst_status_bottom_sheet_0".equals(tag)) {
            return new FragmentGstStatusBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gst_status_bottom_sheet is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/fragment_how_ar_works_info_bottom_sheet_0".equals(tag)) {
            return new FragmentHowArWorksInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_ar_works_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_invoice_auto_share_info_bottomsheet_0".equals(tag)) {
            return new FragmentInvoiceAutoShareInfoBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_auto_share_info_bottomsheet is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_invoice_share_manually_bottomsheet_0".equals(tag)) {
            return new FragmentInvoiceShareManuallyBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_share_manually_bottomsheet is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_journal_entry_list_0".equals(tag)) {
            return new FragmentJournalEntryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal_entry_list is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_ledger_selection_0".equals(tag)) {
            return new FragmentLedgerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ledger_selection is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  113: {
          // The sign-in and sign-up layouts occupy ids 140 to 145 in a row. They are still
          // separate cases, each with its own tag and binding class, and none of them shares a
          // binding with another.
          if ("layout/fragment_manage_contacts_0".equals(tag)) {
            return new FragmentManageContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_contacts is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_manual_reminder_0".equals(tag)) {
            return new FragmentManualReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_reminder is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_mode_selection_0".equals(tag)) {
            return new FragmentModeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode_selection is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_new_frequency_0".equals(tag)) {
            return new FragmentNewFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_frequency is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_new_sfa_0".equals(tag)) {
            return new FragmentNewSfaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sfa is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_now_on_desktop_bottom_sheet_0".equals(tag)) {
            return new FragmentNowOnDesktopBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_on_desktop_bottom_sheet is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_on_board_other_questions_holder_0".equals(tag)) {
            return new FragmentOnBoardOtherQuestionsHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board_other_questions_holder is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_outstanding_0".equals(tag)) {
            return new FragmentOutstandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outstanding is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_payment_amount_bottom_sheet_0".equals(tag)) {
            return new FragmentPaymentAmountBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_amount_bottom_sheet is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_payment_link_status_bottom_sheet_0".equals(tag)) {
            return new FragmentPaymentLinkStatusBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_link_status_bottom_sheet is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_payment_mode_settings_layout_0".equals(tag)) {
            return new FragmentPaymentModeSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_mode_settings_layout is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_permission_denied_bottom_sheet_0".equals(tag)) {
            return new FragmentPermissionDeniedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_denied_bottom_sheet is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_pos_details_bottom_sheet_0".equals(tag)) {
            return new FragmentPosDetailsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pos_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_product_item_list_0".equals(tag)) {
            return new FragmentProductItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_item_list is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_receivable_payable_0".equals(tag)) {
            return new FragmentReceivablePayableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receivable_payable is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_recurring_frequency_0".equals(tag)) {
            return new FragmentRecurringFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recurring_frequency is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_refer_earn_share_bottom_sheet_0".equals(tag)) {
            return new FragmentReferEarnShareBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_earn_share_bottom_sheet is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_remind_later_0".equals(tag)) {
            return new FragmentRemindLaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_later is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_reminded_not_reminded_0".equals(tag)) {
            return new FragmentRemindedNotRemindedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminded_not_reminded is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/fragment_reminders_bottom_sheet_0".equals(tag)) {
            return new FragmentRemindersBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders_bottom_sheet is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/fragment_reminders_success_0".equals(tag)) {
            return new FragmentRemindersSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders_success is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/fragment_reward_redeem_address_input_0".equals(tag)) {
            return new FragmentRewardRedeemAddressInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_redeem_address_input is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/fragment_reward_redeem_review_screen_0".equals(tag)) {
            return new FragmentRewardRedeemReviewScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_redeem_review_screen is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/fragment_rewards_details_info_0".equals(tag)) {
            return new FragmentRewardsDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards_details_info is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/fragment_selected_ledger_info_bottom_sheet_0".equals(tag)) {
            return new FragmentSelectedLedgerInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_ledger_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/fragment_sign_up_email_0".equals(tag)) {
            return new FragmentSignUpEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/fragment_sign_up_mobile_0".equals(tag)) {
            return new FragmentSignUpMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_mobile is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/fragment_sign_up_name_0".equals(tag)) {
            return new FragmentSignUpNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_name is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/fragment_sign_up_otp_0".equals(tag)) {
            return new FragmentSignUpOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_otp is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/fragment_sign_up_password_0".equals(tag)) {
            return new FragmentSignUpPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_password is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/fragment_sms_message_settings_0".equals(tag)) {
            return new FragmentSmsMessageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_message_settings is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/fragment_start_payment_bottomsheet_0".equals(tag)) {
            return new FragmentStartPaymentBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_payment_bottomsheet is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/fragment_stock_category_group_0".equals(tag)) {
            return new FragmentStockCategoryGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_category_group is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/fragment_subscription_details_bottom_sheet_0".equals(tag)) {
            return new FragmentSubscriptionDetailsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_details_bottom_sheet is invalid. Received: " + tag);
        }
        // 150 is the top of the range this method handles. Any id of 151 or more skips every case
        // and yields null, the same as an id below 101.
        case  150: {
          if ("layout/fragment_tally_no_screen_0".equals(tag)) {
            return new FragmentTallyNoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tally_no_screen is invalid. Received: " + tag);
        }
      }
      // Reached only when the id is not one of the layouts listed above. Returning null rather
      // than throwing keeps an unknown id apart from a bad tag on a known id. Any caller must
      // check for null before using the result.
      return null;
    }
}
