package in.elveza.framework;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.squareup.otto.Bus;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment_MembersInjector;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector;
import in.elveza.fragment.BoardingThankYouFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.ForbiddenHandlingFragment_MembersInjector;
import in.elveza.fragment.InvoiceEntryListFragment;
import in.elveza.fragment.InvoiceEntryListFragment_MembersInjector;
import in.elveza.fragment.ItemConsumerFragment;
import in.elveza.fragment.ItemConsumerFragment_MembersInjector;
import in.elveza.fragment.ItemEditFragment;
import in.elveza.fragment.ItemEditFragment_MembersInjector;
import in.elveza.fragment.ItemSummaryFragment;
import in.elveza.fragment.ItemSummaryFragment_MembersInjector;
import in.elveza.fragment.ItemSupplierFragment;
import in.elveza.fragment.ItemSupplierFragment_MembersInjector;
import in.elveza.fragment.LedgerEntryListFragment;
import in.elveza.fragment.LedgerEntryListFragment_MembersInjector;
import in.elveza.fragment.MainFragment;
import in.elveza.fragment.MainFragment_MembersInjector;
import in.elveza.fragment.OnBoardFragment;
import in.elveza.fragment.OnBoardQuestionsFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment_MembersInjector;
import in.elveza.fragment.OnBoardTallyQuestionFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OptionalEntrySettingBottomSheet_MembersInjector;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.OrderDetailBottomSheetFragment_MembersInjector;
import in.elveza.fragment.OrderEntryListFragment;
import in.elveza.fragment.OrderEntryListFragment_MembersInjector;
import in.elveza.fragment.ReportListFragment;
import in.elveza.fragment.ReportListFragment_MembersInjector;
import in.elveza.fragment.SalesPersonInvoiceFragment;
import in.elveza.fragment.SalesPersonInvoiceFragment_MembersInjector;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.fragment.StockItemEntryListFragment_MembersInjector;
import in.elveza.fragment.TransactionEntryListFragment;
import in.elveza.fragment.TransactionEntryListFragment_MembersInjector;
import in.elveza.fragment.WelcomeScreenFragment;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment_MembersInjector;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment_MembersInjector;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment_MembersInjector;
import in.elveza.outstanding.OutstandingFragment;
import in.elveza.outstanding.OutstandingFragment_MembersInjector;
import in.elveza.outstanding.ReceivablePayableFragment;
import in.elveza.outstanding.ReceivablePayableFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Application component. The helpers below inject the app context, the event bus,
 * services and view model factories into fragments and bottom sheets.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read by almost every inject method through provideAppContext. The context is requested from
     * the module on each call rather than stored in this class.
     */
    private final AndroidModule androidModule;

    /**
     * Every inject method that needs the service calls get() on this. It must therefore be
     * assigned before the first injection, or that call fails with a NullPointerException.
     */
    private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

    /**
     * Read through get() once for each bus member being injected, so a double-injected fragment
     * calls it twice. It must be assigned before any inject method runs.
     */
    private Provider<Bus> provideOttoBusProvider;

    private OrderDetailBottomSheetFragment injectOrderDetailBottomSheetFragment(
        OrderDetailBottomSheetFragment instance) {
      // The bottom sheets below take their members straight from their own injectors. None of them
      // passes through the FragmentBase step.
      OrderDetailBottomSheetFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      // Each inject method fills members in place and returns the very instance it was given.
      return instance;
    }

    /**
     * Base members first, then the service and the view model factory declared by MainFragment.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      MainFragment_MembersInjector.injectElveZaServiceV2(
          instance, provideElveZaServiceV2Provider.get());
      // The view model factory is fetched through getCustomViewModelFactory() on each injection
      // and is not kept in a field of this class.
      MainFragment_MembersInjector.injectCustomViewModelFactory(
          instance, getCustomViewModelFactory());
      return instance;
    }

    private ItemSummaryFragment injectItemSummaryFragment(ItemSummaryFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The subclass injector runs after the FragmentBase one, following the javax.inject rule
      // that supertype members are set before subtype members. Context and bus are set again here
      // through ItemSummaryFragment's own injector. Keep both pairs of calls, because the base
      // step fills only what FragmentBase declares.
      ItemSummaryFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      // This bus comes from a second get() call. Whether it is the same Bus as the one handed to
      // FragmentBase depends on how the provider is scoped, not on this method.
      ItemSummaryFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private StockItemEntryListFragment injectStockItemEntryListFragment(
        StockItemEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // Only the context is added beyond the base members. This class's injector sets no second
      // bus.
      StockItemEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private InvoiceEntryListFragment injectInvoiceEntryListFragment(
        InvoiceEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      InvoiceEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * Injects only the two FragmentBase members: context first, then bus. The onboarding, stock
     * category, stock group and welcome screens repeat exactly these two steps.
     */
    private FragmentBase injectFragmentBase(FragmentBase instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private ItemSupplierFragment injectItemSupplierFragment(ItemSupplierFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ItemSupplierFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      // Same double step as ItemSummaryFragment: the base members are set first, then the context
      // and bus declared by ItemSupplierFragment itself.
      ItemSupplierFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private LedgerEntryListFragment injectLedgerEntryListFragment(
        LedgerEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      LedgerEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OrderEntryListFragment injectOrderEntryListFragment(OrderEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      OrderEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OnBoardQuestionsFragment injectOnBoardQuestionsFragment(
        OnBoardQuestionsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private TransactionEntryListFragment injectTransactionEntryListFragment(
        TransactionEntryListFragment instance) {
      // Only this class's own injector runs. This method sets no FragmentBase context or bus, so
      // code here must not expect those to arrive through this path.
      TransactionEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OptionalEntrySettingBottomSheet injectOptionalEntrySettingBottomSheet(
        OptionalEntrySettingBottomSheet instance) {
      // Context and service, with no FragmentBase step and no bus.
      OptionalEntrySettingBottomSheet_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      OptionalEntrySettingBottomSheet_MembersInjector.injectElveZaServicev2(
          instance, provideElveZaServiceV2Provider.get());
      return instance;
    }

    private ReportListFragment injectReportListFragment(ReportListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The bus is injected twice, once through FragmentBase and once through this class's
      // injector, each with its own get() call.
      ReportListFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The auto-share repository is requested from getInvoiceAutoShareFeatureRepository() on each
      // injection of this fragment.
      ReportListFragment_MembersInjector.injectInvoiceAutoShareFeatureRepository(
          instance, getInvoiceAutoShareFeatureRepository());
      // ReportListFragment gets the same kind of view model factory as MainFragment,
      // OutstandingFragment and ReceivablePayableFragment, through getCustomViewModelFactory().
      ReportListFragment_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
      return instance;
    }

    private PaymentAmountBottomSheet injectPaymentAmountBottomSheet(
        PaymentAmountBottomSheet instance) {
      // The service is set before the context. Neither call reads the other's result, so the two
      // steps are independent.
      PaymentAmountBottomSheet_MembersInjector.injectElveZaServiceV2(
          instance, provideElveZaServiceV2Provider.get());
      PaymentAmountBottomSheet_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OnBoardFragment injectOnBoardFragment(OnBoardFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private OutstandingFragment injectOutstandingFragment(OutstandingFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // Beyond the base members, only the view model factory is set. No service is injected here.
      OutstandingFragment_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
      return instance;
    }

    private StockCategoryFragment injectStockCategoryFragment(StockCategoryFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private AutoReminderCommunicationSettingBottomSheetFragment
        injectAutoReminderCommunicationSettingBottomSheetFragment(
            AutoReminderCommunicationSettingBottomSheetFragment instance) {
      // Only the service is set. This sheet receives no context and no bus from this method.
      AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector.injectService(
          instance, provideElveZaServiceV2Provider.get());
      return instance;
    }

    private StockGroupFragment injectStockGroupFragment(StockGroupFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private WelcomeScreenFragment injectWelcomeScreenFragment(WelcomeScreenFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private BoardingThankYouFragment injectBoardingThankYouFragment(
        BoardingThankYouFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private ReceivablePayableFragment injectReceivablePayableFragment(
        ReceivablePayableFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The service comes from the shared provider. The factory comes from
      // getCustomViewModelFactory(), as for MainFragment.
      ReceivablePayableFragment_MembersInjector.injectService(
          instance, provideElveZaServiceV2Provider.get());
      ReceivablePayableFragment_MembersInjector.injectFactory(
          instance, getCustomViewModelFactory());
      return instance;
    }

    private ItemConsumerFragment injectItemConsumerFragment(ItemConsumerFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ItemConsumerFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      // As with ItemSummaryFragment, context and bus are set twice. The base members go in first,
      // then this class's own, each from a separate factory call or get().
      ItemConsumerFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private ItemEditFragment injectItemEditFragment(ItemEditFragment instance) {
      // Only the context is set. No bus, service or factory is injected by this method.
      ItemEditFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private SalesPersonInvoiceFragment injectSalesPersonInvoiceFragment(
        SalesPersonInvoiceFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      SalesPersonInvoiceFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private ForbiddenHandlingFragment injectForbiddenHandlingFragment(
        ForbiddenHandlingFragment instance) {
      // Context only, through this class's injector. No FragmentBase step and no bus.
      ForbiddenHandlingFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OnBoardQuestionsHolderFragment injectOnBoardQuestionsHolderFragment(
        OnBoardQuestionsHolderFragment instance) {
      // Only the bus is set. This method injects no context.
      OnBoardQuestionsHolderFragment_MembersInjector.injectBus(
          instance, provideOttoBusProvider.get());
      return instance;
    }

    private OnBoardTallyQuestionFragment injectOnBoardTallyQuestionFragment(
        OnBoardTallyQuestionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private PaymentModeSettingsFragment injectPaymentModeSettingsFragment(
        PaymentModeSettingsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // This screen takes getPaymentServiceApi() and getPaymentViewModelFactory(), not the shared
      // service provider or getCustomViewModelFactory() that the other screens use.
      PaymentModeSettingsFragment_MembersInjector.injectService(
          instance, getPaymentServiceApi());
      PaymentModeSettingsFragment_MembersInjector.injectCustomViewModelFactory(
          instance, getPaymentViewModelFactory());
      return instance;
    }

    private UpdateContactDetailsFragment injectUpdateContactDetailsFragment(
        UpdateContactDetailsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The update, delete and manage contact screens share getManageContactsViewModelFactory().
      // Each injection calls the getter once.
      UpdateContactDetailsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    private ModeSelectionFragment injectModeSelectionFragment(
        ModeSelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      // The four AR settings flow screens (mode, ledger, frequency, preview) all take
      // getARSettingsFlowViewModelFactory(). Changing that getter affects all four.
      ModeSelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    private LedgerSelectionFragment injectLedgerSelectionFragment(
        LedgerSelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      LedgerSelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    private FrequencySelectionFragment injectFrequencySelectionFragment(
        FrequencySelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      FrequencySelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    private DeleteContactDetailsFragment injectDeleteContactDetailsFragment(
        DeleteContactDetailsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      DeleteContactDetailsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    private ManageContactsFragment injectManageContactsFragment(
        ManageContactsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ManageContactsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      PreviewFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }
}
