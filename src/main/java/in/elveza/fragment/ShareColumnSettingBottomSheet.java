/*
 * Lets the user pick which outstanding-report columns go into a PDF, text or Excel share, and
 * saves that choice for the current company. onCreateView injects the context, loads the company
 * and builds one checkbox row per share type found in the stored column map. Each checkbox toggle
 * edits that map in place through updateColumnList and marks the sheet as changed. Nothing is
 * stored until onSave writes the whole map back through OutstandingSetting, and closing with
 * unsaved toggles first asks whether to save or discard.
 */
package in.elveza.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.ScreenUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class ShareColumnSettingBottomSheet extends BottomSheetDialogFragment {

    /**
     * Maps each share type to its selected column names and is replaced in setView by the map
     * loaded for the company; toggles mutate its lists directly, and onSave persists it as it
     * stands.
     */
    private Map<String, List<String>> columnMap = new LinkedHashMap<>();

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @Inject
    public Context context;

    private CompanyObject companyObject;
    private OutstandingSetting outstandingSetting;
    /**
     * Set on the first toggle and never cleared, so toggling a box back to its starting state
     * still brings up the save prompt on close.
     */
    private boolean hasChanged;

    public static ShareColumnSettingBottomSheet getInstance() {
        return new ShareColumnSettingBottomSheet();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_share_column_setting_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before the company lookup, because context is the injected field.
        Injector.getComponent().inject(this);
        companyObject = CompanyObject.getCurrCompany(context);
        // Without a current company the sheet closes and the app is sent to ChangeCompanyActivity;
        // the early return means no rows are built.
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }
        // Posted so the parent's CoordinatorLayout params exist; dragging is turned off and the
        // peek height is set to the height ScreenUtils reports, so the sheet cannot be dragged
        // down.
        view.post(() -> {
            final View parent = ((View) view.getParent());
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            final CoordinatorLayout.Behavior behavior = params.getBehavior();
            final ScreenUtils screenUtils = new ScreenUtils(getActivity());
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setDraggable(false);
                bottomSheetBehavior.setPeekHeight(screenUtils.getHeight());
            }
        });
        setView();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        // With unsaved toggles the user is asked first; otherwise the sheet closes only while
        // Utils.isActivityRunning accepts the host activity.
        if (hasChanged) {
            askConfirmation();
        } else {
            if (Utils.isActivityRunning(getActivity())) {
                dismiss();
            }
        }
    }

    private void setView() {
        final ArrayList<String> columnList = new ArrayList<>();
        columnList.addAll(OutstandingSetting.COLUMN_RATIO_MAP.keySet());
        outstandingSetting = OutstandingSetting.getOutstandingSettings(context, companyObject.realmGet$companyId());
        // Rows appear in the fixed order PDF, text, Excel, and a share type missing from the
        // loaded map gets no row.
        columnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());
        List<String> columnList1 = columnMap.get(OutstandingSetting.PDF);
        if (columnList1 != null) {
            inflateView(context.getResources().getString(R.string.pdf), columnList1);
        }
        columnList1 = columnMap.get(OutstandingSetting.TEXT);
        if (columnList1 != null) {
            inflateView(context.getResources().getString(R.string.text), columnList1);
        }
        columnList1 = columnMap.get(OutstandingSetting.CSV);
        if (columnList1 != null) {
            inflateView(context.getResources().getString(R.string.excel), columnList1);
        }
    }

    /**
     * The label passed in is shown as the row title and is also matched back, ignoring case,
     * against the same string resources to recover the share type key; a label matching none
     * leaves shareType null.
     */
    private void inflateView(final String viewFor, List<String> columnList) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        @SuppressLint("InflateParams") final View inflatedLayout = inflater.inflate(R.layout.row_share_column_setting, null);
        final TextView title = inflatedLayout.findViewById(R.id.type_text);
        final ElveZaTitleCheckboxView dateTV = inflatedLayout.findViewById(R.id.biz_date_checkbox_view);
        final ElveZaTitleCheckboxView refNoTV = inflatedLayout.findViewById(R.id.biz_ref_no_checkbox_view);
        final ElveZaTitleCheckboxView pendingAmountTV = inflatedLayout.findViewById(R.id.biz_pending_amount_checkbox_view);
        final ElveZaTitleCheckboxView dueDateTV = inflatedLayout.findViewById(R.id.biz_due_date_checkbox_view);
        final ElveZaTitleCheckboxView overdueDateTV = inflatedLayout.findViewById(R.id.biz_overdue_date_checkbox_view);
        String shareType = null;
        if (Utils.isNotEmpty(viewFor)) {
            title.setText(viewFor);
            if (viewFor.equalsIgnoreCase(context.getResources().getString(R.string.pdf))) {
                shareType = OutstandingSetting.PDF;
            } else if (viewFor.equalsIgnoreCase(context.getResources().getString(R.string.text))) {
                shareType = OutstandingSetting.TEXT;
            } else if (viewFor.equalsIgnoreCase(context.getResources().getString(R.string.excel))) {
                shareType = OutstandingSetting.CSV;
            }
            // Checkboxes take their state from the stored list before any listener is attached, so
            // these initial states never reach updateColumnList or set hasChanged.
            dateTV.setChecked(columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE));
            refNoTV.setChecked(columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO));
            pendingAmountTV.setChecked(columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT));
            dueDateTV.setChecked(columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON));
            overdueDateTV.setChecked(columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS));

            // Each listener captures its row's share type, so toggles in the PDF row edit only the
            // PDF list.
            final String finalShareType = shareType;
            dateTV.setOnCheckChangeListener((buttonView, isChecked) -> {
                updateColumnList(finalShareType, OutstandingSetting.SHARE_COLUMN_DATE, isChecked);
            });

            refNoTV.setOnCheckChangeListener((buttonView, isChecked) -> {
                updateColumnList(finalShareType, OutstandingSetting.SHARE_COLUMN_REF_NO, isChecked);
            });

            pendingAmountTV.setOnCheckChangeListener((buttonView, isChecked) -> {
                updateColumnList(finalShareType, OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT, isChecked);
            });

            dueDateTV.setOnCheckChangeListener((buttonView, isChecked) -> {
                updateColumnList(finalShareType, OutstandingSetting.SHARE_COLUMN_DUE_ON, isChecked);
            });

            overdueDateTV.setOnCheckChangeListener((buttonView, isChecked) -> {
                updateColumnList(finalShareType, OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS, isChecked);
            });
        }
        // The row is added even when the label is empty; it then keeps the layout's defaults and
        // has no listeners.
        contentLayout.addView(inflatedLayout);
    }

    /**
     * Shown only while the activity is running; Discard closes the sheet and leaves the map
     * changes unsaved, while Save runs onSave, which persists the map and closes.
     */
    private void askConfirmation() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            Objects.requireNonNull(activity);
            Context context = activity;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,
                    R.style.AlertDialogTheme);

            alertDialogBuilder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (di, i) -> {
                        di.dismiss();
                        dismiss();
                    })
                    .setPositiveButton(R.string.save, (di, i) -> {
                        di.dismiss();
                        onSave();
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    @OnClick(R.id.save_button)
    public void onSave() {
        // Writes the whole in-memory map, including lists for types that were never touched, then
        // persists the setting under the current company id.
        outstandingSetting.setShareColumns(columnMap);
        OutstandingSetting.setOutstandingSettings(context, outstandingSetting, companyObject.realmGet$companyId());
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Edits the list for shareType in place: an add skips a column that is already present, and a
     * remove drops every entry equal to it ignoring case. For example, a PDF list holding
     * SHARE_COLUMN_DATE and SHARE_COLUMN_REF_NO becomes just SHARE_COLUMN_DATE when the ref-no box
     * is unchecked, and checking date again leaves it unchanged. The final put stores the same
     * list object back.
     */
    private void updateColumnList(final String shareType, final String column, final boolean isAdd) {
        if (!hasChanged) {
            hasChanged = true;
        }
        List<String> columnList = columnMap.get(shareType);
        if (isAdd) {
            if (columnList != null && !columnList.contains(column)) {
                columnList.add(column);
            }
        } else {
            removeColumnFromList(columnList, column);
        }
        columnMap.put(shareType, columnList);
    }

    /**
     * Removes through the iterator so entries can be dropped during the walk without
     * ConcurrentModificationException; every case-insensitive match goes, not just the first.
     */
    private void removeColumnFromList(final List<String> columnList, final String column) {
        final Iterator<String> eventColumnIterator = columnList.iterator();
        while (eventColumnIterator.hasNext()) {
            final String eventColumn = eventColumnIterator.next();
            if (eventColumn.equalsIgnoreCase(column)) {
                eventColumnIterator.remove();
            }
        }
    }
}
