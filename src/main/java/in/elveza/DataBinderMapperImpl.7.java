package in.elveza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.elveza.databinding.LayoutFrequencyDayItemBindingImpl;
import in.elveza.databinding.LayoutFrequencyInfoBindingImpl;
import in.elveza.databinding.LayoutFrequencyListItemBindingImpl;
import in.elveza.databinding.LayoutFrequencySelectionAdapterItemBindingImpl;
import in.elveza.databinding.LayoutHistoryHeaderBindingImpl;
import in.elveza.databinding.LayoutHistoryItemBindingImpl;
import in.elveza.databinding.LayoutHistoryItemLoadIndicatorBindingImpl;
import in.elveza.databinding.LayoutHorizontalTagBindingImpl;
import in.elveza.databinding.LayoutInventoryVoucherEntryListItemBindingImpl;
import in.elveza.databinding.LayoutJournalEntryLedgerBindingImpl;
import in.elveza.databinding.LayoutJournalItemBindingImpl;
import in.elveza.databinding.LayoutJournalVoucherEntryItemBindingImpl;
import in.elveza.databinding.LayoutLedgerContactItemBindingImpl;
import in.elveza.databinding.LayoutMobileEditTextBindingImpl;
import in.elveza.databinding.LayoutModeAdapterItemBindingImpl;
import in.elveza.databinding.LayoutNewBottomSheetSetupScreenBindingImpl;
import in.elveza.databinding.LayoutOptionalEntryMessageBindingImpl;
import in.elveza.databinding.LayoutOutstandingBillItemBindingImpl;
import in.elveza.databinding.LayoutOutstandingGroupItemBindingImpl;
import in.elveza.databinding.LayoutOutstandingLedgerItemBindingImpl;
import in.elveza.databinding.LayoutPageItemBindingImpl;
import in.elveza.databinding.LayoutPaymentModeSettingsViewBindingImpl;
import in.elveza.databinding.LayoutPlansListItemBindingImpl;
import in.elveza.databinding.LayoutPosDetailItemBindingImpl;
import in.elveza.databinding.LayoutPreviewAdapterItemBindingImpl;
import in.elveza.databinding.LayoutRecurringFrequencyItemBindingImpl;
import in.elveza.databinding.LayoutRemindedItemBindingImpl;
import in.elveza.databinding.LayoutRewardDetailScreenBindingImpl;
import in.elveza.databinding.LayoutScreenPermissionHeaderBindingImpl;
import in.elveza.databinding.LayoutScreenPermissionItemBindingImpl;
import in.elveza.databinding.LayoutSelectedLedgerInfoItemBindingImpl;
import in.elveza.databinding.LayoutServerEmailItemBindingImpl;
import in.elveza.databinding.LayoutServerMobileItemBindingImpl;
import in.elveza.databinding.LayoutShareAppItemBindingImpl;
import in.elveza.databinding.LayoutShareManuallyFooterItemBindingImpl;
import in.elveza.databinding.LayoutShareManuallyHistoryHeaderBindingImpl;
import in.elveza.databinding.LayoutShareManuallyListItemBindingImpl;
import in.elveza.databinding.LayoutStatusListViewItemBindingImpl;
import in.elveza.databinding.LayoutTransactionChargesHeaderBindingImpl;
import in.elveza.databinding.LayoutTransactionChargesItemBindingImpl;
import in.elveza.databinding.LayoutTransactionEntryListItemBindingImpl;
import in.elveza.databinding.LayoutUpdateContactDetailsItemBindingImpl;
import in.elveza.databinding.LayoutViewAddEditFrequencyHeaderBindingImpl;
import in.elveza.databinding.LayoutViewAddEditFrequencyItemBindingImpl;
import in.elveza.databinding.LayoutWalletLoaderBindingImpl;
import in.elveza.databinding.LayoutWalletStatusItemBindingImpl;
import in.elveza.databinding.LayoutWarningAdapterFailureItemBindingImpl;
import in.elveza.databinding.LayoutWarningAdapterSuccessItemBindingImpl;
import in.elveza.databinding.NewViewOnBoardQuestionsBindingImpl;
import in.elveza.databinding.NoNetworkBottomsheetLayoutBindingImpl;

/**
 * Turns an internal layout id, plus the tag found on an inflated root view, into the matching
 * binding object. Each id is paired with exactly one tag string and one binding class. All three
 * must change together when a layout is added, renamed or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 201 to 250 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Every case either returns a new binding or throws, so no case ever falls into the next. Ids
    // outside 201 to 250 match no case and reach the null return at the end.
    switch(internalId) {
        // A case number is meaningful only together with its tag string. If ids were renumbered
        // without moving the tag checks with them, a correct view would fail the check and throw.
        case 201: {
          // The literal is the receiver of equals, so a null tag compares false and ends in the
          // exception below rather than a NullPointerException. The match is exact and
          // case-sensitive: the "layout/" prefix, the layout name and the "_0" suffix must all be
          // present. A tag such as "layout/layout_frequency_day_item_1", or one without the
          // prefix, is rejected.
          if ("layout/layout_frequency_day_item_0".equals(tag)) {
            // A fresh binding is built on every call; nothing here caches or reuses an earlier
            // instance for the same view.
            return new LayoutFrequencyDayItemBindingImpl(bindingComponent, view);
          }
          // Reaching this line means the id was recognised but the view carries a different tag,
          // so the view is not the layout this id names. The message uses the bare layout name
          // without prefix or suffix and appends whatever tag was found. That is "null" when the
          // view had none, since string concatenation renders a null reference that way.
          throw new IllegalArgumentException("The tag for layout_frequency_day_item is invalid. Received: " + tag);
        }
        case 202: {
          if ("layout/layout_frequency_info_0".equals(tag)) {
            return new LayoutFrequencyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_frequency_info is invalid. Received: " + tag);
        }
        case 203: {
          if ("layout/layout_frequency_list_item_0".equals(tag)) {
            return new LayoutFrequencyListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_frequency_list_item is invalid. Received: " + tag);
        }
        case 204: {
          if ("layout/layout_frequency_selection_adapter_item_0".equals(tag)) {
            return new LayoutFrequencySelectionAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_frequency_selection_adapter_item is invalid. Received: " + tag);
        }
        case 205: {
          if ("layout/layout_history_header_0".equals(tag)) {
            return new LayoutHistoryHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_header is invalid. Received: " + tag);
        }
        case 206: {
          if ("layout/layout_history_item_0".equals(tag)) {
            return new LayoutHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
        }
        case 207: {
          if ("layout/layout_history_item_load_indicator_0".equals(tag)) {
            return new LayoutHistoryItemLoadIndicatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item_load_indicator is invalid. Received: " + tag);
        }
        case 208: {
          if ("layout/layout_horizontal_tag_0".equals(tag)) {
            return new LayoutHorizontalTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_tag is invalid. Received: " + tag);
        }
        case 209: {
          if ("layout/layout_inventory_voucher_entry_list_item_0".equals(tag)) {
            return new LayoutInventoryVoucherEntryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_inventory_voucher_entry_list_item is invalid. Received: " + tag);
        }
        case 210: {
          if ("layout/layout_journal_entry_ledger_0".equals(tag)) {
            return new LayoutJournalEntryLedgerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_journal_entry_ledger is invalid. Received: " + tag);
        }
        case 211: {
          if ("layout/layout_journal_item_0".equals(tag)) {
            return new LayoutJournalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_journal_item is invalid. Received: " + tag);
        }
        case 212: {
          if ("layout/layout_journal_voucher_entry_item_0".equals(tag)) {
            return new LayoutJournalVoucherEntryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_journal_voucher_entry_item is invalid. Received: " + tag);
        }
        case 213: {
          if ("layout/layout_ledger_contact_item_0".equals(tag)) {
            return new LayoutLedgerContactItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ledger_contact_item is invalid. Received: " + tag);
        }
        case 214: {
          if ("layout/layout_mobile_edit_text_0".equals(tag)) {
            return new LayoutMobileEditTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mobile_edit_text is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/layout_mode_adapter_item_0".equals(tag)) {
            return new LayoutModeAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mode_adapter_item is invalid. Received: " + tag);
        }
        case 216: {
          if ("layout/layout_new_bottom_sheet_setup_screen_0".equals(tag)) {
            return new LayoutNewBottomSheetSetupScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_bottom_sheet_setup_screen is invalid. Received: " + tag);
        }
        case 217: {
          if ("layout/layout_optional_entry_message_0".equals(tag)) {
            return new LayoutOptionalEntryMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_optional_entry_message is invalid. Received: " + tag);
        }
        case 218: {
          if ("layout/layout_outstanding_bill_item_0".equals(tag)) {
            return new LayoutOutstandingBillItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outstanding_bill_item is invalid. Received: " + tag);
        }
        case 219: {
          if ("layout/layout_outstanding_group_item_0".equals(tag)) {
            return new LayoutOutstandingGroupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outstanding_group_item is invalid. Received: " + tag);
        }
        case 220: {
          if ("layout/layout_outstanding_ledger_item_0".equals(tag)) {
            return new LayoutOutstandingLedgerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_outstanding_ledger_item is invalid. Received: " + tag);
        }
        case 221: {
          if ("layout/layout_page_item_0".equals(tag)) {
            return new LayoutPageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_item is invalid. Received: " + tag);
        }
        case 222: {
          if ("layout/layout_payment_mode_settings_view_0".equals(tag)) {
            return new LayoutPaymentModeSettingsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_mode_settings_view is invalid. Received: " + tag);
        }
        case 223: {
          if ("layout/layout_plans_list_item_0".equals(tag)) {
            return new LayoutPlansListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_plans_list_item is invalid. Received: " + tag);
        }
        case 224: {
          if ("layout/layout_pos_detail_item_0".equals(tag)) {
            return new LayoutPosDetailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pos_detail_item is invalid. Received: " + tag);
        }
        case 225: {
          if ("layout/layout_preview_adapter_item_0".equals(tag)) {
            return new LayoutPreviewAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_preview_adapter_item is invalid. Received: " + tag);
        }
        case 226: {
          if ("layout/layout_recurring_frequency_item_0".equals(tag)) {
            return new LayoutRecurringFrequencyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recurring_frequency_item is invalid. Received: " + tag);
        }
        case 227: {
          if ("layout/layout_reminded_item_0".equals(tag)) {
            return new LayoutRemindedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_reminded_item is invalid. Received: " + tag);
        }
        case 228: {
          if ("layout/layout_reward_detail_screen_0".equals(tag)) {
            return new LayoutRewardDetailScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_reward_detail_screen is invalid. Received: " + tag);
        }
        case 229: {
          if ("layout/layout_screen_permission_header_0".equals(tag)) {
            return new LayoutScreenPermissionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_screen_permission_header is invalid. Received: " + tag);
        }
        case 230: {
          if ("layout/layout_screen_permission_item_0".equals(tag)) {
            return new LayoutScreenPermissionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_screen_permission_item is invalid. Received: " + tag);
        }
        case 231: {
          if ("layout/layout_selected_ledger_info_item_0".equals(tag)) {
            return new LayoutSelectedLedgerInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_selected_ledger_info_item is invalid. Received: " + tag);
        }
        case 232: {
          if ("layout/layout_server_email_item_0".equals(tag)) {
            return new LayoutServerEmailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_server_email_item is invalid. Received: " + tag);
        }
        case 233: {
          if ("layout/layout_server_mobile_item_0".equals(tag)) {
            return new LayoutServerMobileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_server_mobile_item is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/layout_share_app_item_0".equals(tag)) {
            return new LayoutShareAppItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_app_item is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/layout_share_manually_footer_item_0".equals(tag)) {
            return new LayoutShareManuallyFooterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_manually_footer_item is invalid. Received: " + tag);
        }
        case 236: {
          if ("layout/layout_share_manually_history_header_0".equals(tag)) {
            return new LayoutShareManuallyHistoryHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_manually_history_header is invalid. Received: " + tag);
        }
        case 237: {
          if ("layout/layout_share_manually_list_item_0".equals(tag)) {
            return new LayoutShareManuallyListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_manually_list_item is invalid. Received: " + tag);
        }
        case 238: {
          if ("layout/layout_status_list_view_item_0".equals(tag)) {
            return new LayoutStatusListViewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_list_view_item is invalid. Received: " + tag);
        }
        case 239: {
          if ("layout/layout_transaction_charges_header_0".equals(tag)) {
            return new LayoutTransactionChargesHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaction_charges_header is invalid. Received: " + tag);
        }
        case 240: {
          if ("layout/layout_transaction_charges_item_0".equals(tag)) {
            return new LayoutTransactionChargesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaction_charges_item is invalid. Received: " + tag);
        }
        case 241: {
          if ("layout/layout_transaction_entry_list_item_0".equals(tag)) {
            return new LayoutTransactionEntryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaction_entry_list_item is invalid. Received: " + tag);
        }
        case 242: {
          if ("layout/layout_update_contact_details_item_0".equals(tag)) {
            return new LayoutUpdateContactDetailsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_contact_details_item is invalid. Received: " + tag);
        }
        case 243: {
          if ("layout/layout_view_add_edit_frequency_header_0".equals(tag)) {
            return new LayoutViewAddEditFrequencyHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_add_edit_frequency_header is invalid. Received: " + tag);
        }
        case 244: {
          if ("layout/layout_view_add_edit_frequency_item_0".equals(tag)) {
            return new LayoutViewAddEditFrequencyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_add_edit_frequency_item is invalid. Received: " + tag);
        }
        case 245: {
          if ("layout/layout_wallet_loader_0".equals(tag)) {
            return new LayoutWalletLoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_loader is invalid. Received: " + tag);
        }
        case 246: {
          if ("layout/layout_wallet_status_item_0".equals(tag)) {
            return new LayoutWalletStatusItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_status_item is invalid. Received: " + tag);
        }
        case 247: {
          if ("layout/layout_warning_adapter_failure_item_0".equals(tag)) {
            return new LayoutWarningAdapterFailureItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_warning_adapter_failure_item is invalid. Received: " + tag);
        }
        case 248: {
          if ("layout/layout_warning_adapter_success_item_0".equals(tag)) {
            return new LayoutWarningAdapterSuccessItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_warning_adapter_success_item is invalid. Received: " + tag);
        }
        // Not every layout name in this range begins with "layout_". The tag is still "layout/"
        // followed by the full layout name and "_0", so that prefix must not be stripped from or
        // added to names like this one.
        case 249: {
          if ("layout/new_view_on_board_questions_0".equals(tag)) {
            return new NewViewOnBoardQuestionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_view_on_board_questions is invalid. Received: " + tag);
        }
        // Highest id handled here; an id of 251 or above matches no case and yields null.
        case 250: {
          if ("layout/no_network_bottomsheet_layout_0".equals(tag)) {
            return new NoNetworkBottomsheetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_network_bottomsheet_layout is invalid. Received: " + tag);
        }
    }
    // Null is returned only for ids with no case here. A known id with a mismatched tag always
    // throws before this line, so a caller can read null as "id not handled" rather than "bad
    // tag".
    return null;
  }
}
