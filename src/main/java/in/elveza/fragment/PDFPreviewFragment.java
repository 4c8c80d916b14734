/*
 * Shows a PDF from a file path in a dialog with a paged viewer, a Share PDF button and a Cancel
 * button. getInstance stores the path in the arguments, onCreate reads it back, and onCreateDialog
 * builds the viewer from it. The share callback is held only in a field set by setListener, so a
 * recreated fragment has none until setListener is called again, and Share then shows an error
 * toast instead. The viewer's adapter is closed in onDestroy.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

public class PDFPreviewFragment extends DialogFragment {
    /**
     * Set only through setListener; null until then.
     */
    private SharePDFInterface sharePDFInterface;
    private PDFViewPager pdfViewPager;
    private String pdfPath;

    public static PDFPreviewFragment getInstance(final String path) {
        PDFPreviewFragment fragment = new PDFPreviewFragment();
        Bundle bundle = new Bundle();
        // The same "PDFPath" key is read by onCreate and onActivityCreated and written by
        // onSaveInstanceState.
        bundle.putString("PDFPath", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        final Bundle args = getArguments();
        if (args != null) {
            pdfPath = args.getString("PDFPath");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built from pdfPath, which onCreate has already set; onDestroy reads this field later to
        // close the adapter.
        pdfViewPager = new PDFViewPager(getActivity(), pdfPath);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(pdfViewPager);
        // Share hands the path to the listener, or shows a toast when there is none; either way
        // the dialog closes.
        builder.setPositiveButton("Share PDF", (dialogInterface, which) -> {
            if (sharePDFInterface != null) {
                sharePDFInterface.sendPDF(pdfPath);
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), "There might be error. Please try after some time.", Toast.LENGTH_SHORT).show();
                }
            }
            dialogInterface.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss());
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("PDFPath", pdfPath);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored instance takes the path from the saved state. A fresh one shows the error
        // toast when the path is empty or no listener was set before this callback.
        if (savedInstanceState != null) {
            pdfPath = savedInstanceState.getString("PDFPath");
        } else if (Utils.isNotEmpty(pdfPath) && sharePDFInterface != null) {
            // Path and listener are set; nothing to report.
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(), "There might be error. Please try after some time.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setListener(final SharePDFInterface sharePDFInterface) {
        this.sharePDFInterface = sharePDFInterface;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The viewer's adapter is cast to PDFPagerAdapter so that its close method can be called
        // when the fragment is destroyed.
        if (pdfViewPager.getAdapter() != null) {
            ((PDFPagerAdapter) pdfViewPager.getAdapter()).close();
        }
    }

    /**
     * Receives the PDF path when the user taps Share PDF.
     */
    public interface SharePDFInterface {
        void sendPDF(String path);
    }
}
