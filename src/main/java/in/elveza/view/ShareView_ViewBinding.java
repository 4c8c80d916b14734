/*
 * Wires a ShareView to the child views found under a source view and sends taps on four icons
 * (pdf, excel, text, print) to the matching ShareView handler methods. The constructor fills each
 * target field by resource id and fails at once if a required view is missing or has the wrong
 * type. unbind undoes all of it. It nulls every target field, removes the four click listeners,
 * and may run only once per binding.
 */
package in.elveza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ShareView_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/cleared flag: non-null until unbind, which sets it to null so a second
   * unbind can be detected.
   */
  private ShareView target;

  /**
   * This and the three fields below keep the clickable icon views separately from the target, so
   * unbind can still reach them to remove listeners after nulling the target's fields.
   */
  private View view7f0a0633;

  private View view7f0a0637;

  private View view7f0a063a;

  private View view7f0a063b;

  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;

    View view;
    target.pdfLayout = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'pdfLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the description names both and
    // any lookup error points at each.
    view = Utils.findRequiredView(source, R.id.icon_pdf, "field 'iconPdf' and method 'onPdfClick'");
    target.iconPdf = Utils.castView(view, R.id.icon_pdf, "field 'iconPdf'", ImageView.class);
    view7f0a0633 = view;
    // The debouncing listener swallows rapid repeat taps, so one burst calls onPdfClick once. It
    // captures the final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfClick();
      }
    });
    target.pdfTextView = Utils.findRequiredViewAsType(source, R.id.pdf_text, "field 'pdfTextView'", TextView.class);
    target.csvLayout = Utils.findRequiredViewAsType(source, R.id.csv_layout, "field 'csvLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_excel, "field 'iconExcel' and method 'onCsvClick'");
    target.iconExcel = Utils.castView(view, R.id.icon_excel, "field 'iconExcel'", ImageView.class);
    view7f0a0637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCsvClick();
      }
    });
    target.excelTextView = Utils.findRequiredViewAsType(source, R.id.excel_text, "field 'excelTextView'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_text, "field 'iconText' and method 'onTextClick'");
    target.iconText = Utils.castView(view, R.id.icon_text, "field 'iconText'", ImageView.class);
    view7f0a063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick();
      }
    });
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.text_text, "field 'textTextView'", TextView.class);
    target.printLayout = Utils.findRequiredViewAsType(source, R.id.print_layout, "field 'printLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_print, "field 'iconPrint' and method 'onPrintClick'");
    target.iconPrint = Utils.castView(view, R.id.icon_print, "field 'iconPrint'", ImageView.class);
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick();
      }
    });
    target.printTextView = Utils.findRequiredViewAsType(source, R.id.print_text, "field 'printTextView'", TextView.class);
    target.appLayout = Utils.findRequiredViewAsType(source, R.id.app_layout, "field 'appLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareView target = this.target;
    // The target is nulled before the fields, so any later call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfLayout = null;
    target.iconPdf = null;
    target.pdfTextView = null;
    target.csvLayout = null;
    target.iconExcel = null;
    target.excelTextView = null;
    target.textLayout = null;
    target.iconText = null;
    target.textTextView = null;
    target.printLayout = null;
    target.iconPrint = null;
    target.printTextView = null;
    target.appLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the ShareView reachable.
    view7f0a0633.setOnClickListener(null);
    view7f0a0633 = null;
    view7f0a0637.setOnClickListener(null);
    view7f0a0637 = null;
    view7f0a063a.setOnClickListener(null);
    view7f0a063a = null;
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
  }
}
