/*
 * Declares the Dagger component that supplies dependencies from BaseModule to objects that already
 * exist. Dagger generates an implementation of this interface at compile time, and each inject
 * overload takes a constructed instance and assigns its @Inject-annotated fields and methods. Java
 * picks the overload from the argument's static type. No method returns anything, so a class gets
 * its dependencies only by passing itself, or being passed, to its own overload, and its injected
 * fields are set only after that call. Bindings marked @UserScope are created once per component
 * instance and reused by every inject call made on that instance, so all objects injected from it
 * share them.
 */
package in.elveza.framework;

import dagger.Component;
import in.elveza.fragment.SyncStatusBottomSheet;
import in.elveza.fragment.LedgerAutoReminderSettingBottomSheet;
import in.elveza.view.ElveZaDataEntryFabView;
import in.elveza.activity.AboutPartnerActivity;
import in.elveza.activity.AccountBalanceActivity;
import in.elveza.activity.AccountBalancesActivity;
import in.elveza.activity.AddBillEntryListActivity;
import in.elveza.activity.AddFollowUpActivity;
import in.elveza.activity.AddGreetingActivity;
import in.elveza.activity.AddItemEntryWithTaxActivity;
import in.elveza.activity.AgeingSettingsActivity;
import in.elveza.activity.AppShareFragment;
import in.elveza.activity.AutoReminderJobDetailActivity;
import in.elveza.activity.AutoShareHistoryActivity;
import in.elveza.activity.BalanceSheetActivity;
import in.elveza.activity.BalanceSheetByGroupActivity;
import in.elveza.activity.BatchClosingActivity;
import in.elveza.activity.BillsListActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CompanyLogoNSignatureImageUploadActivity;
import in.elveza.activity.ConnectWithTallyActivity;
import in.elveza.activity.ContactUsActivity;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.activity.CreateJournalEntryActivity;
import in.elveza.activity.CreateLedgerActivity;
import in.elveza.activity.CreateOrderActivity;
import in.elveza.activity.CreateQuotationActivity;
import in.elveza.activity.CreateStockItemActivity;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.activity.CurrencySettingsActivity;
import in.elveza.activity.CustomerItemInvoicesActivity;
import in.elveza.activity.CustomerSalesPurchaseActivity;
import in.elveza.activity.CustomerTransactionsActivity;
import in.elveza.activity.DataEntryPermissionActivity;
import in.elveza.activity.DataEntrySettingActivity;
import in.elveza.activity.DefaultCurrencySettingsActivity;
import in.elveza.activity.DefaultScreenSettingsBottomSheetFragment;
import in.elveza.activity.DefaultTimeSettingsActivity;
import in.elveza.activity.DeviceListActivity;
import in.elveza.activity.EntryListActivity;
import in.elveza.activity.EntryVoucherTypeSelectActivity;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.activity.ExpenseByGroupActivity;
import in.elveza.activity.ExpenseDetailActivity;
import in.elveza.activity.ExpensesActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.ForgotPasswordActivity;
import in.elveza.activity.UserEmailActivity;
import in.elveza.activity.SignUpActivity;
import in.elveza.activity.FullScreenImagePreviewActivity;
import in.elveza.activity.HsnDetailActivity;
import in.elveza.activity.ImageCropActivity;
import in.elveza.activity.IncomeByGroupActivity;
import in.elveza.activity.IncomeDetailActivity;
import in.elveza.activity.IntroSplashScreen;
import in.elveza.activity.InvoiceImageUploadActivity;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.InventoryVoucherDetailActivity;
import in.elveza.activity.InventoryVoucherEntryListActivity;
import in.elveza.activity.InventoryVoucherEntrySettingActivity;
import in.elveza.activity.InventoryVoucherItemDetailActivity;
import in.elveza.activity.InventoryVoucherListActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.InvoiceAutoShareSettingActivity;
import in.elveza.activity.InvoiceDeclarationActivity;
import in.elveza.activity.InvoiceEntryListActivity;
import in.elveza.activity.InvoiceEntrySettingActivity;
import in.elveza.activity.InvoiceHeaderTitleActivity;
import in.elveza.activity.InvoiceShareBodySettingActivity;
import in.elveza.activity.InvoiceShareFooterSettingActivity;
import in.elveza.activity.InvoiceShareHeaderSettingActivity;
import in.elveza.activity.InvoiceShareSettingsActivity;
import in.elveza.activity.ItemEntryListActivity;
import in.elveza.activity.ItemFilterActivity;
import in.elveza.activity.ItemGodownBatchListActivity;
import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.activity.ItemLedgerReportActivity;
import in.elveza.activity.ItemPendingOrderActivity;
import in.elveza.activity.ItemPriceListActivity;
import in.elveza.activity.ItemShareSettingsActivity;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.activity.JournalEntryListActivity;
import in.elveza.activity.LedgerCheckInOutReportActivity;
import in.elveza.activity.LedgerEntryListActivity;
import in.elveza.activity.LedgerReportActivity;
import in.elveza.activity.LedgerReportShareSettingsActivity;
import in.elveza.activity.LedgerSettingActivity;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.MaterialItemDetailActivity;
import in.elveza.activity.NotificationSettingsBottomSheetFragment;
import in.elveza.activity.OrderActivity;
import in.elveza.activity.OrderDetailActivity;
import in.elveza.activity.OrderDetailShareSettingActivity;
import in.elveza.activity.OrderEntryListActivity;
import in.elveza.activity.OrderItemDetailActivity;
import in.elveza.activity.OrdersSettingActivity;
import in.elveza.activity.OtherOnBoardingQuestionsActivity;
import in.elveza.activity.OtpVerificationActivity;
import in.elveza.activity.OutstandingSettingsActivity;
import in.elveza.activity.OutstandingShareSettingsActivity;
import in.elveza.activity.PaymentCollectionHelpActivity;
import in.elveza.activity.PaymentCollectionHistoryActivity;
import in.elveza.activity.PaymentCollectionSettingsActivity;
import in.elveza.activity.PaymentDetailsActivity;
import in.elveza.activity.PaymentStatusActivity;
import in.elveza.activity.PayrollPayDetailActivity;
import in.elveza.activity.PendingOrderActivity;
import in.elveza.activity.PendingOrderDetailActivity;
import in.elveza.activity.PendingOrderListActivity;
import in.elveza.activity.PendingSalesBillActivity;
import in.elveza.activity.PhysicalStockItemDetailActivity;
import in.elveza.activity.ProfitAndLossActivity;
import in.elveza.activity.ProfitAndLossActivityOld;
import in.elveza.activity.ProfitAndLossByGroupActivity;
import in.elveza.activity.PunchInOutUserDetailActivity;
import in.elveza.activity.PunchInOutUserListActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.QRCodePaymentsActivity;
import in.elveza.activity.ReferAndEarnActivity;
import in.elveza.activity.ReferralsFragment;
import in.elveza.activity.SalesPersonInvoiceActivity;
import in.elveza.activity.SalesPersonListActivity;
import in.elveza.activity.ScreenWisePermissionActivity;
import in.elveza.activity.SelectManagerActivity;
import in.elveza.activity.SettingsActivity;
import in.elveza.activity.ShareSettingsActivity;
import in.elveza.activity.SplashScreen;
import in.elveza.activity.StockItemEntryListActivity;
import in.elveza.activity.StockItemSettingActivity;
import in.elveza.activity.StockJournalDetailActivity;
import in.elveza.activity.SubscriptionAuditActivity;
import in.elveza.activity.SubscriptionCompaniesActivity;
import in.elveza.activity.TopReportActivity;
import in.elveza.activity.TransactionActivity;
import in.elveza.activity.TransactionDetailActivity;
import in.elveza.activity.TransactionEntryListActivity;
import in.elveza.activity.UserListActivity;
import in.elveza.activity.UserPermissionsActivity;
import in.elveza.activity.UserProfileActivity;
import in.elveza.activity.VouchersSettingActivity;
import in.elveza.activity.refer_and_earn.CongratulationScreenActivity;
import in.elveza.activity.refer_and_earn.NewReferAndEarnActivity;
import in.elveza.activity.refer_and_earn.PendingSuccessReferralActivity;
import in.elveza.activity.refer_and_earn.RewardHistoryMainScreenActivity;
import in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity;
import in.elveza.adapter.DefaultScreenAdapter;
import in.elveza.adapter.IncomeByGroupAdapter;
import in.elveza.adapter.IncomeDetailAdapter;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.adapter.ReferralPagerAdapter;
import in.elveza.addbank.presentation.AddBankFragment;
import in.elveza.addbank.presentation.PaymentBankActivity;
import in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragment;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet;
import in.elveza.addbank.presentation.banklist.BankAccountListFragment;
import in.elveza.addbank.presentation.banklist.BankAccountSelectionFragment;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment;
import in.elveza.addbank.presentation.utils.PaymentCollectionFragment;
import in.elveza.ar_add_remove_ledger.AddRemoveLedgerActivity;
import in.elveza.ar_frequency_detail.FrequencyDetailActivity;
import in.elveza.ar_frequency_reminder.FrequencyReminderActivity;
import in.elveza.ar_reports.ui.ARReportsActivity;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment;
import in.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.CleanUpDuplicateData;
import in.elveza.async.CustomerLastSaleCalculation;
import in.elveza.async.DayBookDownloadAsync;
import in.elveza.async.GetLocationAsync;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.AutoReminderWorker;
import in.elveza.core.DataManager;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.customer_list.CustomerListActivity;
import in.elveza.dao.OutstandingDao;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.fragment.AddCompanyBottomSheetFragment;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment;
import in.elveza.fragment.BoardingThankYouFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CheckInCheckOutBottomSheet;
import in.elveza.fragment.CurrencyFormatDecimalSettingsBottomSheetFragment;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.CustomerItemsFragment;
import in.elveza.fragment.CustomerSummaryFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment;
import in.elveza.fragment.DefaultCurrencySettingsBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.ExtraDevicesFragment;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment;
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
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.MainFragment;
import in.elveza.fragment.NewSFAFragment;
import in.elveza.fragment.OnBoardFragment;
import in.elveza.fragment.OnBoardQuestionsFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.fragment.OnBoardTallyQuestionFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.OrderEntryListFragment;
import in.elveza.fragment.OutstandingMessageShareBottomSheet;
import in.elveza.fragment.PDFPreviewFragment;
import in.elveza.fragment.PunchInOutBottomSheetDialogFragment;
import in.elveza.fragment.RegardMessageBottomSheet;
import in.elveza.fragment.ReportListFragment;
import in.elveza.fragment.SMSSettingsFragment;
import in.elveza.fragment.SalesPersonInvoiceFragment;
import in.elveza.fragment.ShareBankDetailsBottomSheet;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.fragment.ShareColumnSettingBottomSheet;
import in.elveza.fragment.StartPaymentBottomSheetFragment;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.fragment.StockItemSettingsBottomSheetFragment;
import in.elveza.fragment.TimePeriodSettingsBottomSheetFragment;
import in.elveza.fragment.TransactionEntryListFragment;
import in.elveza.fragment.UpdateContactDetailsBottomSheet;
import in.elveza.fragment.VoucherTypeFragment;
import in.elveza.fragment.WelcomeScreenFragment;
import in.elveza.fragment.WhatsAppOptInBottomSheet;
import in.elveza.fragment.autoshare.presenter.AutoShareFaqFragment;
import in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidget;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity;
import in.elveza.fragment.common.banner.HeaderBannerFragment;
import in.elveza.fragment.customisecommunications.presenter.CommunicationOptionsFragment;
import in.elveza.fragment.payments.presenter.CancelPaymentBottomSheet;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.fragment.refer_and_earn.RewardReviewFragment;
import in.elveza.fragment.signin_signup_flow.EnterEmailFragment;
import in.elveza.fragment.signin_signup_flow.LoginFragment;
import in.elveza.fragment.signin_signup_flow.NoTallyFragment;
import in.elveza.fragment.signin_signup_flow.SignUpMobileFragment;
import in.elveza.fragment.signin_signup_flow.SignUpNameFragment;
import in.elveza.fragment.signin_signup_flow.SignUpOTPFragment;
import in.elveza.fragment.signin_signup_flow.SignUpPasswordFragment;
import in.elveza.fragment.signin_signup_flow.TallyQuestionFragment;
import in.elveza.fragment.signin_signup_flow.YesTallyFragment;
import in.elveza.fragment.templateselectionpage.presenter.SMSTemplateSelectionFragment;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.CleverTapService;
import in.elveza.impl.RegistrationService;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment;
import in.elveza.notification.notificationhandler.UpdateAppSettingActionHandler;
import in.elveza.outstanding.OutstandingActivity;
import in.elveza.outstanding.OutstandingFragment;
import in.elveza.outstanding.ReceivablePayableFragment;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.party_pending_orders.PartyPendingOrderActivity;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.receiver.AlarmNotificationReceiver;
import in.elveza.receiver.AlarmReceiver;
import in.elveza.receiver.NetworkManagerReceiver;
import in.elveza.service.AlarmService;
import in.elveza.service.FCMService;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.RealmUtils;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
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
import in.elveza.view.ShareView;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletWebViewActivity;

@UserScope
@Component(modules = {BaseModule.class})
public interface ApplicationComponent {
    // Every overload below follows one rule: the method is void and fills the members of the
    // object passed in, and nothing else about that object changes. The caller must invoke it
    // before any injected field is read, because until then those fields hold their default
    // values, which is null for references. A second call assigns the fields again, giving the
    // same instance for @UserScope bindings and a fresh instance for unscoped ones.
    void inject(SplashScreen splashScreen);

    // A type that declares no @Inject members may still appear here. Dagger then generates a
    // method that does nothing, so a listed overload does not prove that the class uses injection.
    void inject(LoginSignUpActivity loginSignUpActivity);

    // Fields these classes want filled must be annotated @Inject and be neither private nor final.
    // The generated code assigns them directly from outside the class, so a private @Inject field
    // fails the build.
    void inject(YesTallyFragment yesTallyFragment);
    void inject(LoginFragment loginFragment);
    void inject(EnterEmailFragment enterEmailFragment);
    void inject(NoTallyFragment noTallyFragment);
    // The parameter names on this and the next three lines repeat yesTallyFragment, and several
    // later ones use triaFragment, while the parameter types differ. Java and Dagger tell
    // overloads apart only by parameter type, so the name has no effect on which fields get
    // injected.
    void inject(SignUpMobileFragment yesTallyFragment);
    void inject(SignUpNameFragment yesTallyFragment);
    void inject(SignUpOTPFragment yesTallyFragment);
    void inject(SignUpPasswordFragment yesTallyFragment);
    void inject(TallyQuestionFragment tallyQuestionFragment);
    // Two overloads may not take the same parameter type, because the pair would have identical
    // signatures and the interface would not compile. Each type therefore appears at most once in
    // this interface.
    void inject(OnBoardQuestionsFragment triaFragment);
    void inject(OnBoardTallyQuestionFragment triaFragment);
    void inject(OnBoardQuestionsHolderFragment triaFragment);
    void inject(MainFragment triaFragment);


    // This overload sets only the @Inject members declared in BaseActivity and its supertypes.
    // Java chooses the overload from the static type at compile time. A subclass instance passed
    // through a BaseActivity-typed variable, or as this from code inside BaseActivity, lands here,
    // and any @Inject fields the subclass adds stay unset. A subclass needs its own overload,
    // called with its own static type, to get those fields.
    void inject(BaseActivity baseActivity);

    void inject(IntroSplashScreen introSplashScreen);

    void inject(ForgotPasswordActivity passwordForgotActivity);

    void inject(UserEmailActivity userEmailActivity);

    void inject(SignUpActivity signUpActivity);

    // The type is written fully qualified because the imported signin_signup_flow class already
    // uses the simple name LoginFragment. The two overloads are separate methods for separate
    // types, and each call picks one by the declared type of its argument.
    void inject(in.elveza.fragment.LoginFragment loginFragment);


    // When a listed class extends another class with @Inject members, its own overload also fills
    // the inherited members. One call with the most specific static type is enough, and also
    // calling a supertype overload only re-assigns the inherited fields.
    void inject(MainActivity mainActivity);

    // Scope here is per component instance. If more than one ApplicationComponent is created, each
    // holds its own @UserScope objects, and objects injected from different instances do not share
    // them.
    void inject(OutstandingActivity outstandingActivity);

    void inject(DayBookActivity dayBookDetailActivity);

    void inject(OutstandingDetailActivity outstandingDetailActivity);

    void inject(LedgerReportActivity ledgerReportActivity);

    void inject(LedgerEntryListActivity ledgerEntryListActivity);

    void inject(BillsListActivity billsListActivity);

    // The generated method for an overload injects supertype members before subtype members. An
    // @Inject method in a subclass can therefore rely on inherited injected fields already being
    // set when it runs.
    void inject(InvoiceActivity invoiceActivity);

    void inject(AddBillEntryListActivity addBillEntryListActivity);

    void inject(AddFollowUpActivity addFollowUpActivity);

    void inject(FollowUpListActivity followUpListActivity);

    void inject(SettingsActivity activity);

    void inject(ShareSettingsActivity shareSettingsActivity);

    void inject(LedgerSettingActivity ledgerSettingActivity);

    void inject(VouchersSettingActivity vouchersSettingActivity);

    void inject(InvoiceEntrySettingActivity invoiceEntrySettingActivity);

    void inject(InventoryVoucherEntrySettingActivity inventoryVoucherEntrySettingActivity);

    void inject(ItemFilterActivity itemFilterActivity);

    void inject(EntryListActivity entryListActivity);

    void inject(StockItemEntryListActivity stockItemEntryListActivity);

    void inject(ItemEntryListActivity itemEntryListActivity);

    void inject(InventoryVoucherEntryListActivity inventoryVoucherEntryListActivity);

    void inject(JournalEntryListActivity journalEntryListActivity);

    void inject(OrderActivity orderActivity);


    void inject(TransactionActivity transactionActivity);

    void inject(TransactionEntryListActivity transactionEntryListActivity);


    void inject(PurchaseActivity purchaseActivity);

    // The order of declarations has no meaning, because Dagger generates each method
    // independently. A new overload can be added anywhere in the interface.
    void inject(StockItemEntryListFragment stockItemEntryListFragment);

    void inject(InvoiceEntryListFragment invoiceEntryListFragment);

    void inject(LedgerEntryListFragment ledgerEntryListFragment);

    // If a class like this one is created again each time it is shown and injected on each
    // creation, every new object receives fresh unscoped dependencies but the same @UserScope ones
    // as before.
    void inject(LanguageListBottomSheet languageBottomSheet);

    void inject(TransactionEntryListFragment transactionEntryListFragment);

    void inject(UserListActivity userListActivity);

    void inject(PunchInOutBottomSheetDialogFragment punchInOutBottomSheetDialogFragment);

    // Dagger cannot create objects like this one through the graph unless they have @Inject
    // constructors. A view built some other way must be passed to this method after construction,
    // before it uses any injected field.
    void inject(DataEntryBottomView dataEntryBottomView);

    void inject(UserPermissionsActivity userPermissionsActivity);

    void inject(CreateLedgerActivity createLedgerActivity);

    void inject(CreateInvoiceActivity createInvoiceActivity);

    void inject(CreateInventoryVoucherActivity createPaymentReceipt);

    void inject(CreateJournalEntryActivity createJournalEntryActivity);

    void inject(CreateStockItemActivity createStockItemActivity);

    void inject(CreateTransactionActivity createTransactionActivity);

    void inject(PaymentDetailsActivity paymentDetailsActivity);

    void inject(OutstandingSettingsActivity outstandingSettingsActivity);

    void inject(OutstandingShareSettingsActivity outstandingShareSettingsActivity);

    void inject(StockItemSettingsBottomSheetFragment stockItemSettingsBottomSheetFragment);

    void inject(StockItemSettingActivity stockItemSettingActivity);

    void inject(InventoryVoucherEntryListFragment inventoryVoucherEntryListFragment);

    // Within one class, @Inject fields are assigned before @Inject methods are called. An injected
    // method may therefore read the injected fields of the same class.
    void inject(AddItemEntryWithTaxFragment addItemEntryWithTaxFragment);

    void inject(CustomerItemsFragment customerItemsFragment);

    void inject(ReportIssueView reportIssueView);

    void inject(CustomerSummaryFragment customerSummaryFragment);

    void inject(ItemSummaryFragment itemSummaryFragment);

    void inject(InventoryVoucherDetailActivity inventoryVoucherDetailActivity);

    void inject(JournalDetailActivity journalDetailActivity);

    void inject(StockJournalDetailActivity stockJournalDetailActivity);

    void inject(ConnectWithTallyActivity connectWithTallyActivity);

    void inject(ContactUsActivity contactUsActivity);

    void inject(IncomeDetailActivity activity);

    void inject(InventoryGroupCategoryActivity activity);

    void inject(AccountBalancesActivity activity);

    void inject(AccountBalanceActivity accountBalanceActivity);

    void inject(ExpensesActivity activity);

    void inject(ExpenseDetailActivity activity);

    // Adapters are injected the same way as screens. Either the adapter itself or the code that
    // constructs it must make this call, because creating it with new bypasses Dagger and leaves
    // its @Inject fields unset.
    void inject(IncomeByGroupAdapter incomeByGroupAdapter);

    void inject(IncomeDetailAdapter incomeDetailAdapter);

    void inject(ItemFilterPagerAdapter itemFilterPagerAdapter);

    void inject(DefaultScreenAdapter defaultScreenAdapter);


    void inject(ProfitAndLossByGroupActivity profitAndLossByGroupActivity);

    void inject(IncomeByGroupActivity incomeByGroupActivity);

    void inject(ExpenseByGroupActivity expenseByGroupActivity);

    void inject(ItemSupplierFragment itemSupplierFragment);

    void inject(InvoiceItemDetailActivity invoiceItemDetailActivity);

    void inject(BalanceSheetActivity balanceSheetActivity);

    void inject(ProfitAndLossActivity profitAndLossActivity);

    void inject(BalanceSheetByGroupActivity balanceSheetByGroupActivity);

    void inject(ProfitAndLossActivityOld profitAndLossActivityOld);

    void inject(ItemEditFragment itemEditFragment);

    // Non-UI classes such as this one are also members-injected rather than built by Dagger. Any
    // @UserScope dependencies they declare resolve to the same instances that other objects
    // injected from this component receive.
    void inject(RegistrationService registrationService);

    void inject(StockGroupFragment stockGroupFragment);

    void inject(UserProfileActivity userProfileActivity);

    void inject(ItemConsumerFragment itemConsumerFragment);

    void inject(HsnDetailActivity hsnDetailActivity);

    // If other classes extend CustomBottomSheetDialogFragment, the supertype rule described at the
    // BaseActivity overload applies. Only this type's own and inherited @Inject fields are set
    // through this method.
    void inject(CustomBottomSheetDialogFragment customBottomSheetDialogFragment);

    void inject(DefaultCurrencySettingsBottomSheetFragment defaultCurrencySettingsBottomSheetFragment);

    void inject(CurrencyFormatDecimalSettingsBottomSheetFragment currencyFormatDecimalSettingsBottomSheetFragment);

    void inject(CurrencySettingsActivity currencySettingsActivity);

    void inject(DefaultTimeSettingsActivity defaultTimeSettingsActivity);

    void inject(OrderDetailShareSettingActivity orderDetailShareSettingActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(OrderItemDetailActivity orderItemDetailActivity);

    void inject(EwayDetailActivity ewayDetailActivity);

    void inject(TimePeriodSettingsBottomSheetFragment timePeriodSettingsBottomSheetFragment);

    void inject(FinancialYearSettingsBottomSheetFragment financialYearSettingsBottomSheetFragment);

    void inject(WelcomeScreenFragment welcomeScreenFragment);

    void inject(BoardingThankYouFragment boardingThankYouFragment);

    void inject(ReportListFragment reportListFragment);

    void inject(TopReportActivity topReportActivity);

    void inject(PayrollPayDetailActivity payrollPayDetailActivity);

    void inject(UpdateContactDetailsBottomSheet updateContactDetailsBottomSheet);

    void inject(DataEntryEmailConfigurationBottomSheetFragment dataEntryEmailConfigurationBottomSheetFragment);

    void inject(DataEntryDefaultItemRateBottomSheet dataEntryDefaultItemRateBottomSheet);

    void inject(PDFPreviewFragment pdfPreviewFragment);

    void inject(WhatsAppOptInBottomSheet whatsAppOptInBottomSheet);

    void inject(SMSSettingsFragment smsSettingsFragment);

    void inject(SMSTemplateSelectionFragment smsTemplateSelectionFragment);

    void inject(CreateOrderActivity createOrderActivity);

    void inject(InventoryVoucherItemDetailActivity inventoryVoucherItemDetailActivity);

    void inject(TransactionDetailActivity transactionDetailActivity);

    void inject(InvoiceDeclarationActivity invoiceDeclarationActivity);

    void inject(InvoiceHeaderTitleActivity invoiceHeaderTitleActivity);

    void inject(InvoiceShareSettingsActivity invoiceShareSettingsActivity);

    void inject(ItemShareSettingsActivity itemShareSettingsActivity);

    void inject(CustomizeBottomSheet customizeBottomSheet);

    void inject(AppShareFragment appShareFragment);

    void inject(AddLedgerBottomSheetFragment addLedgerBottomSheetFragment);

    void inject(ExtraDevicesFragment extraDevicesFragment);

    void inject(ReferralsFragment referralsFragment);

    void inject(ReferralPagerAdapter referralPagerAdapter);

    void inject(AddCompanyBottomSheetFragment addCompanyBottomSheetFragment);

    void inject(ReferAndEarnActivity referAndEarnActivity);

    void inject(NewReferAndEarnActivity newReferAndEarnActivity);

    void inject(PendingSuccessReferralActivity pendingSuccessReferralActivity);

    void inject(RewardHistoryMainScreenActivity rewardHistoryMainScreenActivity);

    void inject(RewardRedeemFlowActivity rewardRedeemFlowActivity);

    void inject(CongratulationScreenActivity congratulationScreenActivity);

    void inject(DeviceListActivity deviceListActivity);

    void inject(StockCategoryFragment stockCategoryFragment);

    void inject(VoucherTypeFragment voucherTypeFragment);

    void inject(ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment);

    void inject(SharePrintOptionView sharePrintOptionView);

    void inject(CustomerTransactionsActivity customerTransactionsActivity);

    void inject(CustomerItemInvoicesActivity customerItemInvoicesActivity);

    void inject(CreateQuotationActivity createQuotationActivity);

    void inject(OnBoardFragment onBoardFragment);

    void inject(OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet);

    void inject(AddGreetingActivity addGreetingActivity);

    void inject(RegardMessageBottomSheet regardMessageBottomSheet);

    void inject(CustomerSalesPurchaseActivity customerSalesPurchaseActivity);

    void inject(ElveZaHelpSystemView elveZaHelpSystemView);

    void inject(ElveZaBreadCrumb elveZaBreadCrumb);

    void inject(ItemSummaryActivity itemSummaryActivity);

    void inject(OrderDetailBottomSheetFragment orderDetailBottomSheetFragment);

    void inject(InvoiceShareHeaderSettingActivity invoiceShareHeaderSettingActivity);

    void inject(InvoiceShareFooterSettingActivity invoiceShareFooterSettingActivity);

    void inject(InvoiceShareBodySettingActivity invoiceShareBodySettingActivity);

    void inject(ElveZaReportsDateView elveZaReportsDateView);

    void inject(PaymentStatusActivity paymentStatusActivity);

    // Dependencies injected into this object follow the same scoping as those of the screens. A
    // @UserScope binding shared between this object and a screen is a single object, and any state
    // held in it is visible to both.
    void inject(DataManager dataManager);

    void inject(LedgerReportShareSettingsActivity ledgerReportShareSettingsActivity);

    void inject(PunchInOutUserListActivity punchInOutUserListActivity);

    void inject(LedgerCheckInOutReportActivity ledgerCheckInOutReportActivity);

    void inject(InvoiceAutoShareSettingActivity invoiceAutoShareSettingActivity);

    void inject(InvoiceAutoShareBottomSheet invoiceAutoShareBottomSheet);

    void inject(ItemLedgerReportActivity itemLedgerReportActivity);

    void inject(OtpVerificationActivity otpVerificationActivity);

    void inject(PendingOrderActivity pendingOrderActivity);

    void inject(PendingOrderListActivity pendingOrderListActivity);

    void inject(CompanyLogoNSignatureImageUploadActivity companyLogoNSignatureImageUploadActivity);

    void inject(InvoiceImageUploadActivity invoiceImageUploadActivity);

    void inject(DefaultCurrencySettingsActivity defaultCurrencySettingsActivity);

    void inject(PendingOrderDetailActivity pendingOrderDetailActivity);

    void inject(DemoAssignDialogView demoAssignDialogView);

    void inject(OfferDialogView offerDialogView);

    void inject(NewFeatureIntroDialogView newFeatureIntroDialogView);

    void inject(FullScreenImagePreviewActivity fullScreenImagePreviewActivity);

    void inject(CustomerLastSaleActivity customerLastSaleActivity);

    void inject(DataEntryPermissionActivity dataEntryPermissionActivity);

    void inject(PaymentCollectionSettingsActivity paymentCollectionSettingsActivity);

    void inject(ChangeCompanyActivity changeCompanyActivity);

    void inject(PendingSalesBillActivity pendingSalesBillActivity);

    void inject(SubscriptionCompaniesActivity subscriptionCompaniesActivity);

    void inject(CheckInCheckOutBottomSheet checkInCheckOutBottomSheet);

    void inject(SalesPersonInvoiceActivity salesPersonInvoiceActivity);

    void inject(SalesPersonListActivity salesPersonListActivity);

    void inject(PunchInOutUserDetailActivity punchInOutUserDetailActivity);

    void inject(SalesPersonInvoiceFragment salesPersonInvoiceFragment);

    void inject(GstValidationBottomSheetFragment gstValidationBottomSheetFragment);

    void inject(BatchClosingActivity batchClosingActivity);

    void inject(DefaultScreenSettingsBottomSheetFragment defaultScreenSettingsBottomSheetFragment);

    void inject(EntryVoucherTypeSelectActivity entryVoucherTypeSelectActivity);

    void inject(GetPaymentLinkDialog getPaymentLinkDialog);

    void inject(ItemPriceListActivity itemPriceListActivity);

    void inject(AutoShareHistoryActivity autoShareHistoryActivity);

    void inject(DataEntrySettingActivity dataEntrySettingActivity);

    void inject(SubscriptionAuditActivity subscriptionAuditActivity);

    void inject(ItemGodownBatchListActivity itemGodownBatchListActivity);

    void inject(StartPaymentBottomSheetFragment startPaymentBottomSheetFragment);

    void inject(QRCodePaymentsActivity qrCodePaymentsActivity);

    void inject(ImageCropActivity imageCropActivity);

    void inject(PaymentCollectionHelpActivity paymentCollectionHelpActivity);

    void inject(ItemLastSaleActivity itemLastSaleActivity);

    void inject(OrdersSettingActivity ordersSettingActivity);

    void inject(PaymentCollectionHistoryActivity paymentCollectionHistoryActivity);

    // The rule from the BaseActivity overload applies here too. Only FragmentBase's own and
    // inherited @Inject members are set, and a subclass that reaches this method through a
    // FragmentBase-typed reference keeps its own injected fields null.
    void inject(FragmentBase fragmentBase);

    // ElveZaApplication, BaseActivity, FragmentBase, BaseModule and UserScope are used without
    // imports, so Java resolves them from this package, in.elveza.framework. Before any inject
    // method can be called, a component instance must be built elsewhere through the generated
    // DaggerApplicationComponent class, since an interface cannot create itself.
    void inject(ElveZaApplication application);

    // If Android instantiates this class itself, Dagger supplies no constructor dependencies to
    // it. A members-injection method like this one is then the only way this component reaches the
    // object, and the call has to happen after the system has created it.
    void inject(AlarmReceiver alarmReceiver);

    void inject(AlarmNotificationReceiver alarmNotificationReceiver);

    void inject(ForbiddenHandlingFragment forbiddenHandlingFragment);

    void inject(ShareView shareView);

    void inject(PhysicalStockItemDetailActivity physicalStockItemDetailActivity);

    void inject(AboutPartnerActivity aboutPartnerActivity);

    void inject(UpdateAppSettingActionHandler updateAppSettingActionHandler);

    void inject(AgeingSettingsActivity ageingSettingsActivity);

    void inject(NewSFAFragment newSFAFragment);

    void inject(AddItemEntryWithTaxActivity addItemEntryWithTaxActivity);

    void inject(MaterialItemDetailActivity materialItemDetailActivity);

    // Services here and below take their dependencies from the same BaseModule graph as the
    // screens. This interface has no separate component for background work, so every binding
    // these classes need must fit the one @UserScope scope.
    void inject(CleverTapService cleverTapService);

    void inject(AutoReminderCommunicationSettingBottomSheetFragment autoReminderCommunicationSettingBottomSheetFragment);

    void inject(FCMService fcmService);

    void inject(ElveZaServicev2 elveZaServicev2);
    // Injecting one fragment leaves every other fragment's fields untouched. This fragment and the
    // one on the next line must each make their own call, even when one creates the other.
    void inject(OutstandingFragment outstandingFragment);
    void inject(ReceivablePayableFragment receivablePayableFragment);

    void inject(AlarmService alarmService);

    // Members injection only assigns fields on the thread that calls it and starts no work of its
    // own. The task must make this call before it first reads an injected field.
    void inject(CleanUpDuplicateData cleanUpDuplicateData);

    void inject(CalculateOutstandingAsync calculateOutstandingAsync);

    void inject(DayBookDownloadAsync dayBookDownloadAsync);

    void inject(GetLocationAsync getLocationAsync);

    void inject(ScreenWisePermissionActivity screenWisePermissionActivity);

    void inject(InvoiceEntryListActivity invoiceEntryListActivity);

    void inject(BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment);

    void inject(DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment);

    void inject(EwayBillEntryBottomSheetFragment ewayBillEntryBottomSheetFragment);

    void inject(UpdateContactDetailsActivity updateContactDetailsActivity);
    void inject(PartyPendingOrderActivity partyPendingOrderActivity);
    void inject(ItemPartyPendingOrderActivity itemPartyPendingOrderActivity);

    void inject(OrderEntryListActivity orderEntryListActivity);
    void inject(OrderEntryListFragment orderEntryListFragment);

    // The component neither registers nor unregisters this object. It only sets the object's
    // injected members when the object is passed in.
    void inject(NetworkManagerReceiver networkManagerReceiver);

    void inject(AutoReminderJobDetailActivity autoReminderJobDetailActivity);

    void inject(AutoReminderSchedulerSettingsActivity autoReminderSchedulerSettingsActivity);
    void inject(AddRemoveLedgerActivity addRemoveLedgerActivity);
    void inject(FrequencyReminderActivity frequencyReminderActivity);
    void inject(ViewAddEditFrequencyActivity viewAddEditFrequencyActivity);
    void inject(ARReportsActivity arReportsActivity);
    void inject(ARSettingsFlowActivity arSettingsFlowActivity);

    void inject(FrequencyDetailActivity frequencyDetailActivity);
    void inject(ModeSelectionFragment modeSelectionFragment);
    void inject(LedgerSelectionFragment ledgerSelectionFragment);
    void inject(FrequencySelectionFragment frequencySelectionFragment);
    void inject(PreviewFragment previewFragment);
    void inject(SelectManagerActivity selectManagerActivity);
    void inject(ItemPendingOrderActivity itemPendingOrderActivity);
    void inject(SubscriptionDetailsBottomSheetFragment subscriptionDetailsBottomSheetFragment);
    void inject(RealmUtils realmUtils);
    void inject(CustomerLastSaleCalculation customerLastSaleCalculation);

    void inject(PaymentBankActivity paymentBankActivity);
    void inject(CalculateInvoicesPaymentStatus calculateInvoicesPaymentStatus);
    void inject(BankAccountSelectionFragment bankAccountSelectionFragment);

    void inject(OrderPendingCalculation orderPendingCalculation);


    void inject(InvoiceAutoShareStatusWidget autoShareStatusWidget);

    void inject(PaymentModeSettingsFragment paymentModeSettingsFragment);

    void inject(PaymentCollectionFragment paymentCollectionFragment);

    void inject(DateFilterView dateFilterView);

    // Members injection assigns fields after construction. Code in the constructor body cannot use
    // injected fields unless the call to this method comes before that code.
    void inject(AutoReminderWorker autoReminderWorker);
    void inject(NotificationSettingsBottomSheetFragment notificationSettingsBottomSheetFragment);

    void inject(OutstandingMessageShareBottomSheet outstandingMessageShareBottomSheet);
    void inject(AddBankFragment addBankFragment);

    void inject(ShareColumnSettingBottomSheet shareColumnSettingBottomSheet);
    void inject(ShareBankDetailsBottomSheet shareBankDetailsBottomSheet);
    void inject(ShareCategoryBottomSheetFragment shareCategoryBottomSheetFragment);
    void inject(BankAccountInfoBottomSheet bankAccountInfoBottomSheet);
    void inject(CancelPaymentBottomSheet cancelPaymentBottomSheet);
    void inject(BankAccountConfirmationFragment bankAccountConfirmationFragment);
    void inject(BankAccountListFragment bankAccountListFragment);
    // An object of this type created without this call keeps its @Inject fields null. After the
    // call, those fields hold bindings from this component, including the shared @UserScope
    // instances.
    void inject(OutstandingDao outstandingDao);
    void inject(InventoryVoucherListActivity inventoryVoucherListActivity);

    void inject(RewardReviewFragment rewardReviewFragment);
    void inject(CustomerListActivity customerListActivity);
    void inject(ManageContactsFragment manageContactsFragment);
    void inject(DeleteContactDetailsFragment deleteContactDetailsFragment);
    void inject(UpdateContactDetailsFragment updateContactDetailsFragment);
    void inject(PaymentAmountBottomSheet paymentAmountBottomSheet);
    // DateSelectView and DateSelectorView are separate parameter types with separate overloads. If
    // one class extends the other, a call picks the most specific overload that matches the
    // argument's static type.
    void inject(DateSelectView billDetailsucceDateSelectViewView);

    void inject(DateSelectorView billDetailsucceDateSelectorView);

    void inject(HeaderBannerFragment headerBannerFragment);
    void inject(DateTimeSelectView dateTimeSelectView);

    void inject(WalletPurchaseHistoryDetailBottomSheetFragment walletPurchaseHistoryDetailBottomSheetFragment);


    void inject(CommunicationOptionsFragment communicationOptionsFragment);

    void inject(WalletHistoryActivity walletHistoryActivity);
    void inject(VerifyGstBottomSheet verifyGstBottomSheet);
    void inject(EnterGstManuallyBottomSheet enterGstManually);
    void inject(ConfirmGstBottomSheet confirmGstBottomSheet);
    void inject(WalletHistoryDetailBottomSheetFragment walletHistoryDetailBottomSheetFragment);

    void inject(WalletPurchaseHistoryActivity walletPurchaseHistoryActivity);
    void inject(WalletWebViewActivity walletWebViewActivity);
    void inject(IntlPhoneInput intlPhoneInput);
    void inject(OtherOnBoardingQuestionsActivity otherOnBoardingQuestionsActivity);

    // The space before the parenthesis is only formatting. This is one more inject overload,
    // selected by its AutoShareKnowMoreWidget parameter type.
    void inject (AutoShareKnowMoreWidget autoShareKnowMoreWidget);
    void inject(AutoShareFaqFragment autoShareFaqFragment);


    // A new class that needs dependencies is added by declaring one more overload with that class
    // as the parameter type. Without it, Dagger generates no injector for the class through this
    // component, and its @Inject fields are never set.
    void inject(SyncStatusBottomSheet syncStatusBottomSheet);
    void inject(LedgerAutoReminderSettingBottomSheet ledgerAutoReminderSettingBottomSheet);
    // Removing an overload, or changing its parameter type, breaks compilation at every call site
    // that passes that exact type. A call that still compiles through a supertype overload instead
    // injects only that supertype's members, and the subtype's own fields stay unset.
    void inject(ElveZaDataEntryFabView elveZaDataEntryFabView);
}
