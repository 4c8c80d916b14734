/*
 * Shows a bottom sheet with two sample sentences about how decimal sales amounts are displayed,
 * each ending in a sample amount drawn in the primary colour through HTML. onCreateView inflates
 * the layout, binds the two text views and the close icon with ButterKnife, then fills both texts;
 * tapping the close icon dismisses the sheet.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;

public class DecimalAmountBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only through setContext; the colour lookups below use requireContext() instead.
     */
    private Context context;

    @BindView(R.id.first_amount_example_view)
    TextView firstAmountExampleView;

    @BindView(R.id.second_amount_example_view)
    TextView secondAmountExampleView;

    /**
     * Builds an instance with no arguments.
     */
    public static DecimalAmountBottomSheetFragment getInstance(){
        return new DecimalAmountBottomSheetFragment();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_show_amount_in_decimal_bottom_sheet, container, false);
        // Binding must come before the setText calls, because both TextView fields stay null until
        // ButterKnife assigns them here.
        ButterKnife.bind(this, view);

        // The colour is looked up with the attached context, which a sheet re-created by the
        // system also has. The sample amount is appended as HTML in the primary colour.
        String firstExampleText = getString(R.string.if_your_total_sales_amount_is_in_decimal_it) + " " +
                "<font color='"+ ContextCompat.getColor(requireContext(), R.color.colorPrimary)+"'>Rs.28,4679.8894.</font> ";
        // The result is styled text rather than a plain string, so the font tag changes the colour
        // of only the sample amount and is not shown as literal markup.
        firstAmountExampleView.setText(Html.fromHtml(firstExampleText));

        String secondExampleText = getString(R.string.if_you_select_show_upto_decimal) + " " +
                "<font color='"+ ContextCompat.getColor(requireContext(), R.color.colorPrimary)+"'>Rs.28,467.88.</font> ";
        secondAmountExampleView.setText(Html.fromHtml(secondExampleText));

        return view;
    }

    /**
     * Called through the click listener that the binding class sets on the close icon.
     */
    @OnClick(R.id.ic_close)
    protected void close() {
        dismiss();
    }
}
