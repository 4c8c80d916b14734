/*
 * Shows a dialog of export choices with PDF, spreadsheet, text and print icons. The options list
 * passed to newInstance travels through the arguments bundle. onCreateView hides the PDF,
 * spreadsheet and text icons, reveals each one whose key is in the list, and shows the share row
 * only if at least one was revealed. Each tap calls the matching listener set through
 * setListeners, if any, and then closes the dialog.
 */
package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.elveza.R;
import in.elveza.framework.Injector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharePrintOptionView extends DialogFragment implements View.OnClickListener {
    @Inject
    public Context context;
    private OnSharePdfClicked onSharePdfClicked;
    private OnShareExcelClicked onShareExcelClicked;
    private OnShareTextClicked onShareTextClicked;
    private OnPrintClicked onPrintClicked;
    /**
     * These keys are matched with List.contains, so the option strings must equal them exactly,
     * case included; PRINT is not checked when deciding visibility.
     */
    public static String PDF = "PDF";
    public static String CSV = "CSV";
    public static String TEXT = "TEXT";
    public static String PRINT = "PRINT";

    public SharePrintOptionView() {
        Injector.getComponent().inject(this);
    }

    /**
     * The list is cast to ArrayList to go into the bundle, so callers pass an ArrayList or null; a
     * null list leaves all three share icons hidden.
     */
    public static SharePrintOptionView newInstance(final List<String> options) {
        SharePrintOptionView fragment = new SharePrintOptionView();
        Bundle args = new Bundle();
        args.putStringArrayList("options", (ArrayList<String>) options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    // Back always closes the dialog; getDialog here is the fragment's own dialog.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            };
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.view_share_print_option, container, false);

        ImageView iconPdf = (ImageView) view.findViewById(R.id.icon_pdf);
        ImageView iconExcel = (ImageView) view.findViewById(R.id.icon_excel);
        ImageView iconText = (ImageView) view.findViewById(R.id.icon_text);
        ImageView iconPrint = (ImageView) view.findViewById(R.id.icon_print);
        RelativeLayout layoutShare = (RelativeLayout) view.findViewById(R.id.share_layout);

        List<String> options = null;
        boolean isShareVisible = false;
        if (getArguments() != null) {
            options = getArguments().getStringArrayList("options");
        }

        // Hidden first so that an icon shows only when its key is in the list; the print icon
        // keeps the visibility set in the layout.
        iconPdf.setVisibility(View.GONE);
        iconPdf.setOnClickListener(this);
        iconExcel.setVisibility(View.GONE);
        iconExcel.setOnClickListener(this);
        iconText.setVisibility(View.GONE);
        iconText.setOnClickListener(this);
        iconPrint.setOnClickListener(this);
        if (options != null) {
            if (options.contains(PDF)) {
                iconPdf.setVisibility(View.VISIBLE);
                isShareVisible = true;
            }
            if (options.contains(CSV)) {
                iconExcel.setVisibility(View.VISIBLE);
                isShareVisible = true;

            }
            if (options.contains(TEXT)) {
                iconText.setVisibility(View.VISIBLE);
                isShareVisible = true;
            }
        }
        // Example: options [CSV] shows only the spreadsheet icon plus the share row, while [PRINT]
        // or null hides the whole share row.
        if (isShareVisible) {
            layoutShare.setVisibility(View.VISIBLE);
        }else{
            layoutShare.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.icon_excel:
                    // Each branch null-checks its listener, so a dialog shown without setListeners
                    // still closes on any tap.
                    if (onShareExcelClicked != null) {
                        onShareExcelClicked.onShareExcelClicked();
                    }
                    dismiss();
                    break;
                case R.id.icon_pdf:
                    if (onSharePdfClicked != null) {
                        onSharePdfClicked.onSharePdfClicked();
                    }
                    dismiss();
                    break;
                case R.id.icon_print:
                    if (onPrintClicked != null) {
                        onPrintClicked.onPrintClicked();
                    }
                    dismiss();
                    break;
                case R.id.icon_text:
                    if (onShareTextClicked != null) {
                        onShareTextClicked.onShareTextClicked();
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Replaces all four listeners at once; any of them may be null, in which case its icon only
     * dismisses the dialog.
     */
    public void setListeners(final OnSharePdfClicked onSharePdfClicked, final OnShareExcelClicked onShareExcelClicked
            , final OnShareTextClicked onShareTextClicked, final OnPrintClicked onPrintClicked) {
        this.onSharePdfClicked = onSharePdfClicked;
        this.onShareExcelClicked = onShareExcelClicked;
        this.onShareTextClicked = onShareTextClicked;
        this.onPrintClicked = onPrintClicked;
    }

    public interface OnSharePdfClicked {
        void onSharePdfClicked();
    }


    public interface OnShareExcelClicked {
        void onShareExcelClicked();

    }


    public interface OnShareTextClicked {
        void onShareTextClicked();
    }

    public interface OnPrintClicked {
        void onPrintClicked();
    }


}
