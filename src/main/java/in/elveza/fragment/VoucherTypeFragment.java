/*
 * Shows a dialog of checkboxes for voucher type names, plus an "All Voucher Types" box, and
 * returns the checked names to a listener on Submit. onCreate builds the name list from
 * VoucherType's hard-coded types plus two material entries and reads the previously selected names
 * from the arguments. onCreateDialog adds one box per name and re-checks the earlier choices by
 * simulating clicks, so the selection list fills through the same path as a tap. The click
 * handlers share selectedVoucherTypeNames, allCBs and the all box, and checkAllClicked keeps the
 * all box in step with the list size. Cancel returns nothing.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.realm.VoucherType;

import java.util.ArrayList;
import java.util.List;

public class VoucherTypeFragment extends DialogFragment {
    private ArrayList<String> previousSelectedVoucherTypes;
    private ArrayList<String> voucherNames = new ArrayList<>();
    private List<CheckBox> allCBs;
    private ArrayList<String> selectedVoucherTypeNames;
    private VoucherTypeInterface voucherTypeInterface;
    private CheckBox all;

    public static VoucherTypeFragment getInstance(ArrayList<String> selectedVoucherTypeNames) {
        VoucherTypeFragment voucherTypeFragment = new VoucherTypeFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("voucherTypes", selectedVoucherTypeNames);
        voucherTypeFragment.setArguments(args);
        return voucherTypeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        Bundle args = getArguments();
        // Without arguments, no name starts out selected.
        if(args != null) {
            previousSelectedVoucherTypes = args.getStringArrayList("voucherTypes");
        } else {
            previousSelectedVoucherTypes = new ArrayList<>();
        }
        // The two material entries are appended after the hard-coded types, so they appear last;
        // the all handler appends the same two, so both lists have equal sizes for
        // checkAllClicked.
        voucherNames = VoucherType.getHardCodedVoucherTypes();
        voucherNames.add("Material In");
        voucherNames.add("Material Out");
        allCBs = new ArrayList<>();
        selectedVoucherTypeNames = new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_voucher_type, null);
        LinearLayout voucherLayout = dialogView.findViewById(R.id.voucher_layout);

        View allCheckBoxLayout = getActivity().getLayoutInflater().inflate(R.layout.view_checkbox, null);
        all = allCheckBoxLayout.findViewById(R.id.voucher_type);
        all.setText("All Voucher Types");
        // The click has already toggled the box, so the setChecked call keeps its new state, and
        // the selection is then rebuilt from scratch.
        all.setOnClickListener(view1 -> {
            all.setChecked(all.isChecked());
            selectedVoucherTypeNames = new ArrayList<>();

            // setChecked on the per-type boxes doesn't fire their click listeners, so the list is
            // filled here directly with every name; when unchecked, the boxes are cleared and the
            // list stays empty.
            if(all.isChecked()) {
                for(CheckBox checkBox : allCBs) {
                    checkBox.setChecked(true);
                    selectedVoucherTypeNames = VoucherType.getHardCodedVoucherTypes();
                    selectedVoucherTypeNames.add("Material In");
                    selectedVoucherTypeNames.add("Material Out");
                    checkAllClicked();
                }
            } else {
                for (CheckBox checkBox : allCBs){
                    checkBox.setChecked(false);
                }
            }
        });
        voucherLayout.addView(allCheckBoxLayout);

        for(String voucherName : voucherNames) {
            View checkboxLayout = getActivity().getLayoutInflater().inflate(R.layout.view_checkbox, null);
            CheckBox checkBox = checkboxLayout.findViewById(R.id.voucher_type);
            checkBox.setText(voucherName);
            // The name is stored as the tag so the shared handler code can read it back from the
            // clicked view.
            checkBox.setTag(voucherName);

            checkBox.setOnClickListener(v -> {
                checkBox.setChecked(checkBox.isChecked());
                if(checkBox.isChecked()) {
                    // Each tick appends one name; checkAllClicked then ticks the all box once the
                    // counts match, for example when ticking the tenth of 10 names gives 10 of 10.
                    selectedVoucherTypeNames.add(v.getTag().toString());
                    checkAllClicked();
                } else {
                    // Unticking removes the first matching entry from the list.
                    int removeIndex = selectedVoucherTypeNames.indexOf(v.getTag().toString());
                    if (selectedVoucherTypeNames.size() != 0) {
                        selectedVoucherTypeNames.remove(removeIndex);
                        checkAllClicked();
                    }
                }
            });

            allCBs.add(checkBox);
            voucherLayout.addView(checkboxLayout);

            if(previousSelectedVoucherTypes.contains(voucherName)) {
                // performClick toggles the box and runs the listener set just above, so an earlier
                // choice enters selectedVoucherTypeNames exactly as a tap would; the listener must
                // be set before this call.
                checkBox.performClick();
            }
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A listener passed to setListener takes precedence; otherwise the host activity
                // must implement VoucherTypeInterface, or this cast throws.
                if(voucherTypeInterface == null) {
                    voucherTypeInterface = (VoucherTypeInterface) getActivity();
                }

                voucherTypeInterface.setSelectedVoucherTypes(selectedVoucherTypeNames);
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return alertDialogBuilder.create();
    }

    /**
     * Decides by list size alone: equal sizes tick the all box, any other size unticks it, and
     * neither fires its click listener, so the other boxes keep their state.
     */
    private void checkAllClicked() {
        if(voucherNames.size() == selectedVoucherTypeNames.size()) {
            all.setChecked(true);
        } else {
            if(all.isChecked()){
                all.setChecked(false);
            }
        }
    }

    public void setListener(VoucherTypeInterface voucherTypeInterface) {
        this.voucherTypeInterface = voucherTypeInterface;
    }

    public interface VoucherTypeInterface {
        void setSelectedVoucherTypes(ArrayList<String> selectedVoucherTypes);
    }
}
