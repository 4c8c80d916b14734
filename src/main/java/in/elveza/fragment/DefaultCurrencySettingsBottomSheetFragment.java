/*
 * Bottom sheet that lists every entry of Currency.CURRENCY_LIST, filters it by typed text and
 * saves the picked currency as the company currency. getInstance stores the referring screen in
 * the arguments, and onCreate reads it back. onCreateView binds the views, injects dependencies,
 * fixes the sheet at full height, wires the adapter and the search box, and logs a screen view. A
 * click on a currency records the selection and marks the sheet changed. Closing then asks whether
 * to save or discard, and saving writes the currency, resets the app to MainActivity and dismisses
 * the sheet.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.MainActivity;
import in.elveza.adapter.CurrencyAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.Currency;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.ScreenUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.CustomEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DefaultCurrencySettingsBottomSheetFragment extends BottomSheetDialogFragment implements CurrencyAdapter.OnCurrencyClick {
    @BindView(R.id.search_input_layout)
    public TextInputLayout searchInputLayout;
    @BindView(R.id.search_text)
    public CustomEditText searchText;
    @BindView(R.id.currency_layout)
    public RecyclerView currencyLayout;
    @BindView(R.id.save)
    public MaterialButton saveBtn;
    @Inject
    public Context context;
    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    /**
     * Created in onCreateView; the search watcher filters through it.
     */
    private CurrencyAdapter adapter;
    /**
     * Stays null until a non-null currency is clicked, and onSaveClicked does nothing while it is
     * null.
     */
    private Currency selectedCurrency;
    /**
     * Only ever set to true, never back to false, so once any currency is picked, every close goes
     * through the save-or-discard prompt.
     */
    private boolean hasChanged;
    /**
     * Read from the arguments in onCreate; when it is missing, logEvent sends nothing.
     */
    private String referralScreen;

    /**
     * The referral screen goes into the arguments Bundle rather than a field so it is available
     * again in onCreate. The "ReferralScreen" key must match the one read there.
     */
    public static DefaultCurrencySettingsBottomSheetFragment getInstance(String referralScreen) {
        DefaultCurrencySettingsBottomSheetFragment settingsFragment = new DefaultCurrencySettingsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        settingsFragment.setArguments(bundle);
        return settingsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            referralScreen = arguments.getString("ReferralScreen");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_default_currency_settings, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before the adapter is built below, because the adapter and the
        // layout manager both take the injected context.
        Injector.getComponent().inject(this);

        // Expand the sheet to full screen height and keep it from being dragged
        view.post(() -> {
            // The parent exists only after the view is attached, which is why this runs in a
            // posted task. The cast assumes the container uses CoordinatorLayout params.
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            ScreenUtils screenUtils = new ScreenUtils(getActivity());
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setDraggable(false);
                // A peek height equal to the screen height, together with dragging turned off,
                // keeps the sheet fully open.
                bottomSheetBehavior.setPeekHeight(screenUtils.getHeight());
            }
        });
        List<Currency> currencyList = new ArrayList<>();
        // The values are copied into a new list, so the list order follows CURRENCY_LIST's
        // iteration order.
        currencyList.addAll(Currency.CURRENCY_LIST.values());
        adapter = new CurrencyAdapter(context, currencyList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        currencyLayout.setLayoutManager(layoutManager);
        currencyLayout.setAdapter(adapter);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty or whitespace-only text filters with an empty term, so clearing the box
                // shows the full list again.
                if (Utils.isNotEmpty(charSequence.toString().trim())) {
                    adapter.getFilter().filter(charSequence.toString());
                } else {
                    adapter.getFilter().filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // This logs the screen view on every view creation, so a recreated view logs it again.
        logEvent();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        // An unchanged sheet closes without asking.
        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    private void askConfirmation() {
        // If the activity is no longer running, no dialog is shown and the sheet stays open.
        if (Utils.isActivityRunning(getActivity())) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle("Save & Exit").setMessage("Do you want to save the changes?").
                setNegativeButton(R.string.discard, (dialog, id) -> {
                    dialog.dismiss();
                    this.dismiss();
                }).
                setPositiveButton(R.string.save, (dialog, id) -> {
                    dialog.dismiss();
                    // hasChanged is true only after a non-null selection, so this save always has
                    // a currency to write.
                    onSaveClicked();
                });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @OnClick(R.id.save)
    public void onSaveClicked() {
        if (Utils.isActivityRunning(getActivity()) && null != selectedCurrency) {
            // Disabling the button stops repeat taps from saving twice while the write runs. The
            // button is never re-enabled because the sheet is dismissed right after.
            saveBtn.setEnabled(false);
            saveBtn.setText("Saving...");
            Currency.setCompanyCurrency(context, selectedCurrency, settingsMigrationManager);
            AlerterExtensionsKt.showShortToast(context, "Default Currency Saved");
            // The app resets to MainActivity after the currency is written so the activity starts
            // over with the new currency.
            UIUtils.resetToActivity(context, MainActivity.class);
            dismiss();
        }
    }

    @Override
    public void onCurrencyClicked(@Nullable Currency currency) {
        // A null currency leaves both the selection and the change flag untouched, but the
        // analytics event below is still logged, with a null value.
        if (currency != null) {
            selectedCurrency = currency;
            if (!hasChanged) {
                hasChanged = true;
            }
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("Currency", currency);
        Analytics.logEvent("Currency Changed", data);
    }

    private void logEvent() {
        // Nothing is logged unless Utils.isNotEmpty accepts referralScreen, which stays null when
        // the fragment was created without arguments.
        if (!Utils.isNotEmpty(referralScreen))
            return;

        final Map<String, Object> eventProps = new HashMap<>();
        eventProps.put("CurrentScreen", "DefaultCurrencySettings");
        eventProps.put("ReferralScreen", referralScreen);
        Analytics.logEvent("Screenview", eventProps);
    }
}
