/*
 * Shows three currency setting cards (default currency, currency format and decimal amount) and
 * opens a bottom sheet for whichever one is tapped, after logging the choice. onCreate injects
 * dependencies, sets the layout and binds the views, then sets up the toolbar and card listeners.
 * Last, it reads the current company: if there is none it shows a toast, resets to
 * ChangeCompanyActivity and finishes. Otherwise it shows the admin notice to non-admins and lets
 * Utils enable or disable the cards by the user's role.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.CurrencyFormatDecimalSettingsBottomSheetFragment;
import in.elveza.fragment.DefaultCurrencySettingsBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencySettingsActivity extends ActivityBase {

  /**
   * These public fields are filled by ButterKnife.bind in onCreate and are null before that call.
   */
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.default_currency)
  public ElveZaHeaderDescriptionView defaultCurrencyCardView;
  @BindView(R.id.currency_format)
  public ElveZaHeaderDescriptionView currencyFormatCardView;
  @BindView(R.id.amount_in_decimal)
  public ElveZaHeaderDescriptionView amountInDecimalCardView;
  @BindView(R.id.admin_txt_layout)
  public LinearLayout adminTxtLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes first, so the context field used later in onCreate is set before the company
    // lookup reads it.
    Injector.getComponent().inject(this);
    setContentView(R.layout.activity_currency_settings);
    // Binding must follow setContentView, because it searches the views of the layout just set.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }

    toolbar.setTitle("Currency Settings");

    // The cast picks ElveZaHeaderDescriptionView's own listener type for the lambda.
    defaultCurrencyCardView.setOnClickListener(
        (ElveZaHeaderDescriptionView.OnClickListener) view -> {
          logSettingsSelectionEvent("DefaultCurrencySettings");
          openDefaultCurrencyScreen();
        });

    currencyFormatCardView.setOnClickListener(
        (ElveZaHeaderDescriptionView.OnClickListener) view -> {
          logSettingsSelectionEvent("CurrencyFormatSettings");
          // Both the format card and the decimal card open the same fragment; the first argument
          // picks the mode, and the second is the referral screen name recorded when the sheet
          // opens.
          openCurrencyFormatDecimalFormattingScreen(
              CurrencyFormatDecimalSettingsBottomSheetFragment.CURRENCY_FORMAT_2,
              "CurrencyFormatSettings");
        });

    amountInDecimalCardView.setOnClickListener(
        (ElveZaHeaderDescriptionView.OnClickListener) view -> {
          logSettingsSelectionEvent("CurrencyDecimalSettings");
          openCurrencyFormatDecimalFormattingScreen(
              CurrencyFormatDecimalSettingsBottomSheetFragment.CURRENCY_DECIMAL_FORMAT,
              "CurrencyDecimalSettings");
        });


    // A null company means none is selected, and the else branch sends the user away to pick one.
    CompanyObject currCompany = CompanyObject.getCurrCompany(context);
    if (currCompany != null) {
      // Admins get no notice; any other role sees adminTxtLayout, next to cards that the role
      // check below may disable.
      if (UserRole.isPermissionAvailable(
          context, Role.ROLE_ADMIN, currCompany.realmGet$companyId())) {
        adminTxtLayout.setVisibility(View.GONE);
      } else {
        adminTxtLayout.setVisibility(View.VISIBLE);
      }
      List<View> list = new ArrayList<>();
      list.add(defaultCurrencyCardView);
      list.add(currencyFormatCardView);
      list.add(amountInDecimalCardView);
      Utils.enableOrDisableViewsBasedOnUserRole(context, currCompany.realmGet$companyId(), list);
      // The screen view is logged only when a company exists, so the redirect case never logs it.
      ActivityExtensionsKt.logScreenViewEvent(this);
    } else {
      AlerterExtensionsKt.showShortToast(context, "Please select company");
      UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
      // finish closes this screen so back navigation from the reset activity does not return here.
      finish();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
    }
    // Returns true for every item, so every menu item counts as handled, but only the home button
    // does anything.
    return true;
  }

  private void openDefaultCurrencyScreen() {
    // The sheet is shown only while the activity is running and its state is not saved; a fragment
    // transaction after the state is saved throws IllegalStateException.
    if (Utils.isActivityRunning(this)) {
      if (!getSupportFragmentManager().isStateSaved()) {
        // Both sheets use ShareSettingsActivity's class name as the fragment tag.
        DefaultCurrencySettingsBottomSheetFragment.getInstance(getCurrentScreen())
            .show(getSupportFragmentManager(), ShareSettingsActivity.class.getName());
        ActivityExtensionsKt.updateReferralScreen(this, "DefaultCurrencySettings");
      }
    }
  }

  /**
   * Shared by the format and decimal cards; for example, the decimal card passes
   * CURRENCY_DECIMAL_FORMAT and records "CurrencyDecimalSettings" as the referral screen.
   */
  private void openCurrencyFormatDecimalFormattingScreen(
      String bottomSheetFor, String referralScreen) {
    if (Utils.isActivityRunning(this)) {
      if (!getSupportFragmentManager().isStateSaved()) {
        CurrencyFormatDecimalSettingsBottomSheetFragment.getInstance(
                bottomSheetFor, getCurrentScreen())
            .show(getSupportFragmentManager(), ShareSettingsActivity.class.getName());
        ActivityExtensionsKt.updateReferralScreen(this, referralScreen);
      }
    }
  }

  /**
   * Sends one "SettingSelected" event with a single "Type" entry naming the tapped card.
   */
  private void logSettingsSelectionEvent(String type) {
    Map<String, String> map = new HashMap<>();
    map.put("Type", type);
    ActivityExtensionsKt.logEvent(this, "SettingSelected", map);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * This name is passed to each bottom sheet as its calling screen.
   */
  @Override
  public String getCurrentScreen() {
    return "CurrencySettings";
  }
}
