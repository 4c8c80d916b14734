/*
 * Turns an Android layout resource id, plus the tag on an inflated root view, into the matching
 * ViewDataBinding object, and answers the reverse lookups a DataBinderMapper must provide.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 279
 * and requires a non-null tag. It then calls one of six internalGetViewDataBinding methods, chosen
 * by (localId - 1) / 50, which compares the tag with one exact string and either builds the
 * binding or throws. getLayoutId maps a tag back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names a variable id through InnerBrLookup. Every table is filled by a static
 * initializer and only read afterwards.
 */
package in.elveza;

import androidx.databinding.DataBinderMapper;
import android.util.SparseIntArray;
import android.view.View;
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
import in.elveza.databinding.PaymentDetailFragmentBindingImpl;
import in.elveza.databinding.SelectBankAccountBottomSheetLayoutBindingImpl;
import in.elveza.databinding.SettingsItemBindingImpl;
import in.elveza.databinding.TemplateLayoutBindingImpl;
import in.elveza.databinding.ToolbarMainBindingImpl;
import in.elveza.databinding.ToolbarWithTitleBindingImpl;
import in.elveza.databinding.ToolbarWithTitleCentreBindingImpl;
import in.elveza.databinding.ViewBarchartBindingImpl;
import in.elveza.databinding.ViewElveZaReportsDateViewBindingImpl;
import in.elveza.databinding.ViewElveZaStatusItemBindingImpl;
import in.elveza.databinding.ViewElveZaStatusListViewBindingImpl;
import in.elveza.databinding.ViewElveZaTimeLineBindingImpl;
import in.elveza.databinding.ViewCoinStatementLayoutBindingImpl;
import in.elveza.databinding.ViewDateFilterBindingImpl;
import in.elveza.databinding.ViewItemEntryBindingImpl;
import in.elveza.databinding.ViewModeInfoItemBindingImpl;
import in.elveza.databinding.ViewPendingSuccessReferralBindingImpl;
import in.elveza.databinding.ViewProductItemsBindingImpl;
import in.elveza.databinding.ViewRewardHistoryListItemBindingImpl;
import in.elveza.databinding.ViewRewardsListItemBindingImpl;
import in.elveza.databinding.ViewSalesReturnItemBindingImpl;
import in.elveza.databinding.ViewSeparatorItemBindingImpl;
import in.elveza.databinding.ViewSubscriptionListBindingImpl;
import in.elveza.databinding.ViewTallyOptionsBindingImpl;
import in.elveza.databinding.ViewTransactionItemBindingImpl;
import in.elveza.databinding.ViewWalletPurchaseHistoryItemBindingImpl;
import in.elveza.databinding.WalletWebViewActvitiyBindingImpl;
import in.elveza.databinding.WorkFlowItemLayoutBindingImpl;
import in.elveza.databinding.WorkFlowStatusLayoutBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseArray;

/**
 * Integer layout identifiers that the data binder mapper uses to match layout resources.
 *
 * This class extends the data binding library's DataBinderMapper. The layout constants are private
 * static final ints, so they are compile-time constants that are visible only inside this class
 * and can serve as switch case labels here.
 *
 * Turns a root view into its binding object, keyed by a numeric layout id and the tag string found
 * on that view. Each id accepts exactly one tag string. Any other tag for a known id is treated as
 * an error, not as a fallback to another case.
 *
 * Maps a view and its root tag to the matching binding class for each layout handled here. Each
 * branch ties one internal id to exactly one tag string and one binding class, and all three must
 * change together. Renaming a layout file changes both its tag and its class name, and a mismatch
 * only shows up at run time, when that layout is bound.
 *
 * Turns an internal layout id, plus the tag found on a view, into the matching binding object.
 * Each id stands for exactly one layout and one binding class. The id, the expected tag string and
 * the class that gets built must stay in step. A mismatch would build a binding whose fields do
 * not fit the inflated view.
 *
 * Turns a layout's internal id plus the tag found on its root view into the binding for that
 * layout. This method covers ids 151 to 200 only; a tag mismatch throws rather than returning
 * null, whatever the method comment says.
 *
 * Turns an internal layout id, plus the tag found on an inflated root view, into the matching
 * binding object. Each id is paired with exactly one tag string and one binding class. All three
 * must change together when a layout is added, renamed or removed.
 *
 * Holds two fixed lookup tables, each in its own static nested class. A nested class is
 * initialized on its own first use, not when the outer class loads. So each table is built only
 * when something first reads its sKeys, and building one never builds the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id 1, the lowest in use. The switches below compare against bare numbers such as case 1,
   * not against these names, so this constant and its case label are tied only by holding the same
   * value. If this value changed alone, activity_add_follow_up would reach whatever case carries
   * the new number and fail that case's tag check. If no case carries the number, the lookup would
   * come back as null instead.
   */
  private static final int LAYOUT_ACTIVITYADDFOLLOWUP = 1;

  /**
   * Value 2. getDataBinder computes (2 - 1) / 50 = 0, so this layout goes to
   * internalGetViewDataBinding0, as every value from 1 to 50 does. There, case 2 expects the tag
   * "layout/activity_add_remove_ledger_0".
   */
  private static final int LAYOUT_ACTIVITYADDREMOVELEDGER = 2;

  private static final int LAYOUT_ACTIVITYARSETTINGSFLOW = 3;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERJOBDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERSCHEDULERSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYAUTOREMINDERS = 6;

  private static final int LAYOUT_ACTIVITYAUTOSHAREHISTORY = 7;

  private static final int LAYOUT_ACTIVITYCAMERA = 8;

  /**
   * Each constant name is LAYOUT_ followed by its layout resource name, with the underscores
   * removed and the letters upper-cased, so activity_coin_statement gives
   * LAYOUT_ACTIVITYCOINSTATEMENT. Only the value 9 matters to the code; the name is never compared
   * with anything.
   */
  private static final int LAYOUT_ACTIVITYCOINSTATEMENT = 9;

  private static final int LAYOUT_ACTIVITYCOMPANYLOGOSIGNATUREIMAGEUPLOAD = 10;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 11;

  private static final int LAYOUT_ACTIVITYCREATEJOURNALENTRY = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMERLASTSALE = 13;

  /**
   * Value 14 pairs with R.layout.activity_customer_list in the static block and with case 14,
   * which builds ActivityCustomerListBindingImpl. A change to any one of these places needs the
   * same change in the others and in the tag string "layout/activity_customer_list_0".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 14;

  private static final int LAYOUT_ACTIVITYDAYBOOK = 15;

  private static final int LAYOUT_ACTIVITYDEBTORSCREDITORSDETAIL = 16;

  private static final int LAYOUT_ACTIVITYDEBUGDATAOPTIONS = 17;

  private static final int LAYOUT_ACTIVITYENTRYVOUCHERTYPESELECT = 18;

  /**
   * Value 19 routes through (19 - 1) / 50 = 0 to internalGetViewDataBinding0, whose case 19 builds
   * ActivityFileSyncDebugDataBindingImpl when the tag matches.
   */
  private static final int LAYOUT_ACTIVITYFILESYNCDEBUGDATA = 19;

  private static final int LAYOUT_ACTIVITYFREQUENCYDETAIL = 20;

  /**
   * Value 21, next to activity_frequency_detail at 20. The two layouts have neighbouring names but
   * separate resource ids, separate cases and separate tags, so a view from one passed with the
   * other's id throws in the tag check.
   */
  private static final int LAYOUT_ACTIVITYFREQUENCYREMINDER = 21;

  private static final int LAYOUT_ACTIVITYINTROSPLASH = 22;

  private static final int LAYOUT_ACTIVITYINVENTORYVOUCHERSHARESETTINGS = 23;

  private static final int LAYOUT_ACTIVITYINVOICEAUTOSHARESETTING = 24;

  /**
   * Value 25 lies in the middle of the first block of fifty. (25 - 1) / 50 = 0, so it is
   * dispatched to internalGetViewDataBinding0, just as 1 and 50 are.
   */
  private static final int LAYOUT_ACTIVITYITEMENTRYLIST = 25;

  private static final int LAYOUT_ACTIVITYITEMFILTER = 26;

  private static final int LAYOUT_ACTIVITYITEMLEDGERREPORT = 27;

  private static final int LAYOUT_ACTIVITYJOURNALENTRYLIST = 28;

  private static final int LAYOUT_ACTIVITYLEDGERREPORT = 29;

  /**
   * Value 30 belongs to activity_main. Traced: getDataBinder looks up R.layout.activity_main, gets
   * 30, computes 29 / 50 = 0 and calls internalGetViewDataBinding0. Case 30 there returns an
   * ActivityMainBindingImpl only when the root view's tag equals "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYNEWCONNECTTOTALLY = 31;

  private static final int LAYOUT_ACTIVITYNEWREFERANDEARN = 32;

  /**
   * Value 33. The values in this list run from 1 to 279, each used once and with no gaps, so the
   * six dispatch methods together cover one continuous range and every case label has a layout
   * behind it.
   */
  private static final int LAYOUT_ACTIVITYNEWSIGNUP = 33;

  private static final int LAYOUT_ACTIVITYOTHERONBOARDINGQUESTIONS = 34;

  private static final int LAYOUT_ACTIVITYOUTSTANDING = 35;

  private static final int LAYOUT_ACTIVITYPASSCODE = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONHELP = 37;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONHISTORY = 38;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONSETTINGS = 39;

  /**
   * Value 40 routes through (40 - 1) / 50 = 0 to internalGetViewDataBinding0, case 40, which
   * builds ActivityPaymentDetailsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTSTATUS = 41;

  private static final int LAYOUT_ACTIVITYQRCODEPAYMENTS = 42;

  /**
   * Value 43. 42 / 50 = 0, so this layout too is served by the first dispatch method, under case
   * 43.
   */
  private static final int LAYOUT_ACTIVITYREDEEMCONGRATULATIONSCREEN = 43;

  private static final int LAYOUT_ACTIVITYREFERRALSSCREEN = 44;

  private static final int LAYOUT_ACTIVITYREWARDHISTORYSCREEN = 45;

  private static final int LAYOUT_ACTIVITYREWARDREDEEMFLOW = 46;

  private static final int LAYOUT_ACTIVITYSETTINGS = 47;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 48;

  private static final int LAYOUT_ACTIVITYSTOCKJOURNALDETAIL = 49;

  /**
   * Value 50 closes the first block. 49 / 50 is 0 under integer division, so it still goes to
   * internalGetViewDataBinding0, whose switch ends with case 50. Moving a layout to 51 would also
   * mean moving its case into internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYUPDATECONTACTDETAILS = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1 selects internalGetViewDataBinding1, whose
   * first case is 51. A case 51 left in internalGetViewDataBinding0 would never run, because
   * getDataBinder never passes 51 to that method.
   */
  private static final int LAYOUT_ACTIVITYVIEWADDEDITFREQUENCY = 51;

  private static final int LAYOUT_ACTIVITYWALLETPURCHASEHISTORY = 52;

  private static final int LAYOUT_ACTIVITYWELCOMEWIZARD = 53;

  /**
   * Value 54 is the first name that does not start with activity_. The values follow the layout
   * names in sorted order: activity_ names first, then auto_share, bank_account and so on. Related
   * layouts therefore sit next to each other in every table.
   */
  private static final int LAYOUT_AUTOSHAREBOTTOMSHEETFRAGMENTLAYOUT = 54;

  private static final int LAYOUT_AUTOSHAREKNOWMOREBANNERLAYOUT = 55;

  private static final int LAYOUT_BANKACCOUNTCONFIRMATIONFRAGMENTLAYOUT = 56;

  private static final int LAYOUT_BANKACCOUNTINFOBOTTOMSHEETLAYOUT = 57;

  private static final int LAYOUT_BANKACCOUNTLISTFOOTER = 58;

  private static final int LAYOUT_BANKACCOUNTLISTITEMLAYOUT = 59;

  /**
   * Value 60. The constant follows the layout name biz_analyst_pos_details_entry_view, and case 60
   * expects the tag built from that name. The class case 60 builds is
   * ElveZaPosDetailsEntryViewBindingImpl, whose name does not follow the layout name, so the
   * pairing has to be read from the case itself.
   */
  private static final int LAYOUT_BIZANALYSTPOSDETAILSENTRYVIEW = 60;

  private static final int LAYOUT_DATASYNCBOTTONSHEETLAYOUT = 61;

  /**
   * Value 62 goes to internalGetViewDataBinding1 because (62 - 1) / 50 = 1. Case 62 builds
   * DataSyncFaqPageLayoutBindingImpl for the tag "layout/data_sync_faq_page_layout_0".
   */
  private static final int LAYOUT_DATASYNCFAQPAGELAYOUT = 62;

  private static final int LAYOUT_DELETEACCOUNTCONFIRMATIONBOTTOMSHEETLAYOUT = 63;

  private static final int LAYOUT_FAQITEMLAYOUT = 64;

  /**
   * Value 65 starts the run of fragment_ layouts, which ends at 162 and spans three dispatch
   * methods. 65 and 100 give index 1, 101 and 150 give index 2, and 151 and 162 give index 3.
   */
  private static final int LAYOUT_FRAGMENTADDBANKACCOUNTSTATUSBOTTOMSHEET = 65;

  private static final int LAYOUT_FRAGMENTADDBANKLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTADDCONTACTDETAILSINFO = 67;

  private static final int LAYOUT_FRAGMENTADDCONTACTSHEET = 68;

  /**
   * Value 69. (69 - 1) / 50 = 1, so case 69 in internalGetViewDataBinding1 builds
   * FragmentAddEditFrequencyBottomSheetBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTADDEDITFREQUENCYBOTTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTADDEDITREMINDERBOTTOMSHEET = 70;

  private static final int LAYOUT_FRAGMENTADDPARTYBOTTOMSHEET = 71;

  /**
   * Value 72. (72 - 1) / 50 = 71 / 50 = 1, so case 72 of internalGetViewDataBinding1 creates
   * FragmentAdditionalSettingBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTADDITIONALSETTING = 72;

  private static final int LAYOUT_FRAGMENTAPPSHARE = 73;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWCONFIRMATIONSHEET = 74;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWSUCCESSSHEET = 75;

  private static final int LAYOUT_FRAGMENTARSETTINGSFLOWWARNINGSHEET = 76;

  private static final int LAYOUT_FRAGMENTASSETSHARINGBOTTOMSHEET = 77;

  private static final int LAYOUT_FRAGMENTASSETSHARINGMOREOPTIONSBOTTOMSHEET = 78;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERCOMMUNICATIONSETTINGBOTTOMSHEET = 79;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERLEDGERDETAILBOTTOMSHEET = 80;

  private static final int LAYOUT_FRAGMENTAUTOREMINDERSETTINGSPREVIEW = 81;

  private static final int LAYOUT_FRAGMENTAUTOSHAREFAQLAYOUT = 82;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTLIST = 83;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTSELECTION = 84;

  /**
   * Value 85 sits in the second block, so its tag check and constructor call are in
   * internalGetViewDataBinding1 under case 85.
   */
  private static final int LAYOUT_FRAGMENTBANKDETAIL = 85;

  private static final int LAYOUT_FRAGMENTBANKINFOBOTTOMSHEET = 86;

  private static final int LAYOUT_FRAGMENTBASICCONFIRMATIONLAYOUT = 87;

  private static final int LAYOUT_FRAGMENTBASICSTATEBOTTOMSHEETLAYOUT = 88;

  /**
   * Value 89. 88 / 50 = 1 keeps it in internalGetViewDataBinding1, whose case 89 compares the tag
   * with "layout/fragment_bizmart_bottomsheet_0".
   */
  private static final int LAYOUT_FRAGMENTBIZMARTBOTTOMSHEET = 89;

  private static final int LAYOUT_FRAGMENTBUYERCONSIGNEEDETAIL = 90;

  private static final int LAYOUT_FRAGMENTCANCELPAYMENTBOTTOMSHEET = 91;

  private static final int LAYOUT_FRAGMENTCHECKINCHECKOUTBOTTOMSHEET = 92;

  private static final int LAYOUT_FRAGMENTCOINSTATMENTL2BOTTOMSHEET = 93;

  /**
   * Values 94 and 95 show the sort order in detail. fragment_confirm_gst_bottom_sheet comes before
   * fragment_confirmation_bottom_sheet because the underscore sorts below the letter a. Their tags
   * differ at the same position, and equals tells them apart exactly.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMGSTBOTTOMSHEET = 94;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONBOTTOMSHEET = 95;

  private static final int LAYOUT_FRAGMENTCUSTOMISECOMMUNICATION = 96;

  private static final int LAYOUT_FRAGMENTCUSTOMISEFREQUENCYSHEET = 97;

  private static final int LAYOUT_FRAGMENTDELETECONTACTDETAILS = 98;

  private static final int LAYOUT_FRAGMENTDOWNLOADERPDESKTOPBOTTOMSHEET = 99;

  /**
   * Value 100 closes the second block: 99 / 50 = 1, so case 100 is the last case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTEINVOICECANCELLEDBOTTOMSHEET = 100;

  /**
   * Value 101 opens the third block: (101 - 1) / 50 = 2 selects internalGetViewDataBinding2, which
   * starts at case 101.
   */
  private static final int LAYOUT_FRAGMENTEDITEMAILMOBILELAYOUT = 101;

  private static final int LAYOUT_FRAGMENTEMAILMESSAGELAYOUT = 102;

  private static final int LAYOUT_FRAGMENTENTERGSTMANUALLYBOTTOMSHEET = 103;

  private static final int LAYOUT_FRAGMENTFREQUENCYSELECTION = 104;

  private static final int LAYOUT_FRAGMENTGROUPSELECTIONBOTTOMSHEET = 105;

  private static final int LAYOUT_FRAGMENTGSTSTATUSBOTTOMSHEET = 106;

  private static final int LAYOUT_FRAGMENTHOWARWORKSINFOBOTTOMSHEET = 107;

  private static final int LAYOUT_FRAGMENTINVOICEAUTOSHAREINFOBOTTOMSHEET = 108;

  /**
   * Value 109. 108 / 50 = 2, so this layout is handled by internalGetViewDataBinding2 under case
   * 109.
   */
  private static final int LAYOUT_FRAGMENTINVOICESHAREMANUALLYBOTTOMSHEET = 109;

  private static final int LAYOUT_FRAGMENTJOURNALENTRYLIST = 110;

  private static final int LAYOUT_FRAGMENTLEDGERSELECTION = 111;

  /**
   * Value 112 belongs to fragment_main, a separate resource from activity_main at 30. The two have
   * separate entries in every table and land in different dispatch methods (111 / 50 = 2 against
   * 29 / 50 = 0). They expect different tags, so a view carrying one tag is rejected by the
   * other's case.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 112;

  private static final int LAYOUT_FRAGMENTMANAGECONTACTS = 113;

  private static final int LAYOUT_FRAGMENTMANUALREMINDER = 114;

  private static final int LAYOUT_FRAGMENTMODESELECTION = 115;

  private static final int LAYOUT_FRAGMENTNEWFREQUENCY = 116;

  private static final int LAYOUT_FRAGMENTNEWSFA = 117;

  private static final int LAYOUT_FRAGMENTNOWONDESKTOPBOTTOMSHEET = 118;

  private static final int LAYOUT_FRAGMENTONBOARDOTHERQUESTIONSHOLDER = 119;

  private static final int LAYOUT_FRAGMENTOUTSTANDING = 120;

  private static final int LAYOUT_FRAGMENTPAYMENTAMOUNTBOTTOMSHEET = 121;

  private static final int LAYOUT_FRAGMENTPAYMENTLINKSTATUSBOTTOMSHEET = 122;

  private static final int LAYOUT_FRAGMENTPAYMENTMODESETTINGSLAYOUT = 123;

  private static final int LAYOUT_FRAGMENTPERMISSIONDENIEDBOTTOMSHEET = 124;

  /**
   * Value 125. (125 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * FragmentPosDetailsBottomSheetBindingImpl under case 125.
   */
  private static final int LAYOUT_FRAGMENTPOSDETAILSBOTTOMSHEET = 125;

  private static final int LAYOUT_FRAGMENTPREVIEW = 126;

  private static final int LAYOUT_FRAGMENTPRODUCTITEMLIST = 127;

  private static final int LAYOUT_FRAGMENTRECEIVABLEPAYABLE = 128;

  private static final int LAYOUT_FRAGMENTRECURRINGFREQUENCY = 129;

  private static final int LAYOUT_FRAGMENTREFEREARNSHAREBOTTOMSHEET = 130;

  private static final int LAYOUT_FRAGMENTREMINDLATER = 131;

  private static final int LAYOUT_FRAGMENTREMINDEDNOTREMINDED = 132;

  private static final int LAYOUT_FRAGMENTREMINDERSBOTTOMSHEET = 133;

  private static final int LAYOUT_FRAGMENTREMINDERSSUCCESS = 134;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 135;

  /**
   * Value 136. 135 / 50 = 2, so case 136 in internalGetViewDataBinding2 checks
   * "layout/fragment_reward_redeem_address_input_0".
   */
  private static final int LAYOUT_FRAGMENTREWARDREDEEMADDRESSINPUT = 136;

  private static final int LAYOUT_FRAGMENTREWARDREDEEMREVIEWSCREEN = 137;

  private static final int LAYOUT_FRAGMENTREWARDSDETAILSINFO = 138;

  private static final int LAYOUT_FRAGMENTSELECTEDLEDGERINFOBOTTOMSHEET = 139;

  /**
   * Value 140. 139 / 50 = 2, so internalGetViewDataBinding2 handles it under case 140 with
   * FragmentSignInBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSIGNIN = 140;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 141;

  private static final int LAYOUT_FRAGMENTSIGNUPMOBILE = 142;

  private static final int LAYOUT_FRAGMENTSIGNUPNAME = 143;

  private static final int LAYOUT_FRAGMENTSIGNUPOTP = 144;

  private static final int LAYOUT_FRAGMENTSIGNUPPASSWORD = 145;

  private static final int LAYOUT_FRAGMENTSMSMESSAGESETTINGS = 146;

  private static final int LAYOUT_FRAGMENTSTARTPAYMENTBOTTOMSHEET = 147;

  private static final int LAYOUT_FRAGMENTSTOCKCATEGORYGROUP = 148;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAILSBOTTOMSHEET = 149;

  /**
   * Value 150 closes the third block. 149 / 50 = 2 is the same index that 101 gives.
   */
  private static final int LAYOUT_FRAGMENTTALLYNOSCREEN = 150;

  /**
   * Value 151 opens the fourth block: 150 / 50 = 3 selects internalGetViewDataBinding3, which
   * covers 151 to 200. Its layout name sorts right after the one at 150, yet the two are handled
   * by different methods.
   */
  private static final int LAYOUT_FRAGMENTTALLYQUESTIONSCREEN = 151;

  private static final int LAYOUT_FRAGMENTTALLYYESSCREEN = 152;

  private static final int LAYOUT_FRAGMENTTEMPLATESELECTION = 153;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTCONFIRMATIONSHEET = 154;

  private static final int LAYOUT_FRAGMENTUPDATECONTACTDETAILS = 155;

  /**
   * Value 156 is the third of three update contact layouts, 154 to 156, all in
   * internalGetViewDataBinding3 because 153 / 50 and 155 / 50 both equal 3.
   */
  private static final int LAYOUT_FRAGMENTUPDATECONTACTDETAILSBOTTOMSHEET = 156;

  private static final int LAYOUT_FRAGMENTVERIFYGSTBOTTOMSHEET = 157;

  private static final int LAYOUT_FRAGMENTVOUCHEREMAILEDITLAYOUT = 158;

  private static final int LAYOUT_FRAGMENTWALLETPURCHASEDETAILL2BOTTOMSHEET = 159;

  private static final int LAYOUT_FRAGMENTWATCHVIDEO = 160;

  /**
   * Values 161 and 162 belong to two layouts whose names differ by a single underscore. They have
   * separate constants, cases and tags, and the exact equals comparison keeps a tag from one from
   * matching the other's case.
   */
  private static final int LAYOUT_FRAGMENTWHATSAPPOPTINBOTTOMSHEET = 161;

  private static final int LAYOUT_FRAGMENTWHATSAPPMESSAGELAYOUT = 162;

  private static final int LAYOUT_FULLSCREENFRAGMENTACTIVITYLAYOUT = 163;

  private static final int LAYOUT_GENERICCONFIRMATIONBOTTOMSHEETLAYOUT = 164;

  /**
   * Value 165 maps through (165 - 1) / 50 = 3 to internalGetViewDataBinding3, case 165, which
   * builds HeaderBannerLayoutBindingImpl.
   */
  private static final int LAYOUT_HEADERBANNERLAYOUT = 165;

  private static final int LAYOUT_INVOICEAUTOSHARESTATUSWIDGETLAYOUT = 166;

  private static final int LAYOUT_LAYOUTARLEDGERDETAILITEM = 167;

  /**
   * Value 168. 167 / 50 = 3, so case 168 of internalGetViewDataBinding3 handles this layout.
   */
  private static final int LAYOUT_LAYOUTARSTPPERSVIEW = 168;

  private static final int LAYOUT_LAYOUTAUTOREMINDERGROUPITEM = 169;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBDETAILHEADER = 170;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBDETAILITEM = 171;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBITEM = 172;

  private static final int LAYOUT_LAYOUTAUTOREMINDERJOBSTATUSITEM = 173;

  private static final int LAYOUT_LAYOUTAUTOREMINDERSETTINGITEM = 174;

  private static final int LAYOUT_LAYOUTAUTOREMINDERSWITCH = 175;

  private static final int LAYOUT_LAYOUTAUTOREMINDERTIMESELECTION = 176;

  private static final int LAYOUT_LAYOUTBANKDETAILITEM = 177;

  private static final int LAYOUT_LAYOUTBILLSITEM = 178;

  /**
   * Value 179, another layout whose name begins layout_biz_analyst_ while the class its case
   * builds is LayoutElveZaTimeLineViewItemBindingImpl. As with 60, the check compares the tag
   * string, not the class name.
   */
  private static final int LAYOUT_LAYOUTBIZANALYSTTIMELINEVIEWITEM = 179;

  /**
   * Values 180 and 181: the second layout name is the first with _compact added. Because the cases
   * compare whole strings, "layout/layout_bottom_message_bar_0" matches only case 180. A view from
   * the compact layout that is passed with id 180 fails that check.
   */
  private static final int LAYOUT_LAYOUTBOTTOMMESSAGEBAR = 180;

  private static final int LAYOUT_LAYOUTBOTTOMMESSAGEBARCOMPACT = 181;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYITEM = 182;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYLAZYLOAD = 183;

  private static final int LAYOUT_LAYOUTCOLLECTIONHISTORYLOADINGITEM = 184;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERADDCONTACTITEM = 185;

  /**
   * Value 186, one of four contact details adapter item layouts at 185 to 188. All four go to
   * internalGetViewDataBinding3, since 184 / 50 and 187 / 50 are both 3.
   */
  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERCONTACTITEM = 186;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTEREMPTYHEADERITEM = 187;

  private static final int LAYOUT_LAYOUTCONTACTDETAILSADAPTERHEADERITEM = 188;

  private static final int LAYOUT_LAYOUTDATESELECTOR = 189;

  private static final int LAYOUT_LAYOUTDAYBOOKITEM = 190;

  private static final int LAYOUT_LAYOUTDEBUGDATAOPTIONSITEM = 191;

  private static final int LAYOUT_LAYOUTDEBUGFILEDATAITEM = 192;

  private static final int LAYOUT_LAYOUTDEFAULTFREQUENCYLEDGERITEM = 193;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERCONTACTITEM = 194;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERHEADERITEM = 195;

  private static final int LAYOUT_LAYOUTDELETECONTACTADAPTERSEPARATORITEM = 196;

  /**
   * Value 197. 196 / 50 = 3, so case 197 in internalGetViewDataBinding3 builds
   * LayoutDeviceItemBindingImpl.
   */
  private static final int LAYOUT_LAYOUTDEVICEITEM = 197;

  private static final int LAYOUT_LAYOUTERPFEATUREITEM = 198;

  private static final int LAYOUT_LAYOUTFEATURELISTITEM = 199;

  /**
   * Value 200 closes the fourth block: 199 / 50 = 3, so case 200 is the last case of
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTFEATUREPACKLISTITEM = 200;

  /**
   * Value 201 opens the fifth block: 200 / 50 = 4 selects internalGetViewDataBinding4, whose cases
   * run from 201 to 250.
   */
  private static final int LAYOUT_LAYOUTFREQUENCYDAYITEM = 201;

  private static final int LAYOUT_LAYOUTFREQUENCYINFO = 202;

  private static final int LAYOUT_LAYOUTFREQUENCYLISTITEM = 203;

  private static final int LAYOUT_LAYOUTFREQUENCYSELECTIONADAPTERITEM = 204;

  private static final int LAYOUT_LAYOUTHISTORYHEADER = 205;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 206;

  private static final int LAYOUT_LAYOUTHISTORYITEMLOADINDICATOR = 207;

  private static final int LAYOUT_LAYOUTHORIZONTALTAG = 208;

  private static final int LAYOUT_LAYOUTINVENTORYVOUCHERENTRYLISTITEM = 209;

  /**
   * Value 210. 209 / 50 = 4 routes it to internalGetViewDataBinding4, case 210, which builds
   * LayoutJournalEntryLedgerBindingImpl.
   */
  private static final int LAYOUT_LAYOUTJOURNALENTRYLEDGER = 210;

  private static final int LAYOUT_LAYOUTJOURNALITEM = 211;

  private static final int LAYOUT_LAYOUTJOURNALVOUCHERENTRYITEM = 212;

  private static final int LAYOUT_LAYOUTLEDGERCONTACTITEM = 213;

  private static final int LAYOUT_LAYOUTMOBILEEDITTEXT = 214;

  private static final int LAYOUT_LAYOUTMODEADAPTERITEM = 215;

  /**
   * Value 216. 215 / 50 = 4, so internalGetViewDataBinding4 checks
   * "layout/layout_new_bottom_sheet_setup_screen_0" under case 216.
   */
  private static final int LAYOUT_LAYOUTNEWBOTTOMSHEETSETUPSCREEN = 216;

  private static final int LAYOUT_LAYOUTOPTIONALENTRYMESSAGE = 217;

  private static final int LAYOUT_LAYOUTOUTSTANDINGBILLITEM = 218;

  private static final int LAYOUT_LAYOUTOUTSTANDINGGROUPITEM = 219;

  /**
   * Value 220, the last of three outstanding item layouts at 218 to 220, all handled in
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LAYOUTOUTSTANDINGLEDGERITEM = 220;

  private static final int LAYOUT_LAYOUTPAGEITEM = 221;

  private static final int LAYOUT_LAYOUTPAYMENTMODESETTINGSVIEW = 222;

  private static final int LAYOUT_LAYOUTPLANSLISTITEM = 223;

  private static final int LAYOUT_LAYOUTPOSDETAILITEM = 224;

  private static final int LAYOUT_LAYOUTPREVIEWADAPTERITEM = 225;

  private static final int LAYOUT_LAYOUTRECURRINGFREQUENCYITEM = 226;

  private static final int LAYOUT_LAYOUTREMINDEDITEM = 227;

  private static final int LAYOUT_LAYOUTREWARDDETAILSCREEN = 228;

  private static final int LAYOUT_LAYOUTSCREENPERMISSIONHEADER = 229;

  private static final int LAYOUT_LAYOUTSCREENPERMISSIONITEM = 230;

  private static final int LAYOUT_LAYOUTSELECTEDLEDGERINFOITEM = 231;

  /**
   * Value 232. 231 / 50 = 4, so internalGetViewDataBinding4 builds
   * LayoutServerEmailItemBindingImpl under case 232 when the tag is
   * "layout/layout_server_email_item_0".
   */
  private static final int LAYOUT_LAYOUTSERVEREMAILITEM = 232;

  private static final int LAYOUT_LAYOUTSERVERMOBILEITEM = 233;

  private static final int LAYOUT_LAYOUTSHAREAPPITEM = 234;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYFOOTERITEM = 235;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYHISTORYHEADER = 236;

  private static final int LAYOUT_LAYOUTSHAREMANUALLYLISTITEM = 237;

  /**
   * Value 238. 237 / 50 = 4, so case 238 of internalGetViewDataBinding4 handles it.
   */
  private static final int LAYOUT_LAYOUTSTATUSLISTVIEWITEM = 238;

  private static final int LAYOUT_LAYOUTTRANSACTIONCHARGESHEADER = 239;

  private static final int LAYOUT_LAYOUTTRANSACTIONCHARGESITEM = 240;

  private static final int LAYOUT_LAYOUTTRANSACTIONENTRYLISTITEM = 241;

  private static final int LAYOUT_LAYOUTUPDATECONTACTDETAILSITEM = 242;

  private static final int LAYOUT_LAYOUTVIEWADDEDITFREQUENCYHEADER = 243;

  private static final int LAYOUT_LAYOUTVIEWADDEDITFREQUENCYITEM = 244;

  /**
   * Value 245. 244 / 50 = 4, so internalGetViewDataBinding4 builds LayoutWalletLoaderBindingImpl
   * under case 245.
   */
  private static final int LAYOUT_LAYOUTWALLETLOADER = 245;

  private static final int LAYOUT_LAYOUTWALLETSTATUSITEM = 246;

  private static final int LAYOUT_LAYOUTWARNINGADAPTERFAILUREITEM = 247;

  private static final int LAYOUT_LAYOUTWARNINGADAPTERSUCCESSITEM = 248;

  private static final int LAYOUT_NEWVIEWONBOARDQUESTIONS = 249;

  /**
   * Value 250 closes the fifth block: 249 / 50 = 4, so case 250 is the last case of
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_NONETWORKBOTTOMSHEETLAYOUT = 250;

  /**
   * Value 251 opens the last block: 250 / 50 = 5 selects internalGetViewDataBinding5, which covers
   * 251 up to the highest value, 279.
   */
  private static final int LAYOUT_PAYMENTDETAILFRAGMENT = 251;

  private static final int LAYOUT_SELECTBANKACCOUNTBOTTOMSHEETLAYOUT = 252;

  /**
   * Value 253. 252 / 50 = 5, so internalGetViewDataBinding5 handles settings_item under case 253.
   */
  private static final int LAYOUT_SETTINGSITEM = 253;

  private static final int LAYOUT_TEMPLATELAYOUT = 254;

  private static final int LAYOUT_TOOLBARMAIN = 255;

  /**
   * Values 255 to 257 are three toolbar layouts next to each other, all with index 5. Each has its
   * own tag, so a view from one toolbar passed with another's id throws.
   */
  private static final int LAYOUT_TOOLBARWITHTITLE = 256;

  private static final int LAYOUT_TOOLBARWITHTITLECENTRE = 257;

  private static final int LAYOUT_VIEWBARCHART = 258;

  /**
   * Values 259 to 262 are four layouts whose names begin view_biz_analyst_, while the classes
   * their cases build are named differently. The constants follow the layout names; the classes do
   * not.
   */
  private static final int LAYOUT_VIEWBIZANALYSTREPORTSDATEVIEW = 259;

  private static final int LAYOUT_VIEWBIZANALYSTSTATUSITEM = 260;

  private static final int LAYOUT_VIEWBIZANALYSTSTATUSLISTVIEW = 261;

  private static final int LAYOUT_VIEWBIZANALYSTTIMELINE = 262;

  private static final int LAYOUT_VIEWCOINSTATEMENTLAYOUT = 263;

  private static final int LAYOUT_VIEWDATEFILTER = 264;

  /**
   * Value 265. (265 - 1) / 50 = 5 routes it to internalGetViewDataBinding5, case 265, which builds
   * ViewItemEntryBindingImpl.
   */
  private static final int LAYOUT_VIEWITEMENTRY = 265;

  private static final int LAYOUT_VIEWMODEINFOITEM = 266;

  private static final int LAYOUT_VIEWPENDINGSUCCESSREFERRAL = 267;

  /**
   * Value 268. 267 / 50 = 5, so case 268 in internalGetViewDataBinding5 builds
   * ViewProductItemsBindingImpl.
   */
  private static final int LAYOUT_VIEWPRODUCTITEMS = 268;

  private static final int LAYOUT_VIEWREWARDHISTORYLISTITEM = 269;

  private static final int LAYOUT_VIEWREWARDSLISTITEM = 270;

  private static final int LAYOUT_VIEWSALESRETURNITEM = 271;

  /**
   * Value 272 belongs to view_separator_item and is handled in internalGetViewDataBinding5, as
   * every value from 251 to 279 is.
   */
  private static final int LAYOUT_VIEWSEPARATORITEM = 272;

  private static final int LAYOUT_VIEWSUBSCRIPTIONLIST = 273;

  private static final int LAYOUT_VIEWTALLYOPTIONS = 274;

  private static final int LAYOUT_VIEWTRANSACTIONITEM = 275;

  /**
   * Value 276. 275 / 50 = 5, so case 276 of the last dispatch method checks
   * "layout/view_wallet_purchase_history_item_0".
   */
  private static final int LAYOUT_VIEWWALLETPURCHASEHISTORYITEM = 276;

  private static final int LAYOUT_WALLETWEBVIEWACTVITIY = 277;

  private static final int LAYOUT_WORKFLOWITEMLAYOUT = 278;

  /**
   * Value 279 is the highest local id and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. 278 / 50 = 5, and index 5 could take
   * values up to 300. A value of 301 would give index 6, which getDataBinder has no case for, so
   * such a layout would come back as null until a seventh method and a case 6 exist.
   */
  private static final int LAYOUT_WORKFLOWSTATUSLAYOUT = 279;

  /**
   * The starting capacity of 279 equals the highest layout constant, LAYOUT_WORKFLOWSTATUSLAYOUT.
   * It is only an initial size: SparseIntArray grows when more keys are put, so a larger count
   * costs a reallocation rather than a failure. Keys are kept sorted and found by binary search,
   * and int keys and values are stored without boxing.
   *
   * Maps layout resource ids to local ids starting at 1, so that 0 can mean absent. The initial
   * capacity of 279 equals the highest local id dispatched below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(279);

  static {
    // Runs once during class initialization, before getDataBinder can read the array. Each put
    // stores its pair at the sorted position for its resource id, so later gets can binary-search.
    // This entry makes get(R.layout.activity_add_follow_up) return 1; an unregistered resource id
    // gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_add_follow_up, LAYOUT_ACTIVITYADDFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_add_remove_ledger, LAYOUT_ACTIVITYADDREMOVELEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_ar_settings_flow, LAYOUT_ACTIVITYARSETTINGSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_auto_reminder_job_detail, LAYOUT_ACTIVITYAUTOREMINDERJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_auto_reminder_scheduler_settings, LAYOUT_ACTIVITYAUTOREMINDERSCHEDULERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_auto_reminders, LAYOUT_ACTIVITYAUTOREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_auto_share_history, LAYOUT_ACTIVITYAUTOSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    // Registers activity_coin_statement under 9. getDataBinder turns that into (9 - 1) / 50 = 0
    // and then case 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_coin_statement, LAYOUT_ACTIVITYCOINSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_company_logo_signature_image_upload, LAYOUT_ACTIVITYCOMPANYLOGOSIGNATUREIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_create_journal_entry, LAYOUT_ACTIVITYCREATEJOURNALENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_customer_last_sale, LAYOUT_ACTIVITYCUSTOMERLASTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_daybook, LAYOUT_ACTIVITYDAYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_debtors_creditors_detail, LAYOUT_ACTIVITYDEBTORSCREDITORSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_debug_data_options, LAYOUT_ACTIVITYDEBUGDATAOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_entry_voucher_type_select, LAYOUT_ACTIVITYENTRYVOUCHERTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_file_sync_debug_data, LAYOUT_ACTIVITYFILESYNCDEBUGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_frequency_detail, LAYOUT_ACTIVITYFREQUENCYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_frequency_reminder, LAYOUT_ACTIVITYFREQUENCYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_intro_splash, LAYOUT_ACTIVITYINTROSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_inventory_voucher_share_settings, LAYOUT_ACTIVITYINVENTORYVOUCHERSHARESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_invoice_auto_share_setting, LAYOUT_ACTIVITYINVOICEAUTOSHARESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_item_entry_list, LAYOUT_ACTIVITYITEMENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_item_filter, LAYOUT_ACTIVITYITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_item_ledger_report, LAYOUT_ACTIVITYITEMLEDGERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_journal_entry_list, LAYOUT_ACTIVITYJOURNALENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_ledger_report, LAYOUT_ACTIVITYLEDGERREPORT);
    // After this put, get(R.layout.activity_main) returns 30. getDataBinder feeds that value into
    // (30 - 1) / 50 to choose internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_new_connect_to_tally, LAYOUT_ACTIVITYNEWCONNECTTOTALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_new_refer_and_earn, LAYOUT_ACTIVITYNEWREFERANDEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_new_signup, LAYOUT_ACTIVITYNEWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_other_onboarding_questions, LAYOUT_ACTIVITYOTHERONBOARDINGQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_outstanding, LAYOUT_ACTIVITYOUTSTANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_pass_code, LAYOUT_ACTIVITYPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_payment_collection_help, LAYOUT_ACTIVITYPAYMENTCOLLECTIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_payment_collection_history, LAYOUT_ACTIVITYPAYMENTCOLLECTIONHISTORY);
    // Registers activity_payment_collection_settings under 39, next to 37 and 38. The three share
    // a name prefix but have separate resource ids, so each lookup returns only its own value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_payment_collection_settings, LAYOUT_ACTIVITYPAYMENTCOLLECTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_payment_details, LAYOUT_ACTIVITYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_payment_status, LAYOUT_ACTIVITYPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_qr_code_payments, LAYOUT_ACTIVITYQRCODEPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_redeem_congratulation_screen, LAYOUT_ACTIVITYREDEEMCONGRATULATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_referrals_screen, LAYOUT_ACTIVITYREFERRALSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_reward_history_screen, LAYOUT_ACTIVITYREWARDHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_reward_redeem_flow, LAYOUT_ACTIVITYREWARDREDEEMFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_stock_journal_detail, LAYOUT_ACTIVITYSTOCKJOURNALDETAIL);
    // The last registration for the first block, value 50. Putting a resource id that is already
    // present replaces its value instead of adding a second entry, so each resource must appear
    // only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_update_contact_details, LAYOUT_ACTIVITYUPDATECONTACTDETAILS);
    // First registration for the second block. get(R.layout.activity_view_add_edit_frequency)
    // returns 51, and 50 / 50 = 1 sends it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_view_add_edit_frequency, LAYOUT_ACTIVITYVIEWADDEDITFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_wallet_purchase_history, LAYOUT_ACTIVITYWALLETPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.activity_welcome_wizard, LAYOUT_ACTIVITYWELCOMEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.auto_share_bottomsheet_fragment_layout, LAYOUT_AUTOSHAREBOTTOMSHEETFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.auto_share_know_more_banner_layout, LAYOUT_AUTOSHAREKNOWMOREBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.bank_account_confirmation_fragment_layout, LAYOUT_BANKACCOUNTCONFIRMATIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.bank_account_info_bottom_sheet_layout, LAYOUT_BANKACCOUNTINFOBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.bank_account_list_footer, LAYOUT_BANKACCOUNTLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.bank_account_list_item_layout, LAYOUT_BANKACCOUNTLISTITEMLAYOUT);
    // Registers biz_analyst_pos_details_entry_view under 60. getDataBinder then sends it to case
    // 60, which builds ElveZaPosDetailsEntryViewBindingImpl even though that name does not follow
    // the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.biz_analyst_pos_details_entry_view, LAYOUT_BIZANALYSTPOSDETAILSENTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.data_sync_botton_sheet_layout, LAYOUT_DATASYNCBOTTONSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.data_sync_faq_page_layout, LAYOUT_DATASYNCFAQPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.delete_account_confirmation_bottom_sheet_layout, LAYOUT_DELETEACCOUNTCONFIRMATIONBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.faq_item_layout, LAYOUT_FAQITEMLAYOUT);
    // First fragment_ registration, value 65. The resource ids come from the R class; only their
    // pairing with a local id matters here, not their numeric order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_bank_account_status_bottom_sheet, LAYOUT_FRAGMENTADDBANKACCOUNTSTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_bank_layout, LAYOUT_FRAGMENTADDBANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_contact_details_info, LAYOUT_FRAGMENTADDCONTACTDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_contact_sheet, LAYOUT_FRAGMENTADDCONTACTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_edit_frequency_bottom_sheet, LAYOUT_FRAGMENTADDEDITFREQUENCYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_edit_reminder_bottom_sheet, LAYOUT_FRAGMENTADDEDITREMINDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_add_party_bottom_sheet, LAYOUT_FRAGMENTADDPARTYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_additional_setting, LAYOUT_FRAGMENTADDITIONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_app_share, LAYOUT_FRAGMENTAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_ar_settings_flow_confirmation_sheet, LAYOUT_FRAGMENTARSETTINGSFLOWCONFIRMATIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_ar_settings_flow_success_sheet, LAYOUT_FRAGMENTARSETTINGSFLOWSUCCESSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_ar_settings_flow_warning_sheet, LAYOUT_FRAGMENTARSETTINGSFLOWWARNINGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_asset_sharing_bottom_sheet, LAYOUT_FRAGMENTASSETSHARINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_asset_sharing_more_options_bottom_sheet, LAYOUT_FRAGMENTASSETSHARINGMOREOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_auto_reminder_communication_setting_bottom_sheet, LAYOUT_FRAGMENTAUTOREMINDERCOMMUNICATIONSETTINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet, LAYOUT_FRAGMENTAUTOREMINDERLEDGERDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_auto_reminder_settings_preview, LAYOUT_FRAGMENTAUTOREMINDERSETTINGSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_auto_share_faq_layout, LAYOUT_FRAGMENTAUTOSHAREFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_bank_account_list, LAYOUT_FRAGMENTBANKACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_bank_account_selection, LAYOUT_FRAGMENTBANKACCOUNTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_bank_detail, LAYOUT_FRAGMENTBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_bank_info_bottom_sheet, LAYOUT_FRAGMENTBANKINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_basic_confirmation_layout, LAYOUT_FRAGMENTBASICCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_basic_state_bottomsheet_layout, LAYOUT_FRAGMENTBASICSTATEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_bizmart_bottomsheet, LAYOUT_FRAGMENTBIZMARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_buyer_consignee_detail, LAYOUT_FRAGMENTBUYERCONSIGNEEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_cancel_payment_bottom_sheet, LAYOUT_FRAGMENTCANCELPAYMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_check_in_check_out_bottom_sheet, LAYOUT_FRAGMENTCHECKINCHECKOUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_coin_statment_l2_bottomsheet, LAYOUT_FRAGMENTCOINSTATMENTL2BOTTOMSHEET);
    // Registers fragment_confirm_gst_bottom_sheet under 94; the next line registers
    // fragment_confirmation_bottom_sheet under 95. The keys are different resource ids, so neither
    // put replaces the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_confirm_gst_bottom_sheet, LAYOUT_FRAGMENTCONFIRMGSTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_confirmation_bottom_sheet, LAYOUT_FRAGMENTCONFIRMATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_customise_communication, LAYOUT_FRAGMENTCUSTOMISECOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_customise_frequency_sheet, LAYOUT_FRAGMENTCUSTOMISEFREQUENCYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_delete_contact_details, LAYOUT_FRAGMENTDELETECONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_download_erp_desktop_bottom_sheet, LAYOUT_FRAGMENTDOWNLOADERPDESKTOPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_e_invoice_cancelled_bottomsheet, LAYOUT_FRAGMENTEINVOICECANCELLEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_edit_email_mobile_layout, LAYOUT_FRAGMENTEDITEMAILMOBILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_email_message_layout, LAYOUT_FRAGMENTEMAILMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_enter_gst_manually_bottom_sheet, LAYOUT_FRAGMENTENTERGSTMANUALLYBOTTOMSHEET);
    // This block names the R class as in.elveza.R, while InnerLayoutIdLookup writes plain R. This
    // file is in package in.elveza, so both refer to the same class and read the same resource
    // ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_frequency_selection, LAYOUT_FRAGMENTFREQUENCYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_group_selection_bottom_sheet, LAYOUT_FRAGMENTGROUPSELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_gst_status_bottom_sheet, LAYOUT_FRAGMENTGSTSTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_how_ar_works_info_bottom_sheet, LAYOUT_FRAGMENTHOWARWORKSINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_invoice_auto_share_info_bottomsheet, LAYOUT_FRAGMENTINVOICEAUTOSHAREINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_invoice_share_manually_bottomsheet, LAYOUT_FRAGMENTINVOICESHAREMANUALLYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_journal_entry_list, LAYOUT_FRAGMENTJOURNALENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_ledger_selection, LAYOUT_FRAGMENTLEDGERSELECTION);
    // Registers fragment_main under 112, separately from activity_main at 30.
    // get(R.layout.fragment_main) returns 112, and 111 / 50 = 2 selects
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_manage_contacts, LAYOUT_FRAGMENTMANAGECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_manual_reminder, LAYOUT_FRAGMENTMANUALREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_mode_selection, LAYOUT_FRAGMENTMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_new_frequency, LAYOUT_FRAGMENTNEWFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_new_sfa, LAYOUT_FRAGMENTNEWSFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_now_on_desktop_bottom_sheet, LAYOUT_FRAGMENTNOWONDESKTOPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_on_board_other_questions_holder, LAYOUT_FRAGMENTONBOARDOTHERQUESTIONSHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_outstanding, LAYOUT_FRAGMENTOUTSTANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_payment_amount_bottom_sheet, LAYOUT_FRAGMENTPAYMENTAMOUNTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_payment_link_status_bottom_sheet, LAYOUT_FRAGMENTPAYMENTLINKSTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_payment_mode_settings_layout, LAYOUT_FRAGMENTPAYMENTMODESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_permission_denied_bottom_sheet, LAYOUT_FRAGMENTPERMISSIONDENIEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_pos_details_bottom_sheet, LAYOUT_FRAGMENTPOSDETAILSBOTTOMSHEET);
    // Registers fragment_preview under 126. 125 / 50 = 2 routes it to internalGetViewDataBinding2;
    // it is unrelated to layout_preview_adapter_item at 225.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_product_item_list, LAYOUT_FRAGMENTPRODUCTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_receivable_payable, LAYOUT_FRAGMENTRECEIVABLEPAYABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_recurring_frequency, LAYOUT_FRAGMENTRECURRINGFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_refer_earn_share_bottom_sheet, LAYOUT_FRAGMENTREFEREARNSHAREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_remind_later, LAYOUT_FRAGMENTREMINDLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_reminded_not_reminded, LAYOUT_FRAGMENTREMINDEDNOTREMINDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_reminders_bottom_sheet, LAYOUT_FRAGMENTREMINDERSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_reminders_success, LAYOUT_FRAGMENTREMINDERSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_reward_redeem_address_input, LAYOUT_FRAGMENTREWARDREDEEMADDRESSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_reward_redeem_review_screen, LAYOUT_FRAGMENTREWARDREDEEMREVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_rewards_details_info, LAYOUT_FRAGMENTREWARDSDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_selected_ledger_info_bottom_sheet, LAYOUT_FRAGMENTSELECTEDLEDGERINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_up_mobile, LAYOUT_FRAGMENTSIGNUPMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_up_name, LAYOUT_FRAGMENTSIGNUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_up_otp, LAYOUT_FRAGMENTSIGNUPOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sign_up_password, LAYOUT_FRAGMENTSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_sms_message_settings, LAYOUT_FRAGMENTSMSMESSAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_start_payment_bottomsheet, LAYOUT_FRAGMENTSTARTPAYMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_stock_category_group, LAYOUT_FRAGMENTSTOCKCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_subscription_details_bottom_sheet, LAYOUT_FRAGMENTSUBSCRIPTIONDETAILSBOTTOMSHEET);
    // Last registration for the third block, value 150, since 149 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_tally_no_screen, LAYOUT_FRAGMENTTALLYNOSCREEN);
    // First registration for the fourth block: 151 gives 150 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_tally_question_screen, LAYOUT_FRAGMENTTALLYQUESTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_tally_yes_screen, LAYOUT_FRAGMENTTALLYYESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_template_selection, LAYOUT_FRAGMENTTEMPLATESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_update_contact_confirmation_sheet, LAYOUT_FRAGMENTUPDATECONTACTCONFIRMATIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_update_contact_details, LAYOUT_FRAGMENTUPDATECONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_update_contact_details_bottom_sheet, LAYOUT_FRAGMENTUPDATECONTACTDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_verify_gst_bottomsheet, LAYOUT_FRAGMENTVERIFYGSTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_voucher_email_edit_layout, LAYOUT_FRAGMENTVOUCHEREMAILEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_wallet_purchase_detail_l2_bottomsheet, LAYOUT_FRAGMENTWALLETPURCHASEDETAILL2BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_watch_video, LAYOUT_FRAGMENTWATCHVIDEO);
    // The two neighbouring layouts at 161 and 162, whose names differ by one underscore, get
    // distinct values from distinct resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_whats_app_opt_in_bottomsheet, LAYOUT_FRAGMENTWHATSAPPOPTINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.fragment_whatsapp_message_layout, LAYOUT_FRAGMENTWHATSAPPMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.full_screen_fragment_activity_layout, LAYOUT_FULLSCREENFRAGMENTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.generic_confirmation_bottom_sheet_layout, LAYOUT_GENERICCONFIRMATIONBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.header_banner_layout, LAYOUT_HEADERBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.invoice_auto_share_status_widget_layout, LAYOUT_INVOICEAUTOSHARESTATUSWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_ar_ledger_detail_item, LAYOUT_LAYOUTARLEDGERDETAILITEM);
    // Registers layout_ar_stppers_view under 168. 167 / 50 = 3 routes it to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_ar_stppers_view, LAYOUT_LAYOUTARSTPPERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_group_item, LAYOUT_LAYOUTAUTOREMINDERGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_job_detail_header, LAYOUT_LAYOUTAUTOREMINDERJOBDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_job_detail_item, LAYOUT_LAYOUTAUTOREMINDERJOBDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_job_item, LAYOUT_LAYOUTAUTOREMINDERJOBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_job_status_item, LAYOUT_LAYOUTAUTOREMINDERJOBSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_setting_item, LAYOUT_LAYOUTAUTOREMINDERSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_switch, LAYOUT_LAYOUTAUTOREMINDERSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_auto_reminder_time_selection, LAYOUT_LAYOUTAUTOREMINDERTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_bank_detail_item, LAYOUT_LAYOUTBANKDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_bills_item, LAYOUT_LAYOUTBILLSITEM);
    // Registers layout_biz_analyst_time_line_view_item under 179; its case builds
    // LayoutElveZaTimeLineViewItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_biz_analyst_time_line_view_item, LAYOUT_LAYOUTBIZANALYSTTIMELINEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_bottom_message_bar, LAYOUT_LAYOUTBOTTOMMESSAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_bottom_message_bar_compact, LAYOUT_LAYOUTBOTTOMMESSAGEBARCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_collection_history_item, LAYOUT_LAYOUTCOLLECTIONHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_collection_history_lazy_load, LAYOUT_LAYOUTCOLLECTIONHISTORYLAZYLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_collection_history_loading_item, LAYOUT_LAYOUTCOLLECTIONHISTORYLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_contact_details_adapter_add_contact_item, LAYOUT_LAYOUTCONTACTDETAILSADAPTERADDCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_contact_details_adapter_contact_item, LAYOUT_LAYOUTCONTACTDETAILSADAPTERCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_contact_details_adapter_empty_header_item, LAYOUT_LAYOUTCONTACTDETAILSADAPTEREMPTYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_contact_details_adapter_header_item, LAYOUT_LAYOUTCONTACTDETAILSADAPTERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_date_selector, LAYOUT_LAYOUTDATESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_daybook_item, LAYOUT_LAYOUTDAYBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_debug_data_options_item, LAYOUT_LAYOUTDEBUGDATAOPTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_debug_file_data_item, LAYOUT_LAYOUTDEBUGFILEDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_default_frequency_ledger_item, LAYOUT_LAYOUTDEFAULTFREQUENCYLEDGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_delete_contact_adapter_contact_item, LAYOUT_LAYOUTDELETECONTACTADAPTERCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_delete_contact_adapter_header_item, LAYOUT_LAYOUTDELETECONTACTADAPTERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_delete_contact_adapter_separator_item, LAYOUT_LAYOUTDELETECONTACTADAPTERSEPARATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_device_item, LAYOUT_LAYOUTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_erp_feature_item, LAYOUT_LAYOUTERPFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_feature_list_item, LAYOUT_LAYOUTFEATURELISTITEM);
    // Value 200 ends the fourth block. The next put, 201, starts the fifth, since 200 / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_feature_pack_list_item, LAYOUT_LAYOUTFEATUREPACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_frequency_day_item, LAYOUT_LAYOUTFREQUENCYDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_frequency_info, LAYOUT_LAYOUTFREQUENCYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_frequency_list_item, LAYOUT_LAYOUTFREQUENCYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_frequency_selection_adapter_item, LAYOUT_LAYOUTFREQUENCYSELECTIONADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_history_header, LAYOUT_LAYOUTHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_history_item, LAYOUT_LAYOUTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_history_item_load_indicator, LAYOUT_LAYOUTHISTORYITEMLOADINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_horizontal_tag, LAYOUT_LAYOUTHORIZONTALTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_inventory_voucher_entry_list_item, LAYOUT_LAYOUTINVENTORYVOUCHERENTRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_journal_entry_ledger, LAYOUT_LAYOUTJOURNALENTRYLEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_journal_item, LAYOUT_LAYOUTJOURNALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_journal_voucher_entry_item, LAYOUT_LAYOUTJOURNALVOUCHERENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_ledger_contact_item, LAYOUT_LAYOUTLEDGERCONTACTITEM);
    // Registers layout_mobile_edit_text under 214. 213 / 50 = 4 sends it to
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_mobile_edit_text, LAYOUT_LAYOUTMOBILEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_mode_adapter_item, LAYOUT_LAYOUTMODEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_new_bottom_sheet_setup_screen, LAYOUT_LAYOUTNEWBOTTOMSHEETSETUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_optional_entry_message, LAYOUT_LAYOUTOPTIONALENTRYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_outstanding_bill_item, LAYOUT_LAYOUTOUTSTANDINGBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_outstanding_group_item, LAYOUT_LAYOUTOUTSTANDINGGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_outstanding_ledger_item, LAYOUT_LAYOUTOUTSTANDINGLEDGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_page_item, LAYOUT_LAYOUTPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_payment_mode_settings_view, LAYOUT_LAYOUTPAYMENTMODESETTINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_plans_list_item, LAYOUT_LAYOUTPLANSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_pos_detail_item, LAYOUT_LAYOUTPOSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_preview_adapter_item, LAYOUT_LAYOUTPREVIEWADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_recurring_frequency_item, LAYOUT_LAYOUTRECURRINGFREQUENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_reminded_item, LAYOUT_LAYOUTREMINDEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_reward_detail_screen, LAYOUT_LAYOUTREWARDDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_screen_permission_header, LAYOUT_LAYOUTSCREENPERMISSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_screen_permission_item, LAYOUT_LAYOUTSCREENPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_selected_ledger_info_item, LAYOUT_LAYOUTSELECTEDLEDGERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_server_email_item, LAYOUT_LAYOUTSERVEREMAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_server_mobile_item, LAYOUT_LAYOUTSERVERMOBILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_share_app_item, LAYOUT_LAYOUTSHAREAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_share_manually_footer_item, LAYOUT_LAYOUTSHAREMANUALLYFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_share_manually_history_header, LAYOUT_LAYOUTSHAREMANUALLYHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_share_manually_list_item, LAYOUT_LAYOUTSHAREMANUALLYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_status_list_view_item, LAYOUT_LAYOUTSTATUSLISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_transaction_charges_header, LAYOUT_LAYOUTTRANSACTIONCHARGESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_transaction_charges_item, LAYOUT_LAYOUTTRANSACTIONCHARGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_transaction_entry_list_item, LAYOUT_LAYOUTTRANSACTIONENTRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_update_contact_details_item, LAYOUT_LAYOUTUPDATECONTACTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_view_add_edit_frequency_header, LAYOUT_LAYOUTVIEWADDEDITFREQUENCYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_view_add_edit_frequency_item, LAYOUT_LAYOUTVIEWADDEDITFREQUENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_wallet_loader, LAYOUT_LAYOUTWALLETLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_wallet_status_item, LAYOUT_LAYOUTWALLETSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_warning_adapter_failure_item, LAYOUT_LAYOUTWARNINGADAPTERFAILUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.layout_warning_adapter_success_item, LAYOUT_LAYOUTWARNINGADAPTERSUCCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.new_view_on_board_questions, LAYOUT_NEWVIEWONBOARDQUESTIONS);
    // Value 250 ends the fifth block, and 251 on the next line starts the sixth: 249 / 50 = 4
    // while 250 / 50 = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.no_network_bottomsheet_layout, LAYOUT_NONETWORKBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.payment_detail_fragment, LAYOUT_PAYMENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.select_bank_account_bottom_sheet_layout, LAYOUT_SELECTBANKACCOUNTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.template_layout, LAYOUT_TEMPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    // Registers toolbar_with_title under 256. The plain and centred toolbar layouts next to it
    // have their own ids, 255 and 257.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.toolbar_with_title, LAYOUT_TOOLBARWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.toolbar_with_title_centre, LAYOUT_TOOLBARWITHTITLECENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_barchart, LAYOUT_VIEWBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_biz_analyst_reports_date_view, LAYOUT_VIEWBIZANALYSTREPORTSDATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_biz_analyst_status_item, LAYOUT_VIEWBIZANALYSTSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_biz_analyst_status_list_view, LAYOUT_VIEWBIZANALYSTSTATUSLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_biz_analyst_time_line, LAYOUT_VIEWBIZANALYSTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_coin_statement_layout, LAYOUT_VIEWCOINSTATEMENTLAYOUT);
    // Registers view_date_filter under 264. 263 / 50 = 5 sends it to internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_date_filter, LAYOUT_VIEWDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_item_entry, LAYOUT_VIEWITEMENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_mode_info_item, LAYOUT_VIEWMODEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_pending_success_referral, LAYOUT_VIEWPENDINGSUCCESSREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_product_items, LAYOUT_VIEWPRODUCTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_reward_history_list_item, LAYOUT_VIEWREWARDHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_rewards_list_item, LAYOUT_VIEWREWARDSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_sales_return_item, LAYOUT_VIEWSALESRETURNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_separator_item, LAYOUT_VIEWSEPARATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_subscription_list, LAYOUT_VIEWSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_tally_options, LAYOUT_VIEWTALLYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_transaction_item, LAYOUT_VIEWTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.view_wallet_purchase_history_item, LAYOUT_VIEWWALLETPURCHASEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.wallet_web_view_actvitiy, LAYOUT_WALLETWEBVIEWACTVITIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.work_flow_item_layout, LAYOUT_WORKFLOWITEMLAYOUT);
    // The last of 279 puts, one for each value from 1 to 279. The array was created with room for
    // 279 entries, so this block never has to grow it. A layout added later needs a put here as
    // well as a case; without the put, get returns 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.elveza.R.layout.work_flow_status_layout, LAYOUT_WORKFLOWSTATUSLAYOUT);
  }

  // Maps a layout id and view tag to the matching generated binding implementation.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the values 1 to 50 have cases here, matching the ids getDataBinder sends to this method
    // when (id - 1) / 50 is 0. Any other id passes the switch and reaches the return null at the
    // end.
    switch(internalId) {
      case 1: {
        // The literal string is the receiver of equals, so a null tag would fail the check instead
        // of throwing NullPointerException. A tag that is not a String also fails, because
        // String.equals returns false for any other type. Either way, control reaches the throw
        // below.
        if ("layout/activity_add_follow_up_0".equals(tag)) {
          // A new binding is built on every call, and this method keeps no reference to it, so two
          // calls for the same view produce two separate binding objects. The component argument
          // is passed through as received.
          return new ActivityAddFollowUpBindingImpl(component, view);
        }
        // A known layout with a wrong tag throws instead of falling through to return null, so
        // callers can tell it apart from an id this mapper does not handle. The concatenation
        // turns the tag into text with String.valueOf, so the message shows the tag's toString
        // value.
        throw new IllegalArgumentException("The tag for activity_add_follow_up is invalid. Received: " + tag);
      }
      // Case 2 follows the same pattern as every case here. Only the tag string, the class and the
      // layout name in the message change from case to case, and that name points to the layout
      // whose root tag was wrong.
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
      // Case 10 expects "layout/activity_company_logo_signature_image_upload_0". A view inflated
      // from another layout but passed with this layout's resource id carries a different tag and
      // throws here.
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
      // activity_intro_splash here and activity_splash_screen in case 48 are separate layouts.
      // Neither tag matches the other's case.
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
      // Reached for activity_main: the lookup gives 30, and 29 / 50 = 0 picks this method. With
      // the tag "layout/activity_main_0" the result is an ActivityMainBindingImpl. With
      // "layout/fragment_main_0" the call throws here, because that tag belongs to case 112 in
      // internalGetViewDataBinding2.
      case 30: {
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
      // Trace: R.layout.activity_payment_collection_history looks up to 38, and 37 / 50 = 0. This
      // case then builds ActivityPaymentCollectionHistoryBindingImpl if the root tag is
      // "layout/activity_payment_collection_history_0".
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
      // Case 50 is the highest this method handles. Id 51, though only one more, is sent to
      // internalGetViewDataBinding1 by getDataBinder and never arrives here.
      case 50: {
        if ("layout/activity_update_contact_details_0".equals(tag)) {
          return new ActivityUpdateContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_contact_details is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, which getDataBinder never passes here, so this null
    // serves direct calls. It differs in meaning from the throws above, which mark a known id with
    // a bad tag.
    return null;
  }

    /**
     * Checks the view's tag against the expected layout tag and returns the matching
     * generated binding for layout ids 51 to 100, or null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
                                                              Object tag) {
        // Cases 51 to 100 only. getDataBinder reaches this switch when (id - 1) / 50 equals 1, for
        // example (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        switch (internalId) {
            // First case of the second block. Every case has the same shape: one exact tag
            // comparison, one constructor call on success and one IllegalArgumentException naming
            // the layout on failure. No case falls through to the next, because every path returns
            // or throws.
            case 51: {
                if ("layout/activity_view_add_edit_frequency_0".equals(tag)) {
                    return new ActivityViewAddEditFrequencyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_view_add_edit_frequency is invalid. Received: " + tag);
            }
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
            // The tag checked here uses the layout name biz_analyst_pos_details_entry_view, while
            // the class built on success is ElveZaPosDetailsEntryViewBindingImpl. Only this case
            // links the id, the tag and the class.
            case 60: {
                if ("layout/biz_analyst_pos_details_entry_view_0".equals(tag)) {
                    return new ElveZaPosDetailsEntryViewBindingImpl(component, view);
                }
                // The error message names the layout by its resource name, as the tag does, not by
                // the binding class name.
                throw new IllegalArgumentException("The tag for biz_analyst_pos_details_entry_view is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/data_sync_botton_sheet_layout_0".equals(tag)) {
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
            // faq_item_layout at 64 is handled in this method, and it has its own case like the
            // longer names around it. Placement depends only on the number: 63 / 50 = 1.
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
            // Tag strings vary in length, as this long one shows. The switch selects the case by
            // the id, so each call runs a single equals, however many cases the method holds.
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
            // Case 100 is the last in this method; 100 is the largest id for which (id - 1) / 50
            // is still 1.
            case 100: {
                if ("layout/fragment_e_invoice_cancelled_bottomsheet_0".equals(tag)) {
                    return new FragmentEInvoiceCancelledBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_e_invoice_cancelled_bottomsheet is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 51 to 100, which getDataBinder never sends here.
        return null;
    }

    /**
     * Maps internal layout ids 101 to 150 to their binding implementations,
     * checking each view tag before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding2(
      DataBindingComponent component, View view, int internalId, Object tag) {
      // Handles 101 to 150. getDataBinder arrives here when (id - 1) / 50 = 2, for example (101 -
      // 1) / 50 = 2 and (150 - 1) / 50 = 2.
      switch(internalId) {
        // The extra space after case has no effect on the label. The value is still the literal
        // 101, matching LAYOUT_FRAGMENTEDITEMAILMOBILELAYOUT.
        case  101: {
          if ("layout/fragment_edit_email_mobile_layout_0".equals(tag)) {
            return new FragmentEditEmailMobileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_email_mobile_layout is invalid. Received: " + tag);
        }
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
        // fragment_main arrives here as 112, because its resource id is registered under 112 and
        // 111 / 50 = 2. A view tagged "layout/activity_main_0" passed with this id throws below;
        // its own case is 30 in internalGetViewDataBinding0.
        case  112: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  113: {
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
        // fragment_preview at 126 and layout_preview_adapter_item at 225 are unrelated entries in
        // different methods: 125 / 50 = 2 and 224 / 50 = 4.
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
            // Trace for fragment_sign_in: the lookup returns 140 and 139 / 50 = 2. This case
            // compares the tag with "layout/fragment_sign_in_0" and builds
            // FragmentSignInBindingImpl on a match.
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
        // Last case of the third block; 150 is the largest id with (id - 1) / 50 equal to 2.
        case  150: {
          if ("layout/fragment_tally_no_screen_0".equals(tag)) {
            return new FragmentTallyNoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tally_no_screen is invalid. Received: " + tag);
        }
      }
      // Reached only for ids outside 101 to 150.
      return null;
    }

  /**
   * Maps internal ids 151 to 200 to their bindings.
   * Each case checks the exact layout tag and returns a fresh binding
   * instance, or null if no id matches.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Cases 151 to 200 only. getDataBinder sends an id here when (id - 1) / 50 = 3, for example
    // 150 / 50 = 3 and 199 / 50 = 3.
    switch(internalId) {
        // First case of the fourth block. Id 150 is handled one method earlier, in
        // internalGetViewDataBinding2, even though the two layouts sit next to each other in the
        // sorted list.
        case  151: {
          if ("layout/fragment_tally_question_screen_0".equals(tag)) {
            return new FragmentTallyQuestionScreenBindingImpl(component, view);
          }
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
        // Cases 154 to 156 are three update contact layouts whose tags share long prefixes.
        // "layout/fragment_update_contact_details_0" and the bottom sheet tag differ only after
        // details, and equals separates them.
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
        // The tag here has an underscore inside the second word; the next case expects the same
        // words without it. equals keeps the two apart.
        case  161: {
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
        // Case 167, first of this method's layout_ names. 166 / 50 = 3 brings it here.
        case  167: {
          if ("layout/layout_ar_ledger_detail_item_0".equals(tag)) {
            return new LayoutArLedgerDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_ledger_detail_item is invalid. Received: " + tag);
        }
        case  168: {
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
        // Here too the tag uses a layout name beginning layout_biz_analyst_, while the class built
        // is LayoutElveZaTimeLineViewItemBindingImpl. Renaming either side means editing this
        // case.
        case  179: {
          if ("layout/layout_biz_analyst_time_line_view_item_0".equals(tag)) {
            return new LayoutElveZaTimeLineViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_biz_analyst_time_line_view_item is invalid. Received: " + tag);
        }
        // Whole-string comparison matters for this pair. "layout/layout_bottom_message_bar_0" and
        // the compact tag in the next case share a prefix, but equals accepts only the exact text,
        // so each case builds only its own binding class.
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
        // Case 185 is the first of four contact details adapter layouts. Each has its own tag, and
        // a list adapter that inflates several of them gets each binding through its own case.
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
        // Case 200 closes this method. 201 gives 200 / 50 = 4 and belongs to
        // internalGetViewDataBinding4.
        case  200: {
          if ("layout/layout_feature_pack_list_item_0".equals(tag)) {
            return new LayoutFeaturePackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feature_pack_list_item is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  // Maps internal layout ids 201 to 250 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Cases 201 to 250. getDataBinder sends an id here when (id - 1) / 50 = 4, for example 200 /
    // 50 = 4 and 249 / 50 = 4. The parameter named bindingComponent plays the same part as
    // component in the other methods: it goes straight to each constructor.
    switch(internalId) {
        // First case of the fifth block, reached for layout_frequency_day_item after its resource
        // id is looked up as 201.
        case 201: {
          if ("layout/layout_frequency_day_item_0".equals(tag)) {
            return new LayoutFrequencyDayItemBindingImpl(bindingComponent, view);
          }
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
        // Case 213. 212 / 50 = 4, so layout_ledger_contact_item is handled here and built as
        // LayoutLedgerContactItemBindingImpl.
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
        // layout_page_item, value 221, shows the tag format on a short name: "layout/", then the
        // resource name, then "_0". The same string is this resource's key in InnerLayoutIdLookup.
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
        // Case 227. 226 / 50 = 4, and the tag must be exactly "layout/layout_reminded_item_0".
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
        // new_view_on_board_questions, value 249. 248 / 50 = 4 keeps it in this method.
        case 249: {
          if ("layout/new_view_on_board_questions_0".equals(tag)) {
            return new NewViewOnBoardQuestionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_view_on_board_questions is invalid. Received: " + tag);
        }
        // Case 250 is the last of this method; 250 is the largest id with (id - 1) / 50 equal to
        // 4.
        case 250: {
          if ("layout/no_network_bottomsheet_layout_0".equals(tag)) {
            return new NoNetworkBottomsheetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_network_bottomsheet_layout is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside 201 to 250.
    return null;
  }

  /**
   * Handles the last block, 251 to 279, for ids where (id - 1) / 50 = 5. Index 5 would also cover
   * 280 to 300, but no cases exist for them, so such ids would reach the return null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Compares against literal numbers like the other five switches, so each case label must equal
    // the value of its LAYOUT_ constant.
    switch(internalId) {
      // First case of this block, for payment_detail_fragment; 250 / 50 = 5 sends id 251 here.
      case 251: {
        if ("layout/payment_detail_fragment_0".equals(tag)) {
          return new PaymentDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_detail_fragment is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/select_bank_account_bottom_sheet_layout_0".equals(tag)) {
          return new SelectBankAccountBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_bank_account_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/settings_item_0".equals(tag)) {
          return new SettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/template_layout_0".equals(tag)) {
          return new TemplateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_layout is invalid. Received: " + tag);
      }
      // Cases 255 to 257 handle the three toolbar layouts. Each checks its own full tag, so
      // including one toolbar layout does not make another's id accept its view.
      case 255: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/toolbar_with_title_0".equals(tag)) {
          return new ToolbarWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/toolbar_with_title_centre_0".equals(tag)) {
          return new ToolbarWithTitleCentreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title_centre is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_barchart_0".equals(tag)) {
          return new ViewBarchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_barchart is invalid. Received: " + tag);
      }
      // Cases 259 to 262 check tags built from layout names beginning view_biz_analyst_ and build
      // classes named differently. The tags must match the inflated views; the class names only
      // need to match the imports.
      case 259: {
        if ("layout/view_biz_analyst_reports_date_view_0".equals(tag)) {
          return new ViewElveZaReportsDateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biz_analyst_reports_date_view is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_biz_analyst_status_item_0".equals(tag)) {
          return new ViewElveZaStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biz_analyst_status_item is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/view_biz_analyst_status_list_view_0".equals(tag)) {
          return new ViewElveZaStatusListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biz_analyst_status_list_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/view_biz_analyst_time_line_0".equals(tag)) {
          return new ViewElveZaTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biz_analyst_time_line is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_coin_statement_layout_0".equals(tag)) {
          return new ViewCoinStatementLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coin_statement_layout is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_date_filter_0".equals(tag)) {
          return new ViewDateFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_date_filter is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/view_item_entry_0".equals(tag)) {
          return new ViewItemEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_entry is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/view_mode_info_item_0".equals(tag)) {
          return new ViewModeInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mode_info_item is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/view_pending_success_referral_0".equals(tag)) {
          return new ViewPendingSuccessReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pending_success_referral is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_product_items_0".equals(tag)) {
          return new ViewProductItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_items is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_reward_history_list_item_0".equals(tag)) {
          return new ViewRewardHistoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reward_history_list_item is invalid. Received: " + tag);
      }
      // Case 270 sits next to case 269; the two reward list layouts have different tags and
      // classes.
      case 270: {
        if ("layout/view_rewards_list_item_0".equals(tag)) {
          return new ViewRewardsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rewards_list_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/view_sales_return_item_0".equals(tag)) {
          return new ViewSalesReturnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sales_return_item is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/view_separator_item_0".equals(tag)) {
          return new ViewSeparatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_separator_item is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/view_subscription_list_0".equals(tag)) {
          return new ViewSubscriptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_list is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/view_tally_options_0".equals(tag)) {
          return new ViewTallyOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tally_options is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/view_transaction_item_0".equals(tag)) {
          return new ViewTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_item is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/view_wallet_purchase_history_item_0".equals(tag)) {
          return new ViewWalletPurchaseHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wallet_purchase_history_item is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/wallet_web_view_actvitiy_0".equals(tag)) {
          return new WalletWebViewActvitiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_web_view_actvitiy is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/work_flow_item_layout_0".equals(tag)) {
          return new WorkFlowItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_flow_item_layout is invalid. Received: " + tag);
      }
      // The highest case, 279, since 278 / 50 = 5. It pairs with LAYOUT_WORKFLOWSTATUSLAYOUT, the
      // last put in the static block and the last key added to InnerLayoutIdLookup.
      case 279: {
        if ("layout/work_flow_status_layout_0".equals(tag)) {
          return new WorkFlowStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_flow_status_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 279.
    return null;
  }

  /**
   * The data binding library calls this with a layout resource id and the root view it inflated.
   * It returns null for unregistered resource ids and throws RuntimeException when a registered
   * layout's view has no tag. Otherwise it delegates to one of six internalGetViewDataBinding
   * methods, which build the binding or throw IllegalArgumentException on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any resource id not put in the static
    // block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive check separates registered layouts from the rest. No LAYOUT_ constant is 0 or
    // negative, so every registered resource passes it, and every unregistered one skips straight
    // to return null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of unregistered
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a registered layout is an error, not a null result. It is thrown before
        // dispatch, so none of the internalGetViewDataBinding methods sees a null tag when called
        // from here.
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 local ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // id 200 gives 199 / 50 = 3 and id 279 gives 278 / 50 = 5. Subtracting 1 first keeps 50,
      // 100, 150, 200 and 250 in the block they end.
      switch(methodIndex) {
        // Each case returns the helper's result directly, so a null from a helper passes through
        // to the caller unchanged.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Index 5 is the highest case, produced by the largest registered id, 279. An index above
        // 5 matches no case and falls to the return null below.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource ids and for an index with no case. Callers get null in
    // both situations, unlike the exceptions thrown for a missing or wrong tag.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when
    // the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: an unregistered resource id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view form: a registered layout whose first view has no tag is an
        // error.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to a layout resource id, returning 0 when the tag is null or
   * unknown. Traced: "layout/activity_main_0" gives R.layout.activity_main. Passing that to
   * getDataBinder gives local id 30 and, for a view carrying the same tag, an
   * ActivityMainBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 at once. HashMap would also accept a null key and return
    // null for it, which the lines below would likewise turn into 0, so both paths agree.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the whole string exactly. A tag with a different suffix, or without the
    // "layout/" prefix, finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag. 0 cannot be mistaken for a found value, because
    // Android resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id for the data binding library. Ids 0 to 6 are registered in InnerBrLookup,
   * and any other id returns null, because SparseArray.get gives null for a missing key. For
   * example, 6 gives "vm" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers, which the data binding library consults alongside this one. Each call
   * builds a fresh list holding fresh mapper instances, in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of adds below, so the list never grows while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new in.ralmelor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are layout tags in the form "layout/<name>_0", the same strings compared in the switch
   * above. Values are the ids that getLayoutId returns. The map is public, static and mutable, and
   * its capacity of 279 matches the lookup above.
   *
   * Maps a string key of the form "layout/<resource name>_0" to the int id of that layout
   * resource. The table is filled once, in the static block below, when the class is initialized.
   * The JVM runs that block before any thread can read sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 279 up to 512 buckets. With the default load factor
     * of 0.75 the resize threshold is 384, so the 279 puts below never trigger a rehash. Values
     * are boxed Integer resource ids, which is why getLayoutId tests for null before unboxing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);

    static {
      // First key. The tag that case 1 compares maps to R.layout.activity_add_follow_up, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps back to 1. That closes the round trip from tag to binding.
      sKeys.put("layout/activity_add_follow_up_0", R.layout.activity_add_follow_up);
      sKeys.put("layout/activity_add_remove_ledger_0", R.layout.activity_add_remove_ledger);
      sKeys.put("layout/activity_ar_settings_flow_0", R.layout.activity_ar_settings_flow);
      sKeys.put("layout/activity_auto_reminder_job_detail_0", R.layout.activity_auto_reminder_job_detail);
      sKeys.put("layout/activity_auto_reminder_scheduler_settings_0", R.layout.activity_auto_reminder_scheduler_settings);
      sKeys.put("layout/activity_auto_reminders_0", R.layout.activity_auto_reminders);
      sKeys.put("layout/activity_auto_share_history_0", R.layout.activity_auto_share_history);
      // The key for activity_camera maps to R.layout.activity_camera, which the other table maps
      // to 8, and (8 - 1) / 50 = 0 leads to case 8.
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
      // getLayoutId("layout/activity_main_0") returns the value stored here,
      // R.layout.activity_main. The key is identical to the string case 30 compares, so a view
      // whose tag produced this id also passes that case.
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
      // This key maps to the resource registered under 51, the first layout handled by
      // internalGetViewDataBinding1.
      sKeys.put("layout/activity_view_add_edit_frequency_0", R.layout.activity_view_add_edit_frequency);
      sKeys.put("layout/activity_wallet_purchase_history_0", R.layout.activity_wallet_purchase_history);
      sKeys.put("layout/activity_welcome_wizard_0", R.layout.activity_welcome_wizard);
      sKeys.put("layout/auto_share_bottomsheet_fragment_layout_0", R.layout.auto_share_bottomsheet_fragment_layout);
      sKeys.put("layout/auto_share_know_more_banner_layout_0", R.layout.auto_share_know_more_banner_layout);
      sKeys.put("layout/bank_account_confirmation_fragment_layout_0", R.layout.bank_account_confirmation_fragment_layout);
      sKeys.put("layout/bank_account_info_bottom_sheet_layout_0", R.layout.bank_account_info_bottom_sheet_layout);
      sKeys.put("layout/bank_account_list_footer_0", R.layout.bank_account_list_footer);
      sKeys.put("layout/bank_account_list_item_layout_0", R.layout.bank_account_list_item_layout);
      // The key uses the layout name biz_analyst_pos_details_entry_view, as the tag check in case
      // 60 does. The class name that case builds appears nowhere in this table.
      sKeys.put("layout/biz_analyst_pos_details_entry_view_0", R.layout.biz_analyst_pos_details_entry_view);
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
      // The keys for the two confirmation layouts at 94 and 95 differ where one has an underscore
      // and the other the letter a. HashMap compares whole keys with equals, so each finds only
      // its own resource id.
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
      // fragment_main has its own key, separate from activity_main's, so each tag resolves to its
      // own resource id.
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
      // The key for fragment_preview maps to the resource registered under 126 and is unrelated to
      // the preview adapter item key later in the table.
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
      // First key whose resource is dispatched by internalGetViewDataBinding3, through local id
      // 151.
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
      // The keys for 161 and 162 differ by one underscore. HashMap compares whole strings with
      // equals, so each finds only its own resource id.
      sKeys.put("layout/fragment_whats_app_opt_in_bottomsheet_0", R.layout.fragment_whats_app_opt_in_bottomsheet);
      sKeys.put("layout/fragment_whatsapp_message_layout_0", R.layout.fragment_whatsapp_message_layout);
      sKeys.put("layout/full_screen_fragment_activity_layout_0", R.layout.full_screen_fragment_activity_layout);
      sKeys.put("layout/generic_confirmation_bottom_sheet_layout_0", R.layout.generic_confirmation_bottom_sheet_layout);
      sKeys.put("layout/header_banner_layout_0", R.layout.header_banner_layout);
      sKeys.put("layout/invoice_auto_share_status_widget_layout_0", R.layout.invoice_auto_share_status_widget_layout);
      sKeys.put("layout/layout_ar_ledger_detail_item_0", R.layout.layout_ar_ledger_detail_item);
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
      // The key for the layout whose case 179 builds LayoutElveZaTimeLineViewItemBindingImpl; like
      // the tag in that case, it follows the layout name.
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
      // First key for the block handled by internalGetViewDataBinding4, local id 201.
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
      // The key for layout_new_bottom_sheet_setup_screen maps to the resource registered under
      // 216, handled by internalGetViewDataBinding4.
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
      // First key for the last block, local id 251, handled by internalGetViewDataBinding5.
      sKeys.put("layout/payment_detail_fragment_0", R.layout.payment_detail_fragment);
      sKeys.put("layout/select_bank_account_bottom_sheet_layout_0", R.layout.select_bank_account_bottom_sheet_layout);
      sKeys.put("layout/settings_item_0", R.layout.settings_item);
      sKeys.put("layout/template_layout_0", R.layout.template_layout);
      sKeys.put("layout/toolbar_main_0", R.layout.toolbar_main);
      sKeys.put("layout/toolbar_with_title_0", R.layout.toolbar_with_title);
      sKeys.put("layout/toolbar_with_title_centre_0", R.layout.toolbar_with_title_centre);
      // The key for view_barchart maps to the resource registered under 258; (258 - 1) / 50 = 5.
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
      // The key for view_separator_item maps to the resource registered under 272, in the last
      // dispatch block.
      sKeys.put("layout/view_separator_item_0", R.layout.view_separator_item);
      sKeys.put("layout/view_subscription_list_0", R.layout.view_subscription_list);
      sKeys.put("layout/view_tally_options_0", R.layout.view_tally_options);
      sKeys.put("layout/view_transaction_item_0", R.layout.view_transaction_item);
      sKeys.put("layout/view_wallet_purchase_history_item_0", R.layout.view_wallet_purchase_history_item);
      sKeys.put("layout/wallet_web_view_actvitiy_0", R.layout.wallet_web_view_actvitiy);
      sKeys.put("layout/work_flow_item_layout_0", R.layout.work_flow_item_layout);
      // The 279th and last key, one for each registered layout. getDataBinder does not read this
      // map, so a layout added to INTERNAL_LAYOUT_ID_LOOKUP without a key here could still be
      // bound, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/work_flow_status_layout_0", R.layout.work_flow_status_layout);
    }

    /**
     * The private constructor keeps the class from being instantiated from outside; it only holds
     * the static map.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds the names behind the variable ids 0 to 6 that convertBrIdToString reports. The keys are
   * the ints the library passes in, and the values are the variable names as strings.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 7 equals the number of puts below, ids 0 through 6. Like SparseIntArray,
     * SparseArray keeps its int keys sorted and searches them by binary search, without boxing the
     * keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change to every property at
      // once. It is stored and returned like any other entry.
      sKeys.put(0, "_all");
      // Ids 1 to 6 name variables in alphabetical order: bankAccountViewData, data, faqDetails,
      // item, viewData, vm. convertBrIdToString(2) returns "data".
      sKeys.put(1, "bankAccountViewData");
      sKeys.put(2, "data");
      sKeys.put(3, "faqDetails");
      sKeys.put(4, "item");
      sKeys.put(5, "viewData");
      // The highest id, 6. convertBrIdToString(7) finds no key and returns null.
      sKeys.put(6, "vm");
    }

    /**
     * A private constructor, as in InnerLayoutIdLookup, since the class only carries the static
     * array.
     */
    private InnerBrLookup() {}
  }
}
