/*
 * Paints a small filled dot on one layer of a layered icon and uses local config flags to show
 * that dot only until it has been dismissed. showBadge reuses the BadgeDrawable already in the
 * ic_badge layer or creates one. It installs the badge only while the given key's flag is unset
 * and the caller asks to show it. In every other case it sets the flag to true and zeroes the
 * radius so nothing is drawn. The public string constants are the keys passed to showBadge.
 */
package in.elveza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;

public class BadgeDrawable extends Drawable {
    /**
     * Each of these is a LocalConfig key for one badge. After a showBadge call that does not show
     * the badge, the key is true, and that badge is never installed again.
     */
    public static String MAIN_ACTIVITY_DRAWER_ICON = "main_activity_drawer_icon";
    public static String MAIN_ACTIVITY_MENU_SETTING = "main_activity_menu_settings";
    public static String MAIN_ACTIVITY_MENU_ADD_USER = "main_activity_menu_add_user";
    public static String INVOICE_ACTIVITY_CALENDAR_ICON = "invoice_activity_calendar_icon";
    public static String INVOICE_ACTIVITY_SORT_ICON = "invoice_activity_sort_icon";
    public static String INVOICE_ACTIVITY_SHARE_ICON = "invoice_activity_share_icon";
    public static String OUTSTANDING_ACTIVITY_SORT_ICON = "outstanding_activity_sort_icon";
    public static String OUTSTANDING_ACTIVITY_SHARE_ICON = "outstanding_activity_share_icon";
    public static String OUTSTANDING_ACTIVITY_OPTIONS_ICON = "outstanding_activity_options_icon";
    public static String ORDER_DETAIL_ACTIVITY_CALENDER_ICON = "order_detail_activity_calender_icon";
    public static String VIEW_DATE_SELECT = "view_date_select";
    public static String ORDER_DETAIL_ACTIVITY_INFO_ICON = "order_detail_activity_info_icon";
    public static String ORDER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON = "order_detail_activity_ledger_report_icon";
    public static String ORDER_ITEM_DETAIL_ACTIVITY_SHARE_ICON = "order_item_detail_activity_share_icon";
    public static String INVOICE_DETAIL_ACTIVITY_CALENDER_ICON = "invoice_detail_activity_calender_icon";
    public static String INVOICE_DETAIL_ACTIVITY_INFO_ICON = "invoice_detail_activity_info_icon";
    public static String INVOICE_DETAIL_ACTIVITY_LEDGER_REPORT_ICON = "invoice_detail_activity_ledger_report_icon";
    public static String INVOICE_DETAIL_ACTIVITY_SHARE_ICON = "invoice_detail_activity_share_icon";
    public static String INVENTORY_VOUCHER_DETAIL_ACTIVITY_CALENDER_ICON = "inventory_voucher_detail_activity_calender_icon";
    public static String INVENTORY_VOUCHER_DETAIL_ACTIVITY_INFO_ICON = "inventory_voucher_detail_activity_info_icon";
    public static String INVENTORY_VOUCHER_DETAIL_ACTIVITY_LEDGER_REPORT_ICON = "inventory_voucher_detail_activity_ledger_report_icon";
    public static String INVENTORY_VOUCHER_ITEM_DETAIL_ACTIVITY_SHARE_ICON = "inventory_voucher_item_detail_activity_share_icon";
    public static String CUSTOMER_ITEM_INVOICES_ACTIVITY_INFO_ICON = "customer_item_invoices_activity_info_icon";
    public static String TRANSACTION_DETAIL_ACTIVITY_CALENDER_ICON = "transaction_detail_activity_calender_icon";
    public static String TRANSACTION_DETAIL_ACTIVITY_INFO_ICON = "transaction_detail_activity_info_icon";
    public static String TRANSACTION_DETAIL_ACTIVITY_LEDGER_REPORT_ICON = "transaction_detail_activity_ledger_report_icon";
    public static String TRANSACTION_DETAIL_ACTIVITY_SHARE_ICON = "transaction_detail_activity_share_icon";
    public static String TRANSACTION_BILL_DETAIL_ACTIVITY_SHARE_ICON = "transaction_bill_detail_activity_share_icon";
    public static String CREATE_ORDER_ACTIVITY_SHARE_ICON = "create_order_activity_share_icon";
    public static String CREATE_ORDER_ACTIVITY_CLONE_ICON = "create_order_activity_clone_icon";
    public static String INVOICE_AUTO_SHARE_SETTING = "invoice_auto_share_setting";
    public static String CREATE_INVOICE_ACTIVITY_SHARE_ICON = "create_invoice_activity_share_icon";
    public static String CREATE_TRANSACTION_ACTIVITY_SHARE_ICON = "transaction_bill_detail_activity_share_icon";
    public static String CREATE_INVENTORY_VOUCHER_ACTIVITY_SHARE_ICON = "create_inventory_voucher_activity_share_icon";
    public static String CREATE_JOURNAL_VOUCHER_ENTRY_ACTIVITY_SHARE_ICON = "create_journal_voucher_entry_activity_share_icon";
    public static String BATCH_CLOSING_ACTIVITY_SHARE_ICON = "batch_closing_activity_share_icon";
    private final Paint mBadgePaint;
    /**
     * The circle's drawn radius in pixels. showBadge sets it to 0 to hide the dot without removing
     * the layer.
     */
    private int radius = 16;

    /**
     * Private, so instances come only from showBadge. The paint fills an anti-aliased circle in
     * the app's secondary colour.
     */
    private BadgeDrawable(Context context) {
        mBadgePaint = new Paint();
        mBadgePaint.setColor(ContextCompat.getColor(context, R.color.secondary));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // This local radius, a quarter of the larger side of the bounds, only positions the
        // centre. The circle itself is drawn with the radius field.
        float radius = Math.max(width, height) / 2.0f / 2.0f;
        // The centre uses only width and height, not bounds.left or bounds.top. For 48x48 bounds
        // the local radius is 12, so centerX = 48 - 12 - 1 + 5 = 40, centerY = 12 - 5 = 7, and a
        // circle of radius 16 is drawn there.
        float centerX = width - radius - 1 + 5;
        float centerY = radius - 5;
        canvas.drawCircle(centerX, centerY, this.radius, mBadgePaint);
    }

    /**
     * Alpha and colour filters are ignored, so the badge always draws with its own paint.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    public static void showBadge(final Context context, final LayerDrawable icon, final String localConfigString,final boolean show) {
        Drawable badge;
        BadgeDrawable badgeDrawable;
        // Reusing an existing badge means that later radius changes affect the instance actually
        // drawn in the icon. A newly created badge is only drawn if the show branch installs it.
        badge = icon.findDrawableByLayerId(R.id.ic_badge);
        if (badge instanceof BadgeDrawable) {
            badgeDrawable = (BadgeDrawable) badge;
        } else {
            badgeDrawable = new BadgeDrawable(context);
        }

        boolean alreadyDisplayedBadge = LocalConfig.getBooleanValue(context, localConfigString, false);
        // mutate() comes first so that replacing the layer does not change the shared constant
        // state of other drawables built from the same resource.
        if (!alreadyDisplayedBadge && show) {
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badgeDrawable);
        } else {
            // Marking the key here means that even a call with show=false suppresses that badge
            // for good. Zeroing the radius and invalidating makes an already installed dot
            // disappear on the next draw.
            LocalConfig.putBooleanValue(context, localConfigString, true);
            badgeDrawable.radius = 0;
            badgeDrawable.invalidateSelf();
        }
    }
}
