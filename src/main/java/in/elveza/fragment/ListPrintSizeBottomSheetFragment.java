/*
 * Lets the user pick a print size (A4, 2, 3 or 4 inch) for the current company. The choice fires
 * the matching listener callback and is saved as that company's default. onCreateView injects the
 * context, loads the current company and restores any saved size into the radio buttons, enabling
 * print only if a saved size exists. Tapping any size enables print. With no company selected, the
 * sheet dismisses and resets to the company selection screen.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import javax.inject.Inject;

public class ListPrintSizeBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.three_inch_view)
    public RadioButton threeInchView;
    @BindView(R.id.a4_size_view)
    public RadioButton a4SizeView;
    @BindView(R.id.two_inch_view)
    public RadioButton twoInchView;
    @BindView(R.id.print_view)
    public MaterialButton printButton;
    @BindView(R.id.four_inch_view)
    public RadioButton fourInchView;
    /**
     * Must be set before print is tapped, because onPrintClick calls it without a null check.
     */
    private PrintSizeListener sizeListener;
    /**
     * Set in onCreateView, and its id forms the settings key; company id 42, for example, gives
     * "42_printer_default_setting".
     */
    private CompanyObject companyObject;

    public static ListPrintSizeBottomSheetFragment getInstance() {
        return new ListPrintSizeBottomSheetFragment();
    }

    public void setListener(final PrintSizeListener listener) {
        this.sizeListener = listener;
    }

    @Inject
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstance) {
        View view = inflator.inflate(R.layout.fragment_list_print_size_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // Injection follows binding but comes before the first use of context below.
        Injector.getComponent().inject(this);
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            // With no company, the toast, dismiss and reset all run, and the view is returned
            // without restoring any setting.
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }
        // Reads back the same "A4", "2_inch", "3_inch" or "4_inch" strings that onPrintClick
        // writes.
        String printerDefaultSetting = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() +"_printer_default_setting");
        if (Utils.isNotEmpty(printerDefaultSetting)) {
            if ("A4".equalsIgnoreCase(printerDefaultSetting)) {
                a4SizeView.setChecked(true);
            } else if ("2_inch".equalsIgnoreCase(printerDefaultSetting)) {
                twoInchView.setChecked(true);
            } else if ("3_inch".equalsIgnoreCase(printerDefaultSetting)) {
                threeInchView.setChecked(true);
            } else if ("4_inch".equalsIgnoreCase(printerDefaultSetting)) {
                fourInchView.setChecked(true);
            }
            // Any non-empty stored value enables print.
            printButton.setEnabled(true);
        } else {
            printButton.setEnabled(false);
        }
        return view;
    }

    @OnClick(R.id.a4_size_view)
    public void onA4SizeClick() {
        // Each size tap enables print, because a size is then selected.
        printButton.setEnabled(true);
    }

    @OnClick(R.id.two_inch_view)
    public void onTwoSizeClick() {
        printButton.setEnabled(true);
    }

    @OnClick(R.id.three_inch_view)
    public void onThreeSizeClick() {
        printButton.setEnabled(true);
    }

    @OnClick(R.id.four_inch_view)
    public void onFourInchSizeClick() {
        printButton.setEnabled(true);
    }

    @OnClick(R.id.print_view)
    public void onPrintClick() {
        String printerSetting = "";
        // Checks the buttons in the order A4, 2, 3 and 4 inch; the first checked one decides both
        // the callback and the saved value. If none is checked, no callback runs and an empty
        // string is saved.
        if (a4SizeView.isChecked()) {
            sizeListener.a4SizePrint();
            printerSetting = "A4";
        } else if (twoInchView.isChecked()) {
            sizeListener.twoInchSizePrint();
            printerSetting = "2_inch";
        } else if (threeInchView.isChecked()) {
            sizeListener.threeInchSizePrint();
            printerSetting = "3_inch";
        } else if (fourInchView.isChecked()) {
            sizeListener.fourInchSizePrint();
            printerSetting = "4_inch";
        }
        // Saved under the same per-company key that onCreateView reads, so the next opening
        // preselects this size.
        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_printer_default_setting", printerSetting);
        dismiss();
    }

    public interface PrintSizeListener {
        void a4SizePrint();

        void twoInchSizePrint();

        void threeInchSizePrint();

        void fourInchSizePrint();
    }
}
