package in.elveza;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for local ids 251 to 279. The tag must be exactly the layout name with the
   * "layout/" prefix and the "_0" suffix. A known id with any other tag throws, and an id outside
   * this range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 251: {
        // The literal is the receiver of equals, so a null tag would fail the comparison and reach
        // the IllegalArgumentException rather than throw a NullPointerException.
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
      case 279: {
        if ("layout/work_flow_status_layout_0".equals(tag)) {
          return new WorkFlowStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_flow_status_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Maps layout resource ids to local ids starting at 1, so that 0 can mean absent. The initial
   * capacity of 279 equals the highest local id dispatched below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(279);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup yields 0 for a layout id it does not hold. So 0 means this mapper does not know
    // the layout, and null is returned without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag at all is an error here rather than a null result. It is checked once
      // before dispatch, so the per-block methods never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 local ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local id 251 gives (251 - 1) / 50 = 5, which routes to the block for 251
      // to 279. Id 250 gives 4 and id 1 gives 0. A local id above 300 would give 6, match no case
      // and fall through to return null.
      switch(methodIndex) {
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
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before the lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0. That is the same "not found" value the layout
    // lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the map returns 0 instead
    // of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is passed back unchanged, with no fallback for an id it lacks.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below: the base-adapters mapper and
    // two other library mappers. Each call creates new instances, so callers cannot rely on
    // getting the same objects twice.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new in.ralmelor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are layout tags in the form "layout/<name>_0", the same strings compared in the switch
   * above. Values are the ids that getLayoutId returns. The map is public, static and mutable, and
   * its capacity of 279 matches the lookup above.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);
  }
}
