/*
 * View binding for the add-company sheet that finds the close icon in the inflated layout, keeps a
 * reference to it, and routes its clicks to the fragment's close method. unbind clears the target,
 * removes the click listener, and throws if it is called twice.
 */
package in.elveza.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class AddCompanyBottomSheetFragment_ViewBinding implements Unbinder {
    private AddCompanyBottomSheetFragment target;

    private View closeView;

    public AddCompanyBottomSheetFragment_ViewBinding(final AddCompanyBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        closeView =
            view = Utils.findRequiredView(source, R.id.ic_close, "method 'close'");
        // The debouncing listener ignores a click that follows another too closely, so close()
        // isn't run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops its captured reference to the fragment, so the view no
        // longer holds it.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
