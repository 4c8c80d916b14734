package in.elveza.framework;

import in.elveza.activity.AddFollowUpActivity;
import in.elveza.activity.AddGreetingActivity;
import in.elveza.activity.BalanceSheetActivity;
import in.elveza.activity.BalanceSheetByGroupActivity;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.activity.CreateJournalEntryActivity;
import in.elveza.activity.EntryListActivity;
import in.elveza.activity.EntryVoucherTypeSelectActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.FullScreenImagePreviewActivity;
import in.elveza.activity.InventoryVoucherEntryListActivity;
import in.elveza.activity.InventoryVoucherEntrySettingActivity;
import in.elveza.activity.InvoiceEntrySettingActivity;
import in.elveza.activity.ItemPendingOrderActivity;
import in.elveza.activity.JournalEntryListActivity;
import in.elveza.activity.LedgerSettingActivity;
import in.elveza.activity.OrdersSettingActivity;
import in.elveza.activity.StockItemSettingActivity;
import in.elveza.activity.VouchersSettingActivity;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.CleanUpDuplicateData;
import in.elveza.async.CustomerLastSaleCalculation;
import in.elveza.async.DayBookDownloadAsync;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.AutoReminderWorker;
import in.elveza.core.DataManager;
import in.elveza.dao.OutstandingDao;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment;
import in.elveza.fragment.BoardingThankYouFragment;
import in.elveza.fragment.CurrencyFormatDecimalSettingsBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.ExtraDevicesFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.GstValidationBottomSheetFragment;
import in.elveza.fragment.InventoryVoucherEntryListFragment;
import in.elveza.fragment.InvoiceEntryListFragment;
import in.elveza.fragment.ItemConsumerFragment;
import in.elveza.fragment.ItemEditFragment;
import in.elveza.fragment.ItemSummaryFragment;
import in.elveza.fragment.ItemSupplierFragment;
import in.elveza.fragment.LanguageListBottomSheet;
import in.elveza.fragment.LedgerEntryListFragment;
import in.elveza.fragment.MainFragment;
import in.elveza.fragment.OnBoardFragment;
import in.elveza.fragment.OnBoardQuestionsFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.fragment.OnBoardTallyQuestionFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.OrderEntryListFragment;
import in.elveza.fragment.RegardMessageBottomSheet;
import in.elveza.fragment.ReportListFragment;
import in.elveza.fragment.SalesPersonInvoiceFragment;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.fragment.TransactionEntryListFragment;
import in.elveza.fragment.WelcomeScreenFragment;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.CleverTapService;
import in.elveza.impl.RegistrationService;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment;
import in.elveza.outstanding.OutstandingFragment;
import in.elveza.outstanding.ReceivablePayableFragment;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.receiver.AlarmNotificationReceiver;
import in.elveza.receiver.AlarmReceiver;
import in.elveza.service.AlarmService;
import in.elveza.service.FCMService;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.RealmUtils;
import in.elveza.view.ElveZaReportsDateView;
import in.elveza.view.DataEntryBottomView;
import in.elveza.view.DateFilterView;
import in.elveza.view.DateSelectView;
import in.elveza.view.DateSelectorView;
import in.elveza.view.DateTimeSelectView;
import in.elveza.view.DemoAssignDialogView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.NewFeatureIntroDialogView;
import in.elveza.view.OfferDialogView;
import in.elveza.view.ReportIssueView;
import in.elveza.view.SharePrintOptionView;

public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Java picks among these overloads by the argument's declared type at compile time, not its
   * runtime class. Callers should therefore pass a reference typed as the exact class they want
   * injected.
   */
  @Override
  public void inject(FrequencySelectionFragment frequencySelectionFragment) {
    injectFrequencySelectionFragment(frequencySelectionFragment);
  }

  @Override
  public void inject(LedgerSelectionFragment ledgerSelectionFragment) {
    injectLedgerSelectionFragment(ledgerSelectionFragment);
  }

  @Override
  public void inject(ModeSelectionFragment modeSelectionFragment) {
    injectModeSelectionFragment(modeSelectionFragment);
  }

  @Override
  public void inject(PreviewFragment previewFragment) {
    injectPreviewFragment(previewFragment);
  }

  @Override
  public void inject(OnBoardFragment onboardFragment) {
    injectOnBoardFragment(onboardFragment);
  }

  @Override
  public void inject(OnBoardQuestionsFragment onBoardQuestionsFragment) {
    injectOnBoardQuestionsFragment(onBoardQuestionsFragment);
  }

  @Override
  public void inject(OnBoardQuestionsHolderFragment onBoardQuestionsHolderFragment) {
    injectOnBoardQuestionsHolderFragment(onBoardQuestionsHolderFragment);
  }

  @Override
  public void inject(OnBoardTallyQuestionFragment onbndTallyQuestionFragment) {
    injectOnBoardTallyQuestionFragment(onbndTallyQuestionFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  /**
   * A call whose argument is declared as FragmentBase resolves here even when the object's runtime
   * class has its own overload. Only the FragmentBase member injection then runs, and the
   * subclass's own overload does not.
   */
  @Override
  public void inject(FragmentBase baseFragment) {
    injectFragmentBase(baseFragment);
  }

  @Override
  public void inject(ElveZaServicev2 elveZaServicev2) {
    injectElveZaServicev2(elveZaServicev2);
  }

  @Override
  public void inject(CalculateInvoicesPaymentStatus calculateInvoicesPaymentStatus) {
    injectCalculateInvoicesPaymentStatus(calculateInvoicesPaymentStatus);
  }

  @Override
  public void inject(OrderPendingCalculation orderPendingCalculationAsync) {
    injectOrderPendingCalculation(orderPendingCalculationAsync);
  }

  @Override
  public void inject(CalculateOutstandingAsync calculateOutstandingAsync) {
    injectCalculateOutstandingAsync(calculateOutstandingAsync);
  }

  @Override
  public void inject(CleanUpDuplicateData cleanUpDuplicateData) {
    injectCleanUpDuplicateData(cleanUpDuplicateData);
  }

  @Override
  public void inject(CustomerLastSaleCalculation customerLastSaleCalculation) {
    injectCustomerLastSaleCalculation(customerLastSaleCalculation);
  }

  @Override
  public void inject(DayBookDownloadAsync dayBookDownloadAsync) {
    injectDayBookDownloadAsync(dayBookDownloadAsync);
  }

  /**
   * The argument is forwarded exactly as given, with no null check in this class. A caller that
   * injects itself should do so before reading any injected member.
   */
  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  @Override
  public void inject(FCMService fcmService) {
    injectFCMService(fcmService);
  }

  @Override
  public void inject(RegistrationService registrationService) {
    injectRegistrationService(registrationService);
  }

  @Override
  public void inject(CleverTapService cleverTapService) {
    injectCleverTapService(cleverTapService);
  }

  @Override
  public void inject(AlarmService alarmService) {
    injectAlarmService(alarmService);
  }

  /**
   * This overload and the RealmUtils one take plain classes rather than screens or views. Each
   * such instance must be created first and then passed here for its members to be filled.
   */
  @Override
  public void inject(OutstandingDao outstandingDao) {
    injectOutstandingDao(outstandingDao);
  }

  @Override
  public void inject(ReportListFragment reportListFragment) {
    injectReportListFragment(reportListFragment);
  }

  @Override
  public void inject(LedgerEntryListFragment ledgerEntryListFragment) {
    injectLedgerEntryListFragment(ledgerEntryListFragment);
  }

  @Override
  public void inject(StockItemEntryListFragment stockItemEntryListFragment) {
    injectStockItemEntryListFragment(stockItemEntryListFragment);
  }

  @Override
  public void inject(StockGroupFragment stockGroupFragment) {
    injectStockGroupFragment(stockGroupFragment);
  }

  @Override
  public void inject(StockCategoryFragment stockCategoryFragment) {
    injectStockCategoryFragment(stockCategoryFragment);
  }

  @Override
  public void inject(InvoiceEntryListFragment invoiceEntryListFragment) {
    injectInvoiceEntryListFragment(invoiceEntryListFragment);
  }

  @Override
  public void inject(ReceivablePayableFragment receivablePayableFragment) {
    injectReceivablePayableFragment(receivablePayableFragment);
  }

  @Override
  public void inject(OutstandingFragment outstandingFragment) {
    injectOutstandingFragment(outstandingFragment);
  }

  @Override
  public void inject(ItemSummaryFragment itemSummaryFragment) {
    injectItemSummaryFragment(itemSummaryFragment);
  }

  @Override
  public void inject(ItemSupplierFragment itemSupplierFragment) {
    injectItemSupplierFragment(itemSupplierFragment);
  }

  @Override
  public void inject(ItemConsumerFragment itemConsumerFragment) {
    injectItemConsumerFragment(itemConsumerFragment);
  }

  @Override
  public void inject(ItemEditFragment itemEditFragment) {
    injectItemEditFragment(itemEditFragment);
  }

  @Override
  public void inject(WelcomeScreenFragment welcomeScreenFragment) {
    injectWelcomeScreenFragment(welcomeScreenFragment);
  }

  @Override
  public void inject(BoardingThankYouFragment boardingThankYouFragment) {
    injectBoardingThankYouFragment(boardingThankYouFragment);
  }

  @Override
  public void inject(PaymentModeSettingsFragment paymentModeSettingsFragment) {
    injectPaymentModeSettingsFragment(paymentModeSettingsFragment);
  }

  @Override
  public void inject(PaymentAmountBottomSheet paymentAmountBottomSheet) {
    injectPaymentAmountBottomSheet(paymentAmountBottomSheet);
  }

  /**
   * This overload is selected by the parameter type ElveZaReportsDateView. The parameter's
   * name does not affect which overload is chosen.
   */
  @Override
  public void inject(ElveZaReportsDateView reportsDateView) {
    injectElveZaReportsDateView(reportsDateView);
  }

  @Override
  public void inject(DateSelectView dateSelectView) {
    injectDateSelectView(dateSelectView);
  }

  @Override
  public void inject(DateFilterView view) {
    injectDateFilterView(view);
  }

  /**
   * The parameter is an OrderEntryListFragment whatever its name says. Overload choice and
   * injection follow only that declared type.
   */
  @Override
  public void inject(OrderEntryListFragment statusEntryListFragment) {
    injectOrderEntryListFragment(statusEntryListFragment);
  }

  /**
   * The parameter is a TransactionEntryListFragment whatever its name says. Overload choice and
   * injection follow only that declared type.
   */
  @Override
  public void inject(TransactionEntryListFragment statusTransactionEntryListFragment) {
    injectTransactionEntryListFragment(statusTransactionEntryListFragment);
  }

  @Override
  public void inject(OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet) {
    injectOptionalEntrySettingBottomSheet(optionalEntrySettingBottomSheet);
  }

  @Override
  public void inject(EwayBillEntryBottomSheetFragment ewayBillEntryBottomSheetFragment) {
    injectEwayBillEntryBottomSheetFragment(ewayBillEntryBottomSheetFragment);
  }

  @Override
  public void inject(GetPaymentLinkDialog getPaymentLinkDialog) {
    injectGetPaymentLinkDialog(getPaymentLinkDialog);
  }

  @Override
  public void inject(OfferDialogView offerDialogView) {
    injectOfferDialogView(offerDialogView);
  }

  @Override
  public void inject(SalesPersonInvoiceFragment salesPersonInvoiceFragment) {
    injectSalesPersonInvoiceFragment(salesPersonInvoiceFragment);
  }

  /**
   * The parameter is an AutoReminderCommunicationSettingBottomSheetFragment whatever its name
   * says. It is forwarded to that type's own member injection.
   */
  @Override
  public void inject(AutoReminderCommunicationSettingBottomSheetFragment autoReminderSettingBottomSheetFragment) {
    injectAutoReminderCommunicationSettingBottomSheetFragment(autoReminderSettingBottomSheetFragment);
  }

  @Override
  public void inject(NewFeatureIntroDialogView newFeatureIntroDialogView) {
    injectNewFeatureIntroDialogView(newFeatureIntroDialogView);
  }

  @Override
  public void inject(AutoReminderWorker autoReminderWorker) {
    injectAutoReminderWorker(autoReminderWorker);
  }

  @Override
  public void inject(AlarmNotificationReceiver alarmNotificationReceiver) {
    injectAlarmNotificationReceiver(alarmNotificationReceiver);
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void inject(ForbiddenHandlingFragment forbiddenHandlingFragment) {
    injectForbiddenHandlingFragment(forbiddenHandlingFragment);
  }

  @Override
  public void inject(ExtraDevicesFragment extraDevicesFragment) {
    injectExtraDevicesFragment(extraDevicesFragment);
  }

  @Override
  public void inject(OrderDetailBottomSheetFragment orderDetailBottomSheetFragment) {
    injectOrderDetailBottomSheetFragment(orderDetailBottomSheetFragment);
  }

  @Override
  public void inject(ManageContactsFragment manageContactsFragment) {
    injectManageContactsFragment(manageContactsFragment);
  }

  @Override
  public void inject(UpdateContactDetailsFragment updateContactDetailsFragment) {
    injectUpdateContactDetailsFragment(updateContactDetailsFragment);
  }

  @Override
  public void inject(DeleteContactDetailsFragment deleteContactDetailsFragment) {
    injectDeleteContactDetailsFragment(deleteContactDetailsFragment);
  }

  /**
   * RealmUtils is injected like the screens above. Its members are only set once a caller passes
   * the instance in through this overload.
   */
  @Override
  public void inject(RealmUtils realmUtils) {
    injectRealmUtils(realmUtils);
  }

  @Override
  public void inject(DataEntryBottomView dataEntryBottomView) {
    injectDataEntryBottomView(dataEntryBottomView);
  }

  @Override
  public void inject(DateSelectorView dateSelectorView) {
    injectDateSelectorView(dateSelectorView);
  }

  @Override
  public void inject(DemoAssignDialogView demoAssignDialogView) {
    injectDemoAssignDialogView(demoAssignDialogView);
  }

  @Override
  public void inject(IntlPhoneInput intlPhoneInput) {
    injectIntlPhoneInput(intlPhoneInput);
  }

  @Override
  public void inject(ReportIssueView reportIssueView) {
    injectReportIssueView(reportIssueView);
  }

  @Override
  public void inject(SharePrintOptionView sharePrintOptionView) {
    injectSharePrintOptionView(sharePrintOptionView);
  }

  /**
   * The parameter name is generic, but this overload accepts only EntryListActivity. Other
   * activities need their own overload declared in ApplicationComponent.
   */
  @Override
  public void inject(EntryListActivity activity) {
    injectEntryListActivity(activity);
  }

  @Override
  public void inject(ItemPendingOrderActivity itemPendingOrderActivity) {
    injectItemPendingOrderActivity(itemPendingOrderActivity);
  }

  @Override
  public void inject(ItemPartyPendingOrderActivity itemPartyPendingOrderActivity) {
    injectItemPartyPendingOrderActivity(itemPartyPendingOrderActivity);
  }

  @Override
  public void inject(GstValidationBottomSheetFragment gstValidationBottomSheetFragment) {
    injectGstValidationBottomSheetFragment(gstValidationBottomSheetFragment);
  }

  @Override
  public void inject(AddFollowUpActivity addFollowUpActivity) {
    injectAddFollowUpActivity(addFollowUpActivity);
  }

  @Override
  public void inject(DateTimeSelectView dateTimeSelectView) {
    injectDateTimeSelectView(dateTimeSelectView);
  }

  @Override
  public void inject(FollowUpListActivity followUpListActivity) {
    injectFollowUpListActivity(followUpListActivity);
  }

  @Override
  public void inject(BalanceSheetActivity balanceSheetActivity) {
    injectBalanceSheetActivity(balanceSheetActivity);
  }

  @Override
  public void inject(BalanceSheetByGroupActivity balanceSheetByGroupActivity) {
    injectBalanceSheetByGroupActivity(balanceSheetByGroupActivity);
  }

  @Override
  public void inject(OrdersSettingActivity ordersSettingActivity) {
    injectOrdersSettingActivity(ordersSettingActivity);
  }

  @Override
  public void inject(VouchersSettingActivity vouchersSettingActivity) {
    injectVouchersSettingActivity(vouchersSettingActivity);
  }

  @Override
  public void inject(LedgerSettingActivity ledgerSettingActivity) {
    injectLedgerSettingActivity(ledgerSettingActivity);
  }

  @Override
  public void inject(StockItemSettingActivity stockItemSettingActivity) {
    injectStockItemSettingActivity(stockItemSettingActivity);
  }

  @Override
  public void inject(LanguageListBottomSheet languageListBottomSheet) {
    injectLanguageListBottomSheet(languageListBottomSheet);
  }

  @Override
  public void inject(AutoReminderSchedulerSettingsActivity autoReminderSchedulerSettingsActivity) {
    injectAutoReminderSchedulerSettingsActivity(autoReminderSchedulerSettingsActivity);
  }

  @Override
  public void inject(OutstandingDetailActivity outstandingDetailActivity) {
    injectOutstandingDetailActivity(outstandingDetailActivity);
  }

  @Override
  public void inject(AddGreetingActivity addGreetingActivity) {
    injectAddGreetingActivity(addGreetingActivity);
  }

  @Override
  public void inject(FullScreenImagePreviewActivity fullScreenImagePreviewActivity) {
    injectFullScreenImagePreviewActivity(fullScreenImagePreviewActivity);
  }

  @Override
  public void inject(CustomizeBottomSheet customizeBottomSheet) {
    injectCustomizeBottomSheet(customizeBottomSheet);
  }

  @Override
  public void inject(InventoryVoucherEntryListActivity inventoryVoucherEntryListActivity) {
    injectInventoryVoucherEntryListActivity(inventoryVoucherEntryListActivity);
  }

  @Override
  public void inject(CreateInventoryVoucherActivity createInventoryVoucherActivity) {
    injectCreateInventoryVoucherActivity(createInventoryVoucherActivity);
  }

  /**
   * InventoryVoucherEntryListFragment has its own overload next to
   * InventoryVoucherEntryListActivity. The activity and the fragment are therefore injected
   * separately, each through its own call.
   */
  @Override
  public void inject(InventoryVoucherEntryListFragment inventoryVoucherEntryListFragment) {
    injectInventoryVoucherEntryListFragment(inventoryVoucherEntryListFragment);
  }

  @Override
  public void inject(InvoiceEntrySettingActivity invoiceEntrySettingActivity) {
    injectInvoiceEntrySettingActivity(invoiceEntrySettingActivity);
  }

  @Override
  public void inject(InventoryVoucherEntrySettingActivity inventoryVoucherEntrySettingActivity) {
    injectInventoryVoucherEntrySettingActivity(inventoryVoucherEntrySettingActivity);
  }

  @Override
  public void inject(CreateJournalEntryActivity createJournalEntryActivity) {
    injectCreateJournalEntryActivity(createJournalEntryActivity);
  }

  @Override
  public void inject(JournalEntryListActivity journalEntryListActivity) {
    injectJournalEntryListActivity(journalEntryListActivity);
  }

  @Override
  public void inject(SubscriptionDetailsBottomSheetFragment subscriptionDetailsBottomSheetFragment) {
    injectSubscriptionDetailsBottomSheetFragment(subscriptionDetailsBottomSheetFragment);
  }

  @Override
  public void inject(EntryVoucherTypeSelectActivity entryVoucherTypeSelectActivity) {
    injectEntryVoucherTypeSelectActivity(entryVoucherTypeSelectActivity);
  }

  @Override
  public void inject(RegardMessageBottomSheet regardMessageBottomSheet) {
    injectRegardMessageBottomSheet(regardMessageBottomSheet);
  }

  @Override
  public void inject(CurrencyFormatDecimalSettingsBottomSheetFragment currencyFormatDecimalSettingsBottomSheetFragment) {
    injectCurrencyFormatDecimalSettingsBottomSheetFragment(currencyFormatDecimalSettingsBottomSheetFragment);
  }
}
