/*
 * Connects the print-size bottom sheet's layout to its fragment. The constructor finds one print
 * button and four size radio buttons in the inflated view and stores each on the target. It routes
 * each one's clicks to a matching handler on the target. Each clickable view is also kept in a
 * field of its own so that unbind can detach its listener. unbind clears the target's view fields
 * and every listener, and it throws if called a second time.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public class ListPrintSizeBottomSheetFragment_ViewBinding implements Unbinder {
    private ListPrintSizeBottomSheetFragment target;

    /**
     * Held only so unbind can remove the listener later. The same view object is also stored in
     * target.printButton.
     */
    private View view7f0a0c74;

    private View view7f0a0014;

    private View view7f0a12be;

    private View view7f0a11e0;

    private View view7f0a0702;

    public ListPrintSizeBottomSheetFragment_ViewBinding(final ListPrintSizeBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with a message that names
        // the field and method needing it. A layout without this id therefore fails at bind time,
        // not on the first click.
        view = Utils.findRequiredView(source, R.id.print_view, "field 'printButton' and method 'onPrintClick'");
        // castView checks the view's class, so a print_view that is not a MaterialButton throws
        // here.
        target.printButton = Utils.castView(view, R.id.print_view, "field 'printButton'", MaterialButton.class);
        view7f0a0c74 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished, so a quick double tap calls onPrintClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrintClick();
            }
        });
        // Each of the four size buttons goes through the same steps: find, cast, store on the
        // target, keep for unbind, attach a listener. This binding does not link the buttons to
        // each other and never sets a checked state.
        view = Utils.findRequiredView(source, R.id.a4_size_view, "field 'a4SizeView' and method 'onA4SizeClick'");
        target.a4SizeView = Utils.castView(view, R.id.a4_size_view, "field 'a4SizeView'", RadioButton.class);
        view7f0a0014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onA4SizeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.two_inch_view, "field 'twoInchView' and method 'onTwoSizeClick'");
        target.twoInchView = Utils.castView(view, R.id.two_inch_view, "field 'twoInchView'", RadioButton.class);
        view7f0a12be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwoSizeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.three_inch_view, "field 'threeInchView' and method 'onThreeSizeClick'");
        target.threeInchView = Utils.castView(view, R.id.three_inch_view, "field 'threeInchView'", RadioButton.class);
        view7f0a11e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThreeSizeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.four_inch_view, "field 'fourInchView' and method 'onFourInchSizeClick'");
        target.fourInchView = Utils.castView(view, R.id.four_inch_view, "field 'fourInchView'", RadioButton.class);
        view7f0a0702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourInchSizeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ListPrintSizeBottomSheetFragment target = this.target;
        // The target is copied to a local and the field is nulled before any work, so a second
        // call fails fast with IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views of a layout that is being
        // torn down.
        target.printButton = null;
        target.a4SizeView = null;
        target.twoInchView = null;
        target.threeInchView = null;
        target.fourInchView = null;

        // Clearing the listeners removes the anonymous click handlers, which capture target, from
        // the views.
        view7f0a0c74.setOnClickListener(null);
        view7f0a0c74 = null;
        view7f0a0014.setOnClickListener(null);
        view7f0a0014 = null;
        view7f0a12be.setOnClickListener(null);
        view7f0a12be = null;
        view7f0a11e0.setOnClickListener(null);
        view7f0a11e0 = null;
        view7f0a0702.setOnClickListener(null);
        view7f0a0702 = null;
    }
}
