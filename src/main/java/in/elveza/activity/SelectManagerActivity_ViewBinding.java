/*
 * Wires SelectManagerActivity to its layout. The constructor looks up the toolbar, chip group,
 * selected section, input layout, autocomplete field and progress bar and stores them in the
 * activity's fields. It routes clicks on the autocomplete field to showManager and clicks on the
 * save view to onSaveClick. unbind may be called once; it nulls those fields and detaches both
 * listeners.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class SelectManagerActivity_ViewBinding implements Unbinder {
  private SelectManagerActivity target;

  /**
   * References to the save and autocomplete views, kept only so that unbind can remove their
   * listeners.
   */
  private View view2131365346;

  private View view2131364407;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public SelectManagerActivity_ViewBinding(SelectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectManagerActivity_ViewBinding(final SelectManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", LinearLayout.class);
    target.managerInputLayout = Utils.findRequiredViewAsType(source, R.id.manager_input_layout, "field 'managerInputLayout'", TextInputLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an AutoCompleteTextView.
    view = Utils.findRequiredView(source, R.id.manager, "field 'managersView' and method 'showManager'");
    target.managersView = Utils.castView(view, R.id.manager, "field 'managersView'", AutoCompleteTextView.class);
    view2131364407 = view;
    // Clicks are debounced, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showManager();
      }
    });
    target.elveZaProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'elveZaProgressBar'", ElveZaProgressBar.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view2131365346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through to match onSaveClick's parameter.
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectManagerActivity target = this.target;
    // Calling unbind again fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.chipGroup = null;
    target.selectedLayout = null;
    target.managerInputLayout = null;
    target.managersView = null;
    target.elveZaProgressBar = null;

    view2131364407.setOnClickListener(null);
    view2131364407 = null;
    view2131365346.setOnClickListener(null);
    view2131365346 = null;
  }
}
