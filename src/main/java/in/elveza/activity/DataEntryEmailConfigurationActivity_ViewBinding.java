/*
 * Connects DataEntryEmailConfigurationActivity's view fields and click handlers to views found by
 * id under a root view, and undoes this in unbind. Each lookup fails if a required id is missing
 * or has a different view type, and the error message names the field. The add button calls
 * addEmailClick and the floating button calls saveEmailList, each through a
 * DebouncingOnClickListener that ignores a rapid repeat click.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class DataEntryEmailConfigurationActivity_ViewBinding implements Unbinder {
  private DataEntryEmailConfigurationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from the add button and the floating
   * button.
   */
  private View addEmailBtnView;

  private View fabView;

  /**
   * Views are searched under the window's decor view, so the content view must already be set.
   */
  public DataEntryEmailConfigurationActivity_ViewBinding(
      DataEntryEmailConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataEntryEmailConfigurationActivity_ViewBinding(
      final DataEntryEmailConfigurationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.totalPurchaseQuantity, "field 'toolbar'",
            Toolbar.class);
    target.emailConfigSwitch =
        Utils.findRequiredViewAsType(source, R.id.end, "field 'emailConfigSwitch'",
            SwitchCompat.class);
    target.detailedLayout =
        Utils.findRequiredViewAsType(source, R.id.device, "field 'detailedLayout'",
            RelativeLayout.class);
    target.emailDescText =
        Utils.findRequiredViewAsType(source, R.id.email_switch, "field 'emailDescText'",
            TextView.class);
    target.emailText =
        Utils.findRequiredViewAsType(source, R.id.endGroup, "field 'emailText'", EditText.class);
    target.emailsLayout =
        Utils.findRequiredViewAsType(source, R.id.end_padder, "field 'emailsLayout'",
            RecyclerView.class);
    // The add button is looked up once and used both as the addEmailBtn field and as the click
    // target; a failed lookup's message names both uses.
    view =
        Utils.findRequiredView(source, R.id.add_follow_up_icon, "field 'addEmailBtn' and method 'addEmailClick'");
    target.addEmailBtn =
        Utils.castView(view, R.id.add_follow_up_icon, "field 'addEmailBtn'", TextView.class);
    addEmailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmailClick();
      }
    });
    target.emailTitle =
        Utils.findRequiredViewAsType(source, R.id.endDate, "field 'emailTitle'", TextView.class);
    // The floating button is handled the same way as the add button: it is stored as fab, and
    // clicks call saveEmailList.
    view =
        Utils.findRequiredView(source, R.id.fab_add_follow_up, "field 'fab' and method 'saveEmailList'");
    target.fab =
        Utils.castView(view, R.id.fab_add_follow_up, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveEmailList();
      }
    });
    target.bizProgressBar =
        Utils.findRequiredViewAsType(source, R.id.blocking, "field 'bizProgressBar'",
            ElveZaProgressBar.class);
  }

  /**
   * Clears every bound field and both click listeners, so the views no longer hold the activity. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DataEntryEmailConfigurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailConfigSwitch = null;
    target.detailedLayout = null;
    target.emailDescText = null;
    target.emailText = null;
    target.emailsLayout = null;
    target.addEmailBtn = null;
    target.emailTitle = null;
    target.fab = null;
    target.bizProgressBar = null;

    addEmailBtnView.setOnClickListener(null);
    addEmailBtnView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
