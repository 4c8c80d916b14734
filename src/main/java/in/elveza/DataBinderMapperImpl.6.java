package in.elveza;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.elveza.databinding.FragmentTallyQuestionScreenBindingImpl;
import in.elveza.databinding.FragmentTallyYesScreenBindingImpl;
import in.elveza.databinding.FragmentTemplateSelectionBindingImpl;
import in.elveza.databinding.FragmentUpdateContactConfirmationSheetBindingImpl;
import in.elveza.databinding.FragmentUpdateContactDetailsBindingImpl;
import in.elveza.databinding.FragmentUpdateContactDetailsBottomSheetBindingImpl;
import in.elveza.databinding.FragmentVerifyGstBottomsheetBindingImpl;
import in.elveza.databinding.FragmentVoucherEmailEditLayoutBindingImpl;
import in.elveza.databinding.FragmentWalletPurchaseDetailL2BottomsheetBindingImpl;
import in.elveza.databinding.FragmentWatchVideoBindingImpl;
import in.elveza.databinding.FragmentWhatsAppOptInBottomsheetBindingImpl;
import in.elveza.databinding.FragmentWhatsappMessageLayoutBindingImpl;
import in.elveza.databinding.FullScreenFragmentActivityLayoutBindingImpl;
import in.elveza.databinding.GenericConfirmationBottomSheetLayoutBindingImpl;
import in.elveza.databinding.HeaderBannerLayoutBindingImpl;
import in.elveza.databinding.InvoiceAutoShareStatusWidgetLayoutBindingImpl;
import in.elveza.databinding.LayoutArLedgerDetailItemBindingImpl;
import in.elveza.databinding.LayoutArStppersViewBindingImpl;
import in.elveza.databinding.LayoutAutoReminderGroupItemBindingImpl;
import in.elveza.databinding.LayoutAutoReminderJobDetailHeaderBindingImpl;
import in.elveza.databinding.LayoutAutoReminderJobDetailItemBindingImpl;
import in.elveza.databinding.LayoutAutoReminderJobItemBindingImpl;
import in.elveza.databinding.LayoutAutoReminderJobStatusItemBindingImpl;
import in.elveza.databinding.LayoutAutoReminderSettingItemBindingImpl;
import in.elveza.databinding.LayoutAutoReminderSwitchBindingImpl;
import in.elveza.databinding.LayoutAutoReminderTimeSelectionBindingImpl;
import in.elveza.databinding.LayoutBankDetailItemBindingImpl;
import in.elveza.databinding.LayoutBillsItemBindingImpl;
import in.elveza.databinding.LayoutElveZaTimeLineViewItemBindingImpl;
import in.elveza.databinding.LayoutBottomMessageBarBindingImpl;
import in.elveza.databinding.LayoutBottomMessageBarCompactBindingImpl;
import in.elveza.databinding.LayoutCollectionHistoryItemBindingImpl;
import in.elveza.databinding.LayoutCollectionHistoryLazyLoadBindingImpl;
import in.elveza.databinding.LayoutCollectionHistoryLoadingItemBindingImpl;
import in.elveza.databinding.LayoutContactDetailsAdapterAddContactItemBindingImpl;
import in.elveza.databinding.LayoutContactDetailsAdapterContactItemBindingImpl;
import in.elveza.databinding.LayoutContactDetailsAdapterEmptyHeaderItemBindingImpl;
import in.elveza.databinding.LayoutContactDetailsAdapterHeaderItemBindingImpl;
import in.elveza.databinding.LayoutDateSelectorBindingImpl;
import in.elveza.databinding.LayoutDaybookItemBindingImpl;
import in.elveza.databinding.LayoutDebugDataOptionsItemBindingImpl;
import in.elveza.databinding.LayoutDebugFileDataItemBindingImpl;
import in.elveza.databinding.LayoutDefaultFrequencyLedgerItemBindingImpl;
import in.elveza.databinding.LayoutDeleteContactAdapterContactItemBindingImpl;
import in.elveza.databinding.LayoutDeleteContactAdapterHeaderItemBindingImpl;
import in.elveza.databinding.LayoutDeleteContactAdapterSeparatorItemBindingImpl;
import in.elveza.databinding.LayoutDeviceItemBindingImpl;
import in.elveza.databinding.LayoutErpFeatureItemBindingImpl;
import in.elveza.databinding.LayoutFeatureListItemBindingImpl;
import in.elveza.databinding.LayoutFeaturePackListItemBindingImpl;

/**
 * Turns a layout's internal id plus the tag found on its root view into the binding for that
 * layout. This method covers ids 151 to 200 only; a tag mismatch throws rather than returning
 * null, whatever the method comment says.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal ids 151 to 200 to their bindings.
   * Each case checks the exact layout tag and returns a fresh binding
   * instance, or null if no id matches.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id from 151 to 200 maps to exactly one layout name and one binding class. Java rejects
    // a duplicate case label at compile time, but not a case whose tag literal names a different
    // layout than its constructor, so the id, the tag literal, the message and the constructor in
    // one case have to be changed together.
    switch(internalId) {
        // First id of this method's range; any id below 151 skips every case and returns null.
        case  151: {
          // The literal sits on the left of equals, so a null tag compares false instead of
          // raising a NullPointerException. The match is exact and case-sensitive, including the
          // "layout/" prefix and the "_0" suffix; any other string for this id falls through to
          // the throw below.
          if ("layout/fragment_tally_question_screen_0".equals(tag)) {
            // A fresh binding is built on every call; nothing here caches or reuses an instance
            // for the same view.
            return new FragmentTallyQuestionScreenBindingImpl(component, view);
          }
          // A tag that does not match throws instead of breaking out to the null return, so a view
          // whose tag disagrees with its id fails at once with the received tag in the message. A
          // null tag also lands here and prints as "Received: null". The exception is unchecked,
          // so callers are not forced to declare or catch it.
          throw new IllegalArgumentException("The tag for fragment_tally_question_screen is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/fragment_tally_yes_screen_0".equals(tag)) {
            return new FragmentTallyYesScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tally_yes_screen is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/fragment_template_selection_0".equals(tag)) {
            return new FragmentTemplateSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_selection is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/fragment_update_contact_confirmation_sheet_0".equals(tag)) {
            return new FragmentUpdateContactConfirmationSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_contact_confirmation_sheet is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/fragment_update_contact_details_0".equals(tag)) {
            return new FragmentUpdateContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_contact_details is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/fragment_update_contact_details_bottom_sheet_0".equals(tag)) {
            return new FragmentUpdateContactDetailsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_contact_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/fragment_verify_gst_bottomsheet_0".equals(tag)) {
            return new FragmentVerifyGstBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_gst_bottomsheet is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/fragment_voucher_email_edit_layout_0".equals(tag)) {
            return new FragmentVoucherEmailEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_email_edit_layout is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/fragment_wallet_purchase_detail_l2_bottomsheet_0".equals(tag)) {
            return new FragmentWalletPurchaseDetailL2BottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_purchase_detail_l2_bottomsheet is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/fragment_watch_video_0".equals(tag)) {
            return new FragmentWatchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_video is invalid. Received: " + tag);
        }
        case  161: {
          // This layout is spelled "whats_app" while the one at id 162 is spelled "whatsapp". Each
          // literal has to match its own layout's tag, so making the two spellings agree in one
          // place only would make that case throw.
          if ("layout/fragment_whats_app_opt_in_bottomsheet_0".equals(tag)) {
            return new FragmentWhatsAppOptInBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_app_opt_in_bottomsheet is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/fragment_whatsapp_message_layout_0".equals(tag)) {
            return new FragmentWhatsappMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_message_layout is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/full_screen_fragment_activity_layout_0".equals(tag)) {
            return new FullScreenFragmentActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_fragment_activity_layout is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/generic_confirmation_bottom_sheet_layout_0".equals(tag)) {
            return new GenericConfirmationBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_confirmation_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/header_banner_layout_0".equals(tag)) {
            return new HeaderBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_banner_layout is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/invoice_auto_share_status_widget_layout_0".equals(tag)) {
            return new InvoiceAutoShareStatusWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_auto_share_status_widget_layout is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/layout_ar_ledger_detail_item_0".equals(tag)) {
            return new LayoutArLedgerDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_ledger_detail_item is invalid. Received: " + tag);
        }
        case  168: {
          // The tag and class keep the spelling "stppers" as they stand. The literal must match
          // the tag on the view character for character, so changing the spelling in this string
          // alone makes this case throw for every existing view.
          if ("layout/layout_ar_stppers_view_0".equals(tag)) {
            return new LayoutArStppersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_stppers_view is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/layout_auto_reminder_group_item_0".equals(tag)) {
            return new LayoutAutoReminderGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_group_item is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/layout_auto_reminder_job_detail_header_0".equals(tag)) {
            return new LayoutAutoReminderJobDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_job_detail_header is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/layout_auto_reminder_job_detail_item_0".equals(tag)) {
            return new LayoutAutoReminderJobDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_job_detail_item is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/layout_auto_reminder_job_item_0".equals(tag)) {
            return new LayoutAutoReminderJobItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_job_item is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/layout_auto_reminder_job_status_item_0".equals(tag)) {
            return new LayoutAutoReminderJobStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_job_status_item is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/layout_auto_reminder_setting_item_0".equals(tag)) {
            return new LayoutAutoReminderSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_setting_item is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/layout_auto_reminder_switch_0".equals(tag)) {
            return new LayoutAutoReminderSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_switch is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/layout_auto_reminder_time_selection_0".equals(tag)) {
            return new LayoutAutoReminderTimeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_reminder_time_selection is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/layout_bank_detail_item_0".equals(tag)) {
            return new LayoutBankDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_detail_item is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/layout_bills_item_0".equals(tag)) {
            return new LayoutBillsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bills_item is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/layout_biz_analyst_time_line_view_item_0".equals(tag)) {
            return new LayoutElveZaTimeLineViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_biz_analyst_time_line_view_item is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/layout_bottom_message_bar_0".equals(tag)) {
            return new LayoutBottomMessageBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_message_bar is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/layout_bottom_message_bar_compact_0".equals(tag)) {
            return new LayoutBottomMessageBarCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_message_bar_compact is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/layout_collection_history_item_0".equals(tag)) {
            return new LayoutCollectionHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_history_item is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/layout_collection_history_lazy_load_0".equals(tag)) {
            return new LayoutCollectionHistoryLazyLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_history_lazy_load is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/layout_collection_history_loading_item_0".equals(tag)) {
            return new LayoutCollectionHistoryLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_history_loading_item is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/layout_contact_details_adapter_add_contact_item_0".equals(tag)) {
            return new LayoutContactDetailsAdapterAddContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_details_adapter_add_contact_item is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/layout_contact_details_adapter_contact_item_0".equals(tag)) {
            return new LayoutContactDetailsAdapterContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_details_adapter_contact_item is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/layout_contact_details_adapter_empty_header_item_0".equals(tag)) {
            return new LayoutContactDetailsAdapterEmptyHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_details_adapter_empty_header_item is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/layout_contact_details_adapter_header_item_0".equals(tag)) {
            return new LayoutContactDetailsAdapterHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_details_adapter_header_item is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/layout_date_selector_0".equals(tag)) {
            return new LayoutDateSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_selector is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/layout_daybook_item_0".equals(tag)) {
            return new LayoutDaybookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daybook_item is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/layout_debug_data_options_item_0".equals(tag)) {
            return new LayoutDebugDataOptionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_data_options_item is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/layout_debug_file_data_item_0".equals(tag)) {
            return new LayoutDebugFileDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_file_data_item is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/layout_default_frequency_ledger_item_0".equals(tag)) {
            return new LayoutDefaultFrequencyLedgerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_frequency_ledger_item is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/layout_delete_contact_adapter_contact_item_0".equals(tag)) {
            return new LayoutDeleteContactAdapterContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_contact_adapter_contact_item is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/layout_delete_contact_adapter_header_item_0".equals(tag)) {
            return new LayoutDeleteContactAdapterHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_contact_adapter_header_item is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/layout_delete_contact_adapter_separator_item_0".equals(tag)) {
            return new LayoutDeleteContactAdapterSeparatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_contact_adapter_separator_item is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/layout_device_item_0".equals(tag)) {
            return new LayoutDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_item is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/layout_erp_feature_item_0".equals(tag)) {
            return new LayoutErpFeatureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_erp_feature_item is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/layout_feature_list_item_0".equals(tag)) {
            return new LayoutFeatureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feature_list_item is invalid. Received: " + tag);
        }
        // Last id of this method's range; 201 and above skip every case and return null.
        case  200: {
          if ("layout/layout_feature_pack_list_item_0".equals(tag)) {
            return new LayoutFeaturePackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feature_pack_list_item is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId lies outside 151 to 200, because every case above either
    // returns a binding or throws. A wrong tag under a known id never yields null here; only an id
    // this method does not handle does, and the caller receives that null as is.
    return null;
  }

}
